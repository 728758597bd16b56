/*
 * Opens the electricity-monitor card from home, picks a project, searches its monitors and opens
 * one. It checks the list request, the search results, and the readings requested and charted on
 * the detail screen. `rows` counts adapter items including a header, so 1 + n means n monitors.
 * `search` types into the search box and taps its button.
 */
package com.dorromex.gst.systems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityActivity;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import platform.Req;

/** Electricity monitors (device type 17) and a monitor's readings of the day, one chart a kind. */
public class IntelligentElectricityTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The rows of the list, its header included. */
    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    private void search(String text) {
        phone.type("searchEt", text);
        phone.tap("searchBtn");
    }

    @Test
    public void findsAMonitorAndChartsItsReadings() {
        login("xfglr");
        Cards.open(phone, "aiPowerTable");
        // An empty search lists the projects: two rows, header included.
        phone.tap("searchBtn");
        assertEquals(2, rows());
        phone.pick("recyclerView", "示例大厦一");
        phone.top(IntelligentElectricityActivity.class);
        // The device list request asks for devType 17.
        assertEquals("17", server.received(Constants.URL_QRYDEVLIST).get(0).str("devType"));
        // Five monitors list; 厨房 matches one, 西湖 matches none and shows the empty-data tip, and
        // DQ-B101 brings rows back and removes the tip.
        assertEquals(1 + 5, rows());
        search("厨房");
        assertEquals(1 + 1, rows());
        search("西湖");
        assertEquals(View.VISIBLE, phone.find("tv_dataLoadTips").getVisibility());
        search("DQ-B101");
        assertFalse(phone.has("tv_dataLoadTips"));

        phone.pick("recyclerView", "1");
        phone.top(IntelligentElectricityDetailActivity.class);
        assertEquals("DQ-B101-02 漏电报警 黄志强 13901020031 北京市朝阳区建国路88号商业中心B1层",
                text("tv_code") + " " + text("tv_status") + " " + text("tv_contact_person") + " " + text("tv_contact_phone") + " " + text("tv_address"));
        List<String> kinds = new ArrayList<>();
        // The detail screen sends one request per kind of reading, all for device E202. Sorting
        // the kinds makes the check independent of request order.
        for (Req r : server.received(Constants.URL_KPIINFO4AIPOWER)) {
            assertEquals("E202", r.str("devId"));
            kinds.add(r.str("kpiType"));
        }
        assertEquals("[CUR, RES_CUR, TEMP, VOL]", kinds.stream().sorted().collect(java.util.stream.Collectors.toList()).toString());
        // Each chart is a WebView fed through a refreshChartData javascript URL. The chart in
        // webView_lddl gets the day's value list, and webView_dy gets a payload with kpiType VOL.
        String leak = shadowOf((WebView) phone.find("webView_lddl")).getLastLoadedUrl();
        assertTrue(leak, leak.startsWith("javascript:refreshChartData('") && leak.contains("\"valueList\":[120,180,260,350,420,510,480,460]"));
        assertTrue(shadowOf((WebView) phone.find("webView_dy")).getLastLoadedUrl().contains("\"kpiType\":\"VOL\""));
    }
}
