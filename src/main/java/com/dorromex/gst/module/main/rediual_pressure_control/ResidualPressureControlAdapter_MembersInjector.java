/*
 * Sets the adapter's injectable fields on request: first the base adapter's members through the
 * supertype injector, then apiService from its provider. The static create method wires these two
 * collaborators into a new injector.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureControlInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidualPressureControlAdapter_MembersInjector
    implements MembersInjector<ResidualPressureControlAdapter> {
  private final MembersInjector<BaseQuickAdapter<ResidualPressureControlInfo, BaseViewHolder>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ResidualPressureControlAdapter_MembersInjector(
      MembersInjector<BaseQuickAdapter<ResidualPressureControlInfo, BaseViewHolder>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ResidualPressureControlAdapter instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called on each injection, so whether adapters share one ApiService depends
    // on how that provider is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ResidualPressureControlAdapter> create(
      MembersInjector<BaseQuickAdapter<ResidualPressureControlInfo, BaseViewHolder>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ResidualPressureControlAdapter_MembersInjector(
        supertypeInjector, apiServiceProvider);
  }
}
