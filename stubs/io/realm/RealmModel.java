// Stand-in for Realm's model marker interface (in-memory Realm, see Realm.java).
package io.realm;

public interface RealmModel {
}
