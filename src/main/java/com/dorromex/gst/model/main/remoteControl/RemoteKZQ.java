/*
 * Mutable pair of a channel id and a sequence number, both kept as strings and stored by the
 * setters without any check.
 */
package com.dorromex.gst.model.main.remoteControl;

public class RemoteKZQ {
    private String chnId;
    private String seqNum;//		回路
    public String getChnId() {
        return chnId;
    }
    public void setChnId(String chnId) {
        this.chnId = chnId;
    }
    public String getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }
}
