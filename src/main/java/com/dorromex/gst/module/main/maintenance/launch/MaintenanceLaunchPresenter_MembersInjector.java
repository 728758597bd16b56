/*
 * Fills the injected fields of a presenter that already exists. The constructor and create only
 * store the two collaborators. injectMembers first fills the fields declared in BasePresenter
 * through the supertype injector, then sets apiService from its provider.
 */
package com.dorromex.gst.module.main.maintenance.launch;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceLaunchPresenter_MembersInjector
    implements MembersInjector<MaintenanceLaunchPresenter> {
  private final MembersInjector<BasePresenter<MaintenanceLaunchContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenanceLaunchPresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceLaunchContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenanceLaunchPresenter instance) {
    // Rejects null at once with a clear message, rather than failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, so the inherited state is ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether instances are shared depends on the
    // binding, not on this class.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenanceLaunchPresenter> create(
      MembersInjector<BasePresenter<MaintenanceLaunchContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MaintenanceLaunchPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
