/*
 * Supplies presenters to Dagger. Each get builds a new AlertDetailVideoPresenter with its empty
 * constructor and then runs the members injector on it, so the returned presenter already has
 * apiService set.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlertDetailVideoPresenter_Factory implements Factory<AlertDetailVideoPresenter> {
  private final MembersInjector<AlertDetailVideoPresenter> membersInjector;

  public AlertDetailVideoPresenter_Factory(
      MembersInjector<AlertDetailVideoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlertDetailVideoPresenter get() {
    AlertDetailVideoPresenter presenter = new AlertDetailVideoPresenter();
    // Injection must follow construction because the presenter's dependencies are fields, not
    // constructor arguments.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AlertDetailVideoPresenter> create(
      MembersInjector<AlertDetailVideoPresenter> membersInjector) {
    return new AlertDetailVideoPresenter_Factory(membersInjector);
  }
}
