/*
 * Fills the injected fields of an NBIoTDevicePresenter: first the BasePresenter fields through
 * supertypeInjector, then apiService from its provider.
 */
package com.dorromex.gst.module.main.nbiot;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NBIoTDevicePresenter_MembersInjector implements MembersInjector<NBIoTDevicePresenter> {
  private final MembersInjector<BasePresenter<NBIoTDeviceContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NBIoTDevicePresenter_MembersInjector(
      MembersInjector<BasePresenter<NBIoTDeviceContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NBIoTDevicePresenter instance) {
    // A null instance is refused with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asks the provider on each injection, so whether presenters share one ApiService depends on
    // how that provider is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<NBIoTDevicePresenter> create(
      MembersInjector<BasePresenter<NBIoTDeviceContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NBIoTDevicePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
