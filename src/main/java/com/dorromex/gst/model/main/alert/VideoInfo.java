/*
 * Describes one monitoring video stream: its id, name, address, access token and link type, plus a
 * playing flag.
 */
package com.dorromex.gst.model.main.alert;

import java.io.Serializable;

/**
 * 监控视频：linkWay为YSP(萤石)或M3U8
 */
public class VideoInfo implements Serializable {
    private String videoId;
    private String videoName;
    private String videoUrl;
    /**
     * No field is transient, so the token goes into every serialized copy along with the address.
     */
    private String accessToken;
    private String linkWay;
    /**
     * Starts false and changes only through setPlaying; nothing in this class ties it to an actual
     * player.
     */
    private boolean playing; // 是否正在播放

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getLinkWay() {
        return linkWay;
    }

    public void setLinkWay(String linkWay) {
        this.linkWay = linkWay;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
