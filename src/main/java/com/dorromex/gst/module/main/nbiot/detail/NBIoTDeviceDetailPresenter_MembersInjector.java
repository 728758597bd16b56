/*
 * Fills the injectable fields of an NBIoTDeviceDetailPresenter. The factory calls injectMembers on
 * each new instance: base-presenter members are injected first, then apiService is taken from its
 * provider.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NBIoTDeviceDetailPresenter_MembersInjector implements MembersInjector<NBIoTDeviceDetailPresenter> {
  private final MembersInjector<BasePresenter<NBIoTDeviceDetailContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NBIoTDeviceDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<NBIoTDeviceDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NBIoTDeviceDetailPresenter instance) {
    // A null instance throws immediately, so neither injector touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so members declared on BasePresenter are in place before
    // the subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per call, and whatever it returns becomes the presenter's
    // apiService.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<NBIoTDeviceDetailPresenter> create(
      MembersInjector<BasePresenter<NBIoTDeviceDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NBIoTDeviceDetailPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
