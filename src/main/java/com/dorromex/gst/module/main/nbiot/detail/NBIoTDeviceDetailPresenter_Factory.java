/*
 * Builds NBIoTDeviceDetailPresenter instances for Dagger. Each get() call creates a new presenter
 * with the no-argument constructor and runs the members injector on it before returning, so
 * apiService is set by the time a caller receives it.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NBIoTDeviceDetailPresenter_Factory implements Factory<NBIoTDeviceDetailPresenter> {
  private final MembersInjector<NBIoTDeviceDetailPresenter> membersInjector;

  public NBIoTDeviceDetailPresenter_Factory(
      MembersInjector<NBIoTDeviceDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NBIoTDeviceDetailPresenter get() {
    NBIoTDeviceDetailPresenter presenter = new NBIoTDeviceDetailPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NBIoTDeviceDetailPresenter> create(
      MembersInjector<NBIoTDeviceDetailPresenter> membersInjector) {
    return new NBIoTDeviceDetailPresenter_Factory(membersInjector);
  }
}
