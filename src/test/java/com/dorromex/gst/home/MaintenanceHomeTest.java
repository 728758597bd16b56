/*
 * Checks the maintenance home page for two logins. Counts are read from text views, the pie
 * chart's slices from its data and value formatter, and the menu from its combined text. The
 * manager case also follows the dispatch menu item and a touch on the chart into the next screens.
 * The worker case pins what the pie shows when none of his orders has an evaluation.
 */
package com.dorromex.gst.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity;
import com.dorromex.gst.widget.charting.charts.PieChart;
import com.dorromex.gst.widget.charting.data.PieData;
import com.dorromex.gst.widget.charting.data.PieEntry;

import org.junit.Test;

/** The maintenance staff's home: order counts, the pie of evaluations, the menu. */
public class MaintenanceHomeTest extends AppTest {

    /**
     * Throws ClassCastException, not an assertion error, if the id names a view that is not a
     * TextView.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The pie's slices as the chart labels them: name and value text. */
    private String pie() {
        // Reads the chart's data object, not its drawing, so the text compared is what the
        // formatter would produce for each slice.
        PieData data = ((PieChart) phone.find("pieChart")).getData();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < data.getDataSet().getEntryCount(); i++) {
            PieEntry e = data.getDataSet().getEntryForIndex(i);
            // Label and formatted value are joined without a space: a slice labelled 好评 whose
            // value formats as 1 gives 好评1.
            b.append(e.getLabel()).append(data.getValueFormatter().getFormattedValue(e.getY(), e, 0, null)).append(' ');
        }
        // trim drops the space appended after the last slice.
        return b.toString().trim();
    }

    @Test
    public void managerSeesThePieOfEvaluationsAndTheMenu() {
        login("wbgl");
        assertEquals("6", text("tv_not_deal_num"));
        assertEquals("3", text("tv_dealing_num"));
        assertEquals("2", text("tv_comment_num"));
        assertEquals("好评1 中评0 差评0", pie());
        assertEquals("维保申请 维保派单 维保处理 我的维保", Phone.allText(phone.find("rv_menu")));
        phone.tap("维保派单");
        assertEquals("send", phone.top(MaintenanceActivity.class).getIntent().getStringExtra("type"));
        phone.back();
        // The touch lands near the chart's top-left corner; the test only requires that the
        // comment list is on top afterwards.
        phone.touch("pieChart", 0.02f, 0.05f);
        phone.top(MaintenanceCommentListActivity.class);
    }

    @Test
    public void workerWithoutEvaluatedOrdersKeepsTheEmptyPie() {
        login("wby");
        assertEquals("0", text("tv_not_deal_num"));
        assertEquals("2", text("tv_dealing_num"));
        assertEquals("1", text("tv_comment_num"));
        // With no evaluations, each slice's value text is 无评价 in place of a number.
        assertEquals("好评无评价 中评无评价 差评无评价", pie());
        assertEquals("维保处理", Phone.allText(phone.find("rv_menu")));
    }
}
