/*
 * Follows the residual-pressure card from home through a project's controllers to a controller's
 * detectors. From a detector it opens the floor plan, camera, inspection and maintenance records.
 * `openControllers` logs in, opens the card and picks a project, leaving the controller list
 * showing. Tests read list text with `Phone.allText` and `rows`; `row` and `text(int, int)` reach
 * a bound row's views by adapter position. One test edits the fake server's store mid-flow, and a
 * refresh shows the change.
 */
package com.dorromex.gst.systems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressureActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import platform.Req;
import platform.Store;

/** Residual-pressure controllers, their detectors, a detector's floor plan, camera and check records. */
public class ResidualPressureTest extends AppTest {

    /**
     * Reads a view found by id on the current screen; the two-argument `text` below reads inside
     * one row.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    /** Home, the residual-pressure card, a project: its controllers. */
    private void openControllers(String project) {
        login("xfglr");
        Cards.open(phone, "pressure");
        phone.pick("recyclerView", project);
    }

    @Test
    public void controllersDetectorsAndADetectorsFloorPlanAndCamera() {
        openControllers("滨江花园小区");
        // Each controller row reads name, state, device total, normal and abnormal counts, and
        // valve state; the totals add up, 6 = 4 + 2 and 2 = 1 + 1.
        assertEquals("3号楼余压控制器 报警 设备总数： 6 正常设备： 4 异常设备： 2 风阀状态： 开启 "
                + "地下车库余压控制器 报警 设备总数： 2 正常设备： 1 异常设备： 1 风阀状态： 关闭", Phone.allText(phone.find("recyclerView")));
        // The controller request is keyed by the picked project's code, P001.
        assertEquals("P001", server.received(Constants.URL_RESIDUAL_CONTROL).get(0).str("projCode"));

        phone.pick("recyclerView", "3号楼余压控制器");
        phone.top(ResidualPressureActivity.class);
        assertEquals("C001", server.received(Constants.URL_RESIDUAL_DEVICE).get(0).str("panelId"));
        // The detector list pages. The first load shows 5 rows, and a refresh with true brings the
        // sixth with a second request. Once all 6 are in, another such refresh sends no request,
        // so the count stays 2.
        assertEquals(5, rows());
        phone.refresh("refreshLayout", true);
        assertEquals(6, rows());
        phone.refresh("refreshLayout", true);
        assertEquals(2, server.received(Constants.URL_RESIDUAL_DEVICE).size());

        // dev_pic opens DeviceDetailActivity for the first detector and loads its floor plan page
        // from the server's files.
        phone.tap("dev_pic");
        phone.top(DeviceDetailActivity.class);
        assertEquals("3号楼1层前室余压探测器", text("tv_dev_name"));
        assertEquals(server.fileUrl("yuya-plan-p001-3.html"), shadowOf((WebView) phone.find("webView")).getLastLoadedUrl());
        // The plan page calls triggerAction through the bridge with another detector's fields, and
        // the screen switches to that detector's code.
        phone.js("triggerAction", "{\"devName\":\"3号楼3层前室余压探测器\",\"devCode\":\"YY-0301-03\",\"devTypeName\":\"余压探测器\",\"devDesc\":\"3号楼3层前室\"}");
        assertEquals("YY-0301-03", text("tv_bujian_code"));
        phone.back();
        // Two backs return to the detector list before the camera icon is tapped.
        phone.back();

        phone.tap("dev_video");
        // The camera screen has a single 视频 tab, and the video request carries device id YY101.
        assertEquals("视频", Phone.allText(phone.find("topTab")));
        assertEquals("3号楼1单元大堂", text("tvVideoTitle"));
        assertEquals("YY101", server.received(Constants.URL_RESIDUAL_DEVICE_VOID).get(0).str("deviceid"));
    }

