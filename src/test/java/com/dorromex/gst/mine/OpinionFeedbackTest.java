/*
 * Takes a regular user through the feedback form, then inspects the fake server: the requests it
 * received, the feedback record in its store and the uploaded files. An empty description is
 * refused on the phone before any request goes out. A filled form uploads each photo and saves a
 * feedback whose file list points at those uploads.
 */
package com.dorromex.gst.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import platform.Req;

/** Opinion feedback with a text and photos. */
public class OpinionFeedbackTest extends AppTest {

    @Test
    public void feedbackTextAndPhotosReachTheServer() throws Exception {
        login("ptyg");
        phone.tap("i_mine");
        phone.tap("意见反馈");
        phone.tap("btn_submit");
        assertEquals("请填写问题描述", phone.toast());
        // No request may reach the feedback URL when validation fails.
        assertTrue(server.received(Constants.URL_OPINION_FEEDBACK).isEmpty());

        phone.type("et_remark", "巡检页面加载较慢，希望优化");
        phone.pick("photo_gridview", "0");
        phone.photo("stubs/data/files/insp-dev-1.png", "stubs/data/files/insp-dev-2.png");
        // The label counts the two chosen photos against a limit of six.
        assertEquals("2/6", ((TextView) phone.find("tv_photoNum")).getText().toString());
        phone.tap("btn_submit");

        // There is one upload request per photo, each tagged with the logged-in staff id.
        List<Req> uploads = server.received(Constants.URL_UPLOAD_PHOTO);
        assertEquals(2, uploads.size());
        assertEquals("S002", uploads.get(0).str("staffId"));
        JsonObject feedback = server.store.list("mine", "feedbacks").get(0).getAsJsonObject();
        assertEquals("巡检页面加载较慢，希望优化", feedback.get("operDesc").getAsString());
        assertEquals("S002", feedback.get("staffId").getAsString());
        // with the photos uploaded for it
        assertEquals(2, feedback.getAsJsonArray("files").size());
        // The second file name must be a key of the server's uploaded map, which ties the feedback
        // to a real upload.
        assertTrue(server.uploaded.containsKey(feedback.getAsJsonArray("files").get(1).getAsString()));
        assertTrue(server.received(Constants.URL_MODIFY_PWD).isEmpty());
        // a feedback is no password change
        assertEquals(PASSWORD, server.store.account("ptyg").get("passWord").getAsString());
        // Confirming the success dialog returns to the main tabs.
        phone.tap("确定");
        phone.top(MainTabActivity.class);
    }
}
