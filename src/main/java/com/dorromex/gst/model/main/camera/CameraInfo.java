/*
 * Describes one camera with its id, name, the name of the device it is tied to, and its address.
 */
package com.dorromex.gst.model.main.camera;

import java.io.Serializable;

/**
 * 摄像头
 */
public class CameraInfo implements Serializable {
    private String devId;
    private String devName; // 摄像名称
    /**
     * Only the related device's name is kept, not its id, so finding that device means matching by
     * name.
     */
    private String relateDeviceName; // 关联设备
    private String address;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getRelateDeviceName() {
        return relateDeviceName;
    }

    public void setRelateDeviceName(String relateDeviceName) {
        this.relateDeviceName = relateDeviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
