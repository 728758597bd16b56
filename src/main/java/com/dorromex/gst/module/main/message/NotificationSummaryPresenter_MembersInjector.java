/*
 * Dagger members injector for the notification presenter. injectMembers runs the BasePresenter
 * injector first, then assigns apiService from its provider. A null instance throws
 * NullPointerException before any injection. Each call takes a value from the provider, so whether
 * ApiService instances are shared depends on its binding. The static create method builds an
 * injector from the two dependencies.
 */
package com.dorromex.gst.module.main.message;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSummaryPresenter_MembersInjector implements MembersInjector<NotificationSummaryPresenter> {
    private final MembersInjector<BasePresenter<NotificationContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public NotificationSummaryPresenter_MembersInjector(MembersInjector<BasePresenter<NotificationContract.View>> supertypeInjector, Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(NotificationSummaryPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.apiService = this.apiServiceProvider.get();
    }

    public static MembersInjector<NotificationSummaryPresenter> create(MembersInjector<BasePresenter<NotificationContract.View>> supertypeInjector, Provider<ApiService> apiServiceProvider) {
        return new NotificationSummaryPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
    }
}
