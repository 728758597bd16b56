/*
 * Fills the injectable fields of a LayeredGraphBuildingPresenter. injectMembers first runs the
 * injector for the inherited BasePresenter part. It then asks the provider for an ApiService and
 * stores it in the presenter. create only wraps the two collaborators.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LayeredGraphBuildingPresenter_MembersInjector implements MembersInjector<LayeredGraphBuildingPresenter> {
  private final MembersInjector<BasePresenter<LayeredGraphBuildingContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public LayeredGraphBuildingPresenter_MembersInjector(
      MembersInjector<BasePresenter<LayeredGraphBuildingContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(LayeredGraphBuildingPresenter instance) {
    // A null target fails at once, before either the supertype injector or the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are filled before this class's own field, the same base-to-subclass
    // order as construction.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so each presenter holds whatever instance the
    // provider returns at that moment.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<LayeredGraphBuildingPresenter> create(
      MembersInjector<BasePresenter<LayeredGraphBuildingContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LayeredGraphBuildingPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
