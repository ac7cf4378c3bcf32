package com.mivotia.xp.nearby;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mivotia.xp.Ui;
import com.mivotia.xp.ui.activity.MainActivity;

import java.time.Duration;

/** For the nearby tests: the main screen's friends tab, its filter dialog, touches on a screen. */
final class FriendTab {

    private FriendTab() {
    }

    /** Selects the friends tab of the main screen and returns its fragment. */
    static Fragment open(MainActivity main) {
        Ui.tab(main, 1);
        return main.getSupportFragmentManager().getFragments().get(1);
    }

    /** Taps a view that opens the filter dialog; returns the dialog once it has put the saved filter on its bars (1 s). */
    static Dialog filterDialog(Activity activity, View opener) {
        opener.performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) activity.getFragmentManager().findFragmentByTag("filter_dialog_fragment");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return filter.getDialog();
    }

    /** Drags a range bar's thumb from one value to another (thumbs are 10dp balls with a 1dp ring at the track's ends). */
    static void drag(View bar, int min, int max, int from, int to) {
        float ends = 11 * bar.getResources().getDisplayMetrics().density;
        float track = bar.getWidth() - 2 * ends;
        touch(bar, new float[]{ends + track * (from - min) / (max - min), ends + track * (to - min) / (max - min)}, bar.getHeight() / 2f,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    }

    /** A finger tap on the screen at the middle of a view (the touch goes to whatever lies there). */
    static void tapOver(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        touch(activity.getWindow().getDecorView(), new float[]{x, x}, at[1] + view.getHeight() / 2f,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    private static void touch(View target, float[] xs, float y, int... actions) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], xs[Math.min(i, xs.length - 1)], y, 0);
            target.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(getMainLooper()).idle();
    }
}
