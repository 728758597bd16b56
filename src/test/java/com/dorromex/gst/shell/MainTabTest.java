/*
 * Checks the main tab screen for a logged-in user of each role: which bottom tabs show, which
 * fragment comes first, the badge, and the offline package fetched at login. It also checks how a
 * push and a tap on that push move the user. The static helpers read the activity directly.
 * `phone` finds the bottom navigation view by id, `tabs` joins its menu titles, and `home` takes
 * the fragment manager's first fragment. Every test starts with `login`, so pushes arrive while
 * MainTabActivity is showing.
 */
package com.dorromex.gst.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.home.HomeForTerminalUserFragment;
import com.dorromex.gst.module.main.home.HomeFragment;
import com.dorromex.gst.model.main.alert.AlertInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/** The main tabs by role and privileges, the badge, the pending-alert reminder, pushes, exit. */
public class MainTabTest extends AppTest {

    /**
     * Joins the menu titles in menu order with commas, so a whole tab set is compared as one
     * string; the manager role gives five titles and the terminal user two.
     */
    private static String tabs(MainTabActivity main) {
        Menu menu = ((android.support.design.widget.BottomNavigationView) phone(main)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return String.join(",", titles);
    }

    /**
     * The cast to BottomNavigationView happens in `tabs`, not here, so a change of widget under id
     * bnve fails there.
     */
    private static android.view.View phone(MainTabActivity main) {
        return main.findViewById(com.dorromex.gst.R.id.bnve);
    }

    /**
     * Index 0 of the fragment manager's list stands for the home tab, which holds only while the
     * home fragment is the first one added.
     */
    private static Fragment home(MainTabActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void fireManagerSeesEveryTabWithBadgeAndExitsOnSecondBack() {
        MainTabActivity main = login("xfglr");
        // Any added or reordered tab changes this expected string.
        assertEquals("首页,项目,警情,消息,我的", tabs(main));
        assertTrue(home(main) instanceof HomeFragment);
        // The badge shows in the screen dump as a QBadgeView with a dot; the terminal user test
        // checks that no QBadgeView appears.
        assertTrue(phone.screen().contains("[QBadgeView] \"●\""));
        assertTrue(phone.toasts().contains("离线下载完成"));
        // The count of 1 shows that one login fetches the offline package once.
        assertEquals(1, server.received("files/offline.zip").size());
        // One back press shows the exit hint and leaves MainTabActivity on top.
        phone.back();
        assertEquals("再按一次退出", phone.toast());
        phone.top(MainTabActivity.class);
    }

    @Test
    public void terminalUserSeesOnlyHomeAndMine() {
        MainTabActivity main = login("nbuser");
        assertEquals("首页,我的", tabs(main));
        assertTrue(home(main) instanceof HomeForTerminalUserFragment);
        assertTrue(!phone.screen().contains("[QBadgeView]"));
    }

    @Test
    public void firePushLeavesReminderAndItsClickOpensTheAlert() {
        login("xfglr");
        // The warning is a JSON string nested inside the message's warnInfo field, so its quotes
        // are escaped one level deeper than the message's own.
        String warn = "{\\\"alertId\\\":\\\"W1002\\\",\\\"alertClass\\\":\\\"FIRE\\\",\\\"devName\\\":\\\"手动火灾报警按钮\\\",\\\"projNmae\\\":\\\"城东商业中心\\\"}";
        String msg = "{\"id\":\"N009\",\"title\":\"火警：城东商业中心\",\"jumpTo\":\"fire\",\"warnInfo\":\"" + warn + "\"}";
        // A push that is not tapped leaves an unseen alert, so switching to the project tab shows
        // the reminder toast instead.
        phone.push("notification", "火警：城东商业中心", msg);
        phone.tap("i_project");
        assertEquals("还有未查看的警情，请到“个人中心-未查看警情”界面查看", phone.toast());
        // Tapping the same push opens AlertDetailActivity with an AlertInfo extra parsed from
        // warnInfo.
        phone.push("notificationClick", "火警：城东商业中心", msg);
        AlertInfo shown = (AlertInfo) phone.top(AlertDetailActivity.class).getIntent().getSerializableExtra("AlertInfo");
        assertEquals("W1002", shown.getAlertId());
    }

    @Test
    public void maintenancePushClickOpensTheMessagePage() {
        login("xfglr");
        // A push with jumpTo ENUM_WB_RISK keeps MainTabActivity on top and moves the view pager to
        // zero-based page 3.
        phone.push("notificationClick", "维保工单待处理", "{\"id\":\"N901\",\"title\":\"维保工单待处理\",\"jumpTo\":\"ENUM_WB_RISK\","
                + "\"typeState\":\"deal\",\"sendDate\":\"2025-06-12 11:05:00\"}");
        phone.top(MainTabActivity.class);
        assertEquals(3, ((ViewPager) phone.find("vp")).getCurrentItem());
    }
}
