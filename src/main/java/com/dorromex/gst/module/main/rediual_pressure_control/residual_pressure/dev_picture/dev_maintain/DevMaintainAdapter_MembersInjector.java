/*
 * Fills a DevMaintainAdapter's injectable members. It first runs the injector for the
 * BaseQuickAdapter supertype, then sets apiService from its provider. Because the provider is
 * asked on every injectMembers call, whether instances share one ApiService depends on how that
 * provider is scoped. create is the static entry point that builds the injector from the two
 * dependencies.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.alert.AlertInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevMaintainAdapter_MembersInjector
    implements MembersInjector<DevMaintainAdapter> {
  private final MembersInjector<BaseQuickAdapter<AlertInfo, BaseViewHolder>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DevMaintainAdapter_MembersInjector(
      MembersInjector<BaseQuickAdapter<AlertInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(DevMaintainAdapter instance) {
    // Fails fast with a message instead of letting the supertype injector hit the null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<DevMaintainAdapter> create(
      MembersInjector<BaseQuickAdapter<AlertInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DevMaintainAdapter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
