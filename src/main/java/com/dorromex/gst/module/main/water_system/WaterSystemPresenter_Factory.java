/*
 * Builds WaterSystemPresenter objects for Dagger: get constructs one with the no-argument
 * constructor, then runs the members injector so apiService is set before the presenter is
 * returned.
 */
package com.dorromex.gst.module.main.water_system;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WaterSystemPresenter_Factory implements Factory<WaterSystemPresenter> {
  private final MembersInjector<WaterSystemPresenter> membersInjector;

  public WaterSystemPresenter_Factory(MembersInjector<WaterSystemPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public WaterSystemPresenter get() {
    // No instance is cached, so each get call yields a new presenter.
    WaterSystemPresenter instance = new WaterSystemPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WaterSystemPresenter> create(
      MembersInjector<WaterSystemPresenter> membersInjector) {
    return new WaterSystemPresenter_Factory(membersInjector);
  }
}
