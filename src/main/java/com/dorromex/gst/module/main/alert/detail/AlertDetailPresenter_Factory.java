/*
 * Supplies AlertDetailPresenter instances for dependency injection. get() builds a new presenter
 * on every call and runs the members injector on it before returning it, so apiService is already
 * set when a caller receives the presenter.
 */
package com.dorromex.gst.module.main.alert.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlertDetailPresenter_Factory implements Factory<AlertDetailPresenter> {
  private final MembersInjector<AlertDetailPresenter> membersInjector;

  public AlertDetailPresenter_Factory(MembersInjector<AlertDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlertDetailPresenter get() {
    AlertDetailPresenter presenter = new AlertDetailPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AlertDetailPresenter> create(
      MembersInjector<AlertDetailPresenter> membersInjector) {
    return new AlertDetailPresenter_Factory(membersInjector);
  }
}
