package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.PublishDynamicActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** For the post tests: new users (registered as the registration screens leave them), the device location, the find tab and its lists, photos picked. */
public final class PostHelpers {

    private PostHelpers() {
    }

    public static CommonModel register(String phone, String nickName) {
        PerfectInfoModel model = NewUsers.checked(phone);
        model.setNickName(nickName);
        model.setSex("FEMALE");
        model.setBirthday("1999-01-01");
        model.setHeight("165");
        model.setWeight("50");
        model.setLabel("1");
        return NewUsers.signIn(NewUsers.register(model));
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
        TestBackend.waitFor(() -> TestBackend.read(store -> store.user(userId).lat != null));
    }

    /** Opens the main screen on its find tab and returns the find page's fragment. */
    static Fragment openFindTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tab(main, 2);
        return main.getSupportFragmentManager().getFragments().get(2);
    }

    /** Switches the find page to one of its tabs (0 recommended, 1 nearby, 2 friends) and returns that page. */
    static View findPage(Fragment find, int tab) {
        View page = Ui.page(find, tab).getView();
        assertEquals(View.VISIBLE, page.getVisibility());
        return page;
    }

    /** A finger's press, two moves and release on a refresh layout, at the given heights. */
    public static void drag(ViewGroup refreshLayout, float... ys) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Drags a refresh layout down past its trigger, as a finger pulls a list to refresh it, and waits for the new list. */
    public static void pullDown(ViewGroup refreshLayout) {
        drag(refreshLayout, 10, 40, 600, 600);
        View content = refreshLayout.getChildAt(0);
        assertTrue(content.getTranslationY() > 0);
        TestBackend.waitFor(() -> content.getTranslationY() == 0);
    }

    /** Scrolls the list to its end and drags it up past the trigger, as a finger asks for the next page. */
    public static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idle();
        drag((ViewGroup) list.getParent(), 400, 370, 10, 10);
    }

    /** Photos as the picture selector hands them back: a path, and the copy it made for Android Q and later. */
    public static List<LocalMedia> photos(int count) throws IOException {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0xFF6299);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            ImageIO.write(image, "png", file);
            LocalMedia media = LocalMedia.parseLocalMedia(i + 1, file.getPath(), file.getPath(), file.getName(), "test",
                    0, 1, "image/png", 8, 8, file.length(), 1, file.lastModified());
            media.setAndroidQToPath(file.getPath());
            list.add(media);
        }
        return list;
    }

    /** Taps the grid's add tile and answers the selector it opens with the given photos. */
    public static void pick(PublishDynamicActivity publish, List<LocalMedia> picked) throws InterruptedException {
        // the selector ignores a tap within 0.8 s of the one before it
        Thread.sleep(800);
        RecyclerView grid = publish.findViewById(R.id.rv_select_photo);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent selector = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), selector.getComponent().getClassName());
        assertEquals(6, PictureSelectionConfig.getInstance().maxSelectNum);
        shadowOf(publish).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(getMainLooper()).idle();
    }

    public static RecyclerView loadedList(View page, int id) {
        RecyclerView list = page.findViewById(id);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    static DynamicListActivity openPostsOfFirstPhoto(View feedPage) {
        RecyclerView feed = loadedList(feedPage, R.id.rv_photo);
        feed.getChildAt(0).findViewById(R.id.iv_big).performClick();
        return Ui.next(DynamicListActivity.class);
    }
}
