/*
 * Creates ProjectListPresenter objects. get() builds each one with the no-argument constructor and
 * runs the stored MembersInjector on it before returning it, so apiService is set on every
 * presenter handed out. create() wraps a given injector.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProjectListPresenter_Factory implements Factory<ProjectListPresenter> {
  private final MembersInjector<ProjectListPresenter> membersInjector;

  public ProjectListPresenter_Factory(MembersInjector<ProjectListPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectListPresenter get() {
    ProjectListPresenter presenter = new ProjectListPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ProjectListPresenter> create(
      MembersInjector<ProjectListPresenter> membersInjector) {
    return new ProjectListPresenter_Factory(membersInjector);
  }
}
