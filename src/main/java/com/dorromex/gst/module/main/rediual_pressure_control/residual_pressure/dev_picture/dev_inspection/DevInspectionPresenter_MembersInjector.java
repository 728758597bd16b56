/*
 * Sets the injectable fields of an existing DevInspectionPresenter. The BasePresenter part is
 * filled through the supertype injector, and apiService comes from its provider.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevInspectionPresenter_MembersInjector
    implements MembersInjector<DevInspectionPresenter> {
  private final MembersInjector<BasePresenter<DevInspectionContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public DevInspectionPresenter_MembersInjector(
      MembersInjector<BasePresenter<DevInspectionContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(DevInspectionPresenter instance) {
    // A null instance fails with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so the BasePresenter fields are set before apiService.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<DevInspectionPresenter> create(
      MembersInjector<BasePresenter<DevInspectionContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new DevInspectionPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
