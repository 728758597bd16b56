/*
 * Minimal Realm model with a name and an age. Its constructors and accessors all go through
 * realmGet$ and realmSet$, so a managed proxy can redirect them to storage.
 */
package com.dorromex.gst.model.realm;

import io.realm.RealmModel;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class User implements RealmModel, UserRealmProxyInterface {
    /**
     * There is no primary key, so Realm accepts any number of User rows with equal name and age.
     */
    String name;
    int age;
    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * The Realm context is injected first so that the realmSet$ calls below write to the right
     * storage. Age is stored as given, negatives included.
     */
    public User(String name, int age) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(name);
        realmSet$age(age);
    }
    public String getName() {
        return realmGet$name();
    }
    public void setName(String name) {
        realmSet$name(name);
    }
    public int getAge() {
        return realmGet$age();
    }
    public void setAge(int age) {
        realmSet$age(age);
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
