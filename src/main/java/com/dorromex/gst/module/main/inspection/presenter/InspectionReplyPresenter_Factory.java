/*
 * Builds InspectionReplyPresenter objects for the dependency graph. get() makes a presenter with
 * its no-argument constructor and passes it to the stored MembersInjector, so every call returns a
 * new presenter whose injected fields, including apiService, are filled before it is handed out;
 * create() only wraps an injector in a new factory.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InspectionReplyPresenter_Factory implements Factory<InspectionReplyPresenter> {
  private final MembersInjector<InspectionReplyPresenter> membersInjector;

  public InspectionReplyPresenter_Factory(MembersInjector<InspectionReplyPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public InspectionReplyPresenter get() {
    InspectionReplyPresenter presenter = new InspectionReplyPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InspectionReplyPresenter> create(
      MembersInjector<InspectionReplyPresenter> membersInjector) {
    return new InspectionReplyPresenter_Factory(membersInjector);
  }
}
