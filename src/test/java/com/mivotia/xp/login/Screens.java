package com.mivotia.xp.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.ValidateCodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the login tests share: opening screens, typing, tapping, and users made through the app's API. */
public final class Screens {

    private Screens() {
    }

    /** The device is on Wi-Fi (the login screen sends the DHCP server address with the captcha). */
    public static void onWifi() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.serverAddress = 0x0101A8C0; // 192.168.1.1
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /** The login screen as the launcher opens it without a stored token. */
    static LoginRegisterActivity loginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class)
                .putExtra(LoginRegisterActivity.TAG_FROM_WHERE, 1);
        return Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    /** Phone, agreement, image captcha, then the code screen for the number's state (2 known, 1 new). */
    public static ValidateCodeActivity askForCode(LoginRegisterActivity login, String phone) {
        type(login, R.id.et_input_phone, phone);
        tap(login, R.id.btn_login_check);
        tap(login, R.id.tv_get_code);
        type(login, R.id.edit, login.captchaCode);
        tap(login, R.id.tv_get_code);
        return Ui.next(ValidateCodeActivity.class);
    }

    /** Phone and password typed on the login screen in password mode, agreement ticked, login tapped. */
    public static void passwordLogin(LoginRegisterActivity login, String phone, String password) {
        type(login, R.id.et_input_phone, phone);
        type(login, R.id.et_input_password, password);
        tap(login, R.id.btn_login_check);
        tap(login, R.id.tv_password_login);
    }

    public static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertTrue(edit.isShown());
        edit.setText(text);
        shadowOf(getMainLooper()).idle();
    }

    /** A user's tap: only a shown and enabled view takes it. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not shown", view.isShown());
        assertTrue("not enabled", view.isEnabled());
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers a new user with a password through the app's API (the end of J2 + J6). */
    static String register(String mobile, String password) {
        PerfectInfoModel draft = NewUsers.checked(mobile);
        draft.setLoginPwd(password);
        draft.setNickName("用户" + mobile.substring(7));
        draft.setSex("FEMALE");
        draft.setBirthday("1995-05-05");
        return NewUsers.register(draft).getUserId();
    }
}
