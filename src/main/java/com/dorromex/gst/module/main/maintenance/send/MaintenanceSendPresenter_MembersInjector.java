/*
 * Fills the injectable fields of a MaintenanceSendPresenter: first the fields declared in
 * BasePresenter, through the supertype injector, then apiService from its provider. Both
 * collaborators are fixed at construction, and create is a static shorthand for the constructor.
 */
package com.dorromex.gst.module.main.maintenance.send;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceSendPresenter_MembersInjector
    implements MembersInjector<MaintenanceSendPresenter> {
  private final MembersInjector<BasePresenter<MaintenanceSendContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenanceSendPresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceSendContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenanceSendPresenter instance) {
    // A null instance is rejected at the start with a NullPointerException that states the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before the subclass field, so injection runs in order from
    // base to derived.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so whether presenters share one ApiService depends
    // on how that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenanceSendPresenter> create(
      MembersInjector<BasePresenter<MaintenanceSendContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MaintenanceSendPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
