/*
 * One SQLite file serves two roles: a key/value store in the databuffer table, and two scratch
 * tables, alerttable and voiceList, which findVoiceAndAlertTable rebuilds on each call to filter a
 * list of alert maps with a SQL subquery. Each data method is synchronized on the helper instance,
 * so calls from different threads run one at a time. The key/value methods and execQuery catch and
 * print any exception and close the database in finally. The table builders and inserters catch
 * exceptions without reporting them and do not close the database.
 */
package com.dorromex.gst.web.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorromex.gst.model.main.alert.AlertInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqlDB extends SQLiteOpenHelper {
    /**
     * The two-argument constructor passes this value, and raising it makes SQLiteOpenHelper call
     * onUpgrade on existing files.
     */
    private static int DATABASE_VERSION = 2 ;
    private static final String TABLE_NAME = "databuffer" ;
    private static final String COLUMN_ID = "_id" ;
    private static final String COLUMN_NAME = "key" ;
    private static final String COLUMN_VALUE = "value" ;

    public SqlDB(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    /**
     * Lets a caller pick the version; a value higher than the one stored in the file triggers
     * onUpgrade.
     */
    public SqlDB(Context context, String name,
                 SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column has no unique constraint, so the same key can be stored in several rows.
        // SQLite does not enforce the Varchar lengths.
        String sql = "Create Table " + TABLE_NAME + " ("
                + COLUMN_ID +" Integer Primary Key Autoincrement, "
                + COLUMN_NAME +" Varchar(20), "
                + COLUMN_VALUE +" Varchar(655424))";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Upgrading drops databuffer with every stored pair and recreates it empty. The scratch
        // tables are not touched here.
        String sql = "Drop Table IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }

    //key->value
    public final synchronized boolean insertData(String key, String value) {
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME, key);
            values.put(COLUMN_VALUE, value);
            // insert returns -1 on failure, so a row id above zero means the pair was stored.
            // Calling this twice with one key adds a second row rather than replacing the first.
            long rowid = db.insert(TABLE_NAME, null, values);
            if (rowid > 0) {
                result = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(db != null && db.isOpen()){
                db.close();
            }
        }
        return result;
    }

    //Update data.
    public final synchronized boolean updateData(String key, String value){
        boolean result = false;
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            String[] args = {key};
            ContentValues values = new ContentValues();
            values.put(COLUMN_VALUE, value);
            // Changes every row whose key matches and returns how many changed. False therefore
            // means no row had this key or an error occurred, and no row is inserted in that case.
            long rowid = db.update(TABLE_NAME, values, COLUMN_NAME +" = ? ", args);
            if (rowid > 0) {
                result = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(db != null && db.isOpen()){
                db.close();
            }
        }
        return result;
    }

    //Get data.
    public final synchronized String getData(String key){
        String valueResult = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        StringBuffer sql = new StringBuffer();
        sql.append("Select ").append(COLUMN_VALUE).append(" From ").append(TABLE_NAME)
                .append(" Where ").append(COLUMN_NAME).append(" = ? ");
        try{
            db = this.getReadableDatabase();
            cursor = db.rawQuery(sql.toString(), new String[]{key});
            // When duplicate keys exist, the value comes from whichever matching row the cursor
            // yields first. Null means there was no match or the query failed.
            if (cursor.moveToFirst()) {
                valueResult = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if(db != null && db.isOpen()){
                db.close();
            }
        }
        return valueResult;
    }

    //Delete data base on key.
    public final synchronized boolean deleteData(String key){
        boolean result = false;
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            int count = db.delete(TABLE_NAME, COLUMN_NAME + " = ?",
                    new String[] {key});
            if (count > 0) {
                result = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(db != null && db.isOpen()){
                db.close();
            }
        }
        return result;
    }

    //Exec sql command.
    public final synchronized List<Map<String, String>> execQuery(String sql){
        List<Map<String, String>> valueResult = new ArrayList<Map<String, String>>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = this.getReadableDatabase();
            // The SQL text runs exactly as given, with no bound arguments. Each row becomes a map
            // from column name to its value read as a string, and the list is empty when there are
            // no rows or the query fails.
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    Map<String, String> tmp = new HashMap<String, String>();
                    for(int i = 0; i<cursor.getColumnCount(); i++){
                        tmp.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    valueResult.add(tmp);
                } while (cursor.moveToNext());
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if(db != null && db.isOpen()){
                db.close();
            }
        }
        return valueResult;
    }


    //Create table by data table(field is fixed).
    public final synchronized void createAlertTable(List<AlertInfo> allAlertDatas){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            //Delete table first.
            deleteAlertTable();
            //Create table.
            String tableName = "alerttable";
            String sql = "Create Table " + tableName + " ("
                    + "alertId" +" Varchar(20), "
                        + "alertTime" +" Varchar(100), "
                        + "projNmae" +" Varchar(100), "
                        + "fireLevle" +" Varchar(100), "
                        + "alertTitle" +" Varchar(100), "
                        + "address" +" Varchar(100), "
                        + "pos" +" Varchar(100), "
                        + "operState" +" Varchar(100), "
                        + "alertType" +" Varchar(100), "
                        + "alertClass" +" Varchar(100), "
                        + "devId" +" Varchar(100), "
                        + "devCode" +" Varchar(100), "
                        + "operResult" +" Varchar(100), "
                        + "isReadd" +" Varchar(100), "
                        + "dealType" +" Varchar(100) )";
            db.execSQL(sql);

            //Insert data.
            insertAlertTableData(allAlertDatas);
        }catch(Exception e){

        }
    }

    //Insert data.
    public final synchronized void insertAlertTableData(List<AlertInfo> allAlertDatas){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            String tableName = "alerttable";
            // Only alertId, alertClass and dealType are written, and the other alerttable columns
            // stay null. The subquery in findVoiceAndAlertTable reads only alertId and dealType.
            for(int m=0; m<allAlertDatas.size(); m++){
                AlertInfo obj = allAlertDatas.get(m);
                ContentValues values = new ContentValues();
                values.put("alertId", obj.getAlertId());
                values.put("alertClass", obj.getAlertClass());
                values.put("dealType", obj.getDealType());
                db.insert(tableName, null, values);
            }
        }catch(Exception e){

        }
    }

    //Delete table.
    public final synchronized void deleteAlertTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = "alerttable";
        String sql = "Drop Table IF EXISTS  " + tableName;
        db.execSQL(sql);
    }

    //Delete both temporary tables.
    public final synchronized void deleteTemTable(){
        // Drops both scratch tables and leaves databuffer intact.
        deleteAlertTable();
        deleteVoiceTable();
    }

    //Delete table.
    public final synchronized void deleteVoiceTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = "voiceList";
        String sql = "Drop Table IF EXISTS  " + tableName;
        db.execSQL(sql);
    }

    //Find data.
    public final synchronized List<Map<String, String>> findVoiceAndAlertTable(List<Map<String, String>> allAlertDatas, List<AlertInfo> allAlertDatas2){
        //Create temporary table.
        createAlertTable(allAlertDatas2);

        //Find.
        StringBuffer sb = new StringBuffer();
        List<Map<String, String>> dif = new ArrayList<>();

        // The mode depends only on the alertClass of the first AlertInfo. An empty AlertInfo list
        // yields an empty result, after alerttable has been recreated empty above.
        if(allAlertDatas2.size() > 0 ){

            // Example: the first AlertInfo is FIRE and the maps have classes FIRE, URGENT and
            // FIRE. The two FIRE maps go into voiceList and the URGENT one into dif. The query
            // keeps FIRE maps whose id equals an alertId with dealType FIRE, and dif is appended
            // after them. Each map needs an alertClass entry for the comparison.
            if(allAlertDatas2.get(0).getAlertClass().equals("FIRE")){

                List<Map<String, String>> list_fire = new ArrayList<>();
                for (Map<String, String> map : allAlertDatas) {
                    if(map.get("alertClass").equals("FIRE")){
                        list_fire.add(map);
                    }else {
                        dif.add(map);
                    }
                }

                if(list_fire.size()>0){

                    //Create temporary table.
                    createVoceListTable(list_fire);

                    // Matched rows come back from voiceList, so each returned map holds only its
                    // eleven columns and any other keys of the input maps are dropped. With no
                    // ORDER BY, their order is whatever SQLite returns.
                    sb.append("select c.* from voiceList c where c.id in (select b.alertId from alerttable b where b.dealType='FIRE')\n ");
                    List<Map<String, String>> tmplist = execQuery(sb.toString());

                   tmplist.addAll(dif);
                    return tmplist;
                }else {

                    return dif;
                }



            }else if(allAlertDatas2.get(0).getAlertClass().equals("URGENT")){

                List<Map<String, String>> list_urgent = new ArrayList<>();
                for (Map<String, String> map : allAlertDatas) {
                    // Splits the maps the same way as the FIRE branch, keeping URGENT ones for the
                    // table and putting the rest in dif.
                    if(map.get("alertClass").equals("URGENT")){
                        list_urgent.add(map);
                    }else {
                        dif.add(map);
                    }
                }

                if(list_urgent.size()>0){

                    //Create temporary table.
                    createVoceListTable(list_urgent);

                    sb.append("select c.* from voiceList c where c.id in (select b.alertId from alerttable b where b.dealType='FIRE')\n ");
                    List<Map<String, String>> tmplist = execQuery(sb.toString());

                    tmplist.addAll(dif);
                    return tmplist;
                }else {

                    return dif;
                }

            }else {
                // Any other class returns the caller's own list object, unfiltered.
                return allAlertDatas;
            }

        }else {
            return new ArrayList<>();
        }
    }



    //Create table by data table(field is fixed).
    public final synchronized void createVoceListTable(List<Map<String, String>> allAlertDatas){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            //Delete table first.
            deleteVoiceTable();
            //Create table.
            String tableName = "voiceList";
            // The id column is the one matched against alerttable.alertId, and every column holds
            // text.
            String sql = "Create Table " + tableName + " ("
                    + "id" +" Varchar(100), "
                    + "devId" +" Varchar(100), "
                    + "address" +" Varchar(100), "
                    + "alertType" +" Varchar(100), "
                    + "pos" +" Varchar(100), "
                    + "operState" +" Varchar(100), "
                    + "alertTime" +" Varchar(100), "
                    + "projNmae" +" Varchar(100), "
                    + "fireLevle" +" Varchar(100), "
                    + "alertTitle" +" Varchar(100), "
                    + "alertClass" +" Varchar(100) )";
            db.execSQL(sql);

            //Insert data.
            insertVoceListTableData(allAlertDatas);
        }catch(Exception e){

        }
    }

    //Insert data.
    public final synchronized void insertVoceListTableData( List<Map<String, String>> allAlertDatas){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            String tableName = "voiceList";

            // Each value is read by a fixed key, and a missing key stores NULL in that column.
            for(int m=0; m<allAlertDatas.size(); m++){
                Map<String, String> obj = allAlertDatas.get(m);
                ContentValues values = new ContentValues();
                values.put("id", obj.get("id"));
                values.put("alertClass", obj.get("alertClass"));

                values.put("devId", obj.get("devId"));
                values.put("address", obj.get("address"));
                values.put("alertType", obj.get("alertType"));
                values.put("pos", obj.get("pos"));
                values.put("operState", obj.get("operState"));
                values.put("alertTime", obj.get("alertTime"));
                values.put("projNmae", obj.get("projNmae"));
                values.put("fireLevle", obj.get("fireLevle"));
                values.put("alertTitle", obj.get("alertTitle"));
                db.insert(tableName, null, values);
            }
        }catch(Exception e){

        }
    }

}
