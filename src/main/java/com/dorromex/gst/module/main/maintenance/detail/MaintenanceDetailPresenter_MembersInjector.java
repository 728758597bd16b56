/*
 * Fills MaintenanceDetailPresenter's injected fields: first those of BasePresenter through the
 * supertype injector, then apiService from its provider. Both collaborators arrive through the
 * constructor or create and are held in final fields.
 */
package com.dorromex.gst.module.main.maintenance.detail;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceDetailPresenter_MembersInjector
        implements MembersInjector<MaintenanceDetailPresenter> {
    private final MembersInjector<BasePresenter<MaintenanceDetailContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public MaintenanceDetailPresenter_MembersInjector(
            MembersInjector<BasePresenter<MaintenanceDetailContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(MaintenanceDetailPresenter instance) {
        // A null instance is rejected before any injection runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected before the subclass's own field.
        supertypeInjector.injectMembers(instance);
        // Provider.get is called on every injection, so whether presenters share one ApiService
        // depends on how that provider is scoped.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<MaintenanceDetailPresenter> create(
            MembersInjector<BasePresenter<MaintenanceDetailContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new MaintenanceDetailPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
    }
}
