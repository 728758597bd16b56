/*
 * Dagger factory that builds a new NotificationSummaryPresenter on each get call and fills its
 * injected fields through the members injector before returning it. create only wraps the
 * injector; no presenter exists until get is called.
 */
package com.dorromex.gst.module.main.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationSummaryPresenter_Factory implements Factory<NotificationSummaryPresenter> {
  private final MembersInjector<NotificationSummaryPresenter> membersInjector;

  public NotificationSummaryPresenter_Factory(MembersInjector<NotificationSummaryPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationSummaryPresenter get() {
    NotificationSummaryPresenter presenter = new NotificationSummaryPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NotificationSummaryPresenter> create(
      MembersInjector<NotificationSummaryPresenter> membersInjector) {
    return new NotificationSummaryPresenter_Factory(membersInjector);
  }
}
