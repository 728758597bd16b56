/*
 * Dagger members injector for BaseActivity: it first runs the SimpleActivity injector on the
 * instance, then assigns mPresenter from the provider, so a component injecting any BaseActivity
 * subclass fills the presenter through this class.
 */
package com.dorromex.gst.common.ui;

import com.dorromex.gst.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {
    private final MembersInjector<SimpleActivity> supertypeInjector;
    private final Provider<P> mPresenterProvider;

    public BaseActivity_MembersInjector(MembersInjector<SimpleActivity> supertypeInjector, Provider<P> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Every injection calls get() on the provider; whether that yields a new presenter depends
        // on the binding's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(MembersInjector<SimpleActivity> supertypeInjector, Provider<P> mPresenterProvider) {
        return new BaseActivity_MembersInjector<P>(supertypeInjector, mPresenterProvider);
    }
}
