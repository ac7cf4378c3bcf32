package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For the post tests: new users (registered as the registration screens leave them), the device location, the find tab and its lists. */
public final class PostHelpers {

    private PostHelpers() {
    }

    public static CommonModel register(String phone, String nickName) {
        MainRepository repository = MainRepository.getInstance();
        repository.getValidateCode(phone).blockingGet();
        repository.checkCode(phone, TestBackend.smsCode(phone)).blockingGet();
        PerfectInfoModel model = new PerfectInfoModel();
        model.setMobile(phone);
        model.setLoginPwd("abc123");
        model.setNickName(nickName);
        model.setSex("FEMALE");
        model.setBirthday("1999-01-01");
        model.setHeight("165");
        model.setWeight("50");
        model.setLabel("1");
        SaveModelToSPUtil.savePerfectData(model);
        BaseResponse<CommonModel> answer = repository.register().blockingGet();
        if (!"0".equals(answer.code)) {
            throw new AssertionError("register refused: " + answer.message);
        }
        SaveModelToSPUtil.saveUserToken(answer.data.getToken());
        SaveModelToSPUtil.saveUserInfo(answer.data);
        return answer.data;
    }

    /** The device's last location, with the location permission granted (the main screen reports it). */
    public static void locateAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Waits until the server has the location the main screen reported for this user. */
    public static void locationReported(String userId) {
        TestBackend.waitFor(() -> {
            synchronized (TestBackend.get().store) {
                return TestBackend.get().store.user(userId).lat != null;
            }
        });
    }

    /** Opens the main screen on its find tab and returns the find page's fragment. */
    static Fragment openFindTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().get(2);
    }

    /** Switches the find page to one of its tabs (0 recommended, 1 nearby, 2 friends) and returns that page. */
    static View findPage(Fragment find, int tab) {
        ViewGroup pages = (ViewGroup) ((ViewGroup) find.getView().findViewById(R.id.tl_layout)).getChildAt(0);
        pages.getChildAt(tab).performClick();
        shadowOf(getMainLooper()).idle();
        View page = find.getChildFragmentManager().getFragments().get(tab).getView();
        assertEquals(View.VISIBLE, page.getVisibility());
        return page;
    }

    /** Drags a refresh layout down past its trigger, as a finger pulls a list to refresh it, and waits for the new list. */
    static void pullDown(ViewGroup refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        View content = refreshLayout.getChildAt(0);
        assertTrue(content.getTranslationY() > 0);
        TestBackend.waitFor(() -> content.getTranslationY() == 0);
    }

    public static RecyclerView loadedList(View page, int id) {
        RecyclerView list = page.findViewById(id);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static DynamicListActivity openPostsOfFirstPhoto(View feedPage) {
        RecyclerView feed = loadedList(feedPage, R.id.rv_photo);
        feed.getChildAt(0).findViewById(R.id.iv_big).performClick();
        Intent intent = nextStarted();
        assertEquals(DynamicListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DynamicListActivity.class, intent).setup().get();
    }
}
