/*
 * Adds an injected presenter to SimpleActivity: SimpleActivity.onCreate calls initPresenter right
 * after the subclass's initInject, and onDestroy detaches the presenter before the base teardown
 * unbinds the views.
 */
package com.dorromex.gst.common.ui;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.mvp.BaseView;

import javax.inject.Inject;

/**
 * MVP的Activity基类：子类在initInject中注入Presenter，Presenter在页面创建时绑定View，销毁时解绑
 */
public abstract class BaseActivity<P extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected P mPresenter;

    @Override
    protected void initPresenter() {
        // Null when the subclass never injects, so a page without a presenter still works.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }
}
