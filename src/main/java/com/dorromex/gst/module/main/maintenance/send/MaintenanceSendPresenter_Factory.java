/*
 * Supplies a new MaintenanceSendPresenter on every get call and completes it with the members
 * injector before returning it. create is the static entry point that wraps a given injector in a
 * factory.
 */
package com.dorromex.gst.module.main.maintenance.send;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceSendPresenter_Factory
    implements Factory<MaintenanceSendPresenter> {
  private final MembersInjector<MaintenanceSendPresenter> membersInjector;

  public MaintenanceSendPresenter_Factory(
      MembersInjector<MaintenanceSendPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MaintenanceSendPresenter get() {
    MaintenanceSendPresenter instance = new MaintenanceSendPresenter();
    // Injection runs before the return, so apiService is already set when any caller receives the
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MaintenanceSendPresenter> create(
      MembersInjector<MaintenanceSendPresenter> membersInjector) {
    return new MaintenanceSendPresenter_Factory(membersInjector);
  }
}
