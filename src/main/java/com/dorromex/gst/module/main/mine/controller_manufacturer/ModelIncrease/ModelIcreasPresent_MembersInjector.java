/*
 * Injects a ModelIcreasPresent in two steps after a null check: BasePresenter members through the
 * supertype injector, then apiService from the Provider. ModelIcreasPresent_Factory relies on this
 * to complete each presenter it builds.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelIcreasPresent_MembersInjector implements MembersInjector<ModelIcreasPresent> {
  private final MembersInjector<BasePresenter<ModelIncreasContract.View>> supertypeInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ModelIcreasPresent_MembersInjector(
      MembersInjector<BasePresenter<ModelIncreasContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ModelIcreasPresent instance) {
    // Throws before touching either dependency, so a null instance causes no injection at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned last, after the superclass members; Provider.get() runs once per injection.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ModelIcreasPresent> create(
      MembersInjector<BasePresenter<ModelIncreasContract.View>> supertypeInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ModelIcreasPresent_MembersInjector(supertypeInjector, apiServiceProvider);
  }
}
