/*
 * Exercises the login screen from a fresh launch: privacy consent, the server address dialog,
 * field checks, a wrong password, remembered credentials and automatic login across a restart. The
 * server's log of login requests shows whether a login was really sent. restart() imitates leaving
 * and relaunching the app by finishing every activity before launching again.
 */
package com.dorromex.gst.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.mine.about_us.PrivacyPolicyActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import java.net.ServerSocket;

/** Privacy consent, server setting, credentials, remember password and auto login. */
public class LoginTest extends AppTest {

    @Test
    public void logsInToTheMainTabs() {
        login("xfglr");
        assertEquals("xfglr", server.received(Constants.URL_LOGIN).get(0).str("userName"));
    }

    @Test
    public void emptyFieldsAndNoServerAreRefused() throws Exception {
        phone.launch();
        phone.tap("《隐私政策》");
        phone.top(PrivacyPolicyActivity.class);
        phone.back();
        phone.tap("同意并继续");
        phone.pick("spinner", "普通用户");
        phone.tap("btn_login");
        assertTrue(phone.has("请输入账号密码"));
        phone.tap("确定");
        phone.type("et_account", "xfglr");
        phone.type("et_password", PASSWORD);
        phone.tap("btn_login");
        assertTrue(phone.has("请先输入IP和端口"));
        phone.tap("确定");

        // Binding port 0 gets a free port, and closing the socket at once leaves a port where
        // nothing listens, so the login cannot connect.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // Double tapping the logo opens the server address dialog.
        phone.doubleTap("iv_logo");
        phone.type("et_ip", "127.0.0.1");
        // A port with letters and a port above 65535 are both refused with the same toast.
        phone.type("et_port", "80a");
        phone.tap("btn_confirm");
        assertEquals("请输入正确的IP和端口", phone.toast());
        phone.type("et_port", "70000");
        phone.tap("btn_confirm");
        assertEquals("请输入正确的IP和端口", phone.toast());
        phone.type("et_port", String.valueOf(closed));
        phone.tap("btn_confirm");
        phone.tap("btn_login");
        // The connection fails, so no request reaches the test server and its login log stays
        // empty.
        assertEquals("网络连接异常", phone.toast());
        phone.top(LoginActivity.class);
        assertEquals(0, server.received(Constants.URL_LOGIN).size());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        openLogin();
        phone.type("et_account", "xfglr");
        phone.type("et_password", "Gst54321");
        phone.tap("btn_login");
        assertEquals("用户名或密码错误", phone.toast());
        phone.top(LoginActivity.class);
    }

    @Test
    public void rememberedPasswordLogsInByItselfOnTheNextStart() {
        openLogin();
        phone.type("et_account", "nbuser");
        phone.type("et_password", PASSWORD);
        phone.tap("cb_remember_pwd");
        phone.tap("btn_login");
        phone.top(MainTabActivity.class);
        // After this restart only the account is filled in, while the password and the remember
        // box come back empty.
        restart();
        phone.tap("同意并继续");
        assertEquals("nbuser", ((EditText) phone.find("et_account")).getText().toString());
        assertEquals("", ((EditText) phone.find("et_password")).getText().toString());
        assertFalse(((CheckBox) phone.find("cb_remember_pwd")).isChecked());

        // Sets the server address, ticks the remember box and logs in a second time.
        pointAtServer();
        phone.tap("cb_remember_pwd");
        phone.type("et_password", PASSWORD);
        phone.tap("btn_login");
        // This restart goes straight to the main tabs, and the server has still seen only the two
        // typed logins.
        restart();
        phone.top(MainTabActivity.class);
        assertEquals(2, server.received(Constants.URL_LOGIN).size());
    }

    /** The user leaves the app and starts it again from the launcher. */
    private void restart() {
        // Finishing the top activity and settling until none is left empties the back stack.
        // launch then starts the app afresh.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle();
        }
        phone.launch();
    }
}
