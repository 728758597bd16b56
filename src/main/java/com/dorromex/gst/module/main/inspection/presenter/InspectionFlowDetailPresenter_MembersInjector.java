/*
 * Sets the injected fields of an existing InspectionFlowDetailPresenter. The supertype injector
 * fills the BasePresenter fields, and then apiService is assigned from its provider.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.inspection.contract.InspectionFlowDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionFlowDetailPresenter_MembersInjector
    implements MembersInjector<InspectionFlowDetailPresenter> {
  private final MembersInjector<BasePresenter<InspectionFlowDetailContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public InspectionFlowDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<InspectionFlowDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(InspectionFlowDetailPresenter instance) {
    // A null instance fails fast with NullPointerException, and neither injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, so injection proceeds from
    // superclass to subclass.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call. Whether repeated calls share one ApiService depends
    // on how the provider was bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<InspectionFlowDetailPresenter> create(
      MembersInjector<BasePresenter<InspectionFlowDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new InspectionFlowDetailPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
