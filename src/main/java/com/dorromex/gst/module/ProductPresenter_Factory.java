/*
 * Creates ProductPresenter instances: each get() calls the no-argument constructor, then has the
 * supplied MembersInjector fill the injected fields. No instance is cached, so every call yields a
 * fresh presenter.
 */
package com.dorromex.gst.module;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
    private final MembersInjector<ProductPresenter> membersInjector;

    public ProductPresenter_Factory(MembersInjector<ProductPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ProductPresenter get() {
        ProductPresenter presenter = new ProductPresenter();
        // Fields are injected only after the constructor returns, so apiService cannot be used
        // inside the ProductPresenter constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ProductPresenter> create(MembersInjector<ProductPresenter> membersInjector) {
        return new ProductPresenter_Factory(membersInjector);
    }
}
