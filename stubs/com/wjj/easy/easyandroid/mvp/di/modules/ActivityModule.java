// Stand-in for the EasyAndroid library's ActivityModule: the Dagger module that provides the injected activity.
package com.wjj.easy.easyandroid.mvp.di.modules;

import android.app.Activity;

import com.wjj.easy.easyandroid.mvp.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return activity;
    }
}
