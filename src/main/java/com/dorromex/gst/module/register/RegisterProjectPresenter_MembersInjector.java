/*
 * Fills the injected fields of a RegisterProjectPresenter: first whatever BasePresenter needs,
 * through the supertype injector, then apiService from its provider.
 * RegisterProjectPresenter_Factory calls it right after construction.
 */
package com.dorromex.gst.module.register;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterProjectPresenter_MembersInjector
    implements MembersInjector<RegisterProjectPresenter> {
  private final MembersInjector<BasePresenter<RegisterProjectContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public RegisterProjectPresenter_MembersInjector(
      MembersInjector<BasePresenter<RegisterProjectContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(RegisterProjectPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass part is injected first, so the base presenter is ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // A get() is made for each injection; whether it returns a shared ApiService depends on how
    // the provider is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<RegisterProjectPresenter> create(
      MembersInjector<BasePresenter<RegisterProjectContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new RegisterProjectPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
