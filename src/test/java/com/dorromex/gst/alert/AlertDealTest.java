/*
 * Robolectric tests for an alert's detail screen and for dealing with an alert, run through
 * AppTest's login and server. open() starts the detail directly with an alert read from the
 * server's store. Assertions check both the screen and the requests the server received.
 */
package com.dorromex.gst.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dorromex.gst.AppTest;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.utils.Constants;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import platform.Req;
import platform.Store;

/** An alert's detail (map, floor plan, cameras) and dealing with it. */
public class AlertDealTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Counts the adapter's items, not the rows currently laid out on screen.
     */
    private int rows() {
        return ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount();
    }

    /** Opens an alert's detail as the undealt list does. */
    private AlertDetailActivity open(String alertId) {
        // Store.find picks the alert's JSON from the stored list, which Gson maps to AlertInfo;
        // source "undeal" is what the undealt list passes.
        AlertInfo info = new Gson().fromJson(Store.find(server.store.list("alert", "alerts"), "alertId", alertId), AlertInfo.class);
        phone.start(new Intent(phone.app, AlertDetailActivity.class).putExtra("AlertInfo", info).putExtra("source", "undeal"));
        return phone.top(AlertDetailActivity.class);
    }

    @Test
    public void confirmsAnAlertWithAPhotoAndItMovesToTheDealtList() throws Exception {
        // A small red PNG in the cache directory serves as the scene photo to attach.
        File photo = new File(phone.app.getCacheDir(), "scene.png");
        Bitmap bmp = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        login("xfglr");
        phone.tap("i_alert");
        assertEquals("3号楼1单元2层走廊 感烟探测器报火警", text("tv_summary"));
        phone.tap("查看详情");
        // Confirming with no opinion must fail on the screen alone: the toast is shown and the
        // deal URL receives no request.
        phone.tap("确认警情");
        assertEquals("处理意见不能为空！", phone.toast());
        assertEquals(0, server.received(Constants.URL_CHANGEOPERSTATEANDMODVETODEAL).size());

        // Adds the photo through the photo grid's first cell, sets a location, and types the
        // opinion before confirming again.
        phone.pick("photo_gridviewcode", "0");
        phone.photo(photo.getPath());
        phone.location(39.9154, 116.4051, "北京市东城区滨江路18号");
        phone.type("tv_suggestContent", "厨房油烟引起，已通风处理");
        phone.tap("确认警情");
        assertEquals("警情处理成功！", phone.toast());
        // The single deal request must carry the alert id, the confirm state, a non-empty image
        // and the latitude given to phone.location.
        Req deal = server.received(Constants.URL_CHANGEOPERSTATEANDMODVETODEAL).get(0);
        assertEquals("W1001", deal.str("warningId"));
        assertEquals("QRHJ", deal.str("operState"));
        assertFalse(deal.str("img").isEmpty());
        assertEquals("39.9154", deal.str("lat"));

        // After success the main tabs are back on top and lead with a different alert; a refresh
        // then shows 12 rows.
        phone.top(MainTabActivity.class);
        assertEquals("商业中心1层东侧出口 手动报警按钮报火警", text("tv_summary"));
        phone.refresh("refreshLayout", true);
        assertEquals(12, rows());
        phone.tap("已处理");
        assertEquals("3号楼1单元2层走廊 感烟探测器报火警", text("tv_summary"));
        phone.tap("查看详情");
        assertEquals("厨房油烟引起，已通风处理", text("tv_suggestContent"));
        // A dealt alert's detail shows the saved opinion and offers no confirm button.
        assertFalse(phone.has("确认警情"));
    }

    @Test
    public void detailShowsTheAlertOnTheMapItsFloorPlanAndCameras() {
        login("xfglr");
        AlertDetailActivity detail = open("W1001");
        // Gives the map 1.5 seconds to add its overlay before the marker's position is checked to
        // within 1e-6.
        phone.settle(1500);
        Marker marker = (Marker) ((MapView) detail.findViewById(R.id.mapView)).getMap().getOverlays().get(0);
        assertEquals(39.9156, marker.getPosition().latitude, 1e-6);
        assertEquals(116.4052, marker.getPosition().longitude, 1e-6);

        phone.tap("平面图");
        WebView page = (WebView) phone.find("webView");
        assertEquals(server.fileUrl("plan-p001-3-1.html"), shadowOf(page).getLastLoadedUrl());
        // Calls the page's triggerAction with a device's JSON, as the floor plan would, and the
        // device code must appear in the detail fields.
        phone.js("triggerAction", "{\"devName\":\"点型光电感烟火灾探测器\",\"devCode\":\"01-001-012\",\"devTypeName\":\"感烟探测器\",\"devDesc\":\"3号楼1单元2层走廊\"}");
        assertEquals("01-001-012", text("tv_bujian_code"));
        phone.back();
        // Choosing another plan type in the spinner loads a different plan file into the same
        // WebView.
        phone.pick("type_spinner", "地下车库平面图");
        assertEquals(server.fileUrl("plan-p001-b1.html"), shadowOf(page).getLastLoadedUrl());

        phone.tap("视频");
        assertEquals("3号楼1单元大堂", text("tvVideoTitle"));
        assertEquals(3, ((RecyclerView) phone.find("video_recyclerView")).getAdapter().getItemCount());
    }

    @Test
    public void projectsWithoutFloorPlansOrCamerasSaySo() {
        // W1004's project has no floor plan, so the tips view shows; W1002's has no cameras, so
        // the video list never appears.
        login("xfglr");
        open("W1004");
        phone.tap("平面图");
        assertEquals(View.VISIBLE, phone.find("tvResultTips").getVisibility());
        phone.back();
        open("W1002");
        phone.tap("视频");
        assertFalse(phone.has("video_recyclerView"));
    }

    @Test
    public void anAlertDealtMeanwhileIsNotDealtTwice() {
        login("xfglr");
        open("W1002");
        // The alert's operState in the server store is changed after the detail opened, so the
        // server sees it as already dealt.
        Store.find(server.store.list("alert", "alerts"), "alertId", "W1002").addProperty("operState", "10F");
        phone.type("tv_suggestContent", "误碰手报按钮");
        phone.tap("误报");
        // The false-alarm request is still sent, but the server's answer makes the app show the
        // error toast and stay on the detail screen.
        assertEquals("WBD", server.received(Constants.URL_CHANGEOPERSTATEANDMODVETODEAL).get(0).str("operState"));
        assertEquals("服务器异常，请稍后再试！", phone.toast());
        phone.top(AlertDetailActivity.class);
    }
}
