/*
 * Fills the injected fields of a MaintenancePresenter. Base presenter fields come first through
 * the supertype injector, then apiService from its provider. The static create method pairs the
 * two.
 */
package com.dorromex.gst.module.main.maintenance;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenancePresenter_MembersInjector implements
    MembersInjector<MaintenancePresenter> {
  private final MembersInjector<BasePresenter<MaintenanceContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenancePresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenancePresenter instance) {
    // A null instance fails at once, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This order lets inherited fields be ready before the subclass field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection; its binding decides whether the service is
    // shared.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenancePresenter> create(
      MembersInjector<BasePresenter<MaintenanceContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MaintenancePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
