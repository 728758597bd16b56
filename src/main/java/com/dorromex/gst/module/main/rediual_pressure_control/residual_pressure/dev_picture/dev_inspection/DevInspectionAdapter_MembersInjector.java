/*
 * Fills the injectable fields of a DevInspectionAdapter. create builds the injector from a
 * supertype injector and an ApiService provider, and injectMembers applies both to an adapter that
 * already exists.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.alert.AlertInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevInspectionAdapter_MembersInjector
    implements MembersInjector<DevInspectionAdapter> {
  private final MembersInjector<BaseQuickAdapter<AlertInfo, BaseViewHolder>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DevInspectionAdapter_MembersInjector(
      MembersInjector<BaseQuickAdapter<AlertInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(DevInspectionAdapter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first; apiService is then taken from the provider on every
    // call.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<DevInspectionAdapter> create(
      MembersInjector<BaseQuickAdapter<AlertInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DevInspectionAdapter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
