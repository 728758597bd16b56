/*
 * Supplies MaintenanceSuggestPresenter instances: get builds one with the no-argument constructor,
 * then runs the stored members injector so apiService and base-class members are filled before the
 * presenter is returned.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceSuggestPresenter_Factory implements Factory<MaintenanceSuggestPresenter> {
  private final MembersInjector<MaintenanceSuggestPresenter> membersInjector;

  public MaintenanceSuggestPresenter_Factory(
      MembersInjector<MaintenanceSuggestPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new presenter; nothing is cached here.
   */
  @Override
  public MaintenanceSuggestPresenter get() {
    MaintenanceSuggestPresenter presenter = new MaintenanceSuggestPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MaintenanceSuggestPresenter> create(
      MembersInjector<MaintenanceSuggestPresenter> membersInjector) {
    return new MaintenanceSuggestPresenter_Factory(membersInjector);
  }
}
