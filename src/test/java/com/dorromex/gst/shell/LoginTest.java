package com.dorromex.gst.shell;

import static org.junit.Assert.assertEquals;

import com.dorromex.gst.AppTest;

import org.junit.Test;

public class LoginTest extends AppTest {
    @Test
    public void logsInToTheMainTabs() {
        login("xfglr");
        assertEquals(1, server.received(com.dorromex.gst.utils.Constants.URL_LOGIN).size());
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        openLogin();
        phone.type("et_account", "xfglr");
        phone.type("et_password", "nope");
        phone.tap("btn_login");
        assertEquals("用户名或密码错误", phone.toast());
    }
}
