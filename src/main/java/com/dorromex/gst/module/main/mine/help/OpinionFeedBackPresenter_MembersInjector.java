/*
 * Fills the presenter's injected fields. It first runs the injector for BasePresenter's own
 * fields, then sets apiService from its provider. create builds an injector from those two parts,
 * and this injector is what the factory calls after constructing a presenter.
 */
package com.dorromex.gst.module.main.mine.help;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionFeedBackPresenter_MembersInjector
        implements MembersInjector<OpinionFeedBackPresenter> {
    private final MembersInjector<BasePresenter<OpinionFeedBackContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public OpinionFeedBackPresenter_MembersInjector(
            MembersInjector<BasePresenter<OpinionFeedBackContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(OpinionFeedBackPresenter instance) {
        // A null instance is rejected before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on every injectMembers call.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<OpinionFeedBackPresenter> create(
            MembersInjector<BasePresenter<OpinionFeedBackContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new OpinionFeedBackPresenter_MembersInjector(
                supertypeInjector, apiServiceProvider);
    }
}
