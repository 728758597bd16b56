// Stand-in for Realm's change listener.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
