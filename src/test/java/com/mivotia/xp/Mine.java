package com.mivotia.xp;

import static com.mivotia.xp.Ui.tap;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.friend.ui.MainMyFragment;

import com.mivotia.xp.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/** The main screen's "mine" tab: a new user signed in on it, and the screens opened from it. */
public final class Mine {

    private Mine() {
    }

    /** Registers and signs in a new user, opens the main screen and its "mine" tab with the profile loaded. */
    public static MainMyFragment open(String phone, String nickName) {
        NewUsers.signIn(NewUsers.register(phone, nickName, "FEMALE", "1"));
        return select(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Selects the main screen's "mine" tab (the last) and returns it once its profile has loaded. */
    public static MainMyFragment select(MainActivity main) {
        Ui.tab(main, ((ViewGroup) main.binding.tabLayout.getChildAt(0)).getChildCount() - 1);
        return tab(main);
    }

    /** The main screen's "mine" tab, once its profile has loaded. */
    public static MainMyFragment tab(MainActivity main) {
        MainMyFragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMyFragment) {
                mine = (MainMyFragment) fragment;
            }
        }
        MainMyFragment loaded = mine;
        TestBackend.waitFor(() -> loaded.user != null);
        return loaded;
    }

    /** Taps a row of the page and opens the screen it starts. */
    public static <T extends Activity> T openFrom(MainMyFragment mine, int row, Class<T> screen) {
        tap(mine.getView().findViewById(row));
        return Ui.next(screen);
    }
}
