/*
 * Checks the monitor centre home for the jkzx login: its counts, the alarm report requests and the
 * chart page they feed, the inspection menu entry, and when a dealt alert lowers the undealt
 * count. Requests are read back from server.received by URL. The chart is inspected through the
 * last URL its shadowed WebView loaded, which carries the refresh call and its JSON.
 */
package com.dorromex.gst.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.ProjectListActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.Constants;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import platform.Req;
import platform.Store;

/** The monitor centre's home: counts, the alarm report over a time range, the menu. */
public class MonitorCentreHomeTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The number of days the chart page was last given (the data handed to its refresh function). */
    private int points() {
        // The report reaches the chart page as a javascript: URL, so the last loaded URL holds the
        // data passed to refresh.
        String js = shadowOf((WebView) phone.find("chartWebView")).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:refresh"));
        // Takes the text between "countList":[ and the next ] and counts its comma-separated
        // values: seven values for a week give 7. An empty list still counts 1, because splitting
        // an empty string yields one element.
        return js.split("\"countList\":\\[")[1].split("]")[0].split(",").length;
    }

    @Test
    public void reportFollowsTheChosenTimeRange() {
        login("jkzx");
        assertEquals("21", text("tv_not_deal_num"));
        assertEquals("741", text("tv_device_num"));
        List<Req> asked = server.received(Constants.URL_MONITOR_CENTOR_REPORT);
        // The first report request, made at login, asks for the week cycle.
        assertEquals("week", asked.get(0).str("cycle"));
        assertEquals(7, points());

        phone.pick("sp_chartTime", "近一月");
        // received returns every request made so far, so the ones made after the pick are those
        // past the count taken at login.
        List<Req> now = server.received(Constants.URL_MONITOR_CENTOR_REPORT);
        Set<String> types = new TreeSet<>();
        for (Req r : now.subList(asked.size(), now.size())) {
            // Every request after the pick must carry the cycle moonth. The TreeSet sorts the
            // query types, so the comparison below does not depend on the order of the requests.
            assertEquals("moonth", r.str("cycle"));
            types.add(r.str("qryType"));
        }
        // Each of the three tables is asked again for the new range.
        assertEquals("[devTable, faultTable, warnTable]", types.toString());
        assertEquals(30, points());
    }

    @Test
    public void inspectionMenuListsTheProjectsByInspection() {
        login("jkzx");
        phone.tap("巡检");
        phone.top(ProjectListActivity.class);
        // The first project-list request is the one the menu item makes; its query type selects
        // inspection data.
        assertEquals("chkTable", server.received(Constants.URL_PROJNEXTLIST).get(0).str("qryType"));
        assertTrue(Phone.allText(phone.find("recyclerView")).contains("联网单位：城东商业中心 北京市朝阳区建国路88号 60 巡检点 55 正常 5 异常"));
    }

    @Test
    public void onlyARefreshForTheHomeRecountsADealtAlert() {
        login("jkzx");
        // Builds the object the detail screen expects in its intent from the seeded alert W1001 in
        // the server's store; the source extra marks it as undealt.
        AlertInfo info = new Gson().fromJson(Store.find(server.store.list("alert", "alerts"), "alertId", "W1001"), AlertInfo.class);
        phone.start(new Intent(phone.app, AlertDetailActivity.class).putExtra("AlertInfo", info).putExtra("source", "undeal"));
        phone.type("tv_suggestContent", "误碰探测器");
        phone.tap("误报");
        Intent push = new Intent("com.dorromex.gst.MESSAGE_RECEIVED_ACTION").putExtra("Refresh", true);
        // A refresh targeted at the alert list leaves the home count at 21.
        phone.broadcast(push.putExtra(MyJPushReceiverHelper.NOTIFY_TARGET, "alert"));
        assertEquals("21", text("tv_not_deal_num"));
        // putExtra replaces the target on the same intent, so this broadcast differs only in
        // aiming at the home. After it the undealt count falls by the one alert dealt above.
        phone.broadcast(push.putExtra(MyJPushReceiverHelper.NOTIFY_TARGET, MyJPushReceiverHelper.HOME));
        assertEquals("20", text("tv_not_deal_num"));
        assertEquals("15", text("tv_fire_num"));
    }
}
