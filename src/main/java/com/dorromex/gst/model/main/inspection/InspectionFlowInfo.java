/*
 * Realm-persisted record of one inspection flow step, keyed by a long id, holding device, check,
 * fault and handling fields as strings. Each public getter and setter goes through the matching
 * realmGet$ or realmSet$ method rather than the field, so that when the object is a managed Realm
 * proxy the proxy's overrides read and write the database. On a plain unmanaged instance those
 * methods just touch the backing fields. The photo list is kept as one JSON string column and is
 * converted with Gson on each get and set. A new instance starts with isFinish set to "0".
 */
package com.dorromex.gst.model.main.inspection;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.InspectionFlowInfoRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Marks the class for Realm's annotation processor, which builds a proxy subclass that overrides
 * the realmGet$ and realmSet$ methods below.
 */
@RealmClass
public class InspectionFlowInfo implements Serializable, RealmModel, InspectionFlowInfoRealmProxyInterface {
    /**
     * Realm's primary key, so each stored record needs a distinct id, and updates that match on
     * the key replace the row with that id.
     */
    @PrimaryKey
    private long id;
    private String dealRet;
    private String orderId;
    private String devCode;
    private String guarantee;
    private String retId;
    private String chkDevId;
    private String positions;
    private String faultComments;
    private String devName;
    private String chkState;
    private String dealStaffName;
    private String dealTime;
    private String faultDeal;
    private String dealStaff;
    private String chkCode;
    private String chkName;
    /**
     * JSON text of a PickPhotoInfo list, because the column is a String rather than a list of
     * model objects.
     */
    private String picList;
    private String staffId;
    /**
     * String flag that the constructor sets to "0".
     */
    private String isFinish;

