/*
 * Binds the InspectionFlowInfo model to one row of a Realm table: each realmGet$/realmSet$ pair
 * reads or writes one column of the row kept in proxyState, at column indexes that
 * InspectionFlowInfoColumnInfo resolves by property name. A proxy is constructed only while the
 * thread-local BaseRealm.objectContext is filled, because realm$injectObjectContext copies the
 * realm, row, column mapping and default-value flag from it. Static helpers bring data in from
 * JSON, from other objects (copyOrUpdate, copy, update) or by native row writes (insert,
 * insertOrUpdate), and createDetachedCopy copies a row out into a plain object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so code that holds an InspectionFlowInfo may be holding either this
 * row-backed proxy or a plain unmanaged instance; the static helpers below tell the two apart with
 * instanceof RealmObjectProxy.
 */
public class InspectionFlowInfoRealmProxy extends InspectionFlowInfo
        implements RealmObjectProxy, InspectionFlowInfoRealmProxyInterface {

    /**
     * Maps each of the 20 persisted properties to its column index in the open file; every
     * accessor and every native write in this class reaches a column only through these fields, so
     * a property added to the schema needs a field here, a line in the schema constructor and a
     * line in copy(ColumnInfo, ColumnInfo).
     */
    static final class InspectionFlowInfoColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate search this column with the object's id to find an existing row.
         */
        long idIndex;
        long dealRetIndex;
        long orderIdIndex;
        long devCodeIndex;
        long guaranteeIndex;
        long retIdIndex;
        long chkDevIdIndex;
        long positionsIndex;
        long faultCommentsIndex;
        long devNameIndex;
        long chkStateIndex;
        long dealStaffNameIndex;
        long dealTimeIndex;
        long faultDealIndex;
        long dealStaffIndex;
        long picListIndex;
        long chkCodeIndex;
        long chkNameIndex;
        long isFinishIndex;
        long staffIdIndex;

        /**
         * Resolves every index by property name; the 20 passed to the base class is the column
         * count and matches the twenty addColumnDetails calls below, so the count and the calls
         * must change together.
         */
        InspectionFlowInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            // Looks the object schema up under the same name that getSimpleClassName returns and
            // that createExpectedObjectSchemaInfo declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InspectionFlowInfo");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.dealRetIndex = addColumnDetails("dealRet", objectSchemaInfo);
            this.orderIdIndex = addColumnDetails("orderId", objectSchemaInfo);
            this.devCodeIndex = addColumnDetails("devCode", objectSchemaInfo);
            this.guaranteeIndex = addColumnDetails("guarantee", objectSchemaInfo);
            this.retIdIndex = addColumnDetails("retId", objectSchemaInfo);
            this.chkDevIdIndex = addColumnDetails("chkDevId", objectSchemaInfo);
            this.positionsIndex = addColumnDetails("positions", objectSchemaInfo);
            this.faultCommentsIndex = addColumnDetails("faultComments", objectSchemaInfo);
            this.devNameIndex = addColumnDetails("devName", objectSchemaInfo);
            this.chkStateIndex = addColumnDetails("chkState", objectSchemaInfo);
            this.dealStaffNameIndex = addColumnDetails("dealStaffName", objectSchemaInfo);
            this.dealTimeIndex = addColumnDetails("dealTime", objectSchemaInfo);
            this.faultDealIndex = addColumnDetails("faultDeal", objectSchemaInfo);
            this.dealStaffIndex = addColumnDetails("dealStaff", objectSchemaInfo);
            this.picListIndex = addColumnDetails("picList", objectSchemaInfo);
            this.chkCodeIndex = addColumnDetails("chkCode", objectSchemaInfo);
            this.chkNameIndex = addColumnDetails("chkName", objectSchemaInfo);
            this.isFinishIndex = addColumnDetails("isFinish", objectSchemaInfo);
            this.staffIdIndex = addColumnDetails("staffId", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class receives the mutable flag, then copy(src, this) fills
         * the twenty index fields, so the new instance starts with exactly the column mapping of
         * src.
         */
        InspectionFlowInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this mapping; it delegates to the copy constructor, so the
         * mutable flag is the only thing that can differ from the original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InspectionFlowInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to InspectionFlowInfoColumnInfo, so another ColumnInfo subclass
         * fails with ClassCastException; each of the twenty index fields is assigned, and a field
         * left out of this list would keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InspectionFlowInfoColumnInfo src = (InspectionFlowInfoColumnInfo) rawSrc;
            final InspectionFlowInfoColumnInfo dst = (InspectionFlowInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.dealRetIndex = src.dealRetIndex;
            dst.orderIdIndex = src.orderIdIndex;
            dst.devCodeIndex = src.devCodeIndex;
            dst.guaranteeIndex = src.guaranteeIndex;
            dst.retIdIndex = src.retIdIndex;
            dst.chkDevIdIndex = src.chkDevIdIndex;
            dst.positionsIndex = src.positionsIndex;
            dst.faultCommentsIndex = src.faultCommentsIndex;
            dst.devNameIndex = src.devNameIndex;
            dst.chkStateIndex = src.chkStateIndex;
            dst.dealStaffNameIndex = src.dealStaffNameIndex;
            dst.dealTimeIndex = src.dealTimeIndex;
            dst.faultDealIndex = src.faultDealIndex;
            dst.dealStaffIndex = src.dealStaffIndex;
            dst.picListIndex = src.picListIndex;
            dst.chkCodeIndex = src.chkCodeIndex;
            dst.chkNameIndex = src.chkNameIndex;
            dst.isFinishIndex = src.isFinishIndex;
            dst.staffIdIndex = src.staffIdIndex;
        }
    }

    /**
     * Column mapping for this proxy, taken from the object context at injection time; it stays
     * null until realm$injectObjectContext runs, so every accessor relies on that call having
     * happened first.
     */
    private InspectionFlowInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the default-value flag and the excluded
     * fields; a null value is what realm$injectObjectContext checks to run only once.
     */
    private ProxyState<InspectionFlowInfo> proxyState;
    /**
     * Property names in schema order, made unmodifiable in the static block so callers of
     * getFieldNames cannot add or remove entries; the order matches createExpectedObjectSchemaInfo
     * and the ColumnInfo constructor.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("dealRet");
        fieldNames.add("orderId");
        fieldNames.add("devCode");
        fieldNames.add("guarantee");
        fieldNames.add("retId");
        fieldNames.add("chkDevId");
        fieldNames.add("positions");
        fieldNames.add("faultComments");
        fieldNames.add("devName");
        fieldNames.add("chkState");
        fieldNames.add("dealStaffName");
        fieldNames.add("dealTime");
        fieldNames.add("faultDeal");
        fieldNames.add("dealStaff");
        fieldNames.add("picList");
        fieldNames.add("chkCode");
        fieldNames.add("chkName");
        fieldNames.add("isFinish");
        fieldNames.add("staffId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished so later setter calls write the row through the checked path
     * instead of the under-construction branch; proxyState must already be set here or this line
     * throws NullPointerException, which is why each construction site in this class fills
     * BaseRealm.objectContext first.
     */
    InspectionFlowInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: the first call copies realm, row, column info, acceptDefaultValue and excluded
     * fields out of the calling thread's object context, and later calls return at once, so a
     * proxy stays bound to the row it was built for.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and is set just before a proxy is constructed and cleared in
        // a finally block right after (see createOrUpdateUsingJsonObject and copyOrUpdate), so
        // this read must happen inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InspectionFlowInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InspectionFlowInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning Realm first, then reads the long from the primary key column; the schema
     * declares the column required, so there is no null case to handle.
     */
    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed for the life of the row: during construction the value is dropped
     * because the row was created with its key already, and once construction is over any call
     * fails.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked before the exception so that a closed or wrong-thread Realm reports
        // that problem rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key field 'id' cannot be changed after object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads dealRet from its column after checking the Realm; a null column comes back as null
     * because the property is declared optional.
     */
    @Override
    public String realmGet$dealRet() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealRetIndex);
    }

    /**
     * Two paths: while the proxy is still under construction the value is written through the
     * table, and only if the context allowed default values; once constructed, the Realm is
     * checked and the row is written directly. In both paths null clears the column instead of
     * storing a string. The other String setters below follow this same layout with their own
     * column index.
     */
    @Override
    public void realmSet$dealRet(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as the JSON-object and
            // copyOrUpdate paths do when wrapping an existing row, and as copy requests through
            // createObjectInternal, any write made during construction is dropped so the stored
            // value survives until the real value is set.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes straight from proxyState because the validity check of the constructed
            // path is skipped here; the write goes through Table by row index with the trailing
            // flag set to true, whereas the native writes in insert pass false.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealRetIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealRetIndex, row.getIndex(), value, true);
            return;
        }
        // From here on the proxy is fully built, so the owning Realm is checked before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        // A null value becomes a null column, which the schema allows because dealRet is declared
        // not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealRetIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealRetIndex, value);
    }

    /**
     * Returns orderId from its column after the Realm check; null means the column holds null.
     */
    @Override
    public String realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderIdIndex);
    }

    /**
     * Same two-path write as realmSet$dealRet on orderIdIndex; createOrUpdateUsingJsonObject calls
     * it only when the JSON object has an orderId key.
     */
    @Override
    public void realmSet$orderId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.orderIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orderIdIndex, value);
    }

    /**
     * Reads devCode exactly as stored; the proxy neither trims nor validates the text.
     */
    @Override
    public String realmGet$devCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devCodeIndex);
    }

    /**
     * Same layout as realmSet$dealRet; under construction with default values refused, the call
     * returns without touching devCodeIndex.
     */
    @Override
    public void realmSet$devCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.devCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devCodeIndex, value);
    }

    /**
     * Reads the guarantee string; the schema marks it optional, so null is a normal result.
     */
    @Override
    public String realmGet$guarantee() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guaranteeIndex);
    }

    /**
     * Writes guarantee through the construction path or the checked path; copy and update pass the
     * source's value straight in, so a null in the source clears the column.
     */
    @Override
    public void realmSet$guarantee(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guaranteeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.guaranteeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guaranteeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.guaranteeIndex, value);
    }

    /**
     * Reads retId from a String column; no numeric conversion happens here.
     */
    @Override
    public String realmGet$retId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retIdIndex);
    }

    /**
     * Same write rules as the other String setters; during construction the table write uses the
     * row index held in proxyState.
     */
    @Override
    public void realmSet$retId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.retIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.retIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retIdIndex, value);
    }

    /**
     * Reads chkDevId from chkDevIdIndex after the validity check.
     */
    @Override
    public String realmGet$chkDevId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chkDevIdIndex);
    }

    /**
     * Writes chkDevId; after construction, checkIfValid runs before the row is changed, so an
     * unusable Realm stops the write before it starts.
     */
    @Override
    public void realmSet$chkDevId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chkDevIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chkDevIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chkDevIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chkDevIdIndex, value);
    }

    /**
     * Reads positions as a single String column.
     */
    @Override
    public String realmGet$positions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.positionsIndex);
    }

    /**
     * Writes positions; null is stored as a null column, not as an empty string.
     */
    @Override
    public void realmSet$positions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.positionsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.positionsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.positionsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.positionsIndex, value);
    }

    /**
     * Reads faultComments, which may be null.
     */
    @Override
    public String realmGet$faultComments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faultCommentsIndex);
    }

    /**
     * Writes faultComments; createUsingJsonStream calls the setter on a plain InspectionFlowInfo,
     * so on a proxy this method is reached from the JSON-object, copy and update paths.
     */
    @Override
    public void realmSet$faultComments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faultCommentsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.faultCommentsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faultCommentsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.faultCommentsIndex, value);
    }

    /**
     * Reads devName from devNameIndex after the Realm check.
     */
    @Override
    public String realmGet$devName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devNameIndex);
    }

    /**
     * Writes devName; an empty string is stored as text and stays distinct from null.
     */
    @Override
    public void realmSet$devName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.devNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.devNameIndex, value);
    }

    /**
     * Reads chkState as text; the value is whatever string was last stored.
     */
    @Override
    public String realmGet$chkState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chkStateIndex);
    }

    /**
     * Writes chkState without checking the text against any set of allowed states.
     */
    @Override
    public void realmSet$chkState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chkStateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chkStateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chkStateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chkStateIndex, value);
    }

    /**
     * Reads dealStaffName from its own column after the Realm check.
     */
    @Override
    public String realmGet$dealStaffName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealStaffNameIndex);
    }

    /**
     * Writes dealStaffName; it is a separate column from dealStaff, so writing one never changes
     * the other.
     */
    @Override
    public void realmSet$dealStaffName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealStaffNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealStaffNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealStaffNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealStaffNameIndex, value);
    }

    /**
     * dealTime is a String column, so the value comes back in whatever text form it was stored;
     * nothing is parsed into a date here.
     */
    @Override
    public String realmGet$dealTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTimeIndex);
    }

    /**
     * Writes dealTime as given, with no formatting or parsing.
     */
    @Override
    public void realmSet$dealTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealTimeIndex, value);
    }

    /**
     * Reads faultDeal from faultDealIndex.
     */
    @Override
    public String realmGet$faultDeal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faultDealIndex);
    }

    /**
     * Writes faultDeal using the same construction and checked paths as realmSet$dealRet.
     */
    @Override
    public void realmSet$faultDeal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faultDealIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.faultDealIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faultDealIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.faultDealIndex, value);
    }

    /**
     * Reads dealStaff from its own column, independent of dealStaffName.
     */
    @Override
    public String realmGet$dealStaff() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealStaffIndex);
    }

    /**
     * Writes dealStaff; null clears the column in either path.
     */
    @Override
    public void realmSet$dealStaff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealStaffIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealStaffIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealStaffIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealStaffIndex, value);
    }

    /**
     * picList is one String column; this proxy does not split or join its content.
     */
    @Override
    public String realmGet$picList() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picListIndex);
    }

    /**
     * Writes picList as a single string value.
     */
    @Override
    public void realmSet$picList(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picListIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.picListIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picListIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.picListIndex, value);
    }

    /**
     * Reads chkCode from chkCodeIndex after the Realm check.
     */
    @Override
    public String realmGet$chkCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chkCodeIndex);
    }

    /**
     * Writes chkCode under the same rules as the other optional String properties.
     */
    @Override
    public void realmSet$chkCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chkCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chkCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chkCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chkCodeIndex, value);
    }

    /**
     * Reads chkName, which may be null.
     */
    @Override
    public String realmGet$chkName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chkNameIndex);
    }

    /**
     * Writes chkName; with default values refused during construction the call has no effect.
     */
    @Override
    public void realmSet$chkName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chkNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.chkNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chkNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chkNameIndex, value);
    }

    /**
     * isFinish is stored as a String, not a boolean, so callers get text back and must interpret
     * it themselves.
     */
    @Override
    public String realmGet$isFinish() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isFinishIndex);
    }

    /**
     * Writes isFinish as text; any string, including values other than true or false, is accepted.
     */
    @Override
    public void realmSet$isFinish(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isFinishIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.isFinishIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isFinishIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isFinishIndex, value);
    }

    /**
     * staffId is the last column in schema order and the last property written by copy, update and
     * the insert helpers.
     */
    @Override
    public String realmGet$staffId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.staffIdIndex);
    }

    /**
     * Writes staffId following the two-path layout of realmSet$dealRet.
     */
    @Override
    public void realmSet$staffId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.staffIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.staffIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.staffIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.staffIdIndex, value);
    }

    /**
     * Describes the table these bindings expect: 20 persisted and 0 computed properties, where id
     * is an INTEGER marked primary key, indexed and required, and each of the other 19 is an
     * optional, unindexed STRING.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InspectionFlowInfo", 20, 0);
        // The three booleans are primary key, indexed and required; id is the only property with
        // all three set.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("dealRet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("orderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("devCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("guarantee", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("retId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chkDevId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("positions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faultComments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("devName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chkState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dealStaffName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dealTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faultDeal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dealStaff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("picList", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chkCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chkName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isFinish", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("staffId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads and returned as the same instance by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new mapping by looking up column indexes in the given schema; each call returns a
     * separate instance.
     */
    public static InspectionFlowInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InspectionFlowInfoColumnInfo(schemaInfo);
    }

    /**
     * The same name used for the schema in createExpectedObjectSchemaInfo and for the lookup in
     * the ColumnInfo constructor.
     */
    public static String getSimpleClassName() {
        return "InspectionFlowInfo";
    }

    /**
     * Returns the shared unmodifiable list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies one JSON object to the Realm. With update true it first looks for a row whose id
     * equals the JSON id and wraps it when found; otherwise it creates a row keyed by that id.
     * Then only the keys present in the JSON are written, so absent keys keep the row's current
     * values. Example: update true, {"id":3,"devName":null} and an existing row 3 set devName to
     * null and leave the other 18 strings untouched.
     */
    public static InspectionFlowInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a row is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        InspectionFlowInfo obj = null;
        if (update) {
            Table table = realm.getTable(InspectionFlowInfo.class);
            long pkColumnIndex = ((InspectionFlowInfoColumnInfo) realm.getSchema().getColumnInfo(InspectionFlowInfo.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing id key and for a JSON null, so either case leaves
            // rowIndex at NO_MATCH and falls through to the create branch below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled just long enough for the new proxy to inject
                // it, with acceptDefaultValue false so construction cannot overwrite the found
                // row; the finally block clears it even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InspectionFlowInfo.class), false, Collections.<String> emptyList());
                    obj = new InspectionFlowInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // Example: {} has no id key and throws; {"id":null} passes null as the key to
            // createObjectInternal; {"id":5} creates a row with key 5 and acceptDefaultValue true.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (InspectionFlowInfoRealmProxy) realm.createObjectInternal(InspectionFlowInfo.class, null, true, excludeFields);
                } else {
                    obj = (InspectionFlowInfoRealmProxy) realm.createObjectInternal(InspectionFlowInfo.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // All writes go through the proxy interface, so each setter below runs its
        // constructed-object path with the Realm check.
        final InspectionFlowInfoRealmProxyInterface objProxy = (InspectionFlowInfoRealmProxyInterface) obj;
        // Pattern repeated per property: a missing key is skipped, a JSON null clears the column,
        // and any other value is read with getString.
        if (json.has("dealRet")) {
            if (json.isNull("dealRet")) {
                objProxy.realmSet$dealRet(null);
            } else {
                objProxy.realmSet$dealRet((String) json.getString("dealRet"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                objProxy.realmSet$orderId(null);
            } else {
                objProxy.realmSet$orderId((String) json.getString("orderId"));
            }
        }
        if (json.has("devCode")) {
            if (json.isNull("devCode")) {
                objProxy.realmSet$devCode(null);
            } else {
                objProxy.realmSet$devCode((String) json.getString("devCode"));
            }
        }
        if (json.has("guarantee")) {
            if (json.isNull("guarantee")) {
                objProxy.realmSet$guarantee(null);
            } else {
                objProxy.realmSet$guarantee((String) json.getString("guarantee"));
            }
        }
        if (json.has("retId")) {
            if (json.isNull("retId")) {
                objProxy.realmSet$retId(null);
            } else {
                objProxy.realmSet$retId((String) json.getString("retId"));
            }
        }
        if (json.has("chkDevId")) {
            if (json.isNull("chkDevId")) {
                objProxy.realmSet$chkDevId(null);
            } else {
                objProxy.realmSet$chkDevId((String) json.getString("chkDevId"));
            }
        }
        if (json.has("positions")) {
            if (json.isNull("positions")) {
                objProxy.realmSet$positions(null);
            } else {
                objProxy.realmSet$positions((String) json.getString("positions"));
            }
        }
        if (json.has("faultComments")) {
            if (json.isNull("faultComments")) {
                objProxy.realmSet$faultComments(null);
            } else {
                objProxy.realmSet$faultComments((String) json.getString("faultComments"));
            }
        }
        if (json.has("devName")) {
            if (json.isNull("devName")) {
                objProxy.realmSet$devName(null);
            } else {
                objProxy.realmSet$devName((String) json.getString("devName"));
            }
        }
        if (json.has("chkState")) {
            if (json.isNull("chkState")) {
                objProxy.realmSet$chkState(null);
            } else {
                objProxy.realmSet$chkState((String) json.getString("chkState"));
            }
        }
        if (json.has("dealStaffName")) {
            if (json.isNull("dealStaffName")) {
                objProxy.realmSet$dealStaffName(null);
            } else {
                objProxy.realmSet$dealStaffName((String) json.getString("dealStaffName"));
            }
        }
        if (json.has("dealTime")) {
            if (json.isNull("dealTime")) {
                objProxy.realmSet$dealTime(null);
            } else {
                objProxy.realmSet$dealTime((String) json.getString("dealTime"));
            }
        }
        if (json.has("faultDeal")) {
            if (json.isNull("faultDeal")) {
                objProxy.realmSet$faultDeal(null);
            } else {
                objProxy.realmSet$faultDeal((String) json.getString("faultDeal"));
            }
        }
        if (json.has("dealStaff")) {
            if (json.isNull("dealStaff")) {
                objProxy.realmSet$dealStaff(null);
            } else {
                objProxy.realmSet$dealStaff((String) json.getString("dealStaff"));
            }
        }
        if (json.has("picList")) {
            if (json.isNull("picList")) {
                objProxy.realmSet$picList(null);
            } else {
                objProxy.realmSet$picList((String) json.getString("picList"));
            }
        }
        if (json.has("chkCode")) {
            if (json.isNull("chkCode")) {
                objProxy.realmSet$chkCode(null);
            } else {
                objProxy.realmSet$chkCode((String) json.getString("chkCode"));
            }
        }
        if (json.has("chkName")) {
            if (json.isNull("chkName")) {
                objProxy.realmSet$chkName(null);
            } else {
                objProxy.realmSet$chkName((String) json.getString("chkName"));
            }
        }
        if (json.has("isFinish")) {
            if (json.isNull("isFinish")) {
                objProxy.realmSet$isFinish(null);
            } else {
                objProxy.realmSet$isFinish((String) json.getString("isFinish"));
            }
        }
        if (json.has("staffId")) {
            if (json.isNull("staffId")) {
                objProxy.realmSet$staffId(null);
            } else {
                objProxy.realmSet$staffId((String) json.getString("staffId"));
            }
        }
        // Returns the managed object, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain InspectionFlowInfo and only then hands it
     * to realm.copyToRealm, so nothing reaches the Realm until the whole object has been read
     * without error.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static InspectionFlowInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether an id name was seen; the check runs only after the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;
        final InspectionFlowInfo obj = new InspectionFlowInfo();
        final InspectionFlowInfoRealmProxyInterface objProxy = (InspectionFlowInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id is consumed with skipValue before throwing, so the reader moves past the
            // value; a number is read with nextLong.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("dealRet")) {
                // For each String property a non-null token is read with nextString, while a null
                // token is skipped and the property set to null; a repeated name is simply read
                // and set again.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dealRet((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dealRet(null);
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orderId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orderId(null);
                }
            } else if (name.equals("devCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devCode(null);
                }
            } else if (name.equals("guarantee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guarantee((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guarantee(null);
                }
            } else if (name.equals("retId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$retId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$retId(null);
                }
            } else if (name.equals("chkDevId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chkDevId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chkDevId(null);
                }
            } else if (name.equals("positions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$positions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$positions(null);
                }
            } else if (name.equals("faultComments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$faultComments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$faultComments(null);
                }
            } else if (name.equals("devName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devName(null);
                }
            } else if (name.equals("chkState")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chkState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chkState(null);
                }
            } else if (name.equals("dealStaffName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dealStaffName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dealStaffName(null);
                }
            } else if (name.equals("dealTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dealTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dealTime(null);
                }
            } else if (name.equals("faultDeal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$faultDeal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$faultDeal(null);
                }
            } else if (name.equals("dealStaff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dealStaff((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dealStaff(null);
                }
            } else if (name.equals("picList")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$picList((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$picList(null);
                }
            } else if (name.equals("chkCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chkCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chkCode(null);
                }
            } else if (name.equals("chkName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chkName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chkName(null);
                }
            } else if (name.equals("isFinish")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isFinish((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isFinish(null);
                }
            } else if (name.equals("staffId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$staffId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$staffId(null);
                }
            } else {
                // Names that match no property are skipped together with their whole value,
                // including nested objects or arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"devName":"x"} reaches this point with jsonHasPrimaryKey false and throws
        // after the reader has consumed the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The result is the managed instance returned by copyToRealm, not the plain obj built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in realm. An object already managed on the same path
     * is returned unchanged, one from another thread is refused, and anything else goes through
     * the cache and then either update (a row with the same id exists and update is true) or copy
     * (a new row).
     */
    public static InspectionFlowInfo copyOrUpdate(Realm realm, InspectionFlowInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Thread identity is compared before the path, so an object from another thread is
                // rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already refers to a row here, so no copy
                // is made; a managed object from a different path falls through and is copied like
                // an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one copy operation, so the same source
        // asked for twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InspectionFlowInfo) cachedRealmObject;
        }

        InspectionFlowInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InspectionFlowInfo.class);
            long pkColumnIndex = ((InspectionFlowInfoColumnInfo) realm.getSchema().getColumnInfo(InspectionFlowInfo.class)).idIndex;
            // Looks up a row by the object's id; when none exists canUpdate becomes false and copy
            // creates a new row instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // As in the JSON path, the context is filled with acceptDefaultValue false so
                    // the proxy's construction leaves stored values alone, and the result is
                    // cached before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InspectionFlowInfo.class), false, Collections.<String> emptyList());
                    realmObject = new InspectionFlowInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true with id 9 already stored goes to update, which overwrites the 19
        // strings; update true with id 9 absent, or update false, goes to copy, which creates row
        // 9.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's id and copies the 19 String properties into it; id is
     * not set again because the row is created with it.
     */
    public static InspectionFlowInfo copy(Realm realm, InspectionFlowInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InspectionFlowInfo) cachedRealmObject;
        }
        // acceptDefaultValue false means construction-time writes are dropped, so the row receives
        // only the values copied below.
        InspectionFlowInfo realmObject = realm.createObjectInternal(InspectionFlowInfo.class, ((InspectionFlowInfoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The source-to-copy entry is stored before the properties are copied, so any later lookup
        // of the same source within this operation finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        InspectionFlowInfoRealmProxyInterface realmObjectSource = (InspectionFlowInfoRealmProxyInterface) newObject;
        InspectionFlowInfoRealmProxyInterface realmObjectCopy = (InspectionFlowInfoRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$dealRet(realmObjectSource.realmGet$dealRet());
        realmObjectCopy.realmSet$orderId(realmObjectSource.realmGet$orderId());
        realmObjectCopy.realmSet$devCode(realmObjectSource.realmGet$devCode());
        realmObjectCopy.realmSet$guarantee(realmObjectSource.realmGet$guarantee());
        realmObjectCopy.realmSet$retId(realmObjectSource.realmGet$retId());
        realmObjectCopy.realmSet$chkDevId(realmObjectSource.realmGet$chkDevId());
        realmObjectCopy.realmSet$positions(realmObjectSource.realmGet$positions());
        realmObjectCopy.realmSet$faultComments(realmObjectSource.realmGet$faultComments());
        realmObjectCopy.realmSet$devName(realmObjectSource.realmGet$devName());
        realmObjectCopy.realmSet$chkState(realmObjectSource.realmGet$chkState());
        realmObjectCopy.realmSet$dealStaffName(realmObjectSource.realmGet$dealStaffName());
        realmObjectCopy.realmSet$dealTime(realmObjectSource.realmGet$dealTime());
        realmObjectCopy.realmSet$faultDeal(realmObjectSource.realmGet$faultDeal());
        realmObjectCopy.realmSet$dealStaff(realmObjectSource.realmGet$dealStaff());
        realmObjectCopy.realmSet$picList(realmObjectSource.realmGet$picList());
        realmObjectCopy.realmSet$chkCode(realmObjectSource.realmGet$chkCode());
        realmObjectCopy.realmSet$chkName(realmObjectSource.realmGet$chkName());
        realmObjectCopy.realmSet$isFinish(realmObjectSource.realmGet$isFinish());
        realmObjectCopy.realmSet$staffId(realmObjectSource.realmGet$staffId());
        return realmObject;
    }

    /**
     * Writes one object into the table through native calls without building a proxy and returns
     * its row index. An object already managed on this Realm's path returns its own row index and
     * writes nothing. A new row is created with the id, and if a row with that id already exists
     * the call throws instead of overwriting it.
     */
    public static long insert(Realm realm, InspectionFlowInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InspectionFlowInfo.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the Realm schema at call time, whereas proxies take it from the
        // object context.
        InspectionFlowInfoColumnInfo columnInfo = (InspectionFlowInfoColumnInfo) realm.getSchema().getColumnInfo(InspectionFlowInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
        }
        // Example: with id 4 absent, a row with key 4 is created; with id 4 present,
        // throwDuplicatePrimaryKeyException is called and no column is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index goes into the cache as soon as the row exists, so callers sharing the
        // cache can find it.
        cache.put(object, rowIndex);
        // Only non-null strings are written; a null property is left as whatever the new row
        // holds, which is where insert differs from insertOrUpdate.
        String realmGet$dealRet = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealRet();
        if (realmGet$dealRet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealRetIndex, rowIndex, realmGet$dealRet, false);
        }
        String realmGet$orderId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$orderId();
        if (realmGet$orderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
        }
        String realmGet$devCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devCode();
        if (realmGet$devCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devCodeIndex, rowIndex, realmGet$devCode, false);
        }
        String realmGet$guarantee = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$guarantee();
        if (realmGet$guarantee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guaranteeIndex, rowIndex, realmGet$guarantee, false);
        }
        String realmGet$retId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$retId();
        if (realmGet$retId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retIdIndex, rowIndex, realmGet$retId, false);
        }
        String realmGet$chkDevId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkDevId();
        if (realmGet$chkDevId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkDevIdIndex, rowIndex, realmGet$chkDevId, false);
        }
        String realmGet$positions = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$positions();
        if (realmGet$positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionsIndex, rowIndex, realmGet$positions, false);
        }
        String realmGet$faultComments = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultComments();
        if (realmGet$faultComments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faultCommentsIndex, rowIndex, realmGet$faultComments, false);
        }
        String realmGet$devName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devName();
        if (realmGet$devName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
        }
        String realmGet$chkState = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkState();
        if (realmGet$chkState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkStateIndex, rowIndex, realmGet$chkState, false);
        }
        String realmGet$dealStaffName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaffName();
        if (realmGet$dealStaffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealStaffNameIndex, rowIndex, realmGet$dealStaffName, false);
        }
        String realmGet$dealTime = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealTime();
        if (realmGet$dealTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTimeIndex, rowIndex, realmGet$dealTime, false);
        }
        String realmGet$faultDeal = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultDeal();
        if (realmGet$faultDeal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faultDealIndex, rowIndex, realmGet$faultDeal, false);
        }
        String realmGet$dealStaff = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaff();
        if (realmGet$dealStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealStaffIndex, rowIndex, realmGet$dealStaff, false);
        }
        String realmGet$picList = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$picList();
        if (realmGet$picList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picListIndex, rowIndex, realmGet$picList, false);
        }
        String realmGet$chkCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkCode();
        if (realmGet$chkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkCodeIndex, rowIndex, realmGet$chkCode, false);
        }
        String realmGet$chkName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkName();
        if (realmGet$chkName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkNameIndex, rowIndex, realmGet$chkName, false);
        }
        String realmGet$isFinish = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$isFinish();
        if (realmGet$isFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isFinishIndex, rowIndex, realmGet$isFinish, false);
        }
        String realmGet$staffId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
        }
        // The returned index is that of the newly created row.
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each element, with the table, native pointer and
     * column info fetched once before the loop. Objects already in the cache are skipped, so an
     * object listed twice is written once, and managed objects on this Realm's path are only
     * recorded in the cache with their own row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InspectionFlowInfo.class);
        long tableNativePtr = table.getNativePtr();
        InspectionFlowInfoColumnInfo columnInfo = (InspectionFlowInfoColumnInfo) realm.getSchema().getColumnInfo(InspectionFlowInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        InspectionFlowInfo object = null;
        while (objects.hasNext()) {
            object = (InspectionFlowInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the loop by throwing; rows written for earlier elements
                    // are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the columns are written, as in the single-object form.
                cache.put(object, rowIndex);
                String realmGet$dealRet = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealRet();
                if (realmGet$dealRet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealRetIndex, rowIndex, realmGet$dealRet, false);
                }
                String realmGet$orderId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$orderId();
                if (realmGet$orderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
                }
                String realmGet$devCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devCode();
                if (realmGet$devCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devCodeIndex, rowIndex, realmGet$devCode, false);
                }
                String realmGet$guarantee = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$guarantee();
                if (realmGet$guarantee != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guaranteeIndex, rowIndex, realmGet$guarantee, false);
                }
                String realmGet$retId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$retId();
                if (realmGet$retId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retIdIndex, rowIndex, realmGet$retId, false);
                }
                String realmGet$chkDevId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkDevId();
                if (realmGet$chkDevId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkDevIdIndex, rowIndex, realmGet$chkDevId, false);
                }
                String realmGet$positions = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$positions();
                if (realmGet$positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.positionsIndex, rowIndex, realmGet$positions, false);
                }
                String realmGet$faultComments = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultComments();
                if (realmGet$faultComments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faultCommentsIndex, rowIndex, realmGet$faultComments, false);
                }
                String realmGet$devName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devName();
                if (realmGet$devName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
                }
                String realmGet$chkState = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkState();
                if (realmGet$chkState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkStateIndex, rowIndex, realmGet$chkState, false);
                }
                String realmGet$dealStaffName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaffName();
                if (realmGet$dealStaffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealStaffNameIndex, rowIndex, realmGet$dealStaffName, false);
                }
                String realmGet$dealTime = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealTime();
                if (realmGet$dealTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTimeIndex, rowIndex, realmGet$dealTime, false);
                }
                String realmGet$faultDeal = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultDeal();
                if (realmGet$faultDeal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faultDealIndex, rowIndex, realmGet$faultDeal, false);
                }
                String realmGet$dealStaff = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaff();
                if (realmGet$dealStaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealStaffIndex, rowIndex, realmGet$dealStaff, false);
                }
                String realmGet$picList = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$picList();
                if (realmGet$picList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picListIndex, rowIndex, realmGet$picList, false);
                }
                String realmGet$chkCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkCode();
                if (realmGet$chkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkCodeIndex, rowIndex, realmGet$chkCode, false);
                }
                String realmGet$chkName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkName();
                if (realmGet$chkName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkNameIndex, rowIndex, realmGet$chkName, false);
                }
                String realmGet$isFinish = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$isFinish();
                if (realmGet$isFinish != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isFinishIndex, rowIndex, realmGet$isFinish, false);
                }
                String realmGet$staffId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused instead of raising an
     * error, and every String column is written: null properties are set to null so the row ends
     * up matching the object.
     */
    public static long insertOrUpdate(Realm realm, InspectionFlowInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InspectionFlowInfo.class);
        long tableNativePtr = table.getNativePtr();
        InspectionFlowInfoColumnInfo columnInfo = (InspectionFlowInfoColumnInfo) realm.getSchema().getColumnInfo(InspectionFlowInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
        }
        // Example: id 4 is stored with devName "a" and the object holds devName null; the row is
        // found rather than created, and devName becomes null.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$dealRet = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealRet();
        if (realmGet$dealRet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealRetIndex, rowIndex, realmGet$dealRet, false);
        } else {
            // Clearing is needed because the row may be an existing one holding an old value;
            // insert can skip this since its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.dealRetIndex, rowIndex, false);
        }
        String realmGet$orderId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$orderId();
        if (realmGet$orderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
        }
        String realmGet$devCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devCode();
        if (realmGet$devCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devCodeIndex, rowIndex, realmGet$devCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devCodeIndex, rowIndex, false);
        }
        String realmGet$guarantee = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$guarantee();
        if (realmGet$guarantee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guaranteeIndex, rowIndex, realmGet$guarantee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guaranteeIndex, rowIndex, false);
        }
        String realmGet$retId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$retId();
        if (realmGet$retId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retIdIndex, rowIndex, realmGet$retId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retIdIndex, rowIndex, false);
        }
        String realmGet$chkDevId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkDevId();
        if (realmGet$chkDevId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkDevIdIndex, rowIndex, realmGet$chkDevId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chkDevIdIndex, rowIndex, false);
        }
        String realmGet$positions = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$positions();
        if (realmGet$positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionsIndex, rowIndex, realmGet$positions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionsIndex, rowIndex, false);
        }
        String realmGet$faultComments = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultComments();
        if (realmGet$faultComments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faultCommentsIndex, rowIndex, realmGet$faultComments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faultCommentsIndex, rowIndex, false);
        }
        String realmGet$devName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devName();
        if (realmGet$devName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devNameIndex, rowIndex, false);
        }
        String realmGet$chkState = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkState();
        if (realmGet$chkState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkStateIndex, rowIndex, realmGet$chkState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chkStateIndex, rowIndex, false);
        }
        String realmGet$dealStaffName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaffName();
        if (realmGet$dealStaffName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealStaffNameIndex, rowIndex, realmGet$dealStaffName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealStaffNameIndex, rowIndex, false);
        }
        String realmGet$dealTime = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealTime();
        if (realmGet$dealTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTimeIndex, rowIndex, realmGet$dealTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealTimeIndex, rowIndex, false);
        }
        String realmGet$faultDeal = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultDeal();
        if (realmGet$faultDeal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faultDealIndex, rowIndex, realmGet$faultDeal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faultDealIndex, rowIndex, false);
        }
        String realmGet$dealStaff = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaff();
        if (realmGet$dealStaff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealStaffIndex, rowIndex, realmGet$dealStaff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealStaffIndex, rowIndex, false);
        }
        String realmGet$picList = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$picList();
        if (realmGet$picList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picListIndex, rowIndex, realmGet$picList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picListIndex, rowIndex, false);
        }
        String realmGet$chkCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkCode();
        if (realmGet$chkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkCodeIndex, rowIndex, realmGet$chkCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chkCodeIndex, rowIndex, false);
        }
        String realmGet$chkName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkName();
        if (realmGet$chkName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chkNameIndex, rowIndex, realmGet$chkName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chkNameIndex, rowIndex, false);
        }
        String realmGet$isFinish = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$isFinish();
        if (realmGet$isFinish != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isFinishIndex, rowIndex, realmGet$isFinish, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isFinishIndex, rowIndex, false);
        }
        String realmGet$staffId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$staffId();
        if (realmGet$staffId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
        }
        // Returns the index of the row that was found or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table lookups are shared across the loop, repeated objects are
     * skipped through the cache, managed objects on this path are only recorded, and each
     * remaining object updates the row for its id or creates one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InspectionFlowInfo.class);
        long tableNativePtr = table.getNativePtr();
        InspectionFlowInfoColumnInfo columnInfo = (InspectionFlowInfoColumnInfo) realm.getSchema().getColumnInfo(InspectionFlowInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        InspectionFlowInfo object = null;
        while (objects.hasNext()) {
            object = (InspectionFlowInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
                }
                // No duplicate check here: an id that is already stored simply selects the row to
                // overwrite.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((InspectionFlowInfoRealmProxyInterface) object).realmGet$id());
                }
                // Recorded before the columns are written, matching the single-object form.
                cache.put(object, rowIndex);
                String realmGet$dealRet = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealRet();
                if (realmGet$dealRet != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealRetIndex, rowIndex, realmGet$dealRet, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealRetIndex, rowIndex, false);
                }
                String realmGet$orderId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$orderId();
                if (realmGet$orderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
                }
                String realmGet$devCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devCode();
                if (realmGet$devCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devCodeIndex, rowIndex, realmGet$devCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devCodeIndex, rowIndex, false);
                }
                String realmGet$guarantee = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$guarantee();
                if (realmGet$guarantee != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guaranteeIndex, rowIndex, realmGet$guarantee, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guaranteeIndex, rowIndex, false);
                }
                String realmGet$retId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$retId();
                if (realmGet$retId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retIdIndex, rowIndex, realmGet$retId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retIdIndex, rowIndex, false);
                }
                String realmGet$chkDevId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkDevId();
                if (realmGet$chkDevId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkDevIdIndex, rowIndex, realmGet$chkDevId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chkDevIdIndex, rowIndex, false);
                }
                String realmGet$positions = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$positions();
                if (realmGet$positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.positionsIndex, rowIndex, realmGet$positions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.positionsIndex, rowIndex, false);
                }
                String realmGet$faultComments = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultComments();
                if (realmGet$faultComments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faultCommentsIndex, rowIndex, realmGet$faultComments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faultCommentsIndex, rowIndex, false);
                }
                String realmGet$devName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$devName();
                if (realmGet$devName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devNameIndex, rowIndex, realmGet$devName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devNameIndex, rowIndex, false);
                }
                String realmGet$chkState = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkState();
                if (realmGet$chkState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkStateIndex, rowIndex, realmGet$chkState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chkStateIndex, rowIndex, false);
                }
                String realmGet$dealStaffName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaffName();
                if (realmGet$dealStaffName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealStaffNameIndex, rowIndex, realmGet$dealStaffName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealStaffNameIndex, rowIndex, false);
                }
                String realmGet$dealTime = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealTime();
                if (realmGet$dealTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTimeIndex, rowIndex, realmGet$dealTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealTimeIndex, rowIndex, false);
                }
                String realmGet$faultDeal = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$faultDeal();
                if (realmGet$faultDeal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faultDealIndex, rowIndex, realmGet$faultDeal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faultDealIndex, rowIndex, false);
                }
                String realmGet$dealStaff = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$dealStaff();
                if (realmGet$dealStaff != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealStaffIndex, rowIndex, realmGet$dealStaff, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealStaffIndex, rowIndex, false);
                }
                String realmGet$picList = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$picList();
                if (realmGet$picList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picListIndex, rowIndex, realmGet$picList, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picListIndex, rowIndex, false);
                }
                String realmGet$chkCode = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkCode();
                if (realmGet$chkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkCodeIndex, rowIndex, realmGet$chkCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chkCodeIndex, rowIndex, false);
                }
                String realmGet$chkName = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$chkName();
                if (realmGet$chkName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chkNameIndex, rowIndex, realmGet$chkName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chkNameIndex, rowIndex, false);
                }
                String realmGet$isFinish = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$isFinish();
                if (realmGet$isFinish != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isFinishIndex, rowIndex, realmGet$isFinish, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isFinishIndex, rowIndex, false);
                }
                String realmGet$staffId = ((InspectionFlowInfoRealmProxyInterface)object).realmGet$staffId();
                if (realmGet$staffId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.staffIdIndex, rowIndex, realmGet$staffId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.staffIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain InspectionFlowInfo holding realmObject's values. currentDepth and maxDepth
     * bound the walk, and a call deeper than maxDepth or with a null object yields null. The cache
     * keeps one plain copy per source together with the shallowest depth at which it was filled.
     */
    public static InspectionFlowInfo createDetachedCopy(InspectionFlowInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 with currentDepth 1 returns null, while currentDepth 0 goes on.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InspectionFlowInfo unmanagedObject;
        // First visit: a new plain object is cached at currentDepth before its properties are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new InspectionFlowInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at minDepth 2 is returned unchanged for a visit at depth 3,
            // but a visit at depth 1 refills it and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (InspectionFlowInfo)cachedObject.object;
            }
            // Reuses the same instance, so references already handed out see the refilled values.
            unmanagedObject = (InspectionFlowInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$id(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$id());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$dealRet(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$dealRet());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$orderId(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$orderId());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$devCode(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$devCode());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$guarantee(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$guarantee());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$retId(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$retId());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$chkDevId(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$chkDevId());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$positions(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$positions());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$faultComments(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$faultComments());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$devName(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$devName());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$chkState(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$chkState());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$dealStaffName(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$dealStaffName());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$dealTime(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$dealTime());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$faultDeal(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$faultDeal());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$dealStaff(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$dealStaff());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$picList(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$picList());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$chkCode(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$chkCode());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$chkName(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$chkName());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$isFinish(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$isFinish());
        ((InspectionFlowInfoRealmProxyInterface) unmanagedObject).realmSet$staffId(((InspectionFlowInfoRealmProxyInterface) realmObject).realmGet$staffId());
        // All 20 values, id included, have been copied through the setters before the object is
        // returned.
        return unmanagedObject;
    }

    /**
     * Overwrites the 19 String columns of the managed realmObject with newObject's values, nulls
     * included, and returns realmObject; id is left alone because both objects share it and
     * realmSet$id would throw on a constructed proxy.
     */
    static InspectionFlowInfo update(Realm realm, InspectionFlowInfo realmObject, InspectionFlowInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        InspectionFlowInfoRealmProxyInterface realmObjectTarget = (InspectionFlowInfoRealmProxyInterface) realmObject;
        InspectionFlowInfoRealmProxyInterface realmObjectSource = (InspectionFlowInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$dealRet(realmObjectSource.realmGet$dealRet());
        realmObjectTarget.realmSet$orderId(realmObjectSource.realmGet$orderId());
        realmObjectTarget.realmSet$devCode(realmObjectSource.realmGet$devCode());
        realmObjectTarget.realmSet$guarantee(realmObjectSource.realmGet$guarantee());
        realmObjectTarget.realmSet$retId(realmObjectSource.realmGet$retId());
        realmObjectTarget.realmSet$chkDevId(realmObjectSource.realmGet$chkDevId());
        realmObjectTarget.realmSet$positions(realmObjectSource.realmGet$positions());
        realmObjectTarget.realmSet$faultComments(realmObjectSource.realmGet$faultComments());
        realmObjectTarget.realmSet$devName(realmObjectSource.realmGet$devName());
        realmObjectTarget.realmSet$chkState(realmObjectSource.realmGet$chkState());
        realmObjectTarget.realmSet$dealStaffName(realmObjectSource.realmGet$dealStaffName());
        realmObjectTarget.realmSet$dealTime(realmObjectSource.realmGet$dealTime());
        realmObjectTarget.realmSet$faultDeal(realmObjectSource.realmGet$faultDeal());
        realmObjectTarget.realmSet$dealStaff(realmObjectSource.realmGet$dealStaff());
        realmObjectTarget.realmSet$picList(realmObjectSource.realmGet$picList());
        realmObjectTarget.realmSet$chkCode(realmObjectSource.realmGet$chkCode());
        realmObjectTarget.realmSet$chkName(realmObjectSource.realmGet$chkName());
        realmObjectTarget.realmSet$isFinish(realmObjectSource.realmGet$isFinish());
        realmObjectTarget.realmSet$staffId(realmObjectSource.realmGet$staffId());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy whose row is no longer valid, otherwise a listing such
     * as InspectionFlowInfo = proxy[{id:7},{dealRet:null},{orderId:A1},...] in schema order, with
     * null strings printed as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InspectionFlowInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        // id is a primitive long, so it needs no null check.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealRet:");
        // Each getter is called twice when its value is non-null, once for the test and once for
        // the text, so each property is read from the row twice.
        stringBuilder.append(realmGet$dealRet() != null ? realmGet$dealRet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devCode:");
        stringBuilder.append(realmGet$devCode() != null ? realmGet$devCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guarantee:");
        stringBuilder.append(realmGet$guarantee() != null ? realmGet$guarantee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retId:");
        stringBuilder.append(realmGet$retId() != null ? realmGet$retId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chkDevId:");
        stringBuilder.append(realmGet$chkDevId() != null ? realmGet$chkDevId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positions:");
        stringBuilder.append(realmGet$positions() != null ? realmGet$positions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faultComments:");
        stringBuilder.append(realmGet$faultComments() != null ? realmGet$faultComments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devName:");
        stringBuilder.append(realmGet$devName() != null ? realmGet$devName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chkState:");
        stringBuilder.append(realmGet$chkState() != null ? realmGet$chkState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealStaffName:");
        stringBuilder.append(realmGet$dealStaffName() != null ? realmGet$dealStaffName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealTime:");
        stringBuilder.append(realmGet$dealTime() != null ? realmGet$dealTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faultDeal:");
        stringBuilder.append(realmGet$faultDeal() != null ? realmGet$faultDeal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealStaff:");
        stringBuilder.append(realmGet$dealStaff() != null ? realmGet$dealStaff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picList:");
        stringBuilder.append(realmGet$picList() != null ? realmGet$picList() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chkCode:");
        stringBuilder.append(realmGet$chkCode() != null ? realmGet$chkCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chkName:");
        stringBuilder.append(realmGet$chkName() != null ? realmGet$chkName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFinish:");
        stringBuilder.append(realmGet$isFinish() != null ? realmGet$isFinish() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{staffId:");
        stringBuilder.append(realmGet$staffId() != null ? realmGet$staffId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state so the static helpers can tell which Realm and row an object
     * belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its contents: realm path, table name and row index,
     * combined with the 17 and 31 multipliers. The long index is folded into an int by xoring its
     * high and low halves, so index 5 contributes 5. Two proxies for the same row hash equal
     * whatever their property values are.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another InspectionFlowInfoRealmProxy can be equal; a plain InspectionFlowInfo never
        // is, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        InspectionFlowInfoRealmProxy aInspectionFlowInfo = (InspectionFlowInfoRealmProxy)o;

        // Equality uses the same three parts as hashCode, so proxies that are equal always hash
        // the same.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInspectionFlowInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInspectionFlowInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the last check: two proxies with the same path and table are equal exactly
        // when they point at the same row.
        if (proxyState.getRow$realm().getIndex() != aInspectionFlowInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