    @Test
    public void aDetectorsStateComesFromItsReadingAndFault() {
        openControllers("城东商业中心");
        assertTrue(Phone.allText(phone.find("recyclerView")).startsWith("商业中心A区余压控制器 电压异常 设备总数： 3 正常设备： 2 异常设备： 1 风阀状态： 开启 "
                + "商业中心B区余压控制器 正常 设备总数： 2 正常设备： 2 异常设备： 0 风阀状态： 未知"));
        phone.pick("recyclerView", "商业中心A区余压控制器");
        // A detector with a fault shows 故障. Its value is INVISIBLE rather than GONE, so the row
        // keeps its layout.
        assertEquals("故障", ((TextView) row(1).findViewById(com.dorromex.gst.R.id.tv_yuya_dev_alarmtyp)).getText().toString());
        assertEquals(View.INVISIBLE, row(1).findViewById(com.dorromex.gst.R.id.tv_yuya_dev_value).getVisibility());

        // a reading back inside the threshold clears the alarm of 地下车库2号前室 (215kpa)
        phone.back();
        phone.back();
        phone.pick("recyclerView", "滨江花园小区");
        // Lowering YY202's stored value to 120 and refreshing with false turns its controller back
        // to 正常, with 2 normal and 0 abnormal.
        Store.find(server.store.list("systems", "pressureDevices"), "devId", "YY202").addProperty("value", 120);
        phone.refresh("refreshLayout", false);
        assertTrue(Phone.allText(phone.find("recyclerView")).endsWith("地下车库余压控制器 正常 设备总数： 2 正常设备： 2 异常设备： 0 风阀状态： 关闭"));
        phone.pick("recyclerView", "地下车库余压控制器");
        assertEquals("正常 正常", text(0, com.dorromex.gst.R.id.tv_yuya_dev_alarmtyp) + " " + text(1, com.dorromex.gst.R.id.tv_yuya_dev_alarmtyp));

        // a detector on no plan and with no camera
        phone.back();
        phone.pick("recyclerView", "3号楼余压控制器");
        phone.type("searchEt", "8层");
        phone.tap("searchBtn");
        // 8层 matches one detector that has neither a plan nor a camera, so each icon shows a toast
        // and the screen stays on ResidualPressureActivity.
        assertEquals(1, rows());
        phone.tap("dev_pic");
        assertEquals("该设备没有关联分层图", phone.toast());
        phone.tap("dev_video");
        assertEquals("该设备没有关联视频", phone.toast());
        phone.top(ResidualPressureActivity.class);
        phone.type("searchEt", "9层");
        phone.tap("searchBtn");
        // 9层 matches no detector and shows the empty-data tip.
        assertEquals(View.VISIBLE, phone.find("tv_dataLoadTips").getVisibility());
    }

    @Test
    public void aDetectorsInspectionAndMaintenanceIconsListTheCheckRecords() {
        openControllers("滨江花园小区");
        phone.pick("recyclerView", "3号楼余压控制器");
        phone.tap("dev_inspection");
        phone.top(DevInspectionActivity.class);
        // The inspection records come through the water-list URL, with sysType
        // residualPressureControlTabel and the project's code.
        Req req = server.received(Constants.URL_WATERLIST).get(0);
        assertEquals("residualPressureControlTabel P001", req.str("sysType") + " " + req.str("projCode"));
        assertEquals(3, rows());
        assertEquals("张消防", text("tv_yuya_inpection_peple"));
        assertEquals("异常", text("tv_yuyal_dev_inspection_result"));
        // An abnormal inspection result shows line_inpection.
        assertEquals(View.VISIBLE, phone.find("line_inpection").getVisibility());
        phone.type("searchEt", "闭门器");
        phone.tap("searchBtn");
        assertEquals(1, rows());
        // the row's picture, loaded again for the search, stays in place of the alarm icon
        Drawable picture = ((ImageView) phone.find("tv_yuyal_dev_inspection_result_pic")).getDrawable();
        // The drawable's source resource id is compared, so an alarm icon reloaded over the
        // picture fails here.
        assertNotEquals(com.dorromex.gst.R.mipmap.yuya_control_alarm, shadowOf(picture).getCreatedFromResId());
        phone.back();
        phone.tap("dev_maintaince");
        phone.top(DevMaintainActivity.class);
        assertEquals(3, rows());
        assertEquals("3号楼1层前室余压探测器外观、供电检查", text(1, com.dorromex.gst.R.id.tv_yuyal_dev_maintenance_content));
        // The second maintenance row has content but an empty result. isShown is false there,
        // which is also the case when a parent is hidden.
        assertEquals("", text(1, com.dorromex.gst.R.id.tv_yuyal_dev_maintenance_result));
        assertFalse(row(1).findViewById(com.dorromex.gst.R.id.line_maintenance).isShown());
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so an off-screen
     * index fails here with a NullPointerException.
     */
    private View row(int i) {
        RecyclerView list = (RecyclerView) phone.find("recyclerView");
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(int row, int id) {
        return ((TextView) row(row).findViewById(id)).getText().toString();
    }
}
