/*
 * Injects an AlertDetailPlaneGraphPresenter in two steps. The supertype injector handles the
 * BasePresenter members, then apiService is taken from its provider. The factory runs this on
 * every presenter it builds, and create assembles an injector from those two dependencies.
 */
package com.dorromex.gst.module.main.alert.detail.planegraph;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailPlaneGraphPresenter_MembersInjector
    implements MembersInjector<AlertDetailPlaneGraphPresenter> {
  private final MembersInjector<BasePresenter<AlertDetailPlaneGraphContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlertDetailPlaneGraphPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlertDetailPlaneGraphContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlertDetailPlaneGraphPresenter instance) {
    // A null target fails at once with NullPointerException, before any injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass field, so the whole object is filled by the
    // time injectMembers returns.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlertDetailPlaneGraphPresenter> create(
      MembersInjector<BasePresenter<AlertDetailPlaneGraphContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlertDetailPlaneGraphPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
