/*
 * Tests of the login screens against the in-process backend, covering SMS code, registration,
 * password, WeChat and password reset. The Screens helpers register accounts, ask for codes, type
 * and tap, and TestBackend.smsCode returns the code the server issued for a number. The code
 * screen's fromWhere tells the flows apart, as asserted here: 1 for a new number, 2 for a known
 * one, 3 for the reset check and 4 for the new password. setUp puts the device on Wi-Fi, and
 * tearDown clears the wechat.openid property that the WeChat test sets.
 */
package com.mivotia.xp.login;

import static com.mivotia.xp.TestBackend.read;
import static com.mivotia.xp.Ui.next;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.login.Screens.askForCode;
import static com.mivotia.xp.login.Screens.loginScreen;
import static com.mivotia.xp.login.Screens.passwordLogin;
import static com.mivotia.xp.login.Screens.tap;
import static com.mivotia.xp.login.Screens.toast;
import static com.mivotia.xp.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.ui.activity.FindPasswordActivity;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.PerfectInfoOneActivity;
import com.mivotia.xp.ui.activity.ValidateCodeActivity;
import com.mivotia.xp.util.KeyboardUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2–J5: log in by SMS code, register, log in by password, by WeChat, and reset the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestBackend.get();
        Screens.onWifi();
    }

    @After
    public void tearDown() {
        System.clearProperty("wechat.openid");
    }

    /** The login screen switched to password mode by its title's right text. */
    private static LoginRegisterActivity passwordMode() {
        LoginRegisterActivity login = loginScreen();
        // After the switch, the right text offers the way back to code login, which confirms that
        // password mode is on.
        login.binding.titleView.rightTextButton.performClick();
        assertEquals("验证码登录/注册", login.binding.titleView.rightTextButton.getText().toString());
        return login;
    }

    @Test
    public void aKnownNumberLogsInWithTheSmsCode() {
        // Registering first makes the number known, so the code screen opens with a fromWhere of
        // 2.
        String userId = Screens.register("13588120001", "pass1234");
        ValidateCodeActivity validate = askForCode(loginScreen(), "13588120001");
        assertEquals(2, validate.fromWhere);
        type(validate, R.id.et_input_code, TestBackend.smsCode("13588120001"));
        tap(validate, R.id.tv_next_operate);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(userId, SaveModelToSPUtil.getUserInfo().getUserId());
        synchronized (TestBackend.get().store) {
            // The token saved on the device must map to this user in the store's token table.
            assertEquals(userId, TestBackend.get().store.tokens.get(SaveModelToSPUtil.getUserToken()));
        }
    }

    @Test
    public void aNewNumberGoesOnToRegistration() {
        ValidateCodeActivity validate = askForCode(loginScreen(), "13588120002");
        // An unknown number opens the code screen with a fromWhere of 1, which also takes a
        // password.
        assertEquals(1, validate.fromWhere);
        type(validate, R.id.et_input_code, TestBackend.smsCode("13588120002"));
        type(validate, R.id.et_input_password, "newpass1");
        tap(validate, R.id.tv_next_operate);

        // No user is created yet: the number and password go into a local draft, and the store
        // only marks the SMS code verified.
        next(PerfectInfoOneActivity.class);
        assertTrue(validate.isFinishing());
        PerfectInfoModel draft = SaveModelToSPUtil.getPerfectData();
        assertEquals("13588120002", draft.getMobile());
        assertEquals("newpass1", draft.getLoginPwd());
        synchronized (TestBackend.get().store) {
            assertTrue(TestBackend.get().store.sms.get("13588120002").verified);
        }
        assertNull(read(store -> store.byMobile("13588120002")));
    }

    @Test
    public void theCodeIsAskedOnlyForAFullNumberWithTheAgreementAndTheCaptcha() {
        LoginRegisterActivity login = loginScreen();
        View getCode = login.findViewById(R.id.tv_get_code);
        // Ten digits leave the button disabled, and the eleventh enables it.
        type(login, R.id.et_input_phone, "1358812000");
        assertFalse(getCode.isEnabled());
        type(login, R.id.et_input_phone, "13588120003");
        tap(login, R.id.tv_get_code);
        // Without the agreement checked, the tap only shows a toast, and the captcha stays hidden.
        assertEquals("请同意协议", toast());
        assertEquals(View.GONE, login.findViewById(R.id.image_layout).getVisibility());

        tap(login, R.id.btn_login_check);
        tap(login, R.id.tv_get_code);
        String shown = login.captchaCode;
        // The typed answer is picked to differ from the shown captcha, so it is surely wrong. A
        // wrong answer makes the screen draw a new captcha.
        type(login, R.id.edit, shown.equals("0000") ? "1111" : "0000");
        tap(login, R.id.tv_get_code);
        assertEquals("图形码输入错误", toast());
        assertNotEquals(shown, login.captchaCode);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(login, R.id.edit, login.captchaCode);
        tap(login, R.id.tv_get_code);
        ValidateCodeActivity validate = next(ValidateCodeActivity.class);
        View confirm = validate.findViewById(R.id.tv_next_operate);
        assertFalse(confirm.isEnabled());
        String code = TestBackend.smsCode("13588120003");
        // The same trick guarantees a wrong SMS code, and the screen stays open.
        type(validate, R.id.et_input_code, code.equals("000000") ? "111111" : "000000");
        type(validate, R.id.et_input_password, "pass1234");
        tap(validate, R.id.tv_next_operate);
        TestBackend.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(validate.isFinishing());
        // Clearing the code disables the confirm button again.
        type(validate, R.id.et_input_code, "");
        assertFalse(confirm.isEnabled());

        // the captcha web page's answer through its bridge asks for the code as well
        LoginRegisterActivity again = loginScreen();
        type(again, R.id.et_input_phone, "13588120008");
        // The captcha page's answer, passed through the bridge with a ticket and randstr, leads to
        // the code screen just as the typed captcha does.
        again.new JsBridge().getData("{\"ticket\":\"t\",\"randstr\":\"r\"}");
        next(ValidateCodeActivity.class);
        TestBackend.smsCode("13588120008");
    }

    @Test
    public void aPasswordLogsInAndAWrongOneIsRefused() {
        String userId = Screens.register("13588120004", "pass1234");
        // The store keeps the MD5 of the password, not the plain text.
        assertEquals(KeyboardUtil.MD5("pass1234"), read(store -> store.byMobile("13588120004")).pwd);
        LoginRegisterActivity login = passwordMode();
        // A wrong password shows a toast and starts nothing. The correct one is then typed on the
        // same screen.
        passwordLogin(login, "13588120004", "wrong999");
        TestBackend.waitFor(() -> "手机号或密码错误".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(login, R.id.et_input_password, "pass1234");
        tap(login, R.id.tv_password_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(userId, SaveModelToSPUtil.getUserInfo().getUserId());
    }

    @Test
    public void weChatWithoutAPhoneBindsOneThenLogsInDirectly() {
        // Two accounts are registered: one to bind WeChat to, and one to show that the openid
        // stays off other numbers.
        String userId = Screens.register("13588120005", "pass1234");
        Screens.register("13588120007", "pass1234");
        // The system property supplies the openid for the WeChat login.
        System.setProperty("wechat.openid", "wx-login-13588120005");
        LoginRegisterActivity login = loginScreen();
        tap(login, R.id.btn_login_check);
        tap(login, R.id.ib_wx_login);

        // With no account bound to the openid, WeChat login opens the find-password screen to bind
        // a phone number by SMS code.
        FindPasswordActivity bind = next(FindPasswordActivity.class);
        type(bind, R.id.et_input_phone, "13588120005");
        tap(bind, R.id.tv_get_code);
        ValidateCodeActivity validate = next(ValidateCodeActivity.class);
        type(validate, R.id.et_input_code, TestBackend.smsCode("13588120005"));
        tap(validate, R.id.tv_next_operate);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("wx-login-13588120005", read(store -> store.byMobile("13588120005")).openId);

        // Clearing the token logs out on the device. A second WeChat login then goes straight to
        // the main screen as the bound user.
        SaveModelToSPUtil.saveUserToken("");
        login = loginScreen();
        tap(login, R.id.btn_login_check);
        tap(login, R.id.ib_wx_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(userId, SaveModelToSPUtil.getUserInfo().getUserId());

        // a code login of another number on this device does not tie the openid to it
        SaveModelToSPUtil.saveUserToken("");
        ValidateCodeActivity other = askForCode(loginScreen(), "13588120007");
        type(other, R.id.et_input_code, TestBackend.smsCode("13588120007"));
        tap(other, R.id.tv_next_operate);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(read(store -> store.byMobile("13588120007")).openId);
    }

    @Test
    public void aResetPasswordReplacesTheOldOne() {
        // The reset runs through the find-password screen, then a code check (fromWhere 3), then a
        // new-password step (fromWhere 4).
        Screens.register("13588120006", "oldpass1");
        LoginRegisterActivity login = passwordMode();
        tap(login, R.id.tv_find_password);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.et_input_phone, "13588120006");
        tap(find, R.id.tv_get_code);
        ValidateCodeActivity check = next(ValidateCodeActivity.class);
        assertEquals(3, check.fromWhere);
        type(check, R.id.et_input_code, TestBackend.smsCode("13588120006"));
        tap(check, R.id.tv_next_operate);
        ValidateCodeActivity reset = next(ValidateCodeActivity.class);
        assertEquals(4, reset.fromWhere);
        type(reset, R.id.et_input_password, "newpass2");
        tap(reset, R.id.tv_next_operate);
        // The new password is stored only once the reset screen finishes.
        TestBackend.waitFor(reset::isFinishing);
        assertEquals(KeyboardUtil.MD5("newpass2"), read(store -> store.byMobile("13588120006")).pwd);

        // The earlier login screen is reused: the old password is refused and the new one
        // accepted.
        passwordLogin(login, "13588120006", "oldpass1");
        TestBackend.waitFor(() -> "手机号或密码错误".equals(toast()));
        type(login, R.id.et_input_password, "newpass2");
        tap(login, R.id.tv_password_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
