/*
 * Checks the inspection screens for task 1 of P001 as xjzxr. Four areas are covered: the paged,
 * searchable task list, and a device opened by its NFC tag with its check items and history. They
 * also include tags refused as blank or naming a device outside the task, and the flow view. There
 * a draft is kept in Realm while the server turns its submission away. The InspectionTest helpers
 * supply the entry, the encrypted tags, the row counts and the item states.
 */
package com.dorromex.gst.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.dorromex.gst.module.main.inspection.activity.InspectionDetailByNfcActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionFlowDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionGraphDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionHistoryActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import platform.Req;

/** A project's inspection tasks, a device found by its NFC tag, its check items and history, the flow kept locally. */
public class InspectionTasksTest extends InspectionTest {

    @Test
    public void listsTheProjectsTasksWithTheirProgressPagesAndSearches() {
        login("xjzxr");
        openTasks("P001", "1");
        // The first page holds ten of the eleven tasks.
        assertEquals(10, rows());
        assertEquals("11", text("tv_inspection_count"));
        // 9% fits one finished task out of eleven, 1/11 ≈ 9%.
        assertEquals("未完成(9%)", text("tv_finish_state"));
        assertTrue(phone.screen().contains("已完成"));
        // Loading more fetches the next page, so all 11 rows show.
        phone.refresh("refreshLayout", true);
        assertEquals(11, rows());
        // With all eleven rows loaded, a further load-more sends no request.
        int asked = server.received(Constants.URL_CHKLIST).size();
        phone.refresh("refreshLayout", true);
        assertEquals(asked, server.received(Constants.URL_CHKLIST).size());
        phone.type("searchEt", "地下车库");
        phone.tap("searchBtn");
        assertEquals(3, rows());
        // The search restarts at page 1 within the same project.
        Req last = server.received(Constants.URL_CHKLIST).get(server.received(Constants.URL_CHKLIST).size() - 1);
        assertEquals("P001", last.str("projCode"));
        assertEquals("1", last.str("pageNum"));
    }

    @Test
    public void nfcTagOpensTheDeviceWithItsCheckItemsAndHistory() {
        login("xjzxr");
        openTasks("P001", "1");
        phone.tap("oper_line");
        phone.top(InspectionGraphDetailActivity.class);
        phone.tap("btn_rtc");
        phone.nfc("04A1B2C3D40001", tag("YG-1-0101"));
        phone.top(InspectionDetailByNfcActivity.class);
        assertEquals("1号楼1层烟感探测器", text("tv_name"));
        assertEquals("感烟火灾探测器", text("tv_checkItemName"));
        // The device opens with two photos.
        assertEquals(2, ((RecyclerView) phone.find("photo_recyclerView")).getAdapter().getItemCount());
        phone.tap("检查项");
        assertEquals("正常完成", status("设备外观检查"));
        assertEquals("未完成", status("功能测试"));
        phone.tap("btn_check_history");
        phone.top(InspectionHistoryActivity.class);
        assertEquals(1 + 5, rows());
        assertEquals("正常", status("功能测试"));
    }

    @Test
    public void tagsOfNoDeviceOfTheTaskAreRefused() {
        login("xjzxr");
        openTasks("P001", "1");
        phone.tap("oper_line");
        phone.nfc("04A1B2C3D40001", tag("YG-1-0101"));
        phone.tap("btn_rtc");
        // 空白标签 is plain text, not an encrypted device code, so it is shown as a toast and no check
        // items are queried.
        phone.nfc("04A1B2C3D40099", "空白标签");
        assertEquals("空白标签", phone.toast());
        assertEquals(0, server.received(Constants.URL_QRYCHECKITEMBYORDERID).size());
        phone.tap("btn_rtc");
        phone.nfc("04A1B2C3D40011", tag("XKS-2-0001"));
        // XKS-2-0001 is not in this task, so the no-item text appears and the graph screen stays
        // on top.
        assertTrue(phone.has("未不到相关巡检项"));
        phone.top(InspectionGraphDetailActivity.class);
    }

    @Test
    public void flowKeepsADraftLocallyThatTheServerDoesNotTakeWithoutADevice() {
        login("xjzxr");
        openTasks("P001", "1");
        phone.tap("line_check_process");
        phone.top(InspectionFlowDetailActivity.class);
        // Six check items plus one more row.
        assertEquals(1 + 6, rows());
        assertEquals("正常完成", status("设备外观检查"));
        phone.tap("组件完整性检查");
        phone.tap("rb_no");
        phone.type("et_falut_desc", "水带接口锈蚀");
        // Saving here keeps the answer as a local draft, shown as 未提交.
        phone.tap("btn_save");
        phone.top(InspectionFlowDetailActivity.class);
        assertEquals("异常完成(未提交)", status("组件完整性检查"));
        phone.tap("组件完整性检查");
        assertEquals("水带接口锈蚀", text("et_falut_desc"));
        assertTrue(((RadioButton) phone.find("rb_no")).isChecked());
        // Submitting from the flow, where no device was scanned, is refused with a toast.
        phone.tap("btn_submit");
        assertEquals("该设备不在此巡检任务中", phone.toast());
        phone.back();
        // After the refusal the draft is still listed as unsubmitted.
        assertEquals("异常完成(未提交)", status("组件完整性检查"));
    }
}
