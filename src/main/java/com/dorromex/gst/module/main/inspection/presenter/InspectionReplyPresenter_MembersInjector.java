/*
 * Fills the injectable fields of an InspectionReplyPresenter in a fixed order. First the
 * BasePresenter supertype injector handles whatever the base class declares, then apiService is
 * taken from its Provider. The factory runs this right after construction, so a presenter has its
 * ApiService before any request method can run.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.inspection.contract.InspectionReplyContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionReplyPresenter_MembersInjector
    implements MembersInjector<InspectionReplyPresenter> {
  private final MembersInjector<BasePresenter<InspectionReplyContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public InspectionReplyPresenter_MembersInjector(
      MembersInjector<BasePresenter<InspectionReplyContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(InspectionReplyPresenter instance) {
    // A null instance fails at once with a NullPointerException instead of partway through the
    // field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called once per injection, so whether presenters share one ApiService
    // depends on how the provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<InspectionReplyPresenter> create(
      MembersInjector<BasePresenter<InspectionReplyContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new InspectionReplyPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
