/*
 * Checks answering a check item on the smoke detector reached through its NFC tag, in task 1 of
 * P001, as executor xjzxr. One case submits an abnormal result with a location, texts and a photo.
 * It then reads the result back from the server request, the read-only item and the task's
 * exception count. The other case saves a draft into Realm and submits it later, after which no
 * draft record remains.
 */
package com.dorromex.gst.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;
import com.dorromex.gst.module.main.inspection.activity.InspectionActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionDetailByNfcActivity;
import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;

import io.realm.Realm;

/** A device's check item answered on site (result, texts, place, photos) and submitted; later reads show it. */
public class InspectionReplyTest extends InspectionTest {

    /** The executor reads the smoke detector's tag in today's task and opens its check items. */
    private void openSmokeDetector() {
        login("xjzxr");
        openTasks("P001", "1");
        phone.tap("oper_line");
        // btn_rtc is tapped before the tag is delivered, the same order the task tests use to open
        // a device.
        phone.tap("btn_rtc");
        // The tag holds the encrypted code of detector YG-1-0101, which the submission below names
        // as device D1001.
        phone.nfc("04A1B2C3D40001", tag("YG-1-0101"));
        phone.tap("检查项");
    }

    @Test
    public void submittedCheckWithPhotoShowsInTheTaskAndTheDevice() throws Exception {
        openSmokeDetector();
        phone.tap("组件完整性检查");
        phone.location(39.9152, 116.404, "北京市东城区滨江路18号1号楼大堂");
        phone.tap("rb_no");
        phone.type("et_falut_desc", "探测器底座松动");
        phone.type("et_deal_condition", "已紧固");
        // Picking cell 0 of the photo grid asks for the photo that phone.photo then supplies.
        phone.pick("photo_gridview", "0");
        phone.photo("stubs/data/files/insp-dev-1.png");
        // The photo takes one of three slots.
        assertEquals("1/3", text("tv_photoNum"));
        phone.tap("btn_submit");
        phone.tap("确定");
        phone.top(InspectionDetailByNfcActivity.class);
        assertEquals("异常完成", status("组件完整性检查"));

        // The item is sent as the first entry of orderList in the first submission.
        JsonObject sent = server.received(Constants.URL_SUMITCHKITEM).get(0).body.getAsJsonArray("orderList").get(0).getAsJsonObject();
        assertEquals("D1001", sent.get("chkDevId").getAsString());
        // The rb_no answer is sent as chkState 0.
        assertEquals("0", sent.get("chkState").getAsString());
        assertEquals("北京市东城区滨江路18号1号楼大堂", sent.get("position").getAsString());
        // The photo has an id by the time the item is sent.
        assertFalse(sent.getAsJsonArray("picList").get(0).getAsJsonObject().get("picId").getAsString().isEmpty());

        phone.tap("组件完整性检查");
        assertEquals("探测器底座松动", text("et_falut_desc"));
        assertEquals("周巡检", text("tv_check_man"));
        // A submitted item reopens with its texts but without a submit button.
        assertFalse(phone.has("btn_submit"));
        phone.back();
        phone.back();
        phone.back();
        phone.top(InspectionActivity.class);
        // Pulling to refresh the task list reloads the counts, now with one exception.
        phone.refresh("refreshLayout", false);
        assertEquals("1", text("tv_exception_count"));
    }

    @Test
    public void draftSavedOnSiteIsSubmittedLaterAndForgotten() {
        openSmokeDetector();
        phone.tap("功能测试");
        // Saving keeps the answer as one local Realm record and marks the item 未提交.
        phone.tap("btn_save");
        assertEquals("正常完成(未提交)", status("功能测试"));
        assertEquals(1, Realm.getDefaultInstance().where(InspectionFlowInfo.class).findAll().size());
        phone.tap("功能测试");
        // The draft reopens with its yes answer.
        assertTrue(((RadioButton) phone.find("rb_yes")).isChecked());
        phone.tap("btn_submit");
        phone.tap("确定");
        assertEquals("正常完成", status("功能测试"));
        // Submitting the draft removes its Realm record.
        assertEquals(0, Realm.getDefaultInstance().where(InspectionFlowInfo.class).findAll().size());
    }
}
