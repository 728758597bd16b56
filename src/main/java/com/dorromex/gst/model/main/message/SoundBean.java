/*
 * Describes one notification sound: a display name, a local file path and a selected flag. Nothing
 * here keeps only one sound selected, so callers must clear the other flags themselves.
 */
package com.dorromex.gst.model.main.message;

import java.io.Serializable;

/**
 * 通知提示音
 */
public class SoundBean implements Serializable {
    private String name;
    private String path; // 本地文件路径
    private boolean choosed; // 是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
