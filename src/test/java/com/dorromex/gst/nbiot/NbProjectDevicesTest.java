/*
 * Follows a fire manager from a project to its NB-IoT devices. The second level shows the
 * project's counters, the third lists its devices in the chosen priority, and the map screen
 * places the selected device. The map part lets the screen settle before a phone location fix
 * arrives, then reads the first overlay and the map center from the Baidu map.
 */
package com.dorromex.gst.nbiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dorromex.gst.AppTest;
import com.dorromex.gst.R;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelActivity;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationActivity;

import org.junit.Test;

/** A fire manager's NB-IoT devices of a project: project counters, devices by priority, a device's place on the map. */
public class NbProjectDevicesTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void findsAnOfflineDetectorAndShowsItOnTheMap() {
        login("xfglr");
        phone.tap("i_project");
        phone.pick("recyclerView", "高新区科技园");
        phone.tap("NB");
        phone.top(NBIoTDeviceSecondLevelActivity.class);
        // The project has six devices, one in fire and one in fault.
        assertEquals("6", text("tv_total"));
        assertEquals("1", text("tv_fire"));
        assertEquals("1", text("tv_fault"));
        phone.pick("recyclerView", "高新区科技园");
        phone.top(NBIoTDeviceThirdLevelActivity.class);
        assertTrue(text("tv_name").contains("A栋101烟感"));
        // After sorting offline first, the first name found is the offline warehouse detector.
        phone.pick("sp_condition", "离线优先");
        phone.tap("searchBtn");
        assertEquals("B栋仓库烟感", text("tv_name"));
        phone.pick("recyclerView", "B栋仓库烟感");
        assertEquals("离线", text("tv_cur_state"));
        // An offline device shows no battery value.
        assertEquals("无", text("tv_battery_power"));
        phone.tap("设备位置");
        CommonMapLocationActivity map = phone.top(CommonMapLocationActivity.class);
        phone.settle(1500);
        // The phone's fix at 31.2100 differs from the device at 31.2031. Both the marker and the
        // map center must stay on the device.
        phone.location(31.2100, 121.5900, "上海市浦东新区张江路");
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        Marker marker = (Marker) baiduMap.getOverlays().get(0);
        assertEquals(31.2031, marker.getPosition().latitude, 1e-6);
        assertEquals(121.5891, marker.getPosition().longitude, 1e-6);
        assertEquals(31.2031, baiduMap.getMapStatus().target.latitude, 1e-6);
    }
}
