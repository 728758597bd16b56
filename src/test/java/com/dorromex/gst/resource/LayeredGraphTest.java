/*
 * Steps from a project through its buildings, a building's floors and a floor's graphs to the
 * graph page. The page loads in a WebView from the test server. The test fetches the same URL
 * itself to count the device points drawn as circles and to find the javascript call each point
 * makes. It then makes that call through the phone's JS bridge and expects the text back as a
 * toast.
 */
package com.dorromex.gst.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphDetailActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A project's buildings, a building's floors, a floor's graphs, and a graph with its device points. */
public class LayeredGraphTest extends AppTest {

    @Test
    public void fromAProjectToAFloorGraphWithItsDevicePoints() throws Exception {
        login("xfglr");
        phone.tap("i_project");
        phone.pick("recyclerView", "滨江花园小区");
        phone.tap("分层图");
        // The building list is requested with the project's id.
        assertEquals("1", server.received(Constants.URL_QRYBUILDINGLIST).get(0).str("projectId"));
        assertEquals("3号楼 5号楼 地下车库", Phone.allText(phone.find("recyclerView")));
        phone.type("searchEt", "9号楼");
        phone.tap("搜索");
        assertTrue(phone.has("暂无数据"));
        phone.type("searchEt", "");
        phone.tap("搜索");
        phone.pick("recyclerView", "3号楼");
        assertEquals("1层 2层 3层", Phone.allText(phone.find("recyclerView")));
        phone.pick("recyclerView", "1层");
        // Each graph row shows its title followed by its building.
        assertEquals("3号楼1层平面图 3号楼 3号楼1层喷淋系统图 3号楼", Phone.allText(phone.find("recyclerView")));
        phone.pick("recyclerView", "3号楼1层平面图");

        phone.top(LayeredGraphDetailActivity.class);
        String url = shadowOf((WebView) phone.find("webView")).getLastLoadedUrl();
        // The page comes from the local test server, addressed by the floor's layer id.
        assertEquals("http://127.0.0.1:" + server.port() + "/gstcore/buildingManager/qryBuildingLayerImgContainSvg.layerId?layerId=L-P001-3-1", url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // split yields one more piece than there are matches, so 4 means four circle tags, which
        // are four device points.
        assertEquals(4, page.split("<circle").length - 1);
        assertTrue(page.contains("JSCallNative.showInfoFromJs('点型光电感烟火灾探测器 01-001-012 火警')"));
        phone.js("showInfoFromJs", "点型光电感烟火灾探测器 01-001-012 火警");
        assertEquals("点型光电感烟火灾探测器 01-001-012 火警", phone.toast());
    }
}
