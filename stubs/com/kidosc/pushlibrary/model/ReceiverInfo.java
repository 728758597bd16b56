// Stand-in for the push library's event data: channel, registration token, title and content.
package com.kidosc.pushlibrary.model;

import java.io.Serializable;

public class ReceiverInfo implements Serializable {
    private PushTargetEnum pushTarget;
    private String regId;
    private String title;
    private String content;

    public PushTargetEnum getPushTarget() {
        return pushTarget;
    }

    public void setPushTarget(PushTargetEnum pushTarget) {
        this.pushTarget = pushTarget;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
