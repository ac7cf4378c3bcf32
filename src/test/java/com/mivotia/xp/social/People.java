package com.mivotia.xp.social;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.profile.NewUsers;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** New users for the social screens, made and changed through the app's own calls; taps and the server's store. */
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
            files.add(picture());
        }
        user.setImageList(photos == 0 ? new ArrayList<>() : repository.multiUploadPhoto(files).blockingGet().data.getImageList());
        ok(repository.updateUserInfo(user).blockingGet());
        return login;
    }

    private static String picture() {
        try {
            File file = File.createTempFile("photo", ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            file.deleteOnExit();
            return file.getPath();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes the two friends through the app's calls: a request from the first, accepted by the second. */
    static void befriend(CommonModel from, CommonModel to) {
        NewUsers.signIn(from);
        ok(MainRepository.getInstance().applyFriend(to.getUserId()).blockingGet());
        NewUsers.signIn(to);
        String request = MainRepository.getInstance().getFriendInviteList().blockingGet().data.getUntreatedList().get(0).getId();
        ok(MainRepository.getInstance().approveFriendInvite(request, "1").blockingGet());
    }

    /** The main screen and the chat ask for the location when they start; granted, nothing asks. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static void ok(BaseResponse<?> answer) {
        assertEquals(answer.message, "0", answer.code);
    }

    static Store store() {
        return TestBackend.get().store;
    }

    static Store.User user(String id) {
        synchronized (store()) {
            return store().user(id);
        }
    }

    /** Whether the server keeps a relation from a to b (likes, follows, friends, blacklist...). */
    static boolean kept(Function<Store, Map<String, Map<String, Long>>> relation, String a, String b) {
        synchronized (store()) {
            return Store.has(relation.apply(store()), a, b);
        }
    }

    static void tap(View view) {
        assertTrue("disabled", view.isEnabled());
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
