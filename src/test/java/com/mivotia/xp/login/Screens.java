package com.mivotia.xp.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.util.KeyboardUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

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

    /**
     * No stored token and no registration draft: the app keeps its preferences through a static
     * context, so they outlive a test.
     */
    public static void clearSession() {
        SaveModelToSPUtil.saveUserToken("");
        SaveModelToSPUtil.savePerfectData(null);
    }

    /** The login screen as the launcher opens it without a stored token. */
    static LoginRegisterActivity loginScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class)
                .putExtra(LoginRegisterActivity.TAG_FROM_WHERE, 1);
        return Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    /** The next screen the app starts, opened. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static Intent nextIntent() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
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

    static Store.User user(String mobile) {
        synchronized (TestBackend.get().store) {
            return TestBackend.get().store.byMobile(mobile);
        }
    }

    /** Registers a new user with a password through the app's API (the end of J2 + J6). */
    static String register(String mobile, String password) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(mobile).blockingGet();
        repository.checkCode(mobile, TestBackend.smsCode(mobile)).blockingGet();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("loginPwd", KeyboardUtil.MD5(password));
        params.put("nickName", "用户" + mobile.substring(7));
        params.put("sex", "FEMALE");
        params.put("birthday", "1995-05-05");
        BaseResponse<CommonModel> answer = repository.apiService.register(params).blockingGet();
        assertEquals(answer.message, "0", answer.code);
        return answer.data.getUserId();
    }
}
