/*
 * Holds one choice for the remote-control drop-downs: an id, a code and a display name. toString
 * returns the name, so a list that labels items through toString shows it directly.
 */
package com.dorromex.gst.model.main.remoteControl;

import java.io.Serializable;

/**
 * 远程控制的下拉项：传输设备、控制器或通道
 */
public class RemoteControl implements Serializable {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 下拉框显示名称
     */
    @Override
    public String toString() {
        return name;
    }
}
