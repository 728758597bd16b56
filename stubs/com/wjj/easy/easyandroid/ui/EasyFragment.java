// Stand-in for the EasyAndroid library's EasyFragment: the support-library fragment the app's fragments build on.
package com.wjj.easy.easyandroid.ui;

import android.support.v4.app.Fragment;

public class EasyFragment extends Fragment {
}
