/*
 * Dagger members injector for the notification fragment. injectMembers first runs the
 * base-fragment injector for inherited fields, then sets realm from its provider. A null instance
 * is rejected with NullPointerException before anything is injected. Each call asks the provider
 * for a Realm, so whether fragments share one depends on how the provider is bound.
 */
package com.dorromex.gst.module.main.message;

import com.dorromex.gst.common.ui.BaseFragment;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NotificationSummaryFragment_MembersInjector implements MembersInjector<NotificationSummaryFragment> {
    private final MembersInjector<BaseFragment<NotificationSummaryPresenter>> supertypeInjector;
    private final Provider<Realm> realmProvider;

    public NotificationSummaryFragment_MembersInjector(MembersInjector<BaseFragment<NotificationSummaryPresenter>> supertypeInjector, Provider<Realm> realmProvider) {
        this.supertypeInjector = supertypeInjector;
        this.realmProvider = realmProvider;
    }

    @Override
    public void injectMembers(NotificationSummaryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance.realm = this.realmProvider.get();
    }

    public static MembersInjector<NotificationSummaryFragment> create(MembersInjector<BaseFragment<NotificationSummaryPresenter>> supertypeInjector, Provider<Realm> realmProvider) {
        return new NotificationSummaryFragment_MembersInjector(supertypeInjector, realmProvider);
    }
}
