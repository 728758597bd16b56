/*
 * Fills the injected fields of an AlertDetailPresenter. injectMembers first runs the injector for
 * the BasePresenter fields, then sets apiService from its provider. A null instance throws
 * NullPointerException before anything is set.
 */
package com.dorromex.gst.module.main.alert.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailPresenter_MembersInjector implements MembersInjector<AlertDetailPresenter> {
  private final MembersInjector<BasePresenter<AlertDetailContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlertDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlertDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlertDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether presenters share one ApiService depends
    // on how the provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlertDetailPresenter> create(
      MembersInjector<BasePresenter<AlertDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlertDetailPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
