/*
 * Each call to get builds a new MaintenanceFlowPresenter with its no-argument constructor. It then
 * runs the members injector on it, so apiService is set before the presenter is returned.
 */
package com.dorromex.gst.module.main.maintenance.flow;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceFlowPresenter_Factory implements Factory<MaintenanceFlowPresenter> {
  private final MembersInjector<MaintenanceFlowPresenter> membersInjector;

  public MaintenanceFlowPresenter_Factory(
      MembersInjector<MaintenanceFlowPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MaintenanceFlowPresenter get() {
    MaintenanceFlowPresenter presenter = new MaintenanceFlowPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MaintenanceFlowPresenter> create(
      MembersInjector<MaintenanceFlowPresenter> membersInjector) {
    return new MaintenanceFlowPresenter_Factory(membersInjector);
  }
}
