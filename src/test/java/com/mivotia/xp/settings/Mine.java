package com.mivotia.xp.settings;

import static com.mivotia.xp.profile.Ui.tap;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.friend.ui.MainMyFragment;

import backend.Store;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.login.Screens;
import com.mivotia.xp.profile.NewUsers;
import com.mivotia.xp.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/** For the settings tests: a new user signed in on the main screen's "mine" tab, and the screens opened from it. */
final class Mine {

    private Mine() {
    }

    /** Registers and signs in a new user, opens the main screen and its "mine" tab with the profile loaded. */
    static MainMyFragment open(String phone, String nickName) {
        NewUsers.signIn(NewUsers.register(phone, nickName, "FEMALE", "1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.binding.tabLayout.getChildAt(0);
        tap(tabs.getChildAt(tabs.getChildCount() - 1));
        return tab(main);
    }

    /** The main screen's "mine" tab, once its profile has loaded. */
    static MainMyFragment tab(MainActivity main) {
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
    static <T extends Activity> T openFrom(MainMyFragment mine, int row, Class<T> screen) {
        tap(mine.getView().findViewById(row));
        return Screens.next(screen);
    }

    static Store.User user(String id) {
        synchronized (TestBackend.get().store) {
            return TestBackend.get().store.user(id);
        }
    }
}
