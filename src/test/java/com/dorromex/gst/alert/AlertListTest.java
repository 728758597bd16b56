/*
 * Exercises the alert lists through the phone and server fixtures inherited from AppTest. Each
 * test logs in as one user and reaches the list by tapping. It then checks row counts, which
 * requests the server received and what the call dialog, the filters and the tabs lead to. The
 * helpers read the list's adapter rather than the laid-out rows, so a count covers every loaded
 * alert, including those scrolled out of view.
 */
package com.dorromex.gst.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.module.main.alert.AlertActivity;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealAdapter;
import com.dorromex.gst.module.main.inspection.activity.ProjectListActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import java.util.List;

import platform.Req;

/** The undealt and dealt alert lists: paging, type, search and project filters, calling a contact. */
public class AlertListTest extends AppTest {

    /** The alerts the list on screen shows, top to bottom. */
    private List<AlertInfo> shown() {
        // Fails with a ClassCastException if the list on screen uses another adapter than
        // AlertUnDealAdapter.
        return ((AlertUnDealAdapter) ((RecyclerView) phone.find("recyclerView")).getAdapter()).getData();
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void pagesThroughUndealtAlertsReadsOneAndCallsTheDutyOfficer() {
        login("xfglr");
        phone.tap("i_alert");
        // The first page holds 10 alerts, and one load-more brings the total to 13, so the second
        // page adds 3.
        assertEquals(10, rows());
        phone.refresh("refreshLayout", true);
        assertEquals(13, rows());
        List<Req> pages = server.received(Constants.URL_WARNING_PAGE);
        assertEquals("2", pages.get(pages.size() - 1).str("pageNum"));
        phone.refresh("refreshLayout", true);
        // Once all 13 are loaded, a further pull-up must send no new page request.
        assertEquals(pages.size(), server.received(Constants.URL_WARNING_PAGE).size());

        phone.tap("拨打电话");
        // The pick "0/1" selects child 1 of group 0 in the contact list; the dial intent then
        // shows in the screen's system notes with that contact's number.
        phone.pick("exp_listView", "0/1");
        phone.tap("btn_call");
        assertTrue(phone.screen().contains("android.intent.action.DIAL tel:13901010012"));

        phone.tap("查看详情");
        phone.top(AlertDetailActivity.class);
        // The first opening of a detail marks it read for user S001.
        assertEquals("S001", server.received(Constants.URL_SEND_ISREAD).get(0).str("userId"));
        phone.back();
        phone.tap("查看详情");
        phone.top(AlertDetailActivity.class);
        // Opening the same detail again must not send a second read mark.
        assertEquals(1, server.received(Constants.URL_SEND_ISREAD).size());
    }

    @Test
    public void filtersByAlertTypeAndSearchText() {
        login("jkzx");
        phone.tap("i_alert");
        phone.tap("line_type");
        phone.pick("exp_listView", "紧急火警");
        // The type picker stays open after a pick until it is closed here.
        phone.tap("iv_cancel");
        assertEquals("紧急火警", text("tv_type"));
        assertEquals(2, rows());
        // The filter is checked on the data, not the text: every shown alert must have class
        // URGENT.
        assertTrue(shown().stream().allMatch(a -> "URGENT".equals(a.getAlertClass())));

        phone.tap("line_type");
        phone.pick("exp_listView", "故障");
        phone.tap("iv_cancel");
        assertEquals(3, rows());

        phone.type("searchEt", "不存在的地址");
        phone.tap("searchBtn");
        assertEquals(0, rows());
        // A search with no match empties the list and shows the empty-state label.
        assertEquals(View.VISIBLE, phone.find("暂无数据").getVisibility());
    }

    @Test
    public void alertsOfOneProjectFromTheSystemOverview() {
        login("xfglr");
        // Both picks match an item of the recycler view by its text, first the system, then the
        // project.
        phone.pick("recyclerView", "火灾自动报警系统");
        phone.pick("recyclerView", "城东商业中心");
        phone.top(AlertActivity.class);
        assertEquals(4, rows());
        assertTrue(shown().stream().allMatch(a -> "城东商业中心".equals(a.getProjNmae())));
        // its contacts list 黄志强, who has no number: calling him is refused
        phone.tap("拨打电话");
        phone.pick("exp_listView", "1/0");
        phone.tap("btn_call");
        assertEquals("该联系人没有电话", phone.toast());
        phone.tap("iv_cancel");
        phone.tap("已处理");
        // Switching to the dealt tab keeps the project filter and shows one alert.
        assertEquals(1, rows());
        assertEquals("商业中心1层餐饮区 感烟探测器报火警", text("tv_summary"));
        phone.tap("iv_back");
        phone.top(ProjectListActivity.class);
    }
}
