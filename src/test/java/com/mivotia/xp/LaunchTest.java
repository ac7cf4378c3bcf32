/*
 * Robolectric tests of the launcher activity against the shared local test server. On a first
 * launch a consent dialog shows; accepting clears the first-run flag, lets the server's ad image
 * replace the splash, then starts the login screen, while refusing finishes the activity, keeps
 * the flag and starts nothing. With the flag cleared and a token stored, no dialog shows and the
 * main screen starts. Each test goes through launch, which also checks that the launcher entry is
 * LaunchActivity.
 */
package com.mivotia.xp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mivotia.xp.ui.activity.LaunchActivity;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1: first launch with the privacy dialog, the splash and the system ad, then login or main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Run before each test so the server is up and the per-application static state is reset
        // for this test's new application.
        TestBackend.get();
    }

    private static ActivityController<LaunchActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the dialog and any posted
        // timers exist when the test continues.
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup();
    }

    @Test
    public void firstLaunchAsksForConsentShowsTheAdThenOpensLogin() {
        assertTrue(SharedPreferenceUtil.getIsFirst());
        LaunchActivity activity = launch().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.yes).performClick();
        // Idling the main looper runs what the click posted before the dialog and the flag are
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        assertFalse(SharedPreferenceUtil.getIsFirst());

        // the backend's system ad replaces the splash image after the splash delay
        TestBackend.waitFor(() -> activity.binding.imageViewOne.getVisibility() == View.VISIBLE);
        assertNotNull(activity.adModel);
        assertEquals(View.GONE, activity.binding.imageViewTwo.getVisibility());

        // nextStarted keeps pumping the looper until another screen is started, giving the launch
        // flow's delayed steps time to run.
        Intent next = Ui.nextStarted();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // waitFor pumps the looper until the activity has called finish.
        TestBackend.waitFor(activity::isFinishing);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        LaunchActivity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(SharedPreferenceUtil.getIsFirst());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStoredTokenOpensTheMainScreen() {
        // Clearing the first-run flag and storing a token before launch is what selects the
        // main-screen path.
        SharedPreferenceUtil.settIsFirst(false);
        SaveModelToSPUtil.saveUserToken("some-token");
        launch();
        // No dialog was shown during this test, so the latest one is null.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = Ui.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
