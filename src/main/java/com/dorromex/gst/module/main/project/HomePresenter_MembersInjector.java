/*
 * Fills the injectable fields of an existing HomePresenter. It first runs the BasePresenter
 * injector and then assigns apiService from its provider.
 */
package com.dorromex.gst.module.main.project;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final MembersInjector<BasePresenter<HomeContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public HomePresenter_MembersInjector(
      MembersInjector<BasePresenter<HomeContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BasePresenter part is filled first, then apiService; each call asks the provider again,
    // so whether presenters share one ApiService depends on that provider.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<HomePresenter> create(
      MembersInjector<BasePresenter<HomeContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HomePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
