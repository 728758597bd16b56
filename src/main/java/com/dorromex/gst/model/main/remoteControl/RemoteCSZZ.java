/*
 * Plain mutable holder for one remote-control device entry: an id, a name and a code, all strings.
 * Setters store values unchecked, so any field never set reads back as null.
 */
package com.dorromex.gst.model.main.remoteControl;

public class RemoteCSZZ {
    /**
     * The accessors keep this field's leading lowercase t (gettDevId, settDevId), so callers must
     * use that exact spelling.
     */
    private   String tDevId;
    private   String tranDevName;
    private   String tranDevCode;//	设备坐标
    public String gettDevId() {
        return tDevId;
    }

    public void settDevId(String tDevId) {
        this.tDevId = tDevId;
    }

    public String getTranDevCode() {
        return tranDevCode;
    }

    public void setTranDevCode(String tranDevCode) {
        this.tranDevCode = tranDevCode;
    }

    public String getTranDevName() {
        return tranDevName;
    }

    public void setTranDevName(String tranDevName) {
        this.tranDevName = tranDevName;
    }

}
