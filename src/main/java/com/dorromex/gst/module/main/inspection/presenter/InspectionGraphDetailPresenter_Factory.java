/*
 * Produces InspectionGraphDetailPresenter instances. Each get call creates a new presenter with
 * the no-argument constructor and applies the stored members injector to it before returning it.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InspectionGraphDetailPresenter_Factory
        implements Factory<InspectionGraphDetailPresenter> {
  private final MembersInjector<InspectionGraphDetailPresenter> membersInjector;

  public InspectionGraphDetailPresenter_Factory(
      MembersInjector<InspectionGraphDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InspectionGraphDetailPresenter get() {
    InspectionGraphDetailPresenter presenter = new InspectionGraphDetailPresenter();
    // Without this step apiService would remain null and getInspectData would fail.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionGraphDetailPresenter> create(
      MembersInjector<InspectionGraphDetailPresenter> membersInjector) {
    return new InspectionGraphDetailPresenter_Factory(membersInjector);
  }
}
