package com.mivotia.xp.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivotia.xp.TestBackend;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Driving the profile screens as a user does: taps, typing, the picture selector's answer. */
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

    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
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
