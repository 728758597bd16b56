/*
 * Produces the presenter for dependency injection. It builds the object with its no-argument
 * constructor, then runs the members injector so that apiService is set before the presenter is
 * returned.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceCommentListPresenter_Factory
    implements Factory<MaintenanceCommentListPresenter> {
  private final MembersInjector<MaintenanceCommentListPresenter> membersInjector;

  public MaintenanceCommentListPresenter_Factory(
      MembersInjector<MaintenanceCommentListPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MaintenanceCommentListPresenter get() {
    MaintenanceCommentListPresenter presenter = new MaintenanceCommentListPresenter();
    // Injection must follow construction, because the constructor takes no dependencies.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MaintenanceCommentListPresenter> create(
      MembersInjector<MaintenanceCommentListPresenter> membersInjector) {
    return new MaintenanceCommentListPresenter_Factory(membersInjector);
  }
}
