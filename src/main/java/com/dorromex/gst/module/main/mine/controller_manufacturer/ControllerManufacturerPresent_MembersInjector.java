/*
 * Injects a ControllerManufacturerPresent: it rejects null, lets the BasePresenter injector fill
 * superclass members, then assigns apiService from its Provider. create wraps both dependencies,
 * and ControllerManufacturerPresent_Factory calls injectMembers on each new presenter.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControllerManufacturerPresent_MembersInjector implements MembersInjector<ControllerManufacturerPresent> {
  private final MembersInjector<BasePresenter<ControllerManufacturerContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ControllerManufacturerPresent_MembersInjector(
      MembersInjector<BasePresenter<ControllerManufacturerContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ControllerManufacturerPresent instance) {
    // Null is rejected before either injector step, so supertypeInjector never receives a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass is filled first and the subclass field second, following the class hierarchy
    // from the top down.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ControllerManufacturerPresent> create(
      MembersInjector<BasePresenter<ControllerManufacturerContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ControllerManufacturerPresent_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
