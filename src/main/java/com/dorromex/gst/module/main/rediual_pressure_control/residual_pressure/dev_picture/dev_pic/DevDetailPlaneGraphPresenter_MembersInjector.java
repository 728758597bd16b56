/*
 * Fills a presenter's injected fields in two steps: the BasePresenter injector sets the base-class
 * fields first, then apiService is taken from its provider.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevDetailPlaneGraphPresenter_MembersInjector
    implements MembersInjector<DevDetailPlaneGraphPresenter> {
  private final MembersInjector<BasePresenter<DevDetailPlaneGraphContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DevDetailPlaneGraphPresenter_MembersInjector(
      MembersInjector<BasePresenter<DevDetailPlaneGraphContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(DevDetailPlaneGraphPresenter instance) {
    // A null instance is rejected at once rather than failing partway through the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, then this class's own field, following the class hierarchy.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injection; whether each presenter shares one ApiService
    // depends on how that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<DevDetailPlaneGraphPresenter> create(
      MembersInjector<BasePresenter<DevDetailPlaneGraphContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DevDetailPlaneGraphPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
