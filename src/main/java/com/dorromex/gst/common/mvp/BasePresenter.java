/*
 * Presenter base that holds the attached view and a lazily created CompositeDisposable;
 * subscriptions added through addSubscribe are disposed when the view detaches.
 */
package com.dorromex.gst.common.mvp;

import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类，持有View并统一管理请求的订阅，View解绑时取消所有未完成的请求
 */
public class BasePresenter<V extends BaseView> implements EasyBasePresenter<V> {

    private V mView;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear disposes the current subscriptions but leaves the container usable, so a later
            // attachView and addSubscribe still work.
            mCompositeDisposable.clear();
        }
    }

    public V getView() {
        // Null before attachView and after detachView, so callbacks must check it.
        return mView;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
