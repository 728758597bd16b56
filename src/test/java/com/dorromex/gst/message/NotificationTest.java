/*
 * Checks the notification centre, the smoke detector's notification page, the message centre and
 * the home badge under different logins. rows reads each child view on screen as its title,
 * prefixed with ● while its littleDot is visible, so read state is part of every asserted string.
 * badge looks for a QBadgeView dot in the screen dump. The tests open a message, come back and
 * check the dot, the badge and the request the server received.
 */
package com.dorromex.gst.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDeviceActivity;
import com.dorromex.gst.module.main.mine.notification_sound.MsgNotifyActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import platform.Req;

/** The notification centre, the smoke detector's notification, the message centre and the badge. */
public class NotificationTest extends AppTest {

    /** The rows of the list on screen: title, with ● while unread. */
    private List<String> rows() {
        // Walks child views rather than adapter items, so only rows laid out on screen are read,
        // in screen order.
        RecyclerView list = (RecyclerView) phone.find("recyclerView");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add((row.findViewById(R.id.littleDot).getVisibility() == View.VISIBLE ? "●" : "")
                    + ((TextView) row.findViewById(R.id.tv_title)).getText());
        }
        return rows;
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private boolean badge() {
        // Matches the text form that phone.screen gives a QBadgeView showing a dot; a badge
        // showing any other text does not match.
        return phone.screen().contains("[QBadgeView] \"●\"");
    }

    @Test
    public void notificationCentreListsPushesNewestFirstMarksReadAndSwipesAway() {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("通知中心");
        // Five unread pushes, newest first.
        assertEquals(Arrays.asList("●火警：滨江花园小区", "●NB烟感火警：A栋101室", "●故障：城东商业中心", "●维保工单待处理",
                "●NB烟感火警：A栋102室"), rows());
        // The list is fetched for the logged-in staff: the last request carries S001.
        List<Req> asked = server.received(Constants.URL_PUSH_NOTIFICATION);
        assertEquals("S001", asked.get(asked.size() - 1).str("staffId"));

        // Opening a fault message shows the alert it carries, W1019; on return that row keeps its
        // place and loses its dot.
        phone.tap("故障：城东商业中心");
        AlertInfo shown = (AlertInfo) phone.top(AlertDetailActivity.class).getIntent().getSerializableExtra("AlertInfo");
        assertEquals("W1019", shown.getAlertId());
        phone.back();
        assertEquals("故障：城东商业中心", rows().get(2));

        // Swiping row 0 removes the fire message; the others move up with their read state
        // unchanged.
        phone.swipe("recyclerView", 0);
        assertEquals(Arrays.asList("●NB烟感火警：A栋101室", "故障：城东商业中心", "●维保工单待处理", "●NB烟感火警：A栋102室"), rows());

        // opened again: the server's list is synced in, the message read here stays read
        phone.back();
        phone.tap("通知中心");
        assertEquals("故障：城东商业中心", rows().get(2));
    }

    @Test
    public void smokeDetectorNotificationMutesOnlyADeviceThatStillAlarms() {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("通知中心");
        phone.tap("NB烟感火警：A栋101室");
        phone.top(NotificationDetailForSmokeDeviceActivity.class);
        // The page shows the device title, the project and the address from the message.
        assertEquals("A栋101室 NB烟感报火警", text("tv_title_name"));
        assertEquals("高新区科技园", text("tv_text1"));
        assertEquals("上海市浦东新区张江路100号A栋101室", text("tv_text4"));
        // Muting sends the device id and the operating staff; the success dialog then takes two
        // confirmations.
        phone.tap("关闭声音");
        assertTrue(phone.has("消音成功"));
        Req mute = server.received(Constants.URL_MUTENB).get(0);
        assertEquals("NB001", mute.str("devId"));
        assertEquals("S001", mute.str("operStaff"));
        phone.tap("确定");
        phone.tap("确认");

        // the older alarm's detector has been released since: the server refuses to mute it
        phone.tap("NB烟感火警：A栋102室");
        // The server's refusal shows as a toast and the success dialog does not appear.
        phone.tap("关闭声音");
        assertEquals("设备当前无火警，无需消音", phone.toast());
        assertFalse(phone.has("消音成功"));
    }

    @Test
    public void readingTheLastUnreadMessageInTheMessageCentreClearsTheBadgeUntilTheNextPush() {
        login("gzxfglr");
        // The gzxfglr login starts with a badge for its one unread fire message.
        assertTrue(badge());
        phone.tap("i_mine");
        phone.tap("消息中心");
        phone.top(MsgNotifyActivity.class);
        assertEquals(Arrays.asList("●火警：城东商业中心"), rows());
        // Reading that only unread message clears its dot and, back on the home page, the badge.
        phone.tap("火警：城东商业中心");
        assertEquals("W1005", ((AlertInfo) phone.top(AlertDetailActivity.class).getIntent().getSerializableExtra("AlertInfo")).getAlertId());
        phone.back();
        assertEquals(Arrays.asList("火警：城东商业中心"), rows());
        phone.back();
        assertFalse(badge());

        // A new push brings the badge back; its warnInfo is a JSON string nested inside the JSON
        // body.
        phone.push("notification", "故障：城东商业中心", "{\"id\":\"N201\",\"title\":\"故障：城东商业中心\",\"jumpTo\":\"fault\","
                + "\"sendDate\":\"2025-06-12 12:00:00\",\"warnInfo\":\"{\\\"alertId\\\":\\\"W1019\\\",\\\"alertClass\\\":\\\"FAULT\\\"}\"}");
        assertTrue(badge());
    }

    @Test
    public void withoutMessagesTheListSaysSoAndTheMinePageShowsNoDot() {
        login("ptyg");
        phone.tap("i_mine");
        // With no messages the mine page shows no dot, before and after a visit to the empty
        // notification centre, which shows the no-data tip.
        assertFalse(phone.has("littleDot"));
        phone.tap("通知中心");
        assertTrue(phone.find("tv_dataLoadTips").isShown());
        assertEquals("暂无数据", text("tv_dataLoadTips"));
        phone.back();
        assertFalse(phone.has("littleDot"));
    }
}
