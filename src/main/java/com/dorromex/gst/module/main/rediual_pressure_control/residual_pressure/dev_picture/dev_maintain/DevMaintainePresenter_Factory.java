/*
 * Creates DevMaintainePresenter instances for injection. Each get call builds a new presenter and
 * runs the members injector on it, so apiService and the supertype's members are filled before the
 * instance is returned. Nothing is cached here.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DevMaintainePresenter_Factory implements Factory<DevMaintainePresenter> {
  private final MembersInjector<DevMaintainePresenter> membersInjector;

  public DevMaintainePresenter_Factory(
      MembersInjector<DevMaintainePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DevMaintainePresenter get() {
    DevMaintainePresenter instance = new DevMaintainePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DevMaintainePresenter> create(
      MembersInjector<DevMaintainePresenter> membersInjector) {
    return new DevMaintainePresenter_Factory(membersInjector);
  }
}
