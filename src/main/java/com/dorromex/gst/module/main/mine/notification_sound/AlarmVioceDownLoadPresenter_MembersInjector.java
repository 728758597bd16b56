/*
 * Fills the presenter's injected fields. injectMembers first lets the base presenter's injector
 * set inherited members, then assigns apiService from its provider. Instances come from create,
 * and the factory calls injectMembers on each presenter it builds.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmVioceDownLoadPresenter_MembersInjector
    implements MembersInjector<AlarmVioceDownLoadPresenter> {
  private final MembersInjector<BasePresenter<AlarmVioceDownLoadContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlarmVioceDownLoadPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlarmVioceDownLoadContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlarmVioceDownLoadPresenter instance) {
    // A null instance is rejected at once, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters share one ApiService depends
    // on how that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlarmVioceDownLoadPresenter> create(
      MembersInjector<BasePresenter<AlarmVioceDownLoadContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlarmVioceDownLoadPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
