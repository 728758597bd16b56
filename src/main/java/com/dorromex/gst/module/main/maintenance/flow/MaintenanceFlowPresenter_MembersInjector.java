/*
 * Fills the injected fields of a MaintenanceFlowPresenter. A null instance throws
 * NullPointerException. The BasePresenter fields are injected first, then apiService is taken from
 * its provider.
 */
package com.dorromex.gst.module.main.maintenance.flow;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceFlowPresenter_MembersInjector
    implements MembersInjector<MaintenanceFlowPresenter> {
  private final MembersInjector<BasePresenter<MaintenanceFlowContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenanceFlowPresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceFlowContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenanceFlowPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in before the subclass field, so base state is set when apiService is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Provider.get runs once per injected presenter; whether the instances are shared depends on
    // how the provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenanceFlowPresenter> create(
      MembersInjector<BasePresenter<MaintenanceFlowContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MaintenanceFlowPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
