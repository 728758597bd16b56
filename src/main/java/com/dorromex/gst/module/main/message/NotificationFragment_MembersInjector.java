/*
 * Fills NotificationFragment's injected fields: it first runs the BaseFragment injector for
 * inherited members, then sets realm from its provider.
 */
package com.dorromex.gst.module.main.message;

import com.dorromex.gst.common.ui.BaseFragment;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment>    {
    private final MembersInjector<BaseFragment<NotificationPresenter>> supertypeInjector;
    private final Provider<Realm> realmProvider;

    public NotificationFragment_MembersInjector(MembersInjector<BaseFragment<NotificationPresenter>> supertypeInjector, Provider<Realm> realmProvider)  {
        this.supertypeInjector = supertypeInjector;
        this.realmProvider = realmProvider;
    }

    /**
     * A null instance throws at once. The supertype is injected before realm, so inherited members
     * are ready first, and each call takes a fresh value from realmProvider.
     */
    public void injectMembers(NotificationFragment instance)  {
        if(instance == null)  {
            throw new NullPointerException("Cannot inject members into a null reference");
        } 
        this.supertypeInjector.injectMembers(instance);
        instance.realm = this.realmProvider.get();
    }

    public static MembersInjector<NotificationFragment> create(MembersInjector<BaseFragment<NotificationPresenter>> supertypeInjector, Provider<Realm> realmProvider)  {
        return new NotificationFragment_MembersInjector(supertypeInjector, realmProvider);
    }
}
