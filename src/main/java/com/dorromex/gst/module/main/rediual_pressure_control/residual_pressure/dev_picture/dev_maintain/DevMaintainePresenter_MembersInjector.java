/*
 * Fills a DevMaintainePresenter's injectable members. It runs the BasePresenter injector first,
 * then assigns apiService from its provider, so the supertype's members are set before this
 * class's own field. A null instance throws NullPointerException before either step. create builds
 * the injector from the supertype injector and the ApiService provider.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevMaintainePresenter_MembersInjector
    implements MembersInjector<DevMaintainePresenter> {
  private final MembersInjector<BasePresenter<DevMaintainContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DevMaintainePresenter_MembersInjector(
      MembersInjector<BasePresenter<DevMaintainContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(DevMaintainePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<DevMaintainePresenter> create(
      MembersInjector<BasePresenter<DevMaintainContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DevMaintainePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
