// Stand-in for the EasyAndroid library's AppComponent: the application-level Dagger component base.
package com.wjj.easy.easyandroid.mvp.di.components;

import android.content.Context;

public interface AppComponent {
    Context getContext();
}
