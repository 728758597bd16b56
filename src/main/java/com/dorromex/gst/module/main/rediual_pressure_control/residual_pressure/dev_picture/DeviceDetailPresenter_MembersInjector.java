/*
 * Fills the injected fields of a DeviceDetailPresenter in two steps: the BasePresenter injector
 * handles the superclass fields, and then apiService is taken from its provider. A null instance
 * is rejected with a NullPointerException before either step. create just pairs the two
 * dependencies in a new injector.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailPresenter_MembersInjector implements MembersInjector<DeviceDetailPresenter> {

    private final MembersInjector<BasePresenter<DeviceDetailContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;


    public DeviceDetailPresenter_MembersInjector(
            MembersInjector<BasePresenter<DeviceDetailContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(DeviceDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call, so the presenter holds whichever ApiService it
        // returns at that moment.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<DeviceDetailPresenter> create(
            MembersInjector<BasePresenter<DeviceDetailContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new DeviceDetailPresenter_MembersInjector(
                supertypeInjector,
                apiServiceProvider);
    }
}
