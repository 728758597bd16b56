/*
 * Builds a new MaintenanceLaunchPresenter on each get with the no-argument constructor, then runs
 * the members injector so its injected fields are set before the presenter is returned.
 */
package com.dorromex.gst.module.main.maintenance.launch;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceLaunchPresenter_Factory implements Factory<MaintenanceLaunchPresenter> {
  private final MembersInjector<MaintenanceLaunchPresenter> membersInjector;

  public MaintenanceLaunchPresenter_Factory(
      MembersInjector<MaintenanceLaunchPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MaintenanceLaunchPresenter get() {
    MaintenanceLaunchPresenter instance = new MaintenanceLaunchPresenter();
    // Must follow construction; skipping it would leave apiService and the inherited injected
    // fields null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MaintenanceLaunchPresenter> create(
      MembersInjector<MaintenanceLaunchPresenter> membersInjector) {
    return new MaintenanceLaunchPresenter_Factory(membersInjector);
  }
}
