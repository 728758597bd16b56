/*
 * Realm-backed notification message with a string primary key, a title, body, send date, jump
 * target, target, category, a type-state code and a read flag. Each public getter and setter
 * delegates to a realmGet$ or realmSet$ method. On a plain instance those methods touch the Java
 * fields below; on a Realm-managed proxy subclass the overrides read and write the database
 * instead. The constructor attaches a proxy to its Realm context before any field is used.
 */
package com.dorromex.gst.model.realm;

import io.realm.NotificationMsgRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

/**
 * RealmClass plus RealmModel makes this a Realm schema class without extending RealmObject. The
 * proxy interface supplies the realmGet$ and realmSet$ hooks that a managed subclass overrides.
 */
@RealmClass
public class NotificationMsg implements RealmModel, NotificationMsgRealmProxyInterface {
    /**
     * As the primary key, id is indexed and unique within the table. Inserting a second object
     * with an existing id as new fails, and only an insert-or-update call can replace it.
     */
    @PrimaryKey
    private String id; // 唯一 id
    private String typeState;// 新消息为 1 - 红圈， 已读为 2 - 灰圈
    private String title;// 消息标题
    private String msgContent; // 消息正文
    private String sendDate; // 发送日期
    private String jumpTo;   // 跳转指向
    private String target;// 消息体
    private String warnInfo;// 消息类别
    /**
     * isRead is stored apart from typeState, and no setter here changes one when the other
     * changes. Code that marks a message read must set both to keep them in step.
     */
    private boolean isRead;// 是否已读

    /**
     * On an unmanaged instance the check is false and nothing happens. When Realm builds its proxy
     * subclass, this call attaches the object context so later realmGet$ and realmSet$ calls reach
     * the database.
     */
    public NotificationMsg() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public accessor goes through realmGet$ or realmSet$ instead of the field. Reading the
     * field directly would bypass the managed proxy and return stale or empty values for a stored
     * object.
     */
    public String getTypeState() {
        return realmGet$typeState();
    }

    public void setTypeState(String typeState) {
        realmSet$typeState(typeState);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getMsgContent() {
        return realmGet$msgContent();
    }

    public void setMsgContent(String msgContent) {
        realmSet$msgContent(msgContent);
    }

    public String getSendDate() {
        return realmGet$sendDate();
    }

    public void setSendDate(String sendDate) {
        realmSet$sendDate(sendDate);
    }

    public String getJumpTo() {
        return realmGet$jumpTo();
    }

    public void setJumpTo(String jumpTo) {
        realmSet$jumpTo(jumpTo);
    }

    /**
     * The JavaBean names isRead and setRead map onto the isRead field through realmGet$isRead and
     * realmSet$isRead.
     */
    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public String getTarget() {
        return realmGet$target();
    }

    public void setTarget(String target) {
        realmSet$target(target);
    }

    public String getWarnInfo() {
        return realmGet$warnInfo();
    }

    public void setWarnInfo(String warnInfo) {
        realmSet$warnInfo(warnInfo);
    }

    /**
     * These bodies are the unmanaged path: they touch only Java fields. Changes made to an
     * unmanaged copy stay in memory until it is copied into a Realm.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$jumpTo() {
        return jumpTo;
    }

    @Override
    public String realmGet$msgContent() {
        return msgContent;
    }

    @Override
    public String realmGet$sendDate() {
        return sendDate;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$typeState() {
        return typeState;
    }

    @Override
    public String realmGet$warnInfo() {
        return warnInfo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$jumpTo(String jumpTo) {
        this.jumpTo = jumpTo;
    }

    @Override
    public void realmSet$msgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public void realmSet$sendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    @Override
    public void realmSet$target(String target) {
        this.target = target;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$typeState(String typeState) {
        this.typeState = typeState;
    }

    @Override
    public void realmSet$warnInfo(String warnInfo) {
        this.warnInfo = warnInfo;
    }
}
