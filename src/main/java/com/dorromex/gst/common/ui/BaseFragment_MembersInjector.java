/*
 * Dagger members injector for BaseFragment: it first runs the SimpleFragment injector on the
 * instance, then assigns mPresenter from the provider, so a component injecting any BaseFragment
 * subclass fills the presenter through this class.
 */
package com.dorromex.gst.common.ui;

import com.dorromex.gst.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseFragment<P>> {
    private final MembersInjector<SimpleFragment> supertypeInjector;
    private final Provider<P> mPresenterProvider;

    public BaseFragment_MembersInjector(MembersInjector<SimpleFragment> supertypeInjector, Provider<P> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(BaseFragment<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Every injection calls get() on the provider; whether that yields a new presenter depends
        // on the binding's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(MembersInjector<SimpleFragment> supertypeInjector, Provider<P> mPresenterProvider) {
        return new BaseFragment_MembersInjector<P>(supertypeInjector, mPresenterProvider);
    }
}
