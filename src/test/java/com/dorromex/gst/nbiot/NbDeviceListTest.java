/*
 * Opens the NB-IoT device list by intent as a fire manager and follows one device down to the
 * detail of its fire alarm history. The list is paged: five rows come first, a refresh brings it
 * to nine, and a search narrows it to the one matching device.
 */
package com.dorromex.gst.nbiot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceActivity;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryActivity;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailActivity;

import org.junit.Test;

/** The plain NB device list (no screen of the app opens it; started by its own intent). */
public class NbDeviceListTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void findsADeviceAndWhoDealtWithItsFireAlarm() {
        login("xfglr");
        phone.start(new Intent(phone.app, NBIoTDeviceActivity.class));
        assertEquals(5, rows());
        // Refreshing with true adds rows, taking the list from 5 to 9, so it loads a further page
        // rather than replacing the first.
        phone.refresh("refreshLayout", true);
        assertEquals(9, rows());
        phone.type("searchEt", "A栋101");
        phone.tap("searchBtn");
        assertEquals(1, rows());
        phone.pick("recyclerView", "A栋101烟感");
        phone.top(NBIoTDeviceDetailActivity.class);
        phone.tap("火警历史");
        phone.top(FireAlarmHistoryActivity.class);
        assertEquals(1, rows());
        phone.pick("recyclerView", "NB烟感火警");
        phone.top(FireAlarmHistoryDetailActivity.class);
        // The three text views of the history detail hold who handled the alarm, what was done and
        // when.
        assertEquals("孙住户", text("tv_text1"));
        assertEquals("实验室加热产生烟雾，已通风", text("tv_text2"));
        assertEquals("2025-06-03 14:40", text("tv_text3"));
    }
}
