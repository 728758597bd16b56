/*
 * Fills the injected fields of an already built SystemOverviewPresenter. It first runs the
 * injector for the BasePresenter supertype, then sets apiService from its provider.
 */
package com.dorromex.gst.module.main.home.system_overview;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemOverviewPresenter_MembersInjector
    implements MembersInjector<SystemOverviewPresenter> {
  private final MembersInjector<BasePresenter<SystemOverviewContract.View>>
      supertypeInjector;

  private final Provider<ApiService> apiServiceProvider;

  public SystemOverviewPresenter_MembersInjector(
      MembersInjector<BasePresenter<SystemOverviewContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SystemOverviewPresenter> create(
      MembersInjector<BasePresenter<SystemOverviewContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new SystemOverviewPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }

  @Override
  public void injectMembers(SystemOverviewPresenter instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so whether presenters share one ApiService depends
    // on how that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }
}
