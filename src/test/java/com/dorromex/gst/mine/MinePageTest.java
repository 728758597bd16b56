/*
 * Checks the mine page's profile, settings and about links, and the password change, which
 * changePassword drives by filling the three fields and submitting. One test changes the password,
 * checks the value stored on the server, logs out, and finds that only the new password logs in.
 * The other checks four refusals: an empty old password, new entries that differ, a new password
 * declined before any request, and a wrong old password the server rejects.
 */
package com.dorromex.gst.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.mine.about_us.UserAgreementActivity;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordActivity;
import com.dorromex.gst.module.main.mine.notification_sound.MsgNotifySettingActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

/** The mine page: profile, about us, password change, log out. */
public class MinePageTest extends AppTest {

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private void changePassword(String old, String neu, String again) {
        phone.type("et_old_password", old);
        phone.type("et_new_password", neu);
        phone.type("et_rf_password", again);
        phone.tap("btn_submit");
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        login("xfglr");
        phone.tap("i_mine");
        assertEquals("xfglr", text("tvUserName"));
        // the controller makers are only for the role GZ_XFGLR
        assertFalse(phone.has("控制器厂商"));
        phone.tap("iv_setting");
        phone.top(MsgNotifySettingActivity.class);
        phone.back();
        phone.tap("关于我们");
        // Only the version label's prefix is checked, so any version number passes.
        assertTrue(text("tv_version").startsWith("版本号：V"));
        phone.tap("用户协议");
        phone.top(UserAgreementActivity.class);
        phone.back();
        phone.back();

        phone.tap("账号管理");
        assertEquals("xfglr", text("tv_account"));
        changePassword(PASSWORD, "NewPass2024", "NewPass2024");
        assertEquals("密码修改成功", phone.toast());
        // The server store now holds the new password for xfglr.
        assertEquals("NewPass2024", server.store.account("xfglr").get("passWord").getAsString());

        phone.tap("退出登录");
        phone.tap("确定");
        phone.top(LoginActivity.class);
        // the home page that was left no longer follows the location
        phone.location(31.2035, 121.588, "上海市浦东新区张江路100号");
        // The agreement is accepted and the app pointed at the test server again before the
        // credentials are typed; the old password then gets the login error toast.
        phone.tap("同意并继续");
        pointAtServer();
        phone.type("et_account", "xfglr");
        phone.type("et_password", PASSWORD);
        phone.tap("btn_login");
        assertEquals("用户名或密码错误", phone.toast());
        phone.type("et_password", "NewPass2024");
        phone.tap("btn_login");
        phone.top(MainTabActivity.class);
    }

    @Test
    public void wrongOldPasswordAndMismatchedEntriesAreRefused() {
        login("ptyg");
        phone.tap("i_mine");
        phone.tap("账号管理");
        changePassword("", "NewPass2024", "NewPass2024");
        assertEquals("原密码不能为空！", phone.toast());
        changePassword(PASSWORD, "NewPass2024", "NewPass2025");
        assertEquals("两次输入的新密码不一致，请重新输入！", phone.toast());
        // newpass is declined on the phone: nothing reaches the modify URL.
        changePassword(PASSWORD, "newpass", "newpass");
        assertTrue(server.received(Constants.URL_MODIFY_PWD).isEmpty());

        // A wrong old password passes the phone's checks and the server refuses it; the screen
        // stays open and the stored password is unchanged.
        changePassword("Gst54321", "NewPass2024", "NewPass2024");
        assertEquals("原密码错误", phone.toast());
        phone.top(ModifyPasswordActivity.class);
        assertEquals(PASSWORD, server.store.account("ptyg").get("passWord").getAsString());
    }
}
