// Stand-in for the EasyAndroid library's AppModule: the Dagger module that provides the application context.
package com.wjj.easy.easyandroid.mvp.di.modules;

import android.content.Context;

import com.wjj.easy.easyandroid.mvp.di.scopes.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @ApplicationScope
    public Context provideContext() {
        return context;
    }
}
