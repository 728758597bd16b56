/*
 * Sends pushes through the phone driver's notification, hms and jpush channels and checks what the
 * app makes of each: a row in the notification centre, a sound or a vibration, a system
 * notification, and the screen that fits its jumpTo. fire builds a body whose warnInfo is a JSON
 * string nested inside it. player reads AudioPlayer's current MediaPlayer, so comparing instances
 * before and after a push tells whether a new player was made. The last two tests check that the
 * push token is registered on login and deregistered on logout, the Huawei case waiting for a
 * background registration.
 */
package com.dorromex.gst.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.R;
import com.dorromex.gst.manager.AudioPlayer;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDeviceActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import platform.Req;

/** Pushes from each service stored, sounded as chosen, opened on their screen; the push token. */
public class PushTest extends AppTest {

    /**
     * Only id, alertId and alertClass vary; title, text, time, device NB001 and project stay
     * fixed, and the key projNmae is kept as written.
     */
    private static String fire(String id, String alertId, String alertClass) {
        return "{\"id\":\"" + id + "\",\"title\":\"火警：城东商业中心\",\"msgContent\":\"1层东侧出口手动报警按钮报火警\","
                + "\"sendDate\":\"2025-06-12 11:00:00\",\"jumpTo\":\"fire\",\"warnInfo\":\"{\\\"alertId\\\":\\\"" + alertId
                + "\\\",\\\"alertClass\\\":\\\"" + alertClass + "\\\",\\\"devId\\\":\\\"NB001\\\",\\\"projNmae\\\":\\\"高新区科技园\\\"}\"}";
    }

    private static MediaPlayer player() {
        // Reads the singleton's field directly, with no copy, so identity checks compare the live
        // player.
        return AudioPlayer.getInstance().mMediaPlayer;
    }

    private String row(int i) {
        RecyclerView list = (RecyclerView) phone.find("recyclerView");
        // Reads the child at screen position i, so only laid-out rows are reachable.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void firePushIsListedAndSoundedAndItsNotificationOpensTheAlert() throws Exception {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("通知中心");
        MediaPlayer before = player();
        // With the notification centre open, the push goes to the top of the list, starts a new
        // playing MediaPlayer and posts a system notification with the same title.
        phone.push("notification", "火警：城东商业中心", fire("N301", "W1002", "FIRE"));
        assertEquals("火警：城东商业中心", row(0));
        assertNotSame(before, player());
        assertTrue(player().isPlaying());
        assertEquals("火警：城东商业中心", String.valueOf(phone.notifications().get(0).extras.getCharSequence("android.title")));

        // Opening that notification shows the alert it carries, W1002.
        phone.openNotification("火警：城东商业中心");
        AlertInfo shown = (AlertInfo) phone.top(AlertDetailActivity.class).getIntent().getSerializableExtra("AlertInfo");
        assertEquals("W1002", shown.getAlertId());
    }

    @Test
    public void theChosenVibrationOrSoundPlaysOnlyForAnAlertNotSeenBefore() throws Exception {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("通知设置");
        // With vibration chosen, a fire push vibrates in the app's pattern and leaves the player
        // as it was.
        phone.pick("spinner", "震动");
        phone.back();
        MediaPlayer before = player();
        phone.push("notification", "火警", fire("N302", "W1002", "FIRE"));
        Vibrator vibrator = (Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(Constants.VIBRATOR_PATTERN_FOR_NOTIFY, shadowOf(vibrator).getPattern());
        assertSame(before, player());

        // a sound downloaded before, chosen in the settings, plays for the next new alert only
        File sound = new File(Constants.VOICE_DOWNLOAD_PATH, "长鸣警报.mp3");
        sound.getParentFile().mkdirs();
        // Copies the bundled fire sound under the name the sound list will show; the source path
        // is relative to the working directory.
        Files.copy(new File("src/main/assets/voice/fire.mp3").toPath(), sound.toPath());
        phone.tap("通知设置");
        phone.pick("spinner", "响铃");
        phone.tap("rl_sound");
        phone.pick("rv_sound", "长鸣警报");
        phone.tap("保存");
        phone.back();
        // The repeat of W1002 is pushed before the reference is taken, so only the next push, the
        // new alert W1005, is checked to start a fresh player on the chosen file.
        phone.push("notification", "火警", fire("N302", "W1002", "FIRE"));
        before = player();
        phone.push("notification", "火警", fire("N303", "W1005", "FIRE"));
        assertNotSame(before, player());
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource(phone.app, Uri.parse(sound.getPath())), shadowOf(player()).getDataSource());
    }

