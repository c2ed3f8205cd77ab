/*
 * Covers registration, following the screens from the start screen's register button: enter a
 * phone number, enter the SMS code, then set a password. requestCode handles the part up to the
 * code screen and reads nothing back; tests take the sent code from the stub's smsByMobile map.
 * Three cases are checked: a complete registration that ends on the login screen, a wrong code
 * that leaves the code screen in place, and a number already registered, which gets no SMS at all.
 */
package com.zalremex.accounts;

import android.content.Intent;

import com.zalremex.R;
import com.zalremex.TestSupport;
import com.zalremex.stub.StubData;
import com.zalremex.ui.activity.LoginActivity;
import com.zalremex.ui.activity.RegisterActivity;
import com.zalremex.ui.activity.RegisterCodeActivity;
import com.zalremex.ui.activity.RegisterDataActivity;
import com.zalremex.ui.activity.RegisterStatementActivity;
import com.zalremex.ui.activity.StartActivity;
import com.zalremex.util.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register with an SMS code: start screen, phone, code, password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    static final String TEL = "13900000002";

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        Screens.online();
    }

    /** From the start screen's register button to the code screen, the SMS sent to the phone. */
    static RegisterCodeActivity requestCode(String tel) throws Exception {
        // The start screen is opened with the "exit" extra, as the login test opens it before
        // using its buttons.
        StartActivity start = Screens.open(StartActivity.class, new Intent().putExtra("exit", true));
        Screens.tap(start, R.id.tv_registe);
        RegisterActivity register = Screens.follow(start, RegisterActivity.class);
        Screens.tap(register, R.id.register_edit);
        // The phone number is entered on the screen's number pad; the field is tapped first.
        Screens.keys(register, R.id.register_keyboard_view, tel);
        Screens.tap(register, R.id.register_btn_enter);
        Screens.toast("短信验证码发送成功");
        return Screens.follow(register, RegisterCodeActivity.class);
    }

    @Test
    public void registersWithTheSmsCodeThenGoesToLogin() throws Exception {
        RegisterCodeActivity code = requestCode(TEL);
        Screens.keys(code, R.id.register_code_keyboard_view, StubData.accounts.smsByMobile.get(TEL));
        Screens.tap(code, R.id.register_code_btn_submit);
        RegisterDataActivity data = Screens.follow(code, RegisterDataActivity.class);
        // The data screen shows the number carried over from the earlier screens.
        assertEquals(TEL, ((android.widget.TextView) data.findViewById(R.id.et_utel)).getText().toString());
        Screens.type(data, R.id.et_upwd, "newpass1");
        Screens.type(data, R.id.et_upwd_ok, "newpass1");
        Screens.tap(data, R.id.register_submit);
        Screens.toast("注册成功，请登录");
        assertEquals(LoginActivity.class.getName(), Screens.next(data).getComponent().getClassName());
        assertEquals(Md5Util.md5("newpass1"), StubData.accounts.usersByTel.get(TEL).pwd);
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        RegisterCodeActivity code = requestCode(TEL);
        String sent = StubData.accounts.smsByMobile.get(TEL);
        // Picks a code that cannot match: "4321" if the stub sent "1234", otherwise "1234".
        Screens.keys(code, R.id.register_code_keyboard_view, sent.equals("1234") ? "4321" : "1234");
        Screens.tap(code, R.id.register_code_btn_submit);
        Screens.toast("验证码错误，请重新输入");
        // A wrong code starts no further screen.
        assertNull(Shadows.shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        StubData.accounts.addUser(TEL, Md5Util.md5("secret12"));
        RegisterActivity register = Screens.open(RegisterActivity.class);
        // The agreement link opens the statement screen; the test then carries on with the
        // register screen.
        Screens.tap(register, R.id.register_linear_construct);
        assertTrue(TestSupport.texts(Screens.follow(register, RegisterStatementActivity.class)).contains("用户协议"));
        // Here the number is set directly on the field instead of through the pad.
        Screens.type(register, R.id.register_edit, TEL);
        Screens.tap(register, R.id.register_btn_enter);
        Screens.toast("该手机号已注册");
        // A refused number gets no SMS code recorded.
        assertNull(StubData.accounts.smsByMobile.get(TEL));
    }
}
