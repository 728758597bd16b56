/*
 * Injects a ModifyPasswordPresenter's fields in two steps: the BasePresenter part through the
 * supertype injector, then apiService from its provider. create builds one injector from those two
 * collaborators.
 */
package com.dorromex.gst.module.main.mine.account_manager;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_MembersInjector implements MembersInjector<ModifyPasswordPresenter> {
  private final MembersInjector<BasePresenter<ModifyPasswordContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ModifyPasswordPresenter_MembersInjector(
      MembersInjector<BasePresenter<ModifyPasswordContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ModifyPasswordPresenter instance) {
    // Rejecting null up front keeps either injector from receiving a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first. apiService is fetched from the provider on every injection
    // rather than cached here.
    supertypeInjector.injectMembers(instance);
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ModifyPasswordPresenter> create(
      MembersInjector<BasePresenter<ModifyPasswordContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ModifyPasswordPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
