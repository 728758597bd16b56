/*
 * Fills a floor presenter's injected fields. injectMembers first runs the injector for the
 * BasePresenter supertype and then sets apiService from its provider. A null instance is rejected
 * with NullPointerException before any field is touched. create is a static shortcut to the
 * constructor.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayeredGraphBuildFloorPresenter_MembersInjector implements MembersInjector<LayeredGraphBuildFloorPresenter> {
  private final MembersInjector<BasePresenter<LayeredGraphBuildFloorContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public LayeredGraphBuildFloorPresenter_MembersInjector(
      MembersInjector<BasePresenter<LayeredGraphBuildFloorContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LayeredGraphBuildFloorPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, so they are in place before the subclass field is
    // set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injection, and the presenter keeps whatever instance it
    // returns.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LayeredGraphBuildFloorPresenter> create(
      MembersInjector<BasePresenter<LayeredGraphBuildFloorContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LayeredGraphBuildFloorPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
