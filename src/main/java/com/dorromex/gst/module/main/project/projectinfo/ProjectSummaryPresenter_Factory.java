/*
 * Builds ProjectSummaryPresenter instances for Dagger. get creates one with the no-argument
 * constructor and runs the members injector on it, so apiService and the base-class fields are set
 * before the presenter is returned.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProjectSummaryPresenter_Factory implements Factory<ProjectSummaryPresenter> {
  private final MembersInjector<ProjectSummaryPresenter> membersInjector;

  public ProjectSummaryPresenter_Factory(MembersInjector<ProjectSummaryPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectSummaryPresenter get() {
    ProjectSummaryPresenter presenter = new ProjectSummaryPresenter();
    // Field injection happens only here; without it apiService would stay null.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ProjectSummaryPresenter> create(
      MembersInjector<ProjectSummaryPresenter> membersInjector) {
    return new ProjectSummaryPresenter_Factory(membersInjector);
  }
}
