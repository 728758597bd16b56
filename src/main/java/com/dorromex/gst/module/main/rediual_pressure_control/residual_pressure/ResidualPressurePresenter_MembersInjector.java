/*
 * Fills the injected fields of a ResidualPressurePresenter. It first passes the instance to the
 * injector for its BasePresenter superclass and then sets apiService from its provider. The
 * factory calls injectMembers right after construction. create only wraps the two dependencies in
 * a new injector.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResidualPressurePresenter_MembersInjector  implements MembersInjector<ResidualPressurePresenter> {

    private final MembersInjector<BasePresenter<ResidualPressureContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;


    public ResidualPressurePresenter_MembersInjector(
            MembersInjector<BasePresenter<ResidualPressureContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(ResidualPressurePresenter instance) {
        // A null instance fails here at once, before either injector step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call, so each presenter gets whichever ApiService it
        // returns at that moment.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ResidualPressurePresenter> create(
            MembersInjector<BasePresenter<ResidualPressureContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new ResidualPressurePresenter_MembersInjector(
                supertypeInjector,
                apiServiceProvider);
    }
}
