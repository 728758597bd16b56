/*
 * Fills the injectable fields of a CameraMonitorPresenter. injectMembers rejects null, lets the
 * base-presenter injector set the inherited fields first, and then sets apiService from its
 * provider, so one call prepares the presenter for both of its requests.
 */
package com.dorromex.gst.module.main.camera.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.camera.contract.CameraMonitorContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraMonitorPresenter_MembersInjector
    implements MembersInjector<CameraMonitorPresenter> {
  /**
   * Covers the fields declared on BasePresenter for the monitor view type.
   */
  private final MembersInjector<BasePresenter<CameraMonitorContract.View>>
      supertypeInjector;
  /**
   * Read once per injectMembers call; each injected presenter gets whatever the provider returns
   * at that moment.
   */
  private final Provider<ApiService> apiServiceProvider;

  public CameraMonitorPresenter_MembersInjector(
      MembersInjector<BasePresenter<CameraMonitorContract.View>>
          supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(CameraMonitorPresenter instance) {
    if (instance == null) {
      // Fails early with a plain message rather than passing null on to the supertype injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the subclass field, in the same order as construction.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<CameraMonitorPresenter> create(
      MembersInjector<BasePresenter<CameraMonitorContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    // Static shortcut; the arguments are stored without checks.
    return new CameraMonitorPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
