/*
 * Fills the injected fields of an AlertDetailMapPresenter. It first applies whatever the
 * BasePresenter injector sets, then assigns apiService from its provider. The factory calls
 * injectMembers on each new presenter, and the static create wires the two dependencies in.
 */
package com.dorromex.gst.module.main.alert.detail.map;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailMapPresenter_MembersInjector
    implements MembersInjector<AlertDetailMapPresenter> {
  private final MembersInjector<BasePresenter<AlertDetailMapContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlertDetailMapPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlertDetailMapContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlertDetailMapPresenter instance) {
    // A null instance fails fast here instead of reaching the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether every presenter gets the same ApiService
    // depends on that provider's scope.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlertDetailMapPresenter> create(
      MembersInjector<BasePresenter<AlertDetailMapContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlertDetailMapPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
