// Stand-in for the EasyAndroid library's ActivityComponent: the activity-level Dagger component base.
package com.wjj.easy.easyandroid.mvp.di.components;

import android.app.Activity;

public interface ActivityComponent {
    Activity getActivity();
}