    /**
     * On a proxy instance, the object context must be injected before the default isFinish write
     * below, because that write then goes through the proxy's overridden setter.
     */
    public InspectionFlowInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Default for new objects, so getIsFinish returns "0" rather than null until it is
        // changed.
        realmSet$isFinish("0");
    }

    /**
     * Reads via realmGet$id so a managed proxy can supply the stored value; reading the field
     * directly would bypass the database.
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Writes via realmSet$id so that a managed proxy updates the stored row.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    public String getDealRet() {
        return realmGet$dealRet();
    }

    public void setDealRet(String dealRet) {
        realmSet$dealRet(dealRet);
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        realmSet$orderId(orderId);
    }

    public String getDevCode() {
        return realmGet$devCode();
    }

    public void setDevCode(String devCode) {
        realmSet$devCode(devCode);
    }

    public String getGuarantee() {
        return realmGet$guarantee();
    }

    public void setGuarantee(String guarantee) {
        realmSet$guarantee(guarantee);
    }

    public String getRetId() {
        return realmGet$retId();
    }

    public void setRetId(String retId) {
        realmSet$retId(retId);
    }

    public String getChkDevId() {
        return realmGet$chkDevId();
    }

    public void setChkDevId(String chkDevId) {
        realmSet$chkDevId(chkDevId);
    }

    public String getPositions() {
        return realmGet$positions();
    }

    public void setPositions(String positions) {
        realmSet$positions(positions);
    }

    public String getFaultComments() {
        return realmGet$faultComments();
    }

    public void setFaultComments(String faultComments) {
        realmSet$faultComments(faultComments);
    }

    public String getDevName() {
        return realmGet$devName();
    }

    public void setDevName(String devName) {
        realmSet$devName(devName);
    }

    public String getChkState() {
        return realmGet$chkState();
    }

    public void setChkState(String chkState) {
        realmSet$chkState(chkState);
    }

    public String getDealStaffName() {
        return realmGet$dealStaffName();
    }

    public void setDealStaffName(String dealStaffName) {
        realmSet$dealStaffName(dealStaffName);
    }

    public String getDealTime() {
        return realmGet$dealTime();
    }

    public void setDealTime(String dealTime) {
        realmSet$dealTime(dealTime);
    }

    public String getFaultDeal() {
        return realmGet$faultDeal();
    }

    public void setFaultDeal(String faultDeal) {
        realmSet$faultDeal(faultDeal);
    }

    public String getDealStaff() {
        return realmGet$dealStaff();
    }

    public void setDealStaff(String dealStaff) {
        realmSet$dealStaff(dealStaff);
    }

    public String getChkCode() {
        return realmGet$chkCode();
    }

    public void setChkCode(String chkCode) {
        realmSet$chkCode(chkCode);
    }

    public String getChkName() {
        return realmGet$chkName();
    }

    public void setChkName(String chkName) {
        realmSet$chkName(chkName);
    }

    /**
     * Null or empty text returns null, not an empty list. Otherwise Gson parses the JSON into a
     * list, and the TypeToken gives it the element type that erasure would lose. Malformed text
     * makes Gson throw.
     */
    public List<PickPhotoInfo> getPicList() {
        if (TextUtils.isEmpty(realmGet$picList()))
            return null;
        // A new list is built on every call, so changing the returned list does not change the
        // stored JSON until setPicList is called with it.
        return new Gson().fromJson(realmGet$picList(),
                new TypeToken<List<PickPhotoInfo>>() {
                }.getType());
    }

    /**
     * Gson writes an empty list as "[]", which reads back as an empty list. A null list is written
     * as the text "null", which is not empty, and Gson parses it back to null, so null also
     * survives the round trip.
     */
    public void setPicList(List<PickPhotoInfo> picList) {
        realmSet$picList(new Gson().toJson(picList));
    }

    public String getStaffId() {
        return realmGet$staffId();
    }

    public void setStaffId(String staffId) {
        realmSet$staffId(staffId);
    }

    public String getIsFinish() {
        return realmGet$isFinish();
    }

    public void setIsFinish(String isFinish) {
        realmSet$isFinish(isFinish);
    }

    // Realm proxy accessors

    @Override
    public String realmGet$chkCode() {
        return this.chkCode;
    }

    @Override
    public String realmGet$chkDevId() {
        return this.chkDevId;
    }

    @Override
    public String realmGet$chkName() {
        return this.chkName;
    }

    @Override
    public String realmGet$chkState() {
        return this.chkState;
    }

    @Override
    public String realmGet$dealRet() {
        return this.dealRet;
    }

    @Override
    public String realmGet$dealStaff() {
        return this.dealStaff;
    }

    @Override
    public String realmGet$dealStaffName() {
        return this.dealStaffName;
    }

    @Override
    public String realmGet$dealTime() {
        return this.dealTime;
    }

    @Override
    public String realmGet$devCode() {
        return this.devCode;
    }

    @Override
    public String realmGet$devName() {
        return this.devName;
    }

    @Override
    public String realmGet$faultComments() {
        return this.faultComments;
    }

    @Override
    public String realmGet$faultDeal() {
        return this.faultDeal;
    }

    @Override
    public String realmGet$guarantee() {
        return this.guarantee;
    }

    /**
     * Plain field access for unmanaged instances; the proxy subclass overrides it to read the key
     * from the table.
     */
    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$isFinish() {
        return this.isFinish;
    }

    @Override
    public String realmGet$orderId() {
        return this.orderId;
    }

    /**
     * Returns the raw JSON string, unlike getPicList, which parses it.
     */
    @Override
    public String realmGet$picList() {
        return this.picList;
    }

    @Override
    public String realmGet$positions() {
        return this.positions;
    }

    @Override
    public String realmGet$retId() {
        return this.retId;
    }

    @Override
    public String realmGet$staffId() {
        return this.staffId;
    }

    @Override
    public void realmSet$chkCode(String chkCode) {
        this.chkCode = chkCode;
    }

    @Override
    public void realmSet$chkDevId(String chkDevId) {
        this.chkDevId = chkDevId;
    }

    @Override
    public void realmSet$chkName(String chkName) {
        this.chkName = chkName;
    }

    @Override
    public void realmSet$chkState(String chkState) {
        this.chkState = chkState;
    }

    @Override
    public void realmSet$dealRet(String dealRet) {
        this.dealRet = dealRet;
    }

    @Override
    public void realmSet$dealStaff(String dealStaff) {
        this.dealStaff = dealStaff;
    }

    @Override
    public void realmSet$dealStaffName(String dealStaffName) {
        this.dealStaffName = dealStaffName;
    }

    @Override
    public void realmSet$dealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    @Override
    public void realmSet$devCode(String devCode) {
        this.devCode = devCode;
    }

    @Override
    public void realmSet$devName(String devName) {
        this.devName = devName;
    }

    @Override
    public void realmSet$faultComments(String faultComments) {
        this.faultComments = faultComments;
    }

    @Override
    public void realmSet$faultDeal(String faultDeal) {
        this.faultDeal = faultDeal;
    }

    @Override
    public void realmSet$guarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    /**
     * Called by the constructor, so on a proxy it runs only after the context injection there.
     */
    @Override
    public void realmSet$isFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$picList(String picList) {
        this.picList = picList;
    }

    @Override
    public void realmSet$positions(String positions) {
        this.positions = positions;
    }

    @Override
    public void realmSet$retId(String retId) {
        this.retId = retId;
    }

    /**
     * Like the other realmSet$ methods, it only assigns the field here; persistence comes from the
     * proxy override, not this body.
     */
    @Override
    public void realmSet$staffId(String staffId) {
        this.staffId = staffId;
    }
}
