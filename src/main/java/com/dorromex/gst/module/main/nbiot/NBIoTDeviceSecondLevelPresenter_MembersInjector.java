/*
 * Fills the injectable fields of an NBIoTDeviceSecondLevelPresenter: first those of BasePresenter
 * through the supertype injector, then apiService from its provider. The presenter factory calls
 * injectMembers right after constructing each presenter.
 */
package com.dorromex.gst.module.main.nbiot;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NBIoTDeviceSecondLevelPresenter_MembersInjector implements MembersInjector<NBIoTDeviceSecondLevelPresenter> {
  private final MembersInjector<BasePresenter<NBIoTDeviceSecondLevelContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NBIoTDeviceSecondLevelPresenter_MembersInjector(
      MembersInjector<BasePresenter<NBIoTDeviceSecondLevelContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NBIoTDeviceSecondLevelPresenter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, keeping the
    // superclass-then-subclass order.
    supertypeInjector.injectMembers(instance);
    // Each injection takes its own get() from the provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<NBIoTDeviceSecondLevelPresenter> create(
      MembersInjector<BasePresenter<NBIoTDeviceSecondLevelContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NBIoTDeviceSecondLevelPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
