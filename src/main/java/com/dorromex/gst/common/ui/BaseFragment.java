/*
 * Adds an injected presenter to SimpleFragment: SimpleFragment.onCreate calls initPresenter right
 * after initInject, before any view exists, and onDestroy detaches it before the base teardown
 * unbinds the views.
 */
package com.dorromex.gst.common.ui;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.mvp.BaseView;

import javax.inject.Inject;

/**
 * MVP的Fragment基类：子类在initInject中注入Presenter，Presenter在创建时绑定View，销毁时解绑
 */
public abstract class BaseFragment<P extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        // Null when the subclass never injects, so a fragment without a presenter still works.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }
}
