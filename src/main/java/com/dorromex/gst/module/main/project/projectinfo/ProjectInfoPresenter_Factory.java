/*
 * Creates a ProjectInfoPresenter each time get is called, by running the no-argument constructor
 * and then the members injector, so apiService is set before the presenter is returned.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProjectInfoPresenter_Factory implements Factory<ProjectInfoPresenter> {
  private final MembersInjector<ProjectInfoPresenter> membersInjector;

  public ProjectInfoPresenter_Factory(MembersInjector<ProjectInfoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectInfoPresenter get() {
    ProjectInfoPresenter presenter = new ProjectInfoPresenter();
    // Without this step apiService and the BasePresenter members would stay unset.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ProjectInfoPresenter> create(
      MembersInjector<ProjectInfoPresenter> membersInjector) {
    return new ProjectInfoPresenter_Factory(membersInjector);
  }
}
