/*
 * Fills the injectable fields of a ProjectSummaryPresenter. The base presenter's members are set
 * first through the supertype injector, then apiService is set from its provider. The provider is
 * asked for a value on every injection.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectSummaryPresenter_MembersInjector
    implements MembersInjector<ProjectSummaryPresenter> {
  private final MembersInjector<BasePresenter<ProjectSummaryContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ProjectSummaryPresenter_MembersInjector(
      MembersInjector<BasePresenter<ProjectSummaryContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ProjectSummaryPresenter instance) {
    // A null target fails at once with NullPointerException, before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ProjectSummaryPresenter> create(
      MembersInjector<BasePresenter<ProjectSummaryContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ProjectSummaryPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
