/*
 * Supplies NBIoTDeviceSecondLevelPresenter instances for dependency injection. Each call to get
 * builds a new presenter and runs the members injector on it, so apiService and the base-class
 * fields are set before the presenter is returned.
 */
package com.dorromex.gst.module.main.nbiot;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NBIoTDeviceSecondLevelPresenter_Factory implements Factory<NBIoTDeviceSecondLevelPresenter> {
  private final MembersInjector<NBIoTDeviceSecondLevelPresenter> membersInjector;

  public NBIoTDeviceSecondLevelPresenter_Factory(
      MembersInjector<NBIoTDeviceSecondLevelPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NBIoTDeviceSecondLevelPresenter get() {
    NBIoTDeviceSecondLevelPresenter presenter = new NBIoTDeviceSecondLevelPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NBIoTDeviceSecondLevelPresenter> create(
      MembersInjector<NBIoTDeviceSecondLevelPresenter> membersInjector) {
    return new NBIoTDeviceSecondLevelPresenter_Factory(membersInjector);
  }
}
