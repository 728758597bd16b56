/*
 * Implements the app-wide component by wiring three providers to one AppCommonModule supplied
 * through the Builder. Build must be called only after the module is set, and the getters only
 * hand off to the providers.
 */
package com.dorromex.gst.common.di;

import android.content.Context;

import com.dorromex.gst.common.net.ApiService;
import com.wjj.easy.easyandroid.mvp.di.modules.AppModule_ProvideContextFactory;

import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerAppCommonComponent implements AppCommonComponent {
    private Provider<Context> provideContextProvider;
    private Provider<ApiService> provideApiServiceProvider;
    private Provider<Realm> provideRealmProvider;

    private DaggerAppCommonComponent(DaggerAppCommonComponent.Builder builder) {
        this.initialize(builder);
    }

    public static DaggerAppCommonComponent.Builder builder() {
        return new DaggerAppCommonComponent.Builder();
    }

    private void initialize(final DaggerAppCommonComponent.Builder builder) {
        // ScopedProvider keeps the first Context it creates and returns that same object on every
        // later getContext call on this component.
        this.provideContextProvider =
                ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appCommonModule));

        // These two are not wrapped in a scope, so each getApiService or getRealm call goes
        // through the factory and calls the module method again.
        this.provideApiServiceProvider =
                AppCommonModule_ProvideApiServiceFactory.create(builder.appCommonModule);

        this.provideRealmProvider =
                AppCommonModule_ProvideRealmFactory.create(builder.appCommonModule);
    }

    @Override
    public Context getContext() {
        return this.provideContextProvider.get();
    }

    @Override
    public ApiService getApiService() {
        return this.provideApiServiceProvider.get();
    }

    @Override
    public Realm getRealm() {
        return this.provideRealmProvider.get();
    }

    public static final class Builder {
        private AppCommonModule appCommonModule;

        private Builder() {
        }

        /**
         * Failing here, rather than at the first get, makes sure a component never exists without
         * its module.
         */
        public AppCommonComponent build() {
            if (appCommonModule == null) {
                throw new IllegalStateException("appCommonModule must be set");
            }
            return new DaggerAppCommonComponent(this);
        }

        /**
         * Null is rejected right away, so build only has to check whether this method was called
         * at all.
         */
        public DaggerAppCommonComponent.Builder appCommonModule(AppCommonModule appCommonModule) {
            if (appCommonModule == null) {
                throw new NullPointerException("appCommonModule");
            }
            this.appCommonModule = appCommonModule;
            return this;
        }
    }
}
