// Stand-in for Realm's generated proxy type. The in-memory Realm keeps the model objects
// themselves, so no object is ever such a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
