/*
 * Opens the settings screen from the mine tab of a freshly made user and checks each control
 * against the screen and against the test backend's store or local preferences. openSettings is
 * the shared entry point: it waits for the server's settings and for the delayed seek-bar move
 * before any test reads the screen. Changes reach the server only when back is pressed. The first
 * test therefore waits on one stored field before reading the rest, and reopening settings from
 * the new main screen shows what the server kept.
 */
package com.mivotia.xp.settings;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Mine.openFrom;
import static com.mivotia.xp.TestBackend.read;
import static com.mivotia.xp.Ui.next;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.SnackBarDialog;
import app.friend.ui.MainMyFragment;

import backend.Store;

import com.mivotia.xp.Mine;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.ui.activity.AboutAppActivity;
import com.mivotia.xp.ui.activity.AdolescentModelActivity;
import com.mivotia.xp.ui.activity.BlackListActivity;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.SettingActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** J33: the settings screen opened from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // 用户允许了定位: 主界面不再弹出定位权限的申请
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The "mine" tab of a new user, and the settings screen opened from it with the server's settings shown. */
    private static SettingActivity openSettings(MainMyFragment mine) {
        SettingActivity settings = openFrom(mine, R.id.ll_seting, SettingActivity.class);
        // Opening settings finishes the main screen, so the tests go back with onBackPressed and
        // then pick up a new MainActivity.
        assertTrue(mine.getActivity().isFinishing());
        // the seek bar moves to the stored fee a second after the settings arrive
        TestBackend.waitFor(() -> settings.binding.appCompatSeekBar.maxNum == 300);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return settings;
    }

    /** A user's drag along the seek bar to the given fraction of its track. */
    private static void drag(View bar, float fraction) {
        // All three events share this down time and are 10 ms apart, so they read as one gesture.
        long now = SystemClock.uptimeMillis();
        // x is in the bar's own coordinates; for example, fraction 1f on a 600-pixel bar gives x =
        // 600, the far end.
        float x = bar.getWidth() * fraction;
        // The gesture starts at x = 0, and y stays at 10 for all three events, so only x moves.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, 10, 0));
        // Idling runs what the drag triggered before the caller reads any value.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theCallPriceAndPrivacySwitchesAreShownAndSavedOnBack() {
        MainMyFragment mine = Mine.open("13765000001", "设置J33");
        String id = mine.user.getUserId();
        SettingActivity settings = openSettings(mine);
        // A new user's defaults are a fee of 100 and only the first of these switches on.
        assertEquals("100", settings.binding.tvSettingEight.getText().toString());
        assertTrue(settings.binding.switchOne.isChecked());
        assertFalse(settings.binding.switchTwo.isChecked());
        assertFalse(settings.binding.switchFour.isChecked());

        // Dragging to the end sets the fee to the bar's maximum, 300.
        drag(settings.binding.appCompatSeekBar, 1f);
        tap(settings.binding.switchOne);
        tap(settings.binding.switchTwo);
        tap(settings.binding.switchFour);
        // Back is what saves: the screen sends the changes as it leaves and opens a new main
        // screen.
        settings.onBackPressed();
        MainActivity main = next(MainActivity.class);
        assertTrue(settings.isFinishing());
        // The wait is on videoNotFaze turning ON; the other fields are read only after it has
        // changed.
        TestBackend.waitFor(() -> "ON".equals(read(store -> store.user(id).videoNotFaze)));
        Store.User kept = read(store -> store.user(id));
        assertEquals("300", kept.videoFees);
        // The first switch was on and was tapped off, so its stored setting is OFF, while the
        // other two went from off to on.
        assertEquals("OFF", kept.addFriendVerification);
        assertEquals("ON", kept.dmsNotFaze);

        // 再次打开: 显示服务端记下的设置
        SettingActivity again = openSettings(Mine.tab(main));
        assertEquals("300", again.binding.tvSettingEight.getText().toString());
        assertFalse(again.binding.switchOne.isChecked());
        assertTrue(again.binding.switchTwo.isChecked());
        assertTrue(again.binding.switchFour.isChecked());
    }

    @Test
    public void vibrateCacheRatingEmptyBlacklistAndAbout() throws IOException {
        MainMyFragment mine = Mine.open("13765000002", "缓存J33");
        // A 2048-byte file in the cache directory gives a known size: 2048 / 1024 = 2.00 KB, the
        // text checked below.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = openSettings(mine);

        // 震动: 打开时试震一次并记下, 关闭时不震
        Vibrator vibrator = (Vibrator) settings.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(settings.binding.switchThree.isChecked());
        tap(settings.binding.switchThree);
        // Turning the switch on plays one trial pattern and saves the choice locally.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[]{800L, 1000L}, shadowOf(vibrator).getPattern());
        assertTrue(SaveModelToSPUtil.getChatVibrate());
        // Two seconds outlast the pattern's 800 + 1000 = 1800 ms, so the next check is not fooled
        // by the trial.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(settings.binding.switchThree);
        // Turning the switch off does not vibrate and clears the saved choice.
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(SaveModelToSPUtil.getChatVibrate());

        // 清除缓存: 显示大小, 清除后再点提示没有缓存
        assertEquals("2.00KB", settings.binding.tvSettingFour.getText().toString());
        tap(settings.findViewById(R.id.rl_clean_cache));
        // The clean dialog reports the size cleared, and the file is already gone while the dialog
        // shows.
        assertTrue(settings.commonDialog.isShowing());
        assertEquals("已清理缓存2.00KB", ((TextView) settings.commonDialog.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(cached.exists());
        tap(settings.commonDialog.findViewById(R.id.tv_ok));
        // After OK the size label is empty, and a second clean only shows the no-cache toast.
        assertEquals("", settings.binding.tvSettingFour.getText().toString());
        tap(settings.findViewById(R.id.rl_clean_cache));
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());

        // 去评分: 应用市场里本应用的页面
        tap(settings.findViewById(R.id.rl_go_comment));
        // Rating opens a market VIEW intent for the app's own package id.
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.mivotia.xp", market.getDataString());

        // 黑名单 (拉黑与移除见 social/UserPageTest): 没有拉黑的人时的提示
        tap(settings.findViewById(R.id.rl_black_list));
        BlackListActivity blacklist = next(BlackListActivity.class);
        // An empty blacklist still gives the adapter one item, the hint row, and the short idle
        // lets that row lay out before its child is read.
        TestBackend.waitFor(() -> blacklist.adapter.getItemCount() == 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView hint = blacklist.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_hint);
        assertEquals("还没有拉黑数据呦！", hint.getText().toString());

        // 关于: 服务端的介绍
        tap(settings.findViewById(R.id.rl_about_app));
        AboutAppActivity about = next(AboutAppActivity.class);
        String introduce;
        // Read under the store's lock into a local, which the wait's lambda needs to be
        // effectively final.
        synchronized (TestBackend.get().store) {
            introduce = TestBackend.get().store.config.get("introduce");
        }
        TestBackend.waitFor(() -> introduce.equals(about.binding.tvAboutContent.getText().toString()));
        // The about screen shows the same version text as the settings row.
        assertEquals(settings.binding.tvSettingThree.getText().toString(), about.binding.tvAboutVersion.getText().toString());
    }

    @Test
    public void teenModeLocksTheMainScreenToMineUntilItsPasswordIsEntered() {
        MainMyFragment mine = Mine.open("13765000003", "青少年J33");
        SettingActivity settings = openSettings(mine);
        // Teen mode starts off for a new user.
        assertEquals("已关闭", settings.binding.tvSettingTwo.getText().toString());
        tap(settings.findViewById(R.id.rl_adolescent_model));
        AdolescentModelActivity teen = next(AdolescentModelActivity.class);
        assertEquals("请设置一个4位数密码吧", teen.binding.editText.getHint().toString());
        // Three digits keep confirm disabled; the password needs four.
        type(teen.binding.editText, "123");
        assertFalse(teen.binding.confirmText.isEnabled());
        type(teen.binding.editText, "1234");
        tap(teen.binding.confirmText);
        assertEquals("已开启青少年模式", ShadowToast.getTextOfLatestToast());
        assertTrue(teen.isFinishing());

        // 主界面只剩 "我的", 并提示去设置中关闭
        settings.onBackPressed();
        MainActivity main = next(MainActivity.class);
        ViewGroup tabs = (ViewGroup) main.binding.tabLayout.getChildAt(0);
        assertEquals(1, tabs.getChildCount());
        SnackBarDialog notice = (SnackBarDialog) main.getSupportFragmentManager().findFragmentByTag("TopDialog");
        assertEquals("已开启青少年模式，请前往设置中关闭", notice.tipView.getText().toString());
        settings = openSettings(Mine.tab(main));
        assertEquals("已开启", settings.binding.tvSettingTwo.getText().toString());
        tap(settings.findViewById(R.id.rl_adolescent_model));
        teen = next(AdolescentModelActivity.class);
        assertEquals("请输入密码", teen.binding.editText.getHint().toString());
        assertEquals("关闭青少年模式", teen.binding.confirmText.getText().toString());
        // A wrong password leaves the mode on, as the preference check shows.
        type(teen.binding.editText, "4321");
        tap(teen.binding.confirmText);
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferenceUtil.getAdolescentModel());
        type(teen.binding.editText, "1234");
        tap(teen.binding.confirmText);
        assertEquals("已关闭青少年模式", ShadowToast.getTextOfLatestToast());
        // Once the mode is turned off, the same screen offers to turn it on again.
        assertEquals("开启青少年模式", teen.binding.confirmText.getText().toString());
        assertFalse(SharedPreferenceUtil.getAdolescentModel());

        settings.onBackPressed();
        main = next(MainActivity.class);
        // With the mode off, the main screen has all four tabs again.
        assertEquals(4, ((ViewGroup) main.binding.tabLayout.getChildAt(0)).getChildCount());
    }

    @Test
    public void logOutAndDeregisterDropTheTokenAndOpenLogin() {
        MainMyFragment mine = Mine.open("13765000007", "退出J33");
        // Read before logging out, so the server's token map can be checked for it afterward.
        String token = SaveModelToSPUtil.getUserToken();
        SettingActivity settings = openSettings(mine);
        tap(settings.findViewById(R.id.tv_quit));
        Intent login = nextStarted();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        // The default passed is 0, so only an extra actually set to 1 passes.
        assertEquals(1, login.getIntExtra(LoginRegisterActivity.TAG_FROM_WHERE, 0));
        assertTrue(settings.isFinishing());
        // TextUtils.isEmpty accepts either null or empty, so either form of a cleared token
        // passes.
        assertTrue(TextUtils.isEmpty(SaveModelToSPUtil.getUserToken()));
        synchronized (TestBackend.get().store) {
            assertFalse(TestBackend.get().store.tokens.containsKey(token));
        }

        // 注销: 先确认; "返回" 什么也不做
        mine = Mine.open("13765000008", "注销J33");
        token = SaveModelToSPUtil.getUserToken();
        settings = openSettings(mine);
        tap(settings.findViewById(R.id.tv_cancel));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号注销", shadowOf(confirm).getTitle().toString());
        // The negative button does nothing: the screen stays open and the token is unchanged.
        tap(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(settings.isFinishing());
        assertEquals(token, SaveModelToSPUtil.getUserToken());
        tap(settings.findViewById(R.id.tv_cancel));
        // Confirming removal opens login and drops the token both locally and on the server.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        next(LoginRegisterActivity.class);
        assertTrue(TextUtils.isEmpty(SaveModelToSPUtil.getUserToken()));
        synchronized (TestBackend.get().store) {
            assertFalse(TestBackend.get().store.tokens.containsKey(token));
        }
    }
}
