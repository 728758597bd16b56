package com.dorromex.gst.systems;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.model.main.home.SystemOverviewInfo;

/** The home page's system overview, as the tests of the systems open it. */
final class Cards {
    private Cards() {
    }

    /** Taps the overview card of a system type (pressure, waterATabel, aiPowerTable, ...): its projects open. */
    static void open(Phone phone, String type) {
        RecyclerView cards = (RecyclerView) phone.find("recyclerView");
        for (Object o : ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData()) {
            SystemOverviewInfo card = (SystemOverviewInfo) o;
            if (type.equals(card.getType())) {
                phone.tap(card.getTitle());
                return;
            }
        }
        throw new AssertionError("no card of " + type + "\n" + phone.screen());
    }
}
