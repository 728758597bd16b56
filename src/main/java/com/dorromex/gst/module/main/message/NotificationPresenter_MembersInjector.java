/*
 * Fills NotificationPresenter's injected fields: it first runs the BasePresenter injector for
 * inherited members, then sets apiService from its provider.
 */
package com.dorromex.gst.module.main.message;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPresenter_MembersInjector implements MembersInjector<NotificationPresenter>    {
    private final MembersInjector<BasePresenter<NotificationContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public NotificationPresenter_MembersInjector(MembersInjector<BasePresenter<NotificationContract.View>> supertypeInjector, Provider<ApiService> apiServiceProvider)  {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * A null instance throws NullPointerException. Inherited members are injected before
     * apiService, and each call takes a fresh value from apiServiceProvider.
     */
    public void injectMembers(NotificationPresenter instance)  {
        if(instance == null)  {
            throw new NullPointerException("Cannot inject members into a null reference");
        } 
        this.supertypeInjector.injectMembers(instance);
        instance.apiService = this.apiServiceProvider.get();
    }

    public static MembersInjector<NotificationPresenter> create(MembersInjector<BasePresenter<NotificationContract.View>> supertypeInjector, Provider<ApiService> apiServiceProvider)  {
        return new NotificationPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
    }
}
