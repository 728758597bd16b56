/*
 * Fills the injected fields of a LayeredGraphListPresenter. It runs the injector for the base
 * presenter type first and then sets apiService from its provider. The static create method pairs
 * the two sources.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayeredGraphListPresenter_MembersInjector implements
    MembersInjector<LayeredGraphListPresenter> {
  private final MembersInjector<BasePresenter<LayeredGraphListContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public LayeredGraphListPresenter_MembersInjector(
      MembersInjector<BasePresenter<LayeredGraphListContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LayeredGraphListPresenter instance) {
    // A null instance is rejected before either injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so apiService is set on an object whose inherited fields are already
    // injected.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether it returns a shared service depends on its
    // own binding.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LayeredGraphListPresenter> create(
      MembersInjector<BasePresenter<LayeredGraphListContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LayeredGraphListPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
