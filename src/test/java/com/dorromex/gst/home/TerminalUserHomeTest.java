/*
 * Checks nbuser's home list of smoke detectors. The total starts at 3. A search with no match sets
 * it to 0 and shows the tip. A search by room number narrows the list to one row.
 */
package com.dorromex.gst.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The NB-IoT terminal user's home: his own smoke detectors, searched by name or place. */
public class TerminalUserHomeTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void searchNarrowsHisDetectorsAndAMissShowsTheTip() {
        login("nbuser");
        assertEquals("3", text("tv_total"));
        phone.type("searchEt", "食堂");
        phone.tap("搜索");
        assertEquals("0", text("tv_total"));
        assertTrue(phone.has("tv_dataLoadTips"));
        phone.type("searchEt", "102");
        phone.tap("搜索");
        // Index 2 is the second search, after the login load and the first search; it sends the
        // term as qryTitel.
        assertEquals("102", server.received(Constants.URL_QRYNBDEVLIST).get(2).str("qryTitel"));
        assertEquals(1, ((RecyclerView) phone.find("recyclerView")).getAdapter().getItemCount());
        assertTrue(phone.has("A栋102烟感"));
        // The tip clears once a search matches again.
        assertFalse(phone.has("tv_dataLoadTips"));
    }
}
