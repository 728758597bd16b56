/*
 * Builds presenter instances for dependency injection. get constructs a presenter with the
 * no-argument constructor, then hands it to the members injector so apiService and base-class
 * members are filled before it is returned.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlarmVioceDownLoadPresenter_Factory implements Factory<AlarmVioceDownLoadPresenter> {
  private final MembersInjector<AlarmVioceDownLoadPresenter> membersInjector;

  public AlarmVioceDownLoadPresenter_Factory(
      MembersInjector<AlarmVioceDownLoadPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlarmVioceDownLoadPresenter get() {
    AlarmVioceDownLoadPresenter instance = new AlarmVioceDownLoadPresenter();
    // Injection must finish before the return, or callers would get a presenter whose apiService
    // is null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AlarmVioceDownLoadPresenter> create(
      MembersInjector<AlarmVioceDownLoadPresenter> membersInjector) {
    return new AlarmVioceDownLoadPresenter_Factory(membersInjector);
  }
}
