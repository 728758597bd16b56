/*
 * Gets the ApiService from AppCommonModule each time get is called, and turns a null result into
 * an immediate exception.
 */
package com.dorromex.gst.common.di;

import com.dorromex.gst.common.net.ApiService;

import dagger.internal.Factory;

public final class AppCommonModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final AppCommonModule module;

    public AppCommonModule_ProvideApiServiceFactory(AppCommonModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        // Nothing caches the value here, so every get call runs the module method again.
        ApiService provided = this.module.provideApiService();
        if (provided == null) {
            // A null return fails at this point, before the missing object can reach an injected
            // field.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<ApiService> create(AppCommonModule module) {
        return new AppCommonModule_ProvideApiServiceFactory(module);
    }
}
