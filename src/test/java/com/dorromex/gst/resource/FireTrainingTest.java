/*
 * Covers the fire training screens reached from the mine tab: types with per-status counts,
 * materials with the staff's status, a PDF read page by page and a video played to its end.
 * Progress is reported as processId and status, taken here from the last request to that URL: 100
 * when left partway, 200 when finished. A half-read document reopens on its page. A missing file
 * or a material without content is reported with a toast.
 */
package com.dorromex.gst.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.fireTrain.FireControlTrainTypeActivity;
import com.dorromex.gst.module.main.fireTrain.PDFViewActivity;
import com.dorromex.gst.module.main.fireTrain.SSlUtiles;
import com.dorromex.gst.module.main.fireTrain.VideoViewActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import platform.Req;

/** Training types with the staff's progress, their materials, a document read page by page, a video watched. */
public class FireTrainingTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The texts of one row of the list on screen. */
    private String row(int position) {
        RecyclerView list = (RecyclerView) phone.find("recyclerView");
        return Phone.allText(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void openType(String type) {
        login("xfglr");
        phone.tap("i_mine");
        phone.tap("常见问题");
        phone.pick("recyclerView", type);
    }

    /**
     * A drag from 80% to 20% of the view's width at mid height turns one page forward.
     */
    private void swipeToNextPage() {
        phone.touch("pdfView", 0.8f, 0.5f, 0.2f, 0.5f);
    }

    /**
     * Only the latest progress request counts, giving strings such as T201-S001 200.
     */
    private String lastProgress() {
        List<Req> sent = server.received(Constants.URL_FIRETRAINSENDPROCESS);
        Req last = sent.get(sent.size() - 1);
        return last.str("processId") + " " + last.str("status");
    }

    @Test
    public void documentReadToItsLastPageIsDone() {
        openType("法律法规");
        // The row text is passed as the assertion message so that a failure shows what the row
        // held.
        assertTrue(row(0), row(0).startsWith("中华人民共和国消防法") && row(0).contains("状态： 未开始"));
        phone.pick("recyclerView", "中华人民共和国消防法");
        phone.top(PDFViewActivity.class);
        // pageTv1 holds the current page with a slash and pageTv the total, for example 1/ and 3
        // joined as 1/ 3.
        assertEquals("1/ 3", text("pageTv1") + " " + text("pageTv"));
        swipeToNextPage();
        swipeToNextPage();
        assertEquals("3/", text("pageTv1"));
        // Reaching page 3 of 3 completes the reading, and the screen reports it at once.
        assertEquals("阅读完成，共阅读3页", phone.toast());
        phone.back();
        // Status 200 is reported for the finished document once its screen is left.
        assertEquals("T201-S001 200", lastProgress());
        assertTrue(row(0), row(0).contains("状态： 已完成"));
        phone.back();
        phone.top(FireControlTrainTypeActivity.class);
        // The second type row shows 2 materials: none not started, none under way, both done.
        assertEquals("法律法规 2 总数 0 未开始 0 进行中 2 已完成", row(1));
    }

    @Test
    public void documentLeftHalfwayIsUnderWayAndReopensWhereItWasLeft() {
        openType("法律法规");
        phone.pick("recyclerView", "中华人民共和国消防法");
        swipeToNextPage();
        phone.tap("iv_back");
        // Leaving on page 2 of 3 reports 100, which means under way.
        assertEquals("T201-S001 100", lastProgress());
        assertTrue(row(0), row(0).contains("状态： 进行中"));
        phone.pick("recyclerView", "中华人民共和国消防法");
        assertEquals("2/ 3", text("pageTv1") + " " + text("pageTv"));
        // Giving the stored training at index 2 a file the server lacks makes the next opening of
        // this document fail to download.
        server.store.list("resource", "trainings").get(2).getAsJsonObject().addProperty("enclosure", "fireTrain/nosuch.pdf");
        phone.back();
        phone.pick("recyclerView", "中华人民共和国消防法");
        assertEquals("文件下载失败", phone.toast());
    }

    @Test
    public void videoWatchedToItsEndIsDoneAndAMaterialWithoutFileSaysSo() {
        openType("火灾案例");
        phone.pick("recyclerView", "高层住宅电动车入户充电起火案例");
        // A material without a file is refused with a toast and opens nothing.
        assertEquals("没有需要学习的内容！", phone.toast());
        phone.pick("recyclerView", "某物流仓库火灾事故案例");
        phone.top(VideoViewActivity.class);
        // When the screen opens, the time label shows 00:08 and the button reads 暂停.
        assertEquals("00:08 暂停", text("textViewTime") + " " + text("buttonPlay"));
        // Nine seconds of settling take playback to its end.
        phone.settle(9000);
        assertEquals("播放完成", phone.toast());
        phone.back();
        // the video's trust in every server ends with its screen
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier() instanceof SSlUtiles.TrustAllHostnameVerifier);
        assertEquals("T101-S001 200", lastProgress());
        assertTrue(row(0), row(0).contains("状态： 已完成"));
    }
}
