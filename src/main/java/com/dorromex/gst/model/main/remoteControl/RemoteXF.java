/*
 * Mutable holder for one remote-control device: its id, name, panel code, device code and sequence
 * number, all as strings. Each setter stores its argument as given, so unset fields stay null.
 */
package com.dorromex.gst.model.main.remoteControl;

public class RemoteXF {
    private   String tDevId;//	设备Id
    private   String  tranDevName;//	设备名称
    private   String  panelCode;//	回路
    private   String tranDevCode;//	设备坐标
    private   String seqNum;//	部位

    /**
     * The accessor names keep the field's leading lowercase t (gettDevId), so callers must spell
     * them exactly this way.
     */
    public String gettDevId() {
        return tDevId;
    }
    public void settDevId(String tDevId) {
        this.tDevId = tDevId;
    }
    public String getTranDevName() {
        return tranDevName;
    }
    public void setTranDevName(String tranDevName) {
        this.tranDevName = tranDevName;
    }
    public String getPanelCode() {
        return panelCode;
    }
    public void setPanelCode(String panelCode) {
        this.panelCode = panelCode;
    }
    public String getTranDevCode() {
        return tranDevCode;
    }
    public void setTranDevCode(String tranDevCode) {
        this.tranDevCode = tranDevCode;
    }
    public String getSeqNum() {
        return seqNum;
    }
    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }

}
