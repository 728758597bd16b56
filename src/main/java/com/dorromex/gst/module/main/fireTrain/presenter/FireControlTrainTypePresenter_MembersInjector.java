/*
 * Fills the injectable fields of a FireControlTrainTypePresenter after it is built. It first runs
 * the supertype injector for members declared by BasePresenter, then assigns apiService from its
 * provider.
 */
package com.dorromex.gst.module.main.fireTrain.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.fireTrain.contract.FireControlTrainTypeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireControlTrainTypePresenter_MembersInjector implements MembersInjector<FireControlTrainTypePresenter> {
  private final MembersInjector<BasePresenter<FireControlTrainTypeContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public FireControlTrainTypePresenter_MembersInjector(
      MembersInjector<BasePresenter<FireControlTrainTypeContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(FireControlTrainTypePresenter instance) {
    // A null instance fails at once with a NullPointerException, before either injector or
    // provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the base presenter is ready before this class's
    // own field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, and whether it returns a shared ApiService depends
    // on how that provider was built.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<FireControlTrainTypePresenter> create(
      MembersInjector<BasePresenter<FireControlTrainTypeContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new FireControlTrainTypePresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
