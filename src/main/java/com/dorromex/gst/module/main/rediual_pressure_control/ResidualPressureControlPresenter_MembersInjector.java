/*
 * Fills the injectable fields of a residual-pressure presenter. injectMembers first runs the
 * BasePresenter injector for inherited fields, then assigns apiService from its provider. The
 * provider is asked again on every injection, so each instance gets whatever the provider returns
 * at that moment.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidualPressureControlPresenter_MembersInjector
    implements MembersInjector<ResidualPressureControlPresenter> {
  private final MembersInjector<BasePresenter<ResidualPressureControlContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ResidualPressureControlPresenter_MembersInjector(
      MembersInjector<BasePresenter<ResidualPressureControlContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Rejects a null instance with NullPointerException before touching either injector.
   */
  @Override
  public void injectMembers(ResidualPressureControlPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static entry point that builds the injector from the supertype injector and the ApiService
   * provider.
   */
  public static MembersInjector<ResidualPressureControlPresenter> create(
      MembersInjector<BasePresenter<ResidualPressureControlContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ResidualPressureControlPresenter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
