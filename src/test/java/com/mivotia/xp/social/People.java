package com.mivotia.xp.social;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.TestBackend.ok;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** New users for the social screens, made and changed through the app's own calls; the screens and the server's store. */
final class People {

    private People() {
    }

    /**
     * Registers the phone and signs it in (profile helpers), then saves the birthday and the photos
     * as the profile steps and the edit screen send them. Returns the login answer.
     */
    static CommonModel make(String phone, String nickName, String sex, int photos) {
        CommonModel login = NewUsers.signIn(NewUsers.register(phone, nickName, sex, "1"));
        MainRepository repository = MainRepository.getInstance();
        UserModel user = repository.getUserInfo().blockingGet().data;
        user.setBirthdayStr("1996-5-20");
        user.setHeight("170");
        user.setWeight("55");
        List<String> files = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            files.add(Ui.picture().getPath());
        }
        user.setImageList(photos == 0 ? new ArrayList<>() : repository.multiUploadPhoto(files).blockingGet().data.getImageList());
        ok(repository.updateUserInfo(user).blockingGet());
        return login;
    }

    /** The main screen and the chat ask for the location when they start; granted, nothing asks. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The friends, following and fans lists, opened from one of their entries on the "mine" tab. */
    static CareFansActivity careFans(MainActivity main, int entry) {
        Ui.tap(Mine.select(main).getView().findViewById(entry));
        return Robolectric.buildActivity(CareFansActivity.class, Ui.nextStarted()).setup().get();
    }

    static Store store() {
        return TestBackend.get().store;
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }
}
