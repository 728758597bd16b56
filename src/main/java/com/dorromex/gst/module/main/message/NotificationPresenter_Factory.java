/*
 * Creates a NotificationPresenter through its no-argument constructor, then runs the members
 * injector so apiService and inherited fields are set before the presenter is returned.
 */
package com.dorromex.gst.module.main.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> membersInjector;

  public NotificationPresenter_Factory(MembersInjector<NotificationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationPresenter get() {
    // Each get() builds a new presenter; it is not cached here.
    NotificationPresenter presenter = new NotificationPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> membersInjector) {
    return new NotificationPresenter_Factory(membersInjector);
  }
}
