/*
 * Opens a project's camera list and checks both ways of watching. A search is the list query's
 * second request, carrying the project code, the typed title and the camera type. Picking a camera
 * opens the player with its stream URL. A camera whose video query finds no stream shows a result
 * tip, and the web page screen hands its stream to a javascript play call in the WebView.
 */
package com.dorromex.gst.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.camera.activity.CameraMonitorActivity;
import com.dorromex.gst.module.main.camera.activity.CameraMonitorByWebViewActivity;
import com.dorromex.gst.utils.Constants;
import com.ezvizuikit.open.EZUIPlayer;

import org.junit.Test;

import platform.Req;

/** A project's cameras, searched, each watched in the player or in the web page. */
public class CameraTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private void openCameras(String project) {
        login("xfglr");
        phone.tap("i_project");
        phone.pick("recyclerView", project);
        phone.tap("摄像头");
    }

    @Test
    public void searchedCameraPlaysAndOneWithoutStreamSaysSo() {
        openCameras("滨江花园小区");
        phone.type("searchEt", "车库");
        phone.tap("搜索");
        // Index 1 is used because the first list request is the plain load when the screen opens.
        Req req = server.received(Constants.URL_CAMERA_QRYDEVLIST).get(1);
        assertEquals("P001 车库 camera", req.str("projCode") + " " + req.str("qryTitel") + " " + req.str("devType"));
        phone.pick("recyclerView", "地下车库入口");
        phone.top(CameraMonitorActivity.class);
        assertEquals("摄像名称：地下车库入口", text("tv_camera_name"));
        assertEquals("车库入口手动报警按钮", text("tv_device"));
        assertEquals("ezopen://open.ys7.com/E71992743/2.hd.live", ((EZUIPlayer) phone.find("player_ui")).getUrl());

        phone.back();
        // Clearing the search field brings back the full list.
        phone.type("searchEt", "");
        phone.tap("搜索");
        phone.pick("recyclerView", "5号楼楼顶水箱间");
        // The second video URL request carries the picked camera's id, and the visible tip shows
        // that no stream came back.
        assertEquals("V104", server.received(Constants.URL_CAMERA_QRYVIDEOURL).get(1).str("videoId"));
        assertEquals(View.VISIBLE, phone.find("tvResultTips").getVisibility());
    }

    @Test
    public void webPagePlaysTheCamerasStream() {
        openCameras("城东商业中心");
        phone.tap("网页播放");
        phone.top(CameraMonitorByWebViewActivity.class);
        assertEquals("商业中心1层东侧出口", text("tvVideoTitle"));
        // The page is driven through a javascript: URL, so the last loaded URL shows the stream
        // handed to the player.
        assertEquals("javascript:play('http://192.0.2.20/hls/p002-1.m3u8')", shadowOf((WebView) phone.find("webView")).getLastLoadedUrl());
    }
}
