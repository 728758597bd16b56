// Stand-in for the EasyAndroid library's FragmentModule: the Dagger module that provides the activity of the injected fragment.
package com.wjj.easy.easyandroid.mvp.di.modules;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.wjj.easy.easyandroid.mvp.di.scopes.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
