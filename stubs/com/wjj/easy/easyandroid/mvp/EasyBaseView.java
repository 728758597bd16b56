// Stand-in for the EasyAndroid library's EasyBaseView: the marker interface of an MVP view.
package com.wjj.easy.easyandroid.mvp;

public interface EasyBaseView {
}
