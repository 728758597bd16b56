/*
 * Creates pending-alert presenters for Dagger. get makes a fresh AlertUnDealPresenter with its
 * no-argument constructor and runs the members injector on it before returning, so apiService is
 * set when the caller receives it.
 */
package com.dorromex.gst.module.main.alert.undeal;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlertUnDealPresenter_Factory implements Factory<AlertUnDealPresenter> {
  private final MembersInjector<AlertUnDealPresenter> membersInjector;

  public AlertUnDealPresenter_Factory(MembersInjector<AlertUnDealPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlertUnDealPresenter get() {
    AlertUnDealPresenter presenter = new AlertUnDealPresenter();
    // Without this step apiService would stay null, and every request method would throw a
    // NullPointerException.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AlertUnDealPresenter> create(
      MembersInjector<AlertUnDealPresenter> membersInjector) {
    return new AlertUnDealPresenter_Factory(membersInjector);
  }
}
