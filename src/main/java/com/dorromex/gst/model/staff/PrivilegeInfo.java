/*
 * Holds one privilege as a type and a code, both strings. It also declares public string constants
 * for known privilege codes, and each constant's value equals its own name.
 */
package com.dorromex.gst.model.staff;

public class PrivilegeInfo {
    /**
     * Each constant's text matches its identifier, so checking a privilege means
     * privCode.equals(constant). Using == would compare references, not text.
     */
    public static final String WQRJQ = "WQRJQ";

    public static final String YQRGZCS = "YQRGZCS";
    public static final String YQRGZSC = "YQRGZSC";


    private String privType;// 权限类型：WB—微博，DB—待办
    private String privCode;// 权限编码

    public String getPrivCode() {
        return privCode;
    }

    public void setPrivCode(String privCode) {
        this.privCode = privCode;
    }

    public String getPrivType() {
        return privType;
    }

    public void setPrivType(String privType) {
        this.privType = privType;
    }


    public static final String WQRGZCS = "WQRGZCS";
    public static final String WQRGZSC = "WQRGZSC";

    public static final String TJBB = "TJBB";

    public static final String WBCL = "WBCL";

    public static final String WBPJ = "WBPJ";

    public static final String CKXX = "CKXX";
    public static final String WBFQ = "WBFQ";
    public static final String WBPD = "WBPD";
    public static final String YQRBJ="YQRBJ";
}
