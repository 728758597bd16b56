/*
 * Fills the injectable fields of a MinePresenter in a fixed order: first the base presenter's
 * members through the supertype injector, then apiService from its provider. create simply wraps
 * those two collaborators.
 */
package com.dorromex.gst.module.main.mine;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final MembersInjector<BasePresenter<MineContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MinePresenter_MembersInjector(
      MembersInjector<BasePresenter<MineContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // A null target fails fast with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go in before apiService. The provider is asked once per injection, so
    // whether presenters share one ApiService depends on how that provider is bound.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MinePresenter> create(
      MembersInjector<BasePresenter<MineContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MinePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
