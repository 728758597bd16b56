/*
 * Fills the injectable fields of an NBIoTDeviceThirdLevelPresenter that already exists.
 * injectMembers first runs the base-presenter injector and then sets apiService from its provider.
 * create only wraps the constructor.
 */
package com.dorromex.gst.module.main.nbiot;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NBIoTDeviceThirdLevelPresenter_MembersInjector
    implements MembersInjector<NBIoTDeviceThirdLevelPresenter> {
  private final MembersInjector<BasePresenter<NBIoTDeviceThirdLevelContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NBIoTDeviceThirdLevelPresenter_MembersInjector(
      MembersInjector<BasePresenter<NBIoTDeviceThirdLevelContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NBIoTDeviceThirdLevelPresenter instance) {
    // A null instance fails at once with NullPointerException, before either injector or provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so apiService is assigned last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, and whether callers share one ApiService depends on how
    // that provider is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<NBIoTDeviceThirdLevelPresenter> create(
      MembersInjector<BasePresenter<NBIoTDeviceThirdLevelContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NBIoTDeviceThirdLevelPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
