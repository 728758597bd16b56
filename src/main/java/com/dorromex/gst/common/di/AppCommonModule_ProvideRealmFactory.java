/*
 * Gets the Realm from AppCommonModule on every get call and refuses a null result, the same way as
 * the ApiService factory.
 */
package com.dorromex.gst.common.di;

import dagger.internal.Factory;

import io.realm.Realm;

public final class AppCommonModule_ProvideRealmFactory implements Factory<Realm> {
    private final AppCommonModule module;

    public AppCommonModule_ProvideRealmFactory(AppCommonModule module) {
        this.module = module;
    }

    @Override
    public Realm get() {
        // The module is called anew each time, and this factory keeps no instance of its own.
        Realm provided = this.module.provideRealm();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<Realm> create(AppCommonModule module) {
        return new AppCommonModule_ProvideRealmFactory(module);
    }
}
