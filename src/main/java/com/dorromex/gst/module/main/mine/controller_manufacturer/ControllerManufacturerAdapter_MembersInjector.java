/*
 * Fills the injectable fields of a ControllerManufacturerAdapter once it has been built. The
 * fields its BaseQuickAdapter superclass declares are filled first, through a delegate injector,
 * and then the adapter's own apiService is taken from a Provider. The static create method is the
 * entry point that wires both dependencies into a new injector.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.ControllerManufacturer.ControllerManufacturerInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControllerManufacturerAdapter_MembersInjector implements MembersInjector<ControllerManufacturerAdapter> {
  private final MembersInjector<BaseQuickAdapter<ControllerManufacturerInfo, BaseViewHolder>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ControllerManufacturerAdapter_MembersInjector(
      MembersInjector<BaseQuickAdapter<ControllerManufacturerInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ControllerManufacturerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the adapter's own field, so base-class state is
    // already in place when apiService is assigned.
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called on every injection, so which ApiService instance arrives depends on
    // how it is bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ControllerManufacturerAdapter> create(
      MembersInjector<BaseQuickAdapter<ControllerManufacturerInfo, BaseViewHolder>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ControllerManufacturerAdapter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
