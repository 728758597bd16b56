/*
 * Registers a tourist account through the two sign-up screens, then checks the registration
 * request, the automatic login and the project stored for the new account. A second test covers
 * refusals and a third covers spinner resets. `account` opens login, fills step one (name,
 * password, repeat) and taps next. That leaves the unit screen for a free name, or
 * RegisterActivity for a taken one. The fake server records each request by URL and keeps a store
 * of accounts and projects, which the tests read after the flow.
 */
package com.dorromex.gst.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.dorromex.gst.AppTest;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.module.main.project.HomeForNormalFragment;
import com.dorromex.gst.module.register.RegisterActivity;
import com.dorromex.gst.module.register.RegisterPresenter;
import com.dorromex.gst.module.register.RegisterProjectActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.Test;

import platform.Req;
import platform.Store;

/** A tourist account with its unit (area, type), then logged in with it. */
public class RegisterTest extends AppTest {

    /**
     * Both password fields get the same value, so only the name check can keep the flow on the
     * first screen.
     */
    private void account(String name) {
        openLogin();
        phone.tap("register_btn");
        phone.type("et_account", name);
        phone.type("et_password", "Abcd+1234");
        phone.type("et_rf_password", "Abcd+1234");
        phone.tap("btn_next");
    }

    @Test
    public void registersTouristWithUnitAndLogsIn() {
        account("wanglei");
        phone.type("full_name", "南山科技A&B座");
        phone.type("build_name", "消火栓系统");
        phone.type("realName", "王磊");
        phone.type("et_phone", "13800138000");
        phone.pick("province_spinner", "广东省");
        phone.pick("city_spinner", "深圳市");
        phone.type("address", "科技园南路1号");
        phone.pick("spinner_user_type", "学校");
        // No district is picked, so the district in the request comes from the district spinner's
        // preselected entry.
        phone.tap("btn_register");

        Req sent = server.received(Constants.URL_TOURIST_USER_REGIST).get(0);
        // The request carries the area code for the district and the code for the picked unit
        // type. The address is city.district-street: 深圳市 + 南山区 + the typed street gives
        // 深圳市.南山区-科技园南路1号.
        assertEquals("440305", sent.str("AREA_ID"));
        assertEquals("3", sent.str("UNIT_TYPE"));
        assertEquals("深圳市.南山区-科技园南路1号", sent.str("ADDRESS"));
        assertTrue(phone.toasts().contains("注册成功！"));
        // After the success toast the app logs in with the password typed on the first screen,
        // unchanged.
        assertEquals("Abcd+1234", server.received(Constants.URL_LOGIN).get(0).str("passWord"));
        MainTabActivity main = phone.top(MainTabActivity.class);
        // A tourist lands on HomeForNormalFragment as the first fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeForNormalFragment);
        // The account's first project code is looked up in the store's project list; its full name
        // matching the typed one, ampersand included, shows the unit was stored as entered.
        String projCode = server.store.account("wanglei").getAsJsonArray("projects").get(0).getAsString();
        assertEquals("南山科技A&B座", Store.find(server.store.list("projects", "projects"), "projCode", projCode).get("fullName").getAsString());
    }

    @Test
    public void takenNameAndMissingOrWrongFieldsAreRefused() {
        // xfglr already exists, so next keeps RegisterActivity on top after exactly one name check
        // request.
        account("xfglr");
        phone.top(RegisterActivity.class);
        assertEquals(1, server.received(RegisterPresenter.URL_CHECK_USER_NAME).size());

        phone.type("et_account", "lihua");
        phone.tap("btn_next");
        phone.type("full_name", "城西仓库");
        phone.tap("btn_register");
        // With only the full name filled, the empty-field refusal comes first.
        assertEquals("必填项不能为空！", phone.toast());
        phone.type("build_name", "自动喷水灭火系统");
        phone.type("realName", "李华");
        // A seven-digit phone number passes the empty check but fails the format check.
        phone.type("et_phone", "1380013");
        phone.type("address", "西环路9号");
        phone.tap("btn_register");
        assertEquals("不符合手机号码格式，请重新输入！", phone.toast());
        // Neither refusal sends the registration request.
        assertEquals(0, server.received(Constants.URL_TOURIST_USER_REGIST).size());

        // Going back and on again shows the full name typed before, so fields survive the round
        // trip.
        phone.back();
        phone.tap("btn_next");
        phone.top(RegisterProjectActivity.class);
        assertEquals("城西仓库", ((EditText) phone.find("full_name")).getText().toString());
    }

    @Test
    public void areasPickedBeforeGoingBackFitAnotherCityAndProvince() {
        account("wanglei");
        phone.pick("province_spinner", "广东省");
        phone.pick("city_spinner", "广州市");
        phone.pick("area_spinner", "白云区");
        phone.back();
        phone.tap("btn_next");
        phone.top(RegisterProjectActivity.class);
        phone.pick("city_spinner", "深圳市");
        assertEquals(0, ((Spinner) phone.find("area_spinner")).getSelectedItemPosition());
        phone.pick("province_spinner", "北京市");
        assertEquals(0, ((Spinner) phone.find("city_spinner")).getSelectedItemPosition());
    }
}
