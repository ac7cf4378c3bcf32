package com.mivotia.xp.match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mivotia.xp.TestBackend;

import org.robolectric.RuntimeEnvironment;

/** Screens the app starts, as the match tests look for them. */
final class Screens {

    private Screens() {
    }

    /** Waits for the app to start this screen and returns its intent, passing over the others (permission requests). */
    static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        TestBackend.waitFor(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(className(next))) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Fails if the app has started this screen since the last look. */
    static void assertNotStarted(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(className(next))) {
                throw new AssertionError(screen.getSimpleName() + " was started");
            }
        }
    }

    private static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
