/*
 * get() creates a MaintenancePresenter with its empty constructor and injects its fields through
 * the stored members injector before returning it.
 */
package com.dorromex.gst.module.main.maintenance;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenancePresenter_Factory
    implements Factory<MaintenancePresenter> {
  private final MembersInjector<MaintenancePresenter> membersInjector;

  public MaintenancePresenter_Factory(
      MembersInjector<MaintenancePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MaintenancePresenter get() {
    MaintenancePresenter presenter = new MaintenancePresenter();
    // Required because apiService is injected as a field after construction, not through the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MaintenancePresenter> create(
      MembersInjector<MaintenancePresenter> membersInjector) {
    return new MaintenancePresenter_Factory(membersInjector);
  }
}
