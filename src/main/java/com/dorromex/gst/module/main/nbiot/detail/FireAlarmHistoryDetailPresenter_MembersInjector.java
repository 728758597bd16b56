/*
 * Fills the injectable fields of an already constructed FireAlarmHistoryDetailPresenter. The
 * base-presenter injector runs first, and then apiService is taken from its provider. create only
 * wraps the constructor, and the presenter factory calls injectMembers right after construction.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireAlarmHistoryDetailPresenter_MembersInjector
    implements MembersInjector<FireAlarmHistoryDetailPresenter> {
  private final MembersInjector<BasePresenter<FireAlarmHistoryDetailContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public FireAlarmHistoryDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<FireAlarmHistoryDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(FireAlarmHistoryDetailPresenter instance) {
    // A null instance fails immediately, before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, so apiService is the last field assigned.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<FireAlarmHistoryDetailPresenter> create(
      MembersInjector<BasePresenter<FireAlarmHistoryDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new FireAlarmHistoryDetailPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
