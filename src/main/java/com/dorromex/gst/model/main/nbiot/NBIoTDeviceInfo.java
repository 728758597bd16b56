package com.dorromex.gst.model.main.nbiot;

import java.io.Serializable;

/**
 * NB设备
 */
public class NBIoTDeviceInfo implements Serializable {
    private String devId;
    private String devCode;
    private String devName;
    private String address;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
