/*
 * Checks the maintenance lists as the wbgl, wby and ptyg logins see them, reading rows through
 * Views.shown. The wbgl dispatch list opens an order's detail and its flow, and loads further
 * pages only while the server has more. The wby list holds the orders dispatched to that account,
 * marks the overdue one and filters by search. On the launch form the photo grid hands photos to a
 * viewer that deletes one and reports the new count back to the form.
 */
package com.dorromex.gst.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailActivity;
import com.dorromex.gst.module.main.maintenance.flow.MainTenanceFlowActivity;
import com.dorromex.gst.module.main.maintenance.launch.MainTenanceLaunchActivity;
import com.dorromex.gst.module.main.maintenance.photo.PhotoCheckActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The work order lists, an order's detail and flow, and the photo viewer. */
public class WorkOrdersTest extends AppTest {

    private RecyclerView list(String id) {
        return (RecyclerView) phone.find(id);
    }

    /**
     * An off-screen position has no bound holder, so only rows on screen can be read.
     */
    private String row(int i) {
        RecyclerView r = list("recyclerView");
        return Views.shown(r.findViewHolderForAdapterPosition(i).itemView);
    }

    @Test
    public void dispatchListOpensAnOrdersDetailAndFlow() {
        login("wbgl");
        phone.tap("维保派单");
        assertEquals("维保派单", ((TextView) phone.find("tv_title")).getText().toString());
        // The first page holds five orders; row 0 is a not-yet-dispatched one whose row ends with
        // the dispatch button.
        assertEquals(5, list("recyclerView").getAdapter().getItemCount());
        assertTrue(row(0), row(0).startsWith("WB-250306-010 未派发 工单标题： 滨江花园小区地下车库排烟风机控制箱故障"));
        assertTrue(row(0), row(0).endsWith("派单"));

        // Picking row 0 opens its detail, whose content list starts with the task name, unit and
        // transmission device code.
        phone.pick("recyclerView", "0");
        phone.top(MaintenanceDetailActivity.class);
        String detail = Phone.allText(phone.find("content_recyclerView"));
        assertTrue(detail, detail.startsWith("任务名称： 滨江花园小区地下车库排烟风机控制箱故障 联网单位： 滨江花园小区 传输设备编码： CS-P001-01"));
        phone.back();

        // A freshly launched order's flow holds only its launch step.
        phone.tap("查看流程");
        phone.top(MainTenanceFlowActivity.class);
        assertEquals("维保发起 处理人： 李员工 处理时间： 2025-03-06 19:20:00 处理状态： 已完成 处理类型： 正常工单",
                Phone.allText(phone.find("recyclerView")));
    }

    @Test
    public void loadMoreStopsAtTheServersTotal() {
        login("wbgl");
        phone.tap("维保派单");
        // Pulling up once loads page 2, adding one order for six in all; a second pull sends no
        // request, so only two page requests reach the server, the second with pageNum 2.
        phone.refresh("refreshLayout", true);
        assertEquals(6, list("recyclerView").getAdapter().getItemCount());
        phone.refresh("refreshLayout", true);
        assertEquals(6, list("recyclerView").getAdapter().getItemCount());
        assertEquals(2, server.received(Constants.URL_MAINTENANCE_PAGE).size());
        assertEquals("2", server.received(Constants.URL_MAINTENANCE_PAGE).get(1).str("pageNum"));
    }

    @Test
    public void dealListHoldsTheOrdersDispatchedToMeAndMarksTheOverdue() {
        login("wby");
        phone.tap("维保处理");
        phone.top(MaintenanceActivity.class);
        // Only the two orders dispatched to wby are listed, the newer first, and the older one
        // carries the overdue mark.
        assertEquals(2, list("recyclerView").getAdapter().getItemCount());
        assertTrue(row(0), row(0).startsWith("WB-250303-008 处理中 工单标题： 高新区科技园消火栓按钮误报维修"));
        assertTrue(row(1), row(1).startsWith("WB-250302-002 处理中 已超时 工单标题： 滨江花园小区消防主机主电故障维修"));
        assertTrue(row(1).endsWith("回单"));

        // Search filters by title text: one hit for the first term, none for the second, which
        // also shows the no-data tip.
        phone.type("searchEt", "主电");
        phone.tap("searchBtn");
        assertEquals(1, list("recyclerView").getAdapter().getItemCount());
        assertTrue(row(0).contains("滨江花园小区消防主机主电故障维修"));
        phone.type("searchEt", "喷淋");
        phone.tap("searchBtn");
        assertEquals(0, list("recyclerView").getAdapter().getItemCount());
        assertEquals(View.VISIBLE, phone.find("tv_dataLoadTips").getVisibility());
    }

    @Test
    public void photoViewerDeletesTheShownPhoto() throws Exception {
        login("ptyg");
        phone.tap("维保申请");
        phone.pick("photo_gridview", "0");
        phone.photo(Views.photo(phone, "a.png"), Views.photo(phone, "b.png"), Views.photo(phone, "c.png"));
        // Three photos fill three of six slots; opening the third shows 3/3, deleting it leaves
        // 2/2 in the viewer, and closing the viewer shows 2/6 back on the form.
        assertEquals("3/6", ((TextView) phone.find("tv_photoNum")).getText().toString());
        phone.pick("photo_gridview", "2");
        phone.top(PhotoCheckActivity.class);
        assertEquals("3/3", ((TextView) phone.find("tv_Num")).getText().toString());
        phone.tap("photo_bt_del");
        assertEquals("2/2", ((TextView) phone.find("tv_Num")).getText().toString());
        phone.tap("tv_cancel");
        phone.top(MainTenanceLaunchActivity.class);
        assertEquals("2/6", ((TextView) phone.find("tv_photoNum")).getText().toString());
        assertFalse(phone.has("tv_Num"));
    }
}
