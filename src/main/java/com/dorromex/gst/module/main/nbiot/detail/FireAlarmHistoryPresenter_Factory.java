/*
 * Creates a fresh FireAlarmHistoryPresenter on each get. The constructor runs first, and then the
 * members injector sets apiService and the base fields, so the returned presenter is ready for
 * getData.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FireAlarmHistoryPresenter_Factory implements Factory<FireAlarmHistoryPresenter> {
  private final MembersInjector<FireAlarmHistoryPresenter> membersInjector;

  public FireAlarmHistoryPresenter_Factory(
      MembersInjector<FireAlarmHistoryPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FireAlarmHistoryPresenter get() {
    FireAlarmHistoryPresenter presenter = new FireAlarmHistoryPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FireAlarmHistoryPresenter> create(
      MembersInjector<FireAlarmHistoryPresenter> membersInjector) {
    return new FireAlarmHistoryPresenter_Factory(membersInjector);
  }
}
