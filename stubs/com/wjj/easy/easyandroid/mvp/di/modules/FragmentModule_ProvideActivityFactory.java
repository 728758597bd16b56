// Stand-in for the EasyAndroid library's generated FragmentModule_ProvideActivityFactory: the Dagger 2.0 factory of FragmentModule.provideActivity().
package com.wjj.easy.easyandroid.mvp.di.modules;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    public FragmentModule_ProvideActivityFactory(FragmentModule module) {
        // Dagger's generated constructor asserts the module is not null; this stub skips that.
        this.module = module;
    }

    @Override
    public Activity get() {
        Activity provided = module.provideActivity();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Activity> create(FragmentModule module) {
        return new FragmentModule_ProvideActivityFactory(module);
    }
}
