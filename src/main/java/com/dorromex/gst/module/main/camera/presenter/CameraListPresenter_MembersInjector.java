/*
 * Fills the injectable fields of a CameraListPresenter. The base-presenter injector runs first,
 * then apiService is taken from its provider, so both the inherited and the own fields are set by
 * one injectMembers call.
 */
package com.dorromex.gst.module.main.camera.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.camera.contract.CameraListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraListPresenter_MembersInjector
    implements MembersInjector<CameraListPresenter> {
  /**
   * Handles the fields declared on BasePresenter, which this injector cannot set directly.
   */
  private final MembersInjector<BasePresenter<CameraListContract.View>>
      supertypeInjector;
  /**
   * Queried on every injectMembers call; whether it returns a shared or a new ApiService is up to
   * the provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  public CameraListPresenter_MembersInjector(
      MembersInjector<BasePresenter<CameraListContract.View>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(CameraListPresenter instance) {
    // A null target fails here with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before the subclass field, mirroring construction order from
    // base to subclass.
    supertypeInjector.injectMembers(instance);
    // Writes the package-visible field directly, which only works because this class sits in the
    // presenter's own package.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<CameraListPresenter> create(
      MembersInjector<BasePresenter<CameraListContract.View>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    // Static shortcut for the constructor; both arguments are kept as given.
    return new CameraListPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
