/*
 * Fills LoginPresenter's injected fields. injectMembers first runs the injector for the
 * BasePresenter part, then sets apiService from its provider. The provider is asked again on each
 * call, so whether presenters share one ApiService depends on how that provider is scoped.
 */
package com.dorromex.gst.module.login;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final MembersInjector<BasePresenter<LoginContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenter_MembersInjector(
      MembersInjector<BasePresenter<LoginContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass part is injected before the subclass field, following the order of
    // construction.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(
      MembersInjector<BasePresenter<LoginContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LoginPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
