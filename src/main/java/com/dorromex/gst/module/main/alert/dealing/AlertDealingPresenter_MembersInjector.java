/*
 * Fills the injectable fields of an AlertDealingPresenter. It first runs the injector for
 * BasePresenter's members, then sets apiService from its provider.
 */
package com.dorromex.gst.module.main.alert.dealing;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDealingPresenter_MembersInjector
    implements MembersInjector<AlertDealingPresenter> {
  private final MembersInjector<BasePresenter<AlertUnDealContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlertDealingPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlertUnDealContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlertDealingPresenter instance) {
    // A null instance is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass's own field, so the base state is in
    // place first.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call. Whether that yields a shared ApiService depends on
    // how the provider is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlertDealingPresenter> create(
      MembersInjector<BasePresenter<AlertUnDealContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlertDealingPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
