/*
 * Fills the injectable fields of ResidualPressureAdapter. injectMembers first runs the
 * BaseQuickAdapter injector for inherited fields, then sets apiService from its provider, which is
 * asked anew for every instance injected.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidualPressureAdapter_MembersInjector
    implements MembersInjector<ResidualPressureAdapter> {
  private final MembersInjector<BaseQuickAdapter<ResidualPressureInfo, BaseViewHolder>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ResidualPressureAdapter_MembersInjector(
      MembersInjector<BaseQuickAdapter<ResidualPressureInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ResidualPressureAdapter instance) {
    // A null instance is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static entry point that pairs the BaseQuickAdapter supertype injector with the ApiService
   * provider.
   */
  public static MembersInjector<ResidualPressureAdapter> create(
      MembersInjector<BaseQuickAdapter<ResidualPressureInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ResidualPressureAdapter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
