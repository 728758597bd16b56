/*
 * Supplies SystemOverviewPresenter instances for Dagger. Each get call builds a new presenter with
 * the no-argument constructor and runs the members injector on it before returning. Its injected
 * fields are therefore set by the time a caller sees it.
 */
package com.dorromex.gst.module.main.home.system_overview;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SystemOverviewPresenter_Factory implements Factory<SystemOverviewPresenter> {
  private final MembersInjector<SystemOverviewPresenter> membersInjector;

  public SystemOverviewPresenter_Factory(MembersInjector<SystemOverviewPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SystemOverviewPresenter get() {
    SystemOverviewPresenter instance = new SystemOverviewPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SystemOverviewPresenter> create(
      MembersInjector<SystemOverviewPresenter> membersInjector) {
    return new SystemOverviewPresenter_Factory(membersInjector);
  }
}
