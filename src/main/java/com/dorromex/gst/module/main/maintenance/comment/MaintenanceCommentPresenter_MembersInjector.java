/*
 * Fills the injectable fields of an already constructed presenter. It first runs the injector for
 * the BasePresenter supertype, then sets apiService from its provider. Both dependencies arrive
 * through the constructor or the static create method.
 */
package com.dorromex.gst.module.main.maintenance.comment;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 备注：依赖注入
 */
public final class MaintenanceCommentPresenter_MembersInjector implements MembersInjector<MaintenanceCommentPresenter> {
  /**
   * Handles whatever the BasePresenter supertype needs injected, so this class only sets the field
   * declared in the subclass.
   */
  private final MembersInjector<BasePresenter<MaintenanceCommentContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MaintenanceCommentPresenter_MembersInjector(
      MembersInjector<BasePresenter<MaintenanceCommentContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MaintenanceCommentPresenter instance) {
    // A null instance is rejected with a NullPointerException before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the base class is set up before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so whether presenters share one ApiService depends on
    // that provider's scope.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MaintenanceCommentPresenter> create(
      MembersInjector<BasePresenter<MaintenanceCommentContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    // Static entry point that wraps the two dependencies in a new injector.
    return new MaintenanceCommentPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
