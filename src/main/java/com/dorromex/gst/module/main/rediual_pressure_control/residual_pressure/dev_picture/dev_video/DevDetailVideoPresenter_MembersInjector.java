/*
 * Fills the injected fields of a DevDetailVideoPresenter. Fields declared on BasePresenter come
 * first, through the supertype injector, then apiService from its provider. The provider is
 * queried on every injection, so whether presenters share one service depends on how that binding
 * is scoped.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevDetailVideoPresenter_MembersInjector implements MembersInjector<DevDetailVideoPresenter> {
  private final MembersInjector<BasePresenter<DevDetailVideoContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DevDetailVideoPresenter_MembersInjector(
      MembersInjector<BasePresenter<DevDetailVideoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(DevDetailVideoPresenter instance) {
    // A null instance is rejected before either injector runs, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly, which requires apiService in the presenter to be non-private and in this
    // package.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<DevDetailVideoPresenter> create(
      MembersInjector<BasePresenter<DevDetailVideoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DevDetailVideoPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
