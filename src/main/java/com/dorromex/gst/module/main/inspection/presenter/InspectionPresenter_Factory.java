/*
 * Makes InspectionPresenter instances. get constructs a new presenter and runs the stored members
 * injector on it before returning it.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InspectionPresenter_Factory implements Factory<InspectionPresenter> {
  private final MembersInjector<InspectionPresenter> membersInjector;

  public InspectionPresenter_Factory(MembersInjector<InspectionPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InspectionPresenter get() {
    InspectionPresenter presenter = new InspectionPresenter();
    // Injection after construction is what sets apiService; without it getData would fail.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionPresenter> create(
      MembersInjector<InspectionPresenter> membersInjector) {
    return new InspectionPresenter_Factory(membersInjector);
  }
}
