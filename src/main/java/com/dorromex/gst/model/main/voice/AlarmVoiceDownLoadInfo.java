/*
 * Describes one downloadable alarm sound: its name, a file path and a downloaded flag.
 */
package com.dorromex.gst.model.main.voice;

import java.io.Serializable;

/**
 * 可下载的报警提示音
 */
public class AlarmVoiceDownLoadInfo implements Serializable {
    private String musicName;
    private String filePath;
    private boolean choosed; // 是否已下载

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Uses get rather than is for a boolean, so callers must call getChoosed.
     */
    public boolean getChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
