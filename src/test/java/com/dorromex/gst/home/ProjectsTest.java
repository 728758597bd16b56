/*
 * Checks the project tab for two logins. xfglr searches the list, where a miss shows the load tip
 * and a hit clears it. He then opens a project's summary and checks its counts, menu tiles and the
 * project handed on to the camera list. For wbgl, the same summary slots show order counts
 * instead, and the menu has fewer tiles.
 */
package com.dorromex.gst.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.model.main.inspection.ProjectInfo;
import com.dorromex.gst.module.main.camera.activity.CameraListActivity;
import com.dorromex.gst.module.main.project.projectinfo.ProjectSummaryActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The project tab's list, searched, and each project's summary with its counts and menu. */
public class ProjectsTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void searchedProjectOpensItsSummary() {
        login("xfglr");
        phone.tap("i_project");
        phone.type("searchEt", "西湖");
        phone.tap("搜索");
        assertTrue(phone.has("tv_dataLoadTips"));
        phone.type("searchEt", "浦东");
        phone.tap("搜索");
        assertFalse(phone.has("tv_dataLoadTips"));
        phone.pick("recyclerView", "高新区科技园");
        phone.top(ProjectSummaryActivity.class);
        assertEquals("58", text("tv_degree"));
        // The summary asks for counts of the picked project by its code.
        assertEquals("P003", server.received(Constants.URL_ORDINARY_HOME_COUNT).get(0).str("projCode"));
        // Labels and values from the three count slots are joined into one string, so a single
        // assertion covers both.
        assertEquals("火警 4 故障 1 设备 98", text("tv_top1") + " " + text("tv_fire_num") + " " + text("tv_top2") + " "
                + text("tv_fault_num") + " " + text("tv_top3") + " " + text("tv_device_num"));
        assertEquals("维保进度 60% 巡检进度 72% 摄像头 20个 NB 120个 水系统 8个 分层图 120个 远程控制 120个",
                Phone.allText(phone.find("rv_menu")));
        phone.tap("摄像头");
        // The camera list receives the project as a serializable extra, which is checked by its
        // code.
        ProjectInfo project = (ProjectInfo) phone.top(CameraListActivity.class).getIntent().getSerializableExtra("ProjectInfo");
        assertEquals("P003", project.getProjCode());
    }

    @Test
    public void maintenanceStaffSeeTheProjectsOrders() {
        login("wbgl");
        phone.tap("i_project");
        phone.pick("recyclerView", "城东商业中心");
        // Index 1: an earlier request to this URL is recorded before the project pick.
        assertEquals("P002", server.received(Constants.URL_MAINTENANCE_HOME_COUNT).get(1).str("projCode"));
        // For maintenance staff, the three slots show unhandled, handled and unevaluated order
        // counts.
        assertEquals("未处理 2 已处理 1 未评价 0", text("tv_top1") + " " + text("tv_fire_num") + " " + text("tv_top2") + " "
                + text("tv_fault_num") + " " + text("tv_top3") + " " + text("tv_device_num"));
        // Unlike xfglr's summary, this menu has no NB or remote control tile.
        assertEquals("维保进度 60% 巡检进度 72% 摄像头 20个 水系统 8个 分层图 120个", Phone.allText(phone.find("rv_menu")));
    }
}
