/*
 * Builds a new NBIoTDevicePresenter on every get call and fills its injected fields through
 * membersInjector before returning it. Until that injection, apiService is still null, including
 * inside the constructor.
 */
package com.dorromex.gst.module.main.nbiot;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NBIoTDevicePresenter_Factory implements Factory<NBIoTDevicePresenter> {
  private final MembersInjector<NBIoTDevicePresenter> membersInjector;

  public NBIoTDevicePresenter_Factory(MembersInjector<NBIoTDevicePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NBIoTDevicePresenter get() {
    NBIoTDevicePresenter presenter = new NBIoTDevicePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NBIoTDevicePresenter> create(
      MembersInjector<NBIoTDevicePresenter> membersInjector) {
    return new NBIoTDevicePresenter_Factory(membersInjector);
  }
}
