/*
 * A mutable bean for one entry of base reference data. Each field has a plain getter and setter,
 * with no validation or derived values.
 */
package com.dorromex.gst.model;

public class BBaseData {

    /**
     * Boxed, so it stays null until it is set; unboxing it before setId is called throws a
     * NullPointerException.
     */
    private Integer id;  //主键
    private String baseAbbr; //缩写
    private String dataType;//数据类型
    private String baseType; //物种名
    private String baseName; //名称
    /**
     * Also boxed, so getBaseCode can return null when no value has been assigned.
     */
    private Integer baseCode; //数值
    private String note;//备注

    /**
     * Kept as a separate string beside code; nothing in this class links or converts the two.
     */
    private String oldSysCode;//管理系统的编号
    private String code;//统一编码

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBaseAbbr() {
        return baseAbbr;
    }

    public void setBaseAbbr(String baseAbbr) {
        this.baseAbbr = baseAbbr;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getBaseType() {
        return baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public Integer getBaseCode() {
        return baseCode;
    }

    public void setBaseCode(Integer baseCode) {
        this.baseCode = baseCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOldSysCode() {
        return oldSysCode;
    }

    public void setOldSysCode(String oldSysCode) {
        this.oldSysCode = oldSysCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
