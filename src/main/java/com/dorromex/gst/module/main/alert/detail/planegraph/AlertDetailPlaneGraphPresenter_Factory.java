/*
 * Dagger factory for the plane-graph presenter. Each get() call builds a fresh instance with the
 * empty constructor, then lets the members injector set its base-class members and its apiService
 * field before returning it.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlertDetailPlaneGraphPresenter_Factory
    implements Factory<AlertDetailPlaneGraphPresenter> {
  private final MembersInjector<AlertDetailPlaneGraphPresenter> membersInjector;

  public AlertDetailPlaneGraphPresenter_Factory(
      MembersInjector<AlertDetailPlaneGraphPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlertDetailPlaneGraphPresenter get() {
    AlertDetailPlaneGraphPresenter presenter = new AlertDetailPlaneGraphPresenter();
    // Returning the presenter without this step would leave apiService null, and getData would
    // then fail.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AlertDetailPlaneGraphPresenter> create(
      MembersInjector<AlertDetailPlaneGraphPresenter> membersInjector) {
    return new AlertDetailPlaneGraphPresenter_Factory(membersInjector);
  }
}
