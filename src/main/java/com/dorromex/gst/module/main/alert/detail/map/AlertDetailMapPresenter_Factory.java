/*
 * Dagger factory that builds the presenter with its no-argument constructor, then runs the members
 * injector on it so the apiService field is filled before the instance is returned.
 */
package com.dorromex.gst.module.main.alert.detail.map;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlertDetailMapPresenter_Factory implements Factory<AlertDetailMapPresenter> {
  private final MembersInjector<AlertDetailMapPresenter> membersInjector;

  public AlertDetailMapPresenter_Factory(
      MembersInjector<AlertDetailMapPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlertDetailMapPresenter get() {
    AlertDetailMapPresenter presenter = new AlertDetailMapPresenter();
    // Injection has to follow construction because the presenter's dependency is a field, not a
    // constructor argument.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AlertDetailMapPresenter> create(
      MembersInjector<AlertDetailMapPresenter> membersInjector) {
    return new AlertDetailMapPresenter_Factory(membersInjector);
  }
}
