package com.mivotia.xp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivotia.xp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Driving the screens as a user does: taps, typing, what they show, the main screen's tabs, the screens the app starts, the picture selector's answer. */
public final class Ui {

    private Ui() {
    }

    public static void tap(View view) {
        assertTrue("disabled", view.isEnabled());
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void type(TextView view, String text) {
        view.setText(text);
        shadowOf(getMainLooper()).idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The resource an image view shows. */
    public static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Selects a tab of the main screen's bottom bar. */
    public static void tab(MainActivity main, int index) {
        tap(((ViewGroup) main.binding.tabLayout.getChildAt(0)).getChildAt(index));
    }

    /** Switches a main-screen tab with pages (its tl_layout bar) to one of them and returns that page. */
    public static Fragment page(Fragment tab, int page) {
        tap(((ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tl_layout)).getChildAt(0)).getChildAt(page));
        return tab.getChildFragmentManager().getFragments().get(page);
    }

    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the app starts, opened. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A small picture file made by the test (a whole PNG: screens decode the pictures they show). */
    public static File picture() {
        try {
            File file = File.createTempFile("picture", ".png");
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
            file.deleteOnExit();
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view that opens the picture selector and answers with its own result: one cropped picture. */
    public static File pickPicture(Activity activity, View opener) {
        // the selector ignores a second opening within 800 ms (wall clock) of the last
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(opener);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), request.getComponent().getClassName());
        File file = picture();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        shadowOf(getMainLooper()).idle();
        return file;
    }
}
