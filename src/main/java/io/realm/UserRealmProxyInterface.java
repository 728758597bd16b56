/*
 * Getter and setter pairs for a user's String name and int age.
 */
package io.realm;

public interface UserRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$age();
    public void realmSet$age(int value);
}
