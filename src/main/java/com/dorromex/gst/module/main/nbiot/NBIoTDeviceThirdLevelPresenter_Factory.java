/*
 * Builds NBIoTDeviceThirdLevelPresenter for dependency injection. get creates a new presenter on
 * each call and runs the members injector, which fills the @Inject apiService field before the
 * presenter is returned.
 */
package com.dorromex.gst.module.main.nbiot;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NBIoTDeviceThirdLevelPresenter_Factory implements Factory<NBIoTDeviceThirdLevelPresenter> {
  private final MembersInjector<NBIoTDeviceThirdLevelPresenter> membersInjector;

  public NBIoTDeviceThirdLevelPresenter_Factory(
      MembersInjector<NBIoTDeviceThirdLevelPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NBIoTDeviceThirdLevelPresenter get() {
    NBIoTDeviceThirdLevelPresenter presenter = new NBIoTDeviceThirdLevelPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NBIoTDeviceThirdLevelPresenter> create(
      MembersInjector<NBIoTDeviceThirdLevelPresenter> membersInjector) {
    return new NBIoTDeviceThirdLevelPresenter_Factory(membersInjector);
  }
}
