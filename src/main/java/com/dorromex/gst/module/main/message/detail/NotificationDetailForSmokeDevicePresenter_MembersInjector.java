/*
 * Fills a presenter's injected fields. It first runs the injector for the BasePresenter fields,
 * then sets apiService from its provider, asking the provider once per call.
 */
package com.dorromex.gst.module.main.message.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailForSmokeDevicePresenter_MembersInjector implements MembersInjector<NotificationDetailForSmokeDevicePresenter> {
  private final MembersInjector<BasePresenter<NotificationDetailForSmokeDeviceContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NotificationDetailForSmokeDevicePresenter_MembersInjector(
      MembersInjector<BasePresenter<NotificationDetailForSmokeDeviceContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(NotificationDetailForSmokeDevicePresenter instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base class are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<NotificationDetailForSmokeDevicePresenter> create(
      MembersInjector<BasePresenter<NotificationDetailForSmokeDeviceContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    // Static way to build the injector, doing the same as the constructor.
    return new NotificationDetailForSmokeDevicePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
