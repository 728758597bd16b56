/*
 * Fills a RegisterPresenter's injectable fields in two steps: the supertype injector handles
 * members declared on BasePresenter, then apiService is taken from its provider. create is a
 * static shortcut for the constructor.
 */
package com.dorromex.gst.module.register;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final MembersInjector<BasePresenter<RegisterContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public RegisterPresenter_MembersInjector(
      MembersInjector<BasePresenter<RegisterContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null instance throws before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's get is called on each injection, so every presenter receives whatever the
    // provider returns at that time.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<RegisterPresenter> create(
      MembersInjector<BasePresenter<RegisterContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RegisterPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
