/*
 * Drives the maintenance work-order screens through the phone driver against the test server, then
 * checks both the requests the app sent and the orders the server's store kept. Small helpers read
 * a TextView by id, count or flatten the rows of the screen's recyclerView, pick from a dropdown,
 * set a time picker and run a search. order and steps look an order up in the store and list its
 * operation log. Each test logs in as the account whose menu holds the action under test, and
 * works on orders the store already holds, such as 9001, 9008, 9003 and 9010.
 */
package com.dorromex.gst.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.module.main.maintenance.comment.MainTenanceCommentActivity;
import com.dorromex.gst.module.main.maintenance.send.MainTenanceSendActivity;
import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;

import platform.Req;
import platform.Store;

/** Launching an order, dispatching, replying, evaluating; the repair plans and the time picker. */
public class WorkOrderActionsTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Counts adapter items rather than attached child views, so rows scrolled off screen still
     * count.
     */
    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound view, so only rows
     * laid out on screen can be read; the result is the row's visible texts joined by single
     * spaces.
     */
    private String row(int i) {
        return Views.shown(((RecyclerView) phone.find("recyclerView")).findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * The same three steps the dispatch test spells out by hand: open the field's list, pick the
     * item from exp_listView, then tap iv_cancel.
     */
    private void choose(String field, String item) {
        phone.tap(field);
        phone.pick("exp_listView", item);
        phone.tap("iv_cancel");
    }

    /**
     * Parses the text as yyyy-MM-dd HH:mm:ss in the default time zone and selects that date on the
     * picker the tap opened, then settles the phone so queued work runs before the next step; a
     * malformed text throws and fails the test.
     */
    private void time(String field, String time) throws Exception {
        phone.tap(field);
        TimePickerView.getShowing().select(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        phone.settle();
    }

    private void search(String text) {
        phone.type("searchEt", text);
        phone.tap("searchBtn");
    }

    /**
     * Reads the order by orderId from the store's maintenance orders, so assertions see what the
     * server kept rather than what the screen shows.
     */
    private JsonObject order(String id) {
        return Store.find(server.store.list("maintenance", "orders"), "orderId", id);
    }

    @Test
    public void launchedOrderAppearsInMyList() throws Exception {
        login("ptyg");
        phone.tap("维保申请");
        choose("et_faultType", "探测器故障");
        phone.type("et_faultDesc", "烟感指示灯不亮");
        phone.type("et_faultAddress", "上海市浦东新区张江路100号3号楼");
        // Tapping the advice field opens a list of repair plans; picking one fills the field with
        // that plan's steps, checked here by prefix only.
        phone.tap("et_advice");
        phone.pick("recyclerView", "探测器故障维修方案");
        assertTrue(text("et_advice").startsWith("第一步：检查探测器指示灯"));
        phone.type("et_demand", "周末前完成");
        phone.type("et_phoneNum", "13811112222");
        time("et_begin_time", "2030-01-10 09:00:00");
        time("et_end_time", "2030-01-12 18:00:00");
        // Position 0 of the photo grid opens the picker, which is handed one generated PNG from
        // the cache dir.
        phone.pick("photo_gridview", "0");
        phone.photo(Views.photo(phone, "scene.png"));
        phone.tap("btn_submit");
        phone.tap("确定");

        // The launch request carries the fault type as a code, TCQGZ for the type picked above,
        // and the end time under the key PlanFinishTtime as written.
        Req launch = server.received(Constants.URL_MAINTENANCE_LUANCH).get(0);
        assertEquals("TCQGZ", launch.str("faultType"));
        assertEquals("2030-01-12 18:00:00", launch.str("PlanFinishTtime"));
        // The photo travels as its own upload; the launch only names it by picId, which must match
        // a file the server received.
        String picId = launch.body.getAsJsonArray("picList").get(0).getAsJsonObject().get("picId").getAsString();
        assertTrue(server.uploaded.containsKey(picId));
        phone.top(MainTabActivity.class);
        phone.tap("我的维保");
        // The new order comes first in my list; its device name and type are empty, so their
        // labels sit next to each other in the row text.
        assertTrue(row(0), row(0).contains("工单标题： 高新区科技园探测器故障维修 设备名称： 设备类型： 故障类型： 探测器故障"));
        assertTrue(row(0), row(0).endsWith("地址： 上海市浦东新区张江路100号3号楼"));
    }

    @Test
    public void launchChecksItsFieldsAndTheTimeRange() throws Exception {
        login("ptyg");
        phone.tap("维保申请");
        // Submit checks the fields in order and stops at the first missing one: fault type first,
        // then the description.
        phone.tap("btn_submit");
        assertEquals("请选择故障类型", phone.toast());
        choose("et_faultType", "主电故障");
        phone.tap("btn_submit");
        assertEquals("请输入故障描述", phone.toast());
        time("et_begin_time", "2030-01-10 09:00:00");
        // An end time before the begin time is refused with a dialog and the end field is cleared,
        // and nothing reaches the launch URL.
        time("et_end_time", "2030-01-09 18:00:00");
        assertTrue(phone.has("结束时间不能小于开始时间，请重新选择"));
        assertEquals("", text("et_end_time"));
        assertEquals(0, server.received(Constants.URL_MAINTENANCE_LUANCH).size());
    }

    /**
     * Joins each operList entry as title/operState in the store's order; the assertions show that
     * the newest step comes first.
     */
    private String steps(String orderId) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : order(orderId).getAsJsonArray("operList")) {
            JsonObject s = e.getAsJsonObject();
            b.append(s.get("title").getAsString()).append('/').append(s.get("operState").getAsString()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void dispatchHandsTheOrderToTheChosenStaff() throws Exception {
        login("wbgl");
        phone.tap("维保派单");
        // Narrows the dispatch list so the tap on 派单 lands on order 9001.
        search("3号楼烟感");
        phone.tap("派单");
        phone.top(MainTenanceSendActivity.class);
        phone.tap("btn_submit");
        assertEquals("请选择处理人", phone.toast());
        phone.tap("et_deal_person");
        // Exactly two staff are offered as handlers.
        assertEquals("赵维保 钱维修", Phone.allText(phone.find("exp_listView")));
        phone.pick("exp_listView", "钱维修");
        phone.tap("iv_cancel");
        time("et_finish_time", "2030-01-12 18:00:00");
        phone.type("et_deal_demand", "带烟枪测试");
        phone.tap("btn_submit");
        phone.tap("确定");
        // After dispatch the order leaves the filtered list, its state becomes 10N, its handler
        // S005 for the staff picked, and a dispatch step is put ahead of the launch step.
        phone.top(MaintenanceActivity.class);
        assertEquals(0, rows());
        assertEquals("10N", order("9001").get("orderState").getAsString());
        assertEquals("S005", order("9001").get("dealStaffId").getAsString());
        assertEquals("维保派单/已完成 维保发起/已完成", steps("9001"));

        // another dispatcher took the next order while this one had it open
        search("");
        phone.tap("派单");
        // Changing the stored state after the form is open makes the server refuse the submit; the
        // app shows the refusal as a toast and stays on the dispatch form.
        order("9010").addProperty("orderState", "10N");
        choose("et_deal_person", "赵维保");
        time("et_finish_time", "2030-01-12 18:00:00");
        phone.tap("btn_submit");
        assertEquals("该工单已派发", phone.toast());
        phone.top(MainTenanceSendActivity.class);
    }

    @Test
    public void replyKeepsTheOrderUntilTheRepairIsFinished() throws Exception {
        login("wby");
        phone.tap("维保处理");
        phone.tap("回单");
        phone.tap("btn_submit");
        // The reply time is required before anything is sent.
        assertEquals("请选择回单时间", phone.toast());
        time("et_reply_time", "2030-01-11 10:30:00");
        phone.type("et_desc", "已到现场，等待备件");
        phone.tap("btn_submit");
        phone.tap("确定");
        // A reply without the finished box keeps the order among the two listed and adds a reply
        // step still in progress.
        assertEquals(2, rows());
        assertEquals("维保回单/处理中 维保派单/已完成 维保发起/已完成", steps("9008"));

        phone.tap("回单");
        time("et_reply_time", "2030-01-12 15:00:00");
        phone.type("et_desc", "已更换按钮，测试正常");
        // Checking cb_ifFinish closes the order: it leaves the list, its state becomes 10F, a
        // finished reply step is put before the earlier one, which stays in progress, and the one
        // photo is kept on the order.
        phone.tap("cb_ifFinish");
        phone.pick("photo_gridview", "0");
        phone.photo(Views.photo(phone, "done.png"));
        phone.tap("btn_submit");
        phone.tap("确定");
        assertEquals(1, rows());
        assertEquals("10F", order("9008").get("orderState").getAsString());
        assertTrue(steps("9008").startsWith("维保回单/已完成 维保回单/处理中"));
        assertEquals(1, order("9008").getAsJsonArray("picList").size());
    }

    @Test
    public void commentRatesAndSignsTheFinishedOrder() throws Exception {
        login("ptyg");
        phone.tap("我的维保");
        search("手动报警");
        phone.tap("评价");
        phone.top(MainTenanceCommentActivity.class);
        phone.tap("btn_submit");
        // Submitting without a signature is refused.
        assertEquals("请先签名", phone.toast());
        phone.touch("ratingBar3", 0.9f, 0.5f);
        // Touches ratingBar3 once and strokes the signature pad through three points, all given as
        // fractions.
        phone.touch("handWriteView", 0.1f, 0.5f, 0.4f, 0.2f, 0.8f, 0.7f);
        phone.tap("btn_submit");
        phone.tap("确定");
        assertTrue(row(0), row(0).endsWith("已评价"));

        // The state becomes 1VF and the signature is uploaded and named on the order by signPic;
        // the evaluation list holds three marks, one 4.0 and two 5.0, under the codes as the store
        // keeps them.
        JsonObject order = order("9003");
        assertEquals("1VF", order.get("orderState").getAsString());
        assertTrue(server.uploaded.containsKey(order.get("signPic").getAsString()));
        StringBuilder marks = new StringBuilder();
        for (JsonElement e : order.getAsJsonArray("evaluatList")) {
            marks.append(e.getAsJsonObject().get("evaCode").getAsString()).append('=').append(e.getAsJsonObject().get("evaValue").getAsString()).append(' ');
        }
        assertEquals("evaValue=4.0 in_time=5.0 effect=5.0", marks.toString().trim());
        assertTrue(steps("9003").startsWith("维保评价/已完成 维保回单/已完成"));
    }
}
