/*
 * Fills a RealTimeMapPresenter's injected fields. It first runs the BasePresenter injector, then
 * sets apiService from its provider. The static create method builds an injector from those two
 * sources.
 */
package com.dorromex.gst.module.main.home.realtime_map;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealTimeMapPresenter_MembersInjector
    implements MembersInjector<RealTimeMapPresenter> {
  private final MembersInjector<BasePresenter<RealTimeMapContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public RealTimeMapPresenter_MembersInjector(
      MembersInjector<BasePresenter<RealTimeMapContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(RealTimeMapPresenter instance) {
    // Rejects a null instance up front with a clear message, before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field, so BasePresenter state is in
    // place first.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<RealTimeMapPresenter> create(
      MembersInjector<BasePresenter<RealTimeMapContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RealTimeMapPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
