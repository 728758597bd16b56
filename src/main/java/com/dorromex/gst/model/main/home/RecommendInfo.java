/*
 * Holds one recommended article's title, comments, date and link, each a String that stays null
 * until set.
 */
package com.dorromex.gst.model.main.home;

import java.io.Serializable;

/**
 * 首页推荐文章
 */
public class RecommendInfo implements Serializable {
    private String title;
    private String comments;
    /**
     * date is plain text with no fixed format defined here, so parsing it depends on what the
     * server sends.
     */
    private String date;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
