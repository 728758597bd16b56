/*
 * Runs as the NB-IoT terminal user, whose home lists the bound detectors and their total. A
 * detector in fire shows a countdown and can be muted, which sends its device id to the mute URL.
 * A normal one sends nothing on mute and refuses release. Releasing the fire detector and
 * refreshing shows it as normal, and binding by a scanned QR code raises the total from 3 to 4.
 */
package com.dorromex.gst.nbiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The NB-IoT terminal user's home: his bound smoke detectors, muting, releasing and binding by QR code. */
public class NbTerminalUserTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void mutesAFireDetectorWithinTheMuteWindow() {
        login("nbuser");
        assertEquals("3", text("tv_total"));
        phone.pick("recyclerView", "A栋101烟感");
        phone.top(NBIoTSmokeDetectorInfoActivity.class);
        assertEquals("火警", text("tv_cur_state"));
        // The mute window countdown shows as digits followed by the seconds unit.
        assertTrue(text("tv_count").matches("\\d+秒"));
        phone.tap("设备消音");
        assertEquals("NB001", server.received(Constants.URL_MUTENB).get(0).str("devId"));
        assertTrue(phone.has("消音成功"));
    }

    @Test
    public void aNormalDetectorCanNeitherBeMutedNorReleased() {
        login("nbuser");
        phone.pick("recyclerView", "A栋201烟感");
        assertEquals("正常", text("tv_cur_state"));
        // A normal detector shows no countdown, and tapping mute must not reach the server.
        assertFalse(phone.has("tv_count"));
        phone.tap("设备消音");
        assertTrue(server.received(Constants.URL_MUTENB).isEmpty());
        phone.tap("解除锁定");
        assertEquals("设备未处于锁定状态", phone.toast());
    }

    @Test
    public void releasingTheFireDetectorClearsItsAlarm() {
        login("nbuser");
        phone.pick("recyclerView", "A栋101烟感");
        phone.tap("解除锁定");
        phone.tap("确定");
        phone.back();
        // Refreshing with false reloads the list after the release, so the state shown is the new
        // one.
        phone.refresh("refreshLayout", false);
        phone.pick("recyclerView", "A栋101烟感");
        assertEquals("正常", text("tv_cur_state"));
    }

    @Test
    public void bindsADeviceByItsQrCode() throws Exception {
        login("nbuser");
        phone.tap("添加设备");
        // a code picked from the album goes back as a scanned one
        phone.tap("相册");
        phone.photo("stubs/data/files/nb-bind-865009999999.png");
        // A code for a device that does not exist is refused with a toast.
        assertEquals("设备编码不存在", phone.toast());
        phone.tap("添加设备");
        // A camera-scanned code binds once confirmed, adding a fourth device to the list.
        phone.qr("stubs/data/files/nb-bind-865001040005.png");
        phone.tap("确定");
        assertEquals("4", text("tv_total"));
        assertTrue(phone.has("B栋食堂烟感"));
    }
}
