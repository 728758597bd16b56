/*
 * Fills the injected fields of an AlertDetailVideoPresenter in a fixed order. Fields inherited
 * from BasePresenter are filled first through the supertype injector, then apiService is taken
 * from its provider. The constructor and create only store these two collaborators.
 */
package com.dorromex.gst.module.main.alert.detail.video;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailVideoPresenter_MembersInjector
    implements MembersInjector<AlertDetailVideoPresenter> {
  private final MembersInjector<BasePresenter<AlertDetailVideoContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlertDetailVideoPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlertDetailVideoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlertDetailVideoPresenter instance) {
    // A null instance is rejected with a NullPointerException before either injector or provider
    // is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters share one ApiService depends
    // on how that binding is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlertDetailVideoPresenter> create(
      MembersInjector<BasePresenter<AlertDetailVideoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlertDetailVideoPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
