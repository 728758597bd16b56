/*
 * Fills a ProductPresenter's injected fields in two steps: the supertype injector handles the
 * BasePresenter parent, then apiService is taken from its provider. Passing null throws a
 * NullPointerException before either step runs.
 */
package com.dorromex.gst.module;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPresenter_MembersInjector implements MembersInjector<ProductPresenter> {
    private final MembersInjector<BasePresenter<ProductContract.View>> supertypeInjector;
    private final Provider<ApiService> apiServiceProvider;

    public ProductPresenter_MembersInjector(MembersInjector<BasePresenter<ProductContract.View>> supertypeInjector,
                                            Provider<ApiService> apiServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(ProductPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent is injected first, so base presenter members are in place before the subclass
        // field is set.
        supertypeInjector.injectMembers(instance);
        // The provider is queried on every injection, so sharing one ApiService across presenters
        // depends on the provider's scope.
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<ProductPresenter> create(
            MembersInjector<BasePresenter<ProductContract.View>> supertypeInjector,
            Provider<ApiService> apiServiceProvider) {
        return new ProductPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
    }
}
