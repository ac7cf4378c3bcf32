package com.mivotia.xp.social;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.TestBackend.ok;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.SearchUserActivity;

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

    /** The find tab's user search: one user found for the text, and that user's page opened. */
    static PersonalCenterActivity findUser(MainActivity main, String text) {
        Ui.tab(main, 2);
        Ui.tap(main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.iv_search));
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, Ui.nextStarted()).setup().get();
        search.binding.searchInput.setText(text);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> "已找到1名用户".equals(search.binding.emptyText.getText().toString()));
        Ui.tap(row(search.binding.resultList, 0).findViewById(R.id.rl_layout));
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, Ui.nextStarted()).setup().get();
        TestBackend.waitFor(() -> page.userModel != null);
        return page;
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
