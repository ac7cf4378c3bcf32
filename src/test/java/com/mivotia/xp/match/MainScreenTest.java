/*
 * Drives the main screen against the test backend, and each test first registers a user through
 * the Users helper. One test grants location and waits for the position to reach the server store
 * and for IM to connect. It then switches all four tabs, checking the stored friend-request
 * source, and presses back twice. The other tests cover teen mode, a server version that shows the
 * update dialog, and a wake-up link passed through the openinstall.data property. Store fields are
 * only read or changed while holding the store's lock, and tearDown clears the property and the IM
 * server so neither leaks into the next test.
 */
package com.mivotia.xp.match;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.SnackBarDialog;
import app.friend.ui.MainFindFragment;
import app.friend.ui.MainFriendFragment;
import app.friend.ui.MainMyFragment;
import app.friend.ui.MatchFragment;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener;

import java.time.Duration;

/** J7: the main screen with its four tabs, teen mode, the update check, location, IM and the deep link. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept from setUp so tests can read and change the backend's store and log.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    @After
    public void tearDown() {
        System.clearProperty("openinstall.data");
        // Resets the IM server after every test, whether it passed or failed.
        RongCloudServer.reset();
    }

    private static MainActivity openMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting, so tests see its settled state.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static ViewGroup tabs(MainActivity activity) {
        // The tab strip is the layout's first child, with one child per tab; the counts and
        // indexes below rely on this shape.
        return (ViewGroup) ((ViewGroup) activity.binding.tabLayout).getChildAt(0);
    }

    private static String tabTitle(MainActivity activity, int i) {
        // Reads the title as the second child of a tab view.
        return ((TextView) ((ViewGroup) tabs(activity).getChildAt(i)).getChildAt(1)).getText().toString();
    }

    private static Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs share fl_layout and are switched by hiding, so the one not hidden is the
            // current tab; the method returns null if none is, which fails the instanceof checks.
            if (!fragment.isHidden() && fragment.getId() == R.id.fl_layout) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void mainScreenSwitchesTabsSendsLocationConnectsImAndMovesBackOnDoubleBack() {
        CommonModel me = Users.register("七号", "MALE", "1996-04-01", "176", "66", "1");
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // The fix is set before the activity starts, but as asserted below it only counts once the
        // permission is granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // The controller is kept so the test can drive pause and resume after the grant.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();

        assertEquals(4, tabs(activity).getChildCount());
        assertEquals("匹配", tabTitle(activity, 0));
        assertEquals("我的", tabTitle(activity, 3));
        MatchFragment matchTab = (MatchFragment) shown(activity);
        // Each tab stores its own source for friend requests, and the switches below check it per
        // tab.
        assertEquals("MATCH", SaveModelToSPUtil.getApplyFriendSource());

        // without location the match tab shows its bar and the main screen asks for the permission
        assertEquals(View.VISIBLE, matchTab.binding.rlTop.getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(activity.LOCATION_PERMISSION_REQUEST, asked.requestCode);
        shadowOf(activity).grantPermissions(asked.requestedPermissions);
        // The callback is invoked by hand, and its result array holds two grants, one for each
        // permission the screen is expected to ask for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Pausing and resuming is what lets the screen see the grant; after that the bar is gone.
        controller.pause().resume();
        assertEquals(View.GONE, matchTab.binding.rlTop.getVisibility());
        // the location is stored and submitted
        assertEquals("31.2304", SaveModelToSPUtil.getUserLAT());
        // The position is submitted asynchronously, so the test polls until the stored user has a
        // latitude.
        TestBackend.waitFor(() -> {
            synchronized (server.store) {
                return server.store.user(me.getUserId()).lat != null;
            }
        });
        synchronized (server.store) {
            Store.User stored = server.store.user(me.getUserId());
            // Compared within 1e-6, so 31.2304 stored as a double passes.
            assertEquals(31.2304, stored.lat, 1e-6);
            assertEquals(121.4737, stored.lng, 1e-6);
        }

        // IM connected with the token the login left
        TestBackend.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // The IM user is the one just registered.
        assertEquals(me.getUserId(), RongIMClient.getInstance().getCurrentUserId());

        tabs(activity).getChildAt(1).performClick();
        // Idling commits the fragment switch before the shown tab is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainFriendFragment);
        assertEquals("Pick", SaveModelToSPUtil.getApplyFriendSource());
        tabs(activity).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainFindFragment);
        assertEquals("FIND", SaveModelToSPUtil.getApplyFriendSource());
        tabs(activity).getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainMyFragment);
        tabs(activity).getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MatchFragment);
        assertEquals("MATCH", SaveModelToSPUtil.getApplyFriendSource());

        // back once: a hint; back again at once: the task goes to the background, the screen stays
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出星派", ShadowToast.getTextOfLatestToast());
        // The first back press only shows a hint, and the task stays in front.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // The task is moved to the back but not finished, so the activity survives the second
        // press.
        assertFalse(activity.isFinishing());

        // the server's version is this app's: no update dialog
        TestBackend.waitFor(() -> server.log().contains("GET common/queryVersion -> 0"));
        // Waiting first for the logged version answer means an absent dialog signals no update,
        // not a check still in flight.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void teenModeLeavesOnlyTheMineTabWithItsNotice() {
        Users.register("七号", "FEMALE", "2001-02-03", "160", "48", "2");
        // Teen mode is switched on before the main screen is built.
        SharedPreferenceUtil.setAdolescentModel(true);

        MainActivity activity = openMain();

        assertEquals(1, tabs(activity).getChildCount());
        assertEquals("我的", tabTitle(activity, 0));
        assertTrue(shown(activity) instanceof MainMyFragment);
        // The notice is a fragment found by its TopDialog tag; if it is missing, the test fails
        // with a null pointer.
        SnackBarDialog notice = (SnackBarDialog) activity.getSupportFragmentManager().findFragmentByTag("TopDialog");
        assertEquals("已开启青少年模式，请前往设置中关闭", notice.tipView.getText().toString());
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateDialog() {
        Users.register("七号", "MALE", "1990-01-01", "180", "70", "1");
        synchronized (server.store) {
            // A version number of 19 makes the server report a newer version than the app's.
            server.store.config.put("versionNumber", "19");
        }
        try {
            openMain();
            TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            synchronized (server.store) {
                // Put back in finally, so a timed-out wait still leaves 18 for later tests.
                server.store.config.put("versionNumber", "18");
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals("修复了一些问题", shadowOf(dialog).getMessage().toString());
        // The negative button declines the update, which ends in a cancel toast.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("更新取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWakeUpLinkOpensThatUsersPostList() {
        Users.register("七号", "FEMALE", "1999-09-09", "165", "50", "3");
        String postId;
        String postText;
        synchronized (server.store) {
            // The link targets the second stored post, while the newest row should show the first
            // post's message.
            postId = server.store.postsOf("100003").get(1).id;
            postText = server.store.postsOf("100003").get(0).message;
        }
        // The wake-up data names the user, the post and index 2; tearDown clears the property.
        System.setProperty("openinstall.data", "{\"dynamicId\":\"" + postId + "\",\"userId\":\"100003\",\"dynamicIndex\":\"2\"}");

        openMain();

        // The main screen starts the post list with these three values as extras.
        Intent next = Screens.started(DynamicListActivity.class);
        assertEquals("100003", next.getStringExtra(DynamicListActivity.KEY_USER_ID));
        assertEquals(postId, next.getStringExtra(DynamicListActivity.KEY_DYNAMIC_ID));
        assertEquals("2", next.getStringExtra(DynamicListActivity.KEY_DYNAMIC_INDEX));
        DynamicListActivity posts = Robolectric.buildActivity(DynamicListActivity.class, next).setup().get();
        TestBackend.waitFor(() -> posts.adapter.getItemCount() == 2);
        // Idling 100 ms lets the list lay out its rows before a holder is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View newest = posts.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(postText, ((TextView) newest.findViewById(R.id.tv_dy_content)).getText().toString());
        // Polled rather than read once, since it may be set after the rows appear.
        TestBackend.waitFor(() -> "晴天".equals(posts.binding.textView3.getText().toString()));

        // a link without a post id opens nothing
        System.setProperty("openinstall.data", "{\"userId\":\"100003\"}");
        // A second main screen reads the property again, now without a post id.
        openMain();
        Screens.assertNotStarted(DynamicListActivity.class);
    }
}
