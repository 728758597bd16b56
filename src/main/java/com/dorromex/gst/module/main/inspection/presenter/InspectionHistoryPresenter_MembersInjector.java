/*
 * Injects the fields of an existing InspectionHistoryPresenter. BasePresenter's fields are set
 * first through the supertype injector, then apiService from its provider.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.module.main.inspection.contract.InspectionHistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionHistoryPresenter_MembersInjector
        implements MembersInjector<InspectionHistoryPresenter> {
    private final MembersInjector<BasePresenter<InspectionHistoryContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public InspectionHistoryPresenter_MembersInjector(
            MembersInjector<BasePresenter<InspectionHistoryContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(InspectionHistoryPresenter instance) {
        // A null target throws NullPointerException straight away, so neither injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before the subclass field, following the order from
        // superclass to subclass.
        supertypeInjector.injectMembers(instance);
        // The provider is consulted on each call. Whether presenters share one ApiService depends
        // on how the provider is bound.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<InspectionHistoryPresenter> create(
            MembersInjector<BasePresenter<InspectionHistoryContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new InspectionHistoryPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
    }
}
