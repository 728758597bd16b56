/*
 * Injects an AlertUnDealPresenter's fields in a fixed order: fields inherited from BasePresenter
 * come first through the supertype injector, then apiService from its provider. create and the
 * constructor only store the two collaborators; nothing is resolved until injectMembers runs.
 */
package com.dorromex.gst.module.main.alert.undeal;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertUnDealPresenter_MembersInjector
    implements MembersInjector<AlertUnDealPresenter> {
  private final MembersInjector<BasePresenter<AlertUnDealContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AlertUnDealPresenter_MembersInjector(
      MembersInjector<BasePresenter<AlertUnDealContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(AlertUnDealPresenter instance) {
    // A null target fails at once with a NullPointerException, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is looked up on each call, so whether instances share one ApiService depends on
    // its binding scope.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<AlertUnDealPresenter> create(
      MembersInjector<BasePresenter<AlertUnDealContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new AlertUnDealPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
