/*
 * Fills a Demo5Activity's injected members: superclass fields go first through the supertype
 * injector, then the realm field is set from the provider. The static create factory only wraps
 * the constructor.
 */
package com.dorromex.gst.module.demo5;

import com.dorromex.gst.common.ui.SimpleActivity;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class Demo5Activity_MembersInjector implements MembersInjector<Demo5Activity> {

    private final MembersInjector<SimpleActivity> supertypeInjector;

    private final Provider<Realm> realmProvider;

    public Demo5Activity_MembersInjector(
            MembersInjector<SimpleActivity> supertypeInjector, Provider<Realm> realmProvider) {

        this.supertypeInjector = supertypeInjector;
        this.realmProvider = realmProvider;
    }

    @Override
    public void injectMembers(Demo5Activity instance) {

        // A null instance is rejected before any injection, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Superclass members are injected before the subclass field, so SimpleActivity's fields
        // are set before realm.
        supertypeInjector.injectMembers(instance);
        // Each injectMembers call asks the provider for a Realm.
        instance.realm = realmProvider.get();
    }

    public static MembersInjector<Demo5Activity> create(
            MembersInjector<SimpleActivity> supertypeInjector, Provider<Realm> realmProvider) {

        return new Demo5Activity_MembersInjector(supertypeInjector, realmProvider);
    }
}
