/*
 * Performs field injection for RemoteControlPresenter. It first runs the injector for the
 * BasePresenter supertype, then sets apiService from its provider, so fields in both the base
 * class and the subclass are filled on the same instance.
 */
package com.dorromex.gst.module.main.remoteControl;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlPresenter_MembersInjector
    implements MembersInjector<RemoteControlPresenter> {
  private final MembersInjector<BasePresenter<RemoteControlContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public RemoteControlPresenter_MembersInjector(
      MembersInjector<BasePresenter<RemoteControlContract.View>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(RemoteControlPresenter instance) {
    // Rejects null at once with a descriptive message, before any injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, and the subclass field afterwards. A new
    // ApiService is requested from the provider on each call.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<RemoteControlPresenter> create(
      MembersInjector<BasePresenter<RemoteControlContract.View>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RemoteControlPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
