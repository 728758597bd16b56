/*
 * Builds InspectionDetailBaseInfoPresenter instances on demand. Each get call creates a new
 * presenter with the no-argument constructor and then runs the stored members injector on it. The
 * returned object therefore already has its injected fields set.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InspectionDetailBaseInfoPresenter_Factory
        implements Factory<InspectionDetailBaseInfoPresenter> {
  private final MembersInjector<InspectionDetailBaseInfoPresenter> membersInjector;

  public InspectionDetailBaseInfoPresenter_Factory(
      MembersInjector<InspectionDetailBaseInfoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InspectionDetailBaseInfoPresenter get() {
    InspectionDetailBaseInfoPresenter presenter = new InspectionDetailBaseInfoPresenter();
    // Injection must follow construction; without it apiService would stay null.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionDetailBaseInfoPresenter> create(
      MembersInjector<InspectionDetailBaseInfoPresenter> membersInjector) {
    return new InspectionDetailBaseInfoPresenter_Factory(membersInjector);
  }
}
