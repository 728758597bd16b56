/*
 * Fills the injected fields of an IntelligentElectricityDetailPresenter: first those of its
 * BasePresenter through the supertype injector, then apiService from its provider. create is a
 * plain static shortcut to the constructor.
 */
package com.dorromex.gst.module.main.intelligent_electricity.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntelligentElectricityDetailPresenter_MembersInjector implements MembersInjector<IntelligentElectricityDetailPresenter> {

    private final MembersInjector<BasePresenter<IntelligentElectricityDetailContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public IntelligentElectricityDetailPresenter_MembersInjector(
            MembersInjector<BasePresenter<IntelligentElectricityDetailContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(IntelligentElectricityDetailPresenter instance) {
        // A null instance fails here with a clear message, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set before the subclass field, so injection runs from supertype to
        // subtype.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on each injection, so whether presenters share one ApiService
        // depends on how that provider is scoped.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<IntelligentElectricityDetailPresenter> create(
            MembersInjector<BasePresenter<IntelligentElectricityDetailContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new IntelligentElectricityDetailPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
    }


}
