/*
 * Extends the terminal-device record with a device code and an address. One object therefore
 * carries both list-item fields and all inherited status, readings and getFirstDisplay.
 */
package com.dorromex.gst.model.main.nbiot;

/**
 * NB设备（设备列表中的一项；设备详情把它作为终端设备交给火警历史）
 */
public class NBIoTDeviceInfo extends NBIoTDeviceThirdLevelInfo {
    private String devCode;
    private String address;

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
