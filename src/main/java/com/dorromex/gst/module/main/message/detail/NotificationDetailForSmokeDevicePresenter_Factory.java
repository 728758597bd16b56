/*
 * Supplies presenters for dependency injection. Each get call builds a new presenter and runs the
 * members injector on it before returning it, so apiService is already set when the caller
 * receives it.
 */
package com.dorromex.gst.module.main.message.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationDetailForSmokeDevicePresenter_Factory implements Factory<NotificationDetailForSmokeDevicePresenter> {
  private final MembersInjector<NotificationDetailForSmokeDevicePresenter> membersInjector;

  public NotificationDetailForSmokeDevicePresenter_Factory(
      MembersInjector<NotificationDetailForSmokeDevicePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationDetailForSmokeDevicePresenter get() {
    NotificationDetailForSmokeDevicePresenter presenter = new NotificationDetailForSmokeDevicePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static way to build the factory, doing the same as the constructor.
   */
  public static Factory<NotificationDetailForSmokeDevicePresenter> create(
      MembersInjector<NotificationDetailForSmokeDevicePresenter> membersInjector) {
    return new NotificationDetailForSmokeDevicePresenter_Factory(membersInjector);
  }
}
