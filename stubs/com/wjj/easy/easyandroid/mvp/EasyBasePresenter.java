// Stand-in for the EasyAndroid library's EasyBasePresenter: an MVP presenter that a view attaches to and detaches from.
package com.wjj.easy.easyandroid.mvp;

public interface EasyBasePresenter<V> {
    void attachView(V view);

    void detachView();
}
