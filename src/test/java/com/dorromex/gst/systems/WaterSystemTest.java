/*
 * Opens water systems two ways: through the home card for pipe pressure, and through a project's
 * 水系统 menu for every water device. It checks the list request's sysType and project code, the row
 * texts, search, and what each row's two web views receive. `lastPage` reads the last URL loaded
 * into one web view of a row, which is how the chart payloads are inspected.
 */
package com.dorromex.gst.systems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.water_system.WaterSystemActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import platform.Req;

/** The water systems of a project (pipe pressure, tank level) with each device's readings. */
public class WaterSystemTest extends AppTest {

    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    /**
     * Gives null for a row that is not laid out, so `row` and `lastPage` only work for positions
     * on screen.
     */
    private View row(int i) {
        return ((RecyclerView) phone.find("recyclerView")).findViewHolderForAdapterPosition(i).itemView;
    }

    private String lastPage(int row, int webView) {
        return shadowOf((WebView) row(row).findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void pipePressureDevicesOfAProjectChartTheirReadings() {
        login("xfglr");
        Cards.open(phone, "waterATabel");
        phone.pick("recyclerView", "城东商业中心");
        phone.top(WaterSystemActivity.class);
        // The card path sets the title 液压系统 and asks for sysType waterPressure in project P002.
        assertEquals("液压系统", ((TextView) phone.find("tv_title")).getText().toString());
        Req list = server.received(Constants.URL_WATERLIST).get(0);
        assertEquals("waterPressure P002", list.str("sysType") + " " + list.str("projCode"));
        assertEquals("商业中心喷淋管网压力 B1层湿式报警阀间 水压上限: 1.20 水压下限: 0.10 "
                + "商业中心消火栓管网压力 B1层消防泵房出口 水压上限: 1.00 水压下限: 0.15", Phone.allText(phone.find("recyclerView")));
        // the gauge gets the device, the line chart its readings of the day
        assertTrue(lastPage(1, com.dorromex.gst.R.id.webView1).contains("\"value\":\"0.08\""));
        String readings = lastPage(1, com.dorromex.gst.R.id.webView2);
        // W202's line chart gets eight readings of the day, falling from 0.3 to 0.08.
        assertTrue(readings, readings.contains("\"devId\":\"W202\"") && readings.contains("\"valueList\":[0.3,0.28,0.22,0.15,0.12,0.1,0.09,0.08]"));
    }

    @Test
    public void aProjectsWaterSystemMenuListsAllItsWaterDevices() {
        login("xfglr");
        phone.tap("i_project");
        phone.pick("recyclerView", "滨江花园小区");
        phone.tap("水系统");
        phone.top(WaterSystemActivity.class);
        // From the project menu, sysType is empty and all three water devices are listed.
        assertEquals("", server.received(Constants.URL_WATERLIST).get(0).str("sysType"));
        assertEquals(3, rows());
        phone.type("searchEt", "水池");
        phone.tap("searchBtn");
        assertEquals(1, rows());
        // Searching 水池 leaves one row, the tank with its level limits.
        assertEquals("消防水池液位 地下车库消防水池 水位高限: 4.50 水位低限: 1.00", Phone.allText(row(0)));
        phone.type("searchEt", "西湖");
        phone.tap("searchBtn");
        assertEquals(View.VISIBLE, phone.find("tv_dataLoadTips").getVisibility());
    }
}
