/*
 * Fills an IntelligentElectricityPresenter's injectable fields in order. The supertype injector
 * handles the fields that BasePresenter declares, and then apiService is set from its Provider.
 * The factory calls this right after construction, so the presenter is complete before it reaches
 * the activity.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntelligentElectricityPresenter_MembersInjector
    implements MembersInjector<IntelligentElectricityPresenter> {
  private final MembersInjector<BasePresenter<IntelligentElectricityContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public IntelligentElectricityPresenter_MembersInjector(
      MembersInjector<BasePresenter<IntelligentElectricityContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(IntelligentElectricityPresenter instance) {
    // A null instance fails fast with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get() runs once per injected instance, so the provider's scope decides whether
    // presenters share one ApiService.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<IntelligentElectricityPresenter> create(
      MembersInjector<BasePresenter<IntelligentElectricityContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new IntelligentElectricityPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
