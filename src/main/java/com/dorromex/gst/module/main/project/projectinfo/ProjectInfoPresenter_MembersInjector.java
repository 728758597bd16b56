/*
 * Fills the injectable fields of an existing ProjectInfoPresenter. It first runs the BasePresenter
 * injector and then assigns apiService from its provider, in that order.
 */
package com.dorromex.gst.module.main.project.projectinfo;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectInfoPresenter_MembersInjector implements MembersInjector<ProjectInfoPresenter> {
  private final MembersInjector<BasePresenter<ProjectInfoContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ProjectInfoPresenter_MembersInjector(
      MembersInjector<BasePresenter<ProjectInfoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ProjectInfoPresenter instance) {
    // A null instance is rejected with a NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled before apiService; each call asks the provider again, so
    // whether presenters share one ApiService depends on that provider.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ProjectInfoPresenter> create(
      MembersInjector<BasePresenter<ProjectInfoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ProjectInfoPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
