/*
 * Fills the injected fields of a CommonMapLocationPresenter. It runs the BasePresenter injector
 * first and then sets apiService from its provider. The factory calls it right after construction,
 * so these fields are unset inside the presenter's constructor.
 */
package com.dorromex.gst.module.main.nbiot.map_location;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonMapLocationPresenter_MembersInjector implements MembersInjector<CommonMapLocationPresenter> {
  private final MembersInjector<BasePresenter<CommonMapLocationContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public CommonMapLocationPresenter_MembersInjector(
      MembersInjector<BasePresenter<CommonMapLocationContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(CommonMapLocationPresenter instance) {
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

  public static MembersInjector<CommonMapLocationPresenter> create(
      MembersInjector<BasePresenter<CommonMapLocationContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new CommonMapLocationPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
