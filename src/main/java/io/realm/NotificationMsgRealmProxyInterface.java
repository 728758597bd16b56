/*
 * Getter and setter pairs for nine persisted fields of a notification message: eight Strings and a
 * boolean isRead.
 */
package io.realm;

public interface NotificationMsgRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$typeState();
    public void realmSet$typeState(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$msgContent();
    public void realmSet$msgContent(String value);
    public String realmGet$sendDate();
    public void realmSet$sendDate(String value);
    public String realmGet$jumpTo();
    public void realmSet$jumpTo(String value);
    public String realmGet$target();
    public void realmSet$target(String value);
    public String realmGet$warnInfo();
    public void realmSet$warnInfo(String value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
}
