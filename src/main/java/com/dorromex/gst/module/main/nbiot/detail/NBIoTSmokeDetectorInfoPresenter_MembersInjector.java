/*
 * Fills the injected fields of an NBIoTSmokeDetectorInfoPresenter. It runs the BasePresenter
 * injector first and then sets apiService from its provider. The factory calls it right after
 * construction, so none of these fields are set inside the presenter's constructor.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NBIoTSmokeDetectorInfoPresenter_MembersInjector implements MembersInjector<NBIoTSmokeDetectorInfoPresenter> {
  private final MembersInjector<BasePresenter<NBIoTSmokeDetectorInfoContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NBIoTSmokeDetectorInfoPresenter_MembersInjector(
      MembersInjector<BasePresenter<NBIoTSmokeDetectorInfoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NBIoTSmokeDetectorInfoPresenter instance) {
    // A null instance fails at once with NullPointerException, before either injector or provider
    // is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so each presenter gets whatever instance that
    // provider yields at that moment.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<NBIoTSmokeDetectorInfoPresenter> create(
      MembersInjector<BasePresenter<NBIoTSmokeDetectorInfoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NBIoTSmokeDetectorInfoPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
