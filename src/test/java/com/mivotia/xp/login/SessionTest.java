/*
 * Two server answers that end a session are driven through real screens against the test backend.
 * Each test first registers a user through the app's API. One test ends the session on the server
 * and launches the main screen; it expects the login screen with a toast while the stored token
 * survives. The other freezes the account and signs in by password; it expects the freeze screen
 * over the login screen, a dial intent and a cleared token.
 */
package com.mivotia.xp.login;

import static com.mivotia.xp.Ui.next;
import static com.mivotia.xp.login.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.AccountFreezeActivity;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J35: an answer with code "2" (token no longer valid) or "3" (account frozen). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Needed in each test because both tests reach the login screen.
        Screens.onWifi();
    }

    @Test
    public void anUnknownTokenOpensTheLoginScreenAndKeepsTheToken() {
        Screens.register("13588120011", "pass1234");
        // The token is read before logout so it can be compared with what is stored afterwards.
        String token = TestBackend.signIn("13588120011").getToken();
        MainRepository.getInstance().logout().blockingGet(); // the server ends the session
        // The activity starts with a token the server no longer knows, and that answer sends the
        // app to the login screen.
        Robolectric.buildActivity(MainActivity.class).setup();

        LoginRegisterActivity login = next(LoginRegisterActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(1, login.fromWhere);
        assertEquals(token, SaveModelToSPUtil.getUserToken());
    }

    @Test
    public void aFrozenAccountOpensLoginThenTheFreezeScreenWithTheServicePhone() {
        String userId = Screens.register("13588120012", "pass1234");
        TestBackend.get().setFrozen(userId, true);
        LoginRegisterActivity login = Screens.loginScreen();
        // Puts the screen in the password mode that passwordLogin types into.
        login.binding.titleView.rightTextButton.performClick();
        Screens.passwordLogin(login, "13588120012", "pass1234");

        AccountFreezeActivity freeze = next(AccountFreezeActivity.class); // started last, over the login screen
        assertEquals(1, next(LoginRegisterActivity.class).fromWhere);
        TextView text = freeze.binding.textView;
        assertTrue(text.getText().toString().endsWith("客服电话 4008001234"));
        text.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        assertEquals("", SaveModelToSPUtil.getUserToken());
    }
}
