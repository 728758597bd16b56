/*
 * Fills the injectable fields of a LayeredGraphDetailPresenter. injectMembers first runs the
 * injector for the inherited BasePresenter part. It then sets apiService from the provider. create
 * only wraps the two collaborators.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayeredGraphDetailPresenter_MembersInjector implements MembersInjector<LayeredGraphDetailPresenter> {
  private final MembersInjector<BasePresenter<LayeredGraphDetailContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public LayeredGraphDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<LayeredGraphDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LayeredGraphDetailPresenter instance) {
    // A null target is rejected before the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own field, matching the base-to-subclass
    // order.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection, so each presenter gets whatever the provider hands out at
    // that time.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LayeredGraphDetailPresenter> create(
      MembersInjector<BasePresenter<LayeredGraphDetailContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LayeredGraphDetailPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
