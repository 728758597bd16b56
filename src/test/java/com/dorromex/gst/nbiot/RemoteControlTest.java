/*
 * Sends silence and reset commands to a project's fire controllers as a fire manager. Each command
 * opens a password prompt. A wrong or blank password stops on the phone with a toast and no send
 * request, and a channel without a controller fails the same way. With the right password, one
 * message goes out whose type, transmission device code and channel follow the spinner choices.
 */
package com.dorromex.gst.nbiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.remoteControl.RemoteControlActivity;
import com.dorromex.gst.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;

import platform.Req;

/** Silencing or resetting a fire controller: the control password is checked before anything is sent. */
public class RemoteControlTest extends AppTest {

    /** Through the project tab and the project summary's 远程控制 tile. */
    private void openRemoteControl(String project) {
        phone.tap("i_project");
        phone.pick("recyclerView", project);
        phone.tap("远程控制");
        phone.top(RemoteControlActivity.class);
    }

    /**
     * Taps a command button, types into the password prompt and confirms. The outcome is read
     * afterwards from toasts and from the server.
     */
    private void command(String button, String password) {
        phone.tap(button);
        phone.type("et_password", password);
        phone.tap("确定");
    }

    @Test
    public void sendsTheCommandOnlyWithTheRightPassword() {
        login("xfglr");
        openRemoteControl("滨江花园小区");
        phone.pick("spiner_select_cszz", "地下车库用户信息传输装置");
        command("消音", "000000");
        assertEquals("密码不正确，请重新输入密码！", phone.toast());
        assertTrue(server.received(Constants.URL_SENDMSG).isEmpty());
        command("消音", "112233");
        assertEquals("下发成功！", phone.toast());
        Req sent = server.received(Constants.URL_SENDMSG).get(0);
        // The command sits in the first entry of param.msgs in the request body.
        JsonObject msg = sent.body.getAsJsonObject("param").getAsJsonArray("msgs").get(0).getAsJsonObject();
        assertEquals("D2002", msg.get("msgType").getAsString());
        assertEquals("UT-0102", msg.get("transCode").getAsString());
        assertEquals("2", msg.get("chnCode").getAsString());
    }

    @Test
    public void anEmptyPasswordOrAChannelWithoutControllerSendsNothing() {
        login("xfglr");
        openRemoteControl("滨江花园小区");
        // A password of only spaces counts as empty.
        command("复位", "  ");
        assertEquals("验证密码不能为空！", phone.toast());
        phone.pick("spiner_select_kzq", "回路3");
        command("复位", "112233");
        // Two toasts appear, the channel message and then the failure, so the failure is the
        // latest.
        assertTrue(phone.toasts().contains("该通道下没有挂载控制器！"));
        assertEquals("下发失败！", phone.toast());
        assertTrue(server.received(Constants.URL_SENDMSG).isEmpty());
    }
}
