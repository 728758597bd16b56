/*
 * Fills the presenter's injectable fields. Base-class members are injected first, then apiService
 * is taken from its provider. The injector is built by the static create method from the
 * base-class injector and the ApiService provider.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceCommentListPresenter_MembersInjector
    implements MembersInjector<MaintenanceCommentListPresenter> {
  private final MembersInjector<BasePresenter<MaintenanceCommentListContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenanceCommentListPresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceCommentListContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenanceCommentListPresenter instance) {
    // A null instance is rejected with a clear message instead of failing later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again for each instance injected, so any sharing of the service
    // depends on the provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenanceCommentListPresenter> create(
      MembersInjector<BasePresenter<MaintenanceCommentListContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MaintenanceCommentListPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
