// Stand-in for the EasyAndroid library's FragmentComponent: the fragment-level Dagger component base.
package com.wjj.easy.easyandroid.mvp.di.components;

import android.app.Activity;

public interface FragmentComponent {
    Activity getActivity();
}
