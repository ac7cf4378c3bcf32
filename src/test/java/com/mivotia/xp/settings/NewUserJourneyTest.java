/*
 * Walks one new user end to end through the real activities against the test backend. The user
 * passes the launch dialog, registers with an SMS code and a password, fills in the three profile
 * steps and reaches the main screen. The user then logs out from settings and logs back in by
 * password. Each hand-off moves on with next, or with nextStarted where only the intent is
 * checked. The backend's store is read under its lock to confirm what the server kept: the
 * nickname, the hashed password and which tokens are live.
 */
package com.mivotia.xp.settings;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.next;
import static com.mivotia.xp.login.Screens.tap;
import static com.mivotia.xp.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import backend.Store;

import com.mivotia.xp.Mine;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.login.Screens;
import com.mivotia.xp.ui.activity.LaunchActivity;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.PerfectInfoOneActivity;
import com.mivotia.xp.ui.activity.PerfectInfoThreeActivity;
import com.mivotia.xp.ui.activity.PerfectInfoTwoActivity;
import com.mivotia.xp.ui.activity.SettingActivity;
import com.mivotia.xp.ui.activity.ValidateCodeActivity;
import com.mivotia.xp.util.KeyboardUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user as a new user tries the app: from the launcher to the login screen, the SMS code,
 * the profile steps and the main screen; then settings, log out, and back in with the password.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Wi-Fi is reported and the permissions are granted up front, so no network or permission
        // prompt interrupts the screens.
        Screens.onWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Confirms a picker popup with its current selection by tapping its OK view.
     */
    private static void ok(PopupWindow popup) {
        Ui.tap(popup.getContentView().findViewById(R.id.tv_ok));
    }

    @Test
    public void aNewUserRegistersLogsOutAndLogsBackInWithThePassword() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the launcher intent of the app's own package, as the home screen would.
        Robolectric.buildActivity(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The first dialog shown at launch is accepted through its yes view, and the looper is
        // idled so the launcher's next step runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(getMainLooper()).idle();

        LoginRegisterActivity login = next(LoginRegisterActivity.class);
        ValidateCodeActivity validate = Screens.askForCode(login, "13765000031");
        // The code is the one the test backend issued for this number.
        type(validate, R.id.et_input_code, TestBackend.smsCode("13765000031"));
        type(validate, R.id.et_input_password, "xin12345");
        tap(validate, R.id.tv_next_operate);

        PerfectInfoOneActivity one = next(PerfectInfoOneActivity.class);
        Ui.type(one.binding.nameEdit, "新人J2");
        Ui.pickPicture(one, one.binding.avatarImage);
        // After the name and the picture have been entered, this tap moves on to step two.
        Ui.tap(one.binding.skipText);
        PerfectInfoTwoActivity two = next(PerfectInfoTwoActivity.class);
        Ui.tap(two.findViewById(R.id.iv_boy));
        Ui.tap(two.findViewById(R.id.layout_select_birth));
        // Each picker popup is confirmed with its default value; the latest popup is the one just
        // opened.
        ok(shadowOf(app).getLatestPopupWindow());
        Ui.tap(two.findViewById(R.id.layout_select_body));
        ok(shadowOf(app).getLatestPopupWindow());
        Ui.tap(two.binding.tvLabelThree);
        PerfectInfoThreeActivity three = next(PerfectInfoThreeActivity.class);
        // Labels load from the server, so the first one can be tapped only after the list has
        // filled.
        TestBackend.waitFor(() -> !three.allLabels.isEmpty());
        Ui.tap(three.binding.fillLayout.getChildAt(0));
        Ui.tap(three.binding.tvSecond);

        MainActivity main = next(MainActivity.class);
        // no location fix (the app sends 0.0, 0.0): the cards still come, their distance unknown
        TestBackend.waitFor(() -> main.findViewById(R.id.tv_distance_time) != null);
        assertTrue(Ui.text(main.getWindow().getDecorView(), R.id.tv_distance_time).startsWith("距离未知 · "));
        String userId;
        // The store is shared with the backend, so it is read under its lock.
        synchronized (TestBackend.get().store) {
            Store.User user = TestBackend.get().store.byMobile("13765000031");
            assertEquals("新人J2", user.nickName);
            // The server holds the MD5 of the password, computed here with the app's own
            // KeyboardUtil.
            assertEquals(KeyboardUtil.MD5("xin12345"), user.pwd);
            userId = user.id;
        }
        assertEquals(userId, SaveModelToSPUtil.getUserInfo().getUserId());

        SettingActivity settings = Mine.openFrom(Mine.tab(main), R.id.ll_seting, SettingActivity.class);
        // Kept before quitting, so the test can check afterward that the server forgot it.
        String token = SaveModelToSPUtil.getUserToken();
        tap(settings, R.id.tv_quit);
        login = next(LoginRegisterActivity.class);
        // Logging out leaves the local token as an empty string.
        assertEquals("", SaveModelToSPUtil.getUserToken());
        synchronized (TestBackend.get().store) {
            assertTrue(!TestBackend.get().store.tokens.containsKey(token));
        }

        login.binding.titleView.rightTextButton.performClick();
        Screens.passwordLogin(login, "13765000031", "xin12345");
        // Only the started intent is checked here, not a built activity.
        Intent again = Ui.nextStarted();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(userId, SaveModelToSPUtil.getUserInfo().getUserId());
        synchronized (TestBackend.get().store) {
            // Logging back in issues a token that the server maps to the same user as before.
            assertEquals(userId, TestBackend.get().store.tokens.get(SaveModelToSPUtil.getUserToken()));
        }
    }
}
