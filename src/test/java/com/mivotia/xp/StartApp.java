/*
 * Runs the app from its launcher intent under Robolectric, with native graphics on a 360 by 640 dp
 * xhdpi screen, and saves a PNG of each screen it reaches. It captures the consent dialog if one
 * shows and accepts it, captures the launch activity, then polls for up to 15 seconds until the
 * app starts another activity, builds that one, captures it and stops. If nothing starts in time
 * it returns with only the first captures.
 */
package com.mivotia.xp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mivotia.xp.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): runs the app under Robolectric from its launcher activity with
 * the backend stand-in beside it and saves a screenshot of each screen it reaches in
 * target/screenshots/. Not a test: surefire runs it only when named, `-Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // get starts the shared local server and sets the base URL property before any activity is
        // built.
        System.out.println("backend stand-in at " + TestBackend.get().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // step numbers the files in the order the screens were reached, as in 1-privacy then
        // 2-LaunchActivity.
        int step = 1;
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            save(privacy.getWindow().getDecorView(), step++ + "-privacy");
            privacy.findViewById(R.id.yes).performClick();
        }
        save(activity.getWindow().getDecorView(), step++ + "-" + activity.getClass().getSimpleName());
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            // Each pass runs what is queued on the main looper, including answers posted from
            // network threads, then checks for a started screen.
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The started class is loaded by the name in the intent and built with that same
                // intent, so it sees the extras the app put there.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(getMainLooper()).idle();
                save(screen.getWindow().getDecorView(), step++ + "-" + screen.getClass().getSimpleName());
                // Only the first screen after the launch activity is captured.
                return;
            }
            Thread.sleep(50);
        }
    }

    private static void save(View root, String name) throws IOException {
        // Idling first lets pending layout and drawing work finish before the view is read.
        shadowOf(getMainLooper()).idle();
        // The bitmap takes the root's laid-out size, so the view must already have a nonzero width
        // and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // mkdirs creates the screenshots directory on first use and leaves an existing one as it
        // is.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }
}
