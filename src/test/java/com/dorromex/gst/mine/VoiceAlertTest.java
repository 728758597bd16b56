/*
 * Tracks fire alerts pushed to a fire manager but not yet opened. pushFire is shared with
 * NotifySoundTest and builds the push payload the way the push service delivers it. The test
 * checks that a repeated alert id is kept once and that the home tab reminds of unviewed alerts.
 * It also checks that opening an alert reports it as read and removes its row.
 */
package com.dorromex.gst.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.mine.voice_alert.VoiceAlertActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The fire alerts pushed but not yet viewed, kept per staff, and the reminder of the main tabs. */
public class VoiceAlertTest extends AppTest {

    /**
     * Toast shown on the main tabs while any pushed alert remains unviewed.
     */
    static final String REMINDER = "还有未查看的警情，请到“个人中心-未查看警情”界面查看";

    /** A fire alert of alert.json as the push service delivers it. */
    static void pushFire(com.dorromex.gst.driver.Phone phone, String alertId, String project, String title) {
        // The alert is a JSON string placed inside the push's warnInfo field, so its quotes are
        // escaped once more within the outer JSON. The project name also forms the push title.
        String warn = "{\"alertId\":\"" + alertId + "\",\"alertClass\":\"FIRE\",\"alertType\":\"火警\",\"projNmae\":\"" + project
                + "\",\"alertTitle\":\"" + title + "\",\"alertTime\":\"2025-06-12 09:41\",\"operState\":\"10I\"}";
        phone.push("notification", "火警：" + project, "{\"id\":\"" + alertId + "\",\"title\":\"火警：" + project
                + "\",\"jumpTo\":\"fire\",\"sendDate\":\"2025-06-12 09:41:00\",\"warnInfo\":\"" + warn.replace("\"", "\\\"") + "\"}");
    }

    /**
     * Counts the adapter's items rather than the visible children, so rows off screen are counted
     * too.
     */
    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void pushedFireAlertsWaitUntilViewed() {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("语音播报");
        phone.top(VoiceAlertActivity.class);
        assertTrue(phone.has("暂无数据"));
        phone.back();

        pushFire(phone, "W1001", "滨江花园小区", "3号楼1单元2层走廊 感烟探测器报火警");
        pushFire(phone, "W1003", "滨江花园小区", "3号楼1单元1层配电间 感温探测器报火警");
        // W1001 arrives twice, yet the list below holds two rows, one per alert id.
        pushFire(phone, "W1001", "滨江花园小区", "3号楼1单元2层走廊 感烟探测器报火警");
        phone.tap("i_home");
        assertEquals(REMINDER, phone.toast());
        phone.tap("i_mine");
        phone.tap("语音播报");
        assertEquals(2, rows());
        assertTrue(phone.has("3号楼1单元2层走廊 感烟探测器报火警"));

        // Opening the first row sends a read report carrying its alert id.
        phone.tap("line_go_detail");
        assertEquals("W1001", server.received(Constants.URL_SEND_ISREAD).get(0).str("warnId"));
        phone.top(AlertDetailActivity.class);
        phone.back();
        // The reminder shows again on return because W1003 is still unviewed.
        assertEquals(REMINDER, phone.toast());
        assertEquals(1, rows());
        assertFalse(phone.has("3号楼1单元2层走廊 感烟探测器报火警"));
        assertTrue(phone.has("3号楼1单元1层配电间 感温探测器报火警"));
    }
}