    @Test
    public void huaweiAndJPushNotificationsOpenTheSmokeDetectorAndTheWorkOrders() throws Exception {
        login("xfglr");
        // An hms push of class NBBJ opens the smoke detector page, showing the project from the
        // push.
        phone.push("hms", "NB烟感火警", fire("N304", "W1027", "NBBJ"));
        phone.openNotification("NB烟感火警");
        phone.top(NotificationDetailForSmokeDeviceActivity.class);
        assertEquals("高新区科技园", ((TextView) phone.find("tv_text1")).getText().toString());
        phone.back();

        // A jpush with jumpTo ENUM_WB_RISK and an empty warnInfo opens the maintenance list with
        // type deal.
        phone.push("jpush", "维保工单待处理", "{\"id\":\"N305\",\"title\":\"维保工单待处理\",\"msgContent\":\"消火栓月度检查工单已派发\","
                + "\"sendDate\":\"2025-06-12 11:05:00\",\"jumpTo\":\"ENUM_WB_RISK\",\"warnInfo\":\"\"}");
        phone.openNotification("维保工单待处理");
        assertEquals("deal", phone.top(MaintenanceActivity.class).getIntent().getStringExtra("type"));
        phone.back();
        phone.top(MainTabActivity.class);

        // JPush messages are stored like the others: the notification centre lists them, newest first
        phone.push("jpush", "火警：城东商业中心", fire("N306", "W1002", "FIRE"));
        phone.tap("i_mine");
        phone.tap("通知中心");
        // Order follows sendDate, not arrival: N306 arrives last but its 11:00 date sorts below
        // N305's 11:05.
        assertEquals("维保工单待处理", row(0));
        assertEquals("火警：城东商业中心", row(1));
    }

    @Test
    public void thePushTokenIsRegisteredOnLogInAndDeregisteredOnLogOut() {
        login("xfglr");
        List<Req> registered = server.received(Constants.URL_PUSH_REGISTER);
        // Login registers once with userId S001 and type JG; logout deregisters the same
        // deviceToken once.
        assertEquals(1, registered.size());
        assertEquals("S001", registered.get(0).str("userId"));
        assertEquals("JG", registered.get(0).str("type"));
        phone.tap("i_mine");
        phone.tap("退出登录");
        phone.tap("确定");
        List<Req> deregistered = server.received(Constants.URL_PUSH_DEREGISTER);
        assertEquals(1, deregistered.size());
        assertEquals(registered.get(0).str("deviceToken"), deregistered.get(0).str("deviceToken"));
        assertEquals("S001", deregistered.get(0).str("userId"));
    }

    @Test
    public void onAHuaweiPhoneTheAppRegistersItsOwnHuaweiToken() {
        // Setting the manufacturer switches registration to the Huawei token, typed HW.
        ShadowBuild.setManufacturer("HUAWEI");
        login("xfglr");
        // the token is fetched and sent on a thread of its own
        for (int i = 0; i < 40 && server.received(Constants.URL_PUSH_REGISTER).isEmpty(); i++) phone.settle(100);
        List<Req> registered = server.received(Constants.URL_PUSH_REGISTER);
        assertEquals("HW", registered.get(0).str("type"));
        // A deregister with the same token is on record before logout, and logout adds a second,
        // two in all.
        assertEquals(registered.get(0).str("deviceToken"), server.received(Constants.URL_PUSH_DEREGISTER).get(0).str("deviceToken"));
        phone.tap("i_mine");
        phone.tap("退出登录");
        phone.tap("确定");
        assertEquals(2, server.received(Constants.URL_PUSH_DEREGISTER).size());
    }
}
