/*
 * Fills the injected fields of a MaintenanceSuggestPresenter. injectMembers first hands the
 * instance to the base-class injector, then sets apiService from its provider, so base members are
 * in place before the subclass field. create is a static shortcut for the constructor.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceSuggestPresenter_MembersInjector
    implements MembersInjector<MaintenanceSuggestPresenter> {
  private final MembersInjector<BasePresenter<MaintenanceSuggestContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenanceSuggestPresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceSuggestContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenanceSuggestPresenter instance) {
    // A null instance fails at once with a message, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters share one ApiService depends
    // on that provider.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenanceSuggestPresenter> create(
      MembersInjector<BasePresenter<MaintenanceSuggestContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MaintenanceSuggestPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
