/*
 * Checks two ordinary homes. xfglr's system overview leads into a project list filtered by system,
 * a search and the real-time map. ptyg's home shows counts, a menu limited by privilege and
 * recommended articles. Each step asserts on visible text, on the requests recorded by the server
 * stub, or on which activity is on top.
 */
package com.dorromex.gst.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.inspection.activity.ProjectListActivity;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity;
import com.dorromex.gst.module.webview.AppWebViewActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The home pages of ordinary users (system overview and real-time map; the normal staff's home). */
public class OrdinaryHomeTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void overviewSumsTheSystemsAndTheMapMarksTheProjects() {
        login("xfglr");
        // Compared by prefix, so systems listed after 余压监控系统 don't affect the test.
        assertTrue(Phone.allText(phone.find("recyclerView")).startsWith("火灾自动报警系统 570 设备总数 15 火警 3 故障 2 监管 余压监控系统"));
        phone.pick("recyclerView", "余压监控系统");
        phone.top(ProjectListActivity.class);
        // Picking a system opens the project list filtered by that system's query type.
        assertEquals("pressure", server.received(Constants.URL_PROJNEXTLIST).get(0).str("qryType"));
        assertTrue(Phone.allText(phone.find("recyclerView")).startsWith("联网单位：滨江花园小区 北京市东城区滨江路18号 16 设备总数 14 正常 1 报警 1 故障"));
        phone.type("searchEt", "西湖");
        phone.tap("搜索");
        // A search term that matches no project shows the load tip.
        assertTrue(phone.has("tv_dataLoadTips"));
        phone.back();
        phone.tap("实时地图");
        // Counts overlays on the map object itself, not on the screen's views.
        assertEquals(3, ((MapView) phone.find("mapView")).getMap().getOverlays().size());
        // Reporting a location puts its address in the title.
        phone.location(31.2035, 121.588, "上海市浦东新区张江路100号");
        assertEquals("上海市浦东新区张江路100号", text("tv_title"));
    }

    @Test
    public void normalStaffSeeCountsMenusByPrivilegeAndRecommendations() {
        login("ptyg");
        assertEquals("21", text("tv_not_deal_num"));
        assertEquals("16", text("tv_fire_num"));
        assertEquals("3", text("tv_fault_num"));
        assertEquals("741", text("tv_device_num"));
        // This role's privileges leave only these two menu entries.
        assertEquals("维保申请 我的维保", Phone.allText(phone.find("rv_menu")));
        phone.tap("我的维保");
        phone.top(MaintenanceCommentListActivity.class);
        phone.back();
        // Tapping a recommendation by its title opens the web view screen, titled the same.
        phone.tap("关于消防演习知识");
        phone.top(AppWebViewActivity.class);
        assertEquals("关于消防演习知识", text("tv_title"));
    }
}
