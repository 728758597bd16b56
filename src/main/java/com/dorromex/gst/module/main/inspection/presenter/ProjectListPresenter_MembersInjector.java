/*
 * Fills a ProjectListPresenter's injectable fields. The supertype injector first handles the
 * fields that BasePresenter declares, and then apiService is read from its Provider. The factory
 * calls injectMembers straight after construction, so getData always has an ApiService to call.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.inspection.contract.ProjectListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectListPresenter_MembersInjector
    implements MembersInjector<ProjectListPresenter> {
  private final MembersInjector<BasePresenter<ProjectListContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ProjectListPresenter_MembersInjector(
      MembersInjector<BasePresenter<ProjectListContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ProjectListPresenter instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls Provider.get() once, so the provider's scope decides whether instances
    // share one ApiService.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ProjectListPresenter> create(
      MembersInjector<BasePresenter<ProjectListContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ProjectListPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
