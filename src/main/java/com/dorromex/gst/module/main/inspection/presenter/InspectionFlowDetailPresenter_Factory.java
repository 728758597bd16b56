/*
 * Builds InspectionFlowDetailPresenter instances. Each get call constructs a fresh presenter with
 * the no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InspectionFlowDetailPresenter_Factory
        implements Factory<InspectionFlowDetailPresenter> {
  private final MembersInjector<InspectionFlowDetailPresenter> membersInjector;

  public InspectionFlowDetailPresenter_Factory(
      MembersInjector<InspectionFlowDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InspectionFlowDetailPresenter get() {
    InspectionFlowDetailPresenter presenter = new InspectionFlowDetailPresenter();
    // This must come before the return; otherwise apiService would be null when getInspectData or
    // getHadInspectedData runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionFlowDetailPresenter> create(
      MembersInjector<InspectionFlowDetailPresenter> membersInjector) {
    return new InspectionFlowDetailPresenter_Factory(membersInjector);
  }
}
