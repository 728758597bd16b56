/*
 * Injects fields into a WaterSystemPresenter in two steps: members declared on BasePresenter
 * through the supertype injector, then the apiService field from its provider.
 */
package com.dorromex.gst.module.main.water_system;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterSystemPresenter_MembersInjector
    implements MembersInjector<WaterSystemPresenter> {
  private final MembersInjector<BasePresenter<WaterSystemContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public WaterSystemPresenter_MembersInjector(
      MembersInjector<BasePresenter<WaterSystemContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(WaterSystemPresenter instance) {
    // Fails fast on null before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, so the subclass step works on an object whose supertype
    // state is already in place.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<WaterSystemPresenter> create(
      MembersInjector<BasePresenter<WaterSystemContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new WaterSystemPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
