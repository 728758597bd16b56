/*
 * Hands Dagger presenter instances: each get() builds a new presenter with the empty constructor
 * and runs the members injector before returning it.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DevDetailPlaneGraphPresenter_Factory implements Factory<DevDetailPlaneGraphPresenter> {
  private final MembersInjector<DevDetailPlaneGraphPresenter> membersInjector;

  public DevDetailPlaneGraphPresenter_Factory(
      MembersInjector<DevDetailPlaneGraphPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DevDetailPlaneGraphPresenter get() {
    DevDetailPlaneGraphPresenter presenter = new DevDetailPlaneGraphPresenter();
    // apiService is still null until this line fills it, so the presenter must not be used before
    // injection.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DevDetailPlaneGraphPresenter> create(
      MembersInjector<DevDetailPlaneGraphPresenter> membersInjector) {
    return new DevDetailPlaneGraphPresenter_Factory(membersInjector);
  }
}
