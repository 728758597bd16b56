/*
 * Fills the injectable fields of a WaterSystemAdapter in a fixed order: the supertype injector
 * runs first, then apiService is set from its provider. Instances come from the constructor or the
 * static create shortcut.
 */
package com.dorromex.gst.module.main.water_system;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.water_system.WaterSystemInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaterSystemAdapter_MembersInjector
    implements MembersInjector<WaterSystemAdapter> {
  /**
   * Handles the members declared on the BaseQuickAdapter supertype, which must be set before the
   * adapter's own field.
   */
  private final MembersInjector<BaseQuickAdapter<WaterSystemInfo, BaseViewHolder>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public WaterSystemAdapter_MembersInjector(
      MembersInjector<BaseQuickAdapter<WaterSystemInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(WaterSystemAdapter instance) {
    // A null instance fails at once, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so each adapter gets whatever the provider returns
    // at that moment.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<WaterSystemAdapter> create(
      MembersInjector<BaseQuickAdapter<WaterSystemInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new WaterSystemAdapter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
