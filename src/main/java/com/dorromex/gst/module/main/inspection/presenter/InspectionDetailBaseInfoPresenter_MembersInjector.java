/*
 * Fills the injected fields of an existing InspectionDetailBaseInfoPresenter. The fields declared
 * in BasePresenter are set first, through the supertype injector, and apiService is then taken
 * from its provider.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.inspection.contract.InspectionDetailBaseInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionDetailBaseInfoPresenter_MembersInjector
    implements MembersInjector<InspectionDetailBaseInfoPresenter> {
  private final MembersInjector<BasePresenter<InspectionDetailBaseInfoContract.View>>
      supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public InspectionDetailBaseInfoPresenter_MembersInjector(
      MembersInjector<BasePresenter<InspectionDetailBaseInfoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(InspectionDetailBaseInfoPresenter instance) {
    // A null target is rejected at once with NullPointerException, before either injection step
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field, so injection proceeds from base class
    // to subclass.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injectMembers call. Whether it returns the same ApiService
    // each time depends on how the provider was bound.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<InspectionDetailBaseInfoPresenter> create(
      MembersInjector<BasePresenter<InspectionDetailBaseInfoContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new InspectionDetailBaseInfoPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
