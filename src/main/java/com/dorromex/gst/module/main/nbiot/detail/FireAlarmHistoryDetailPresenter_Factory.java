/*
 * Supplies a new FireAlarmHistoryDetailPresenter on every get call. It builds the presenter with
 * the no-argument constructor and then fills the injected fields through the members injector, so
 * apiService is set before the presenter is returned.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FireAlarmHistoryDetailPresenter_Factory
    implements Factory<FireAlarmHistoryDetailPresenter> {
  private final MembersInjector<FireAlarmHistoryDetailPresenter> membersInjector;

  public FireAlarmHistoryDetailPresenter_Factory(
      MembersInjector<FireAlarmHistoryDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FireAlarmHistoryDetailPresenter get() {
    FireAlarmHistoryDetailPresenter presenter = new FireAlarmHistoryDetailPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FireAlarmHistoryDetailPresenter> create(
      MembersInjector<FireAlarmHistoryDetailPresenter> membersInjector) {
    return new FireAlarmHistoryDetailPresenter_Factory(membersInjector);
  }
}
