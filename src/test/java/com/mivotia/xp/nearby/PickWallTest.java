/*
 * Drives the main screen's Pick page in Robolectric against the test backend and checks what it
 * shows against the backend's store. pickPageOf places the device, registers a woman and opens the
 * page. pickOwners builds the expected owner list from the store, wallShowing waits until the wall
 * lays out that many rows, and ownerOf taps a photo and reads whose page the started screen is
 * for. The store is read only while holding its monitor, and location and registration come before
 * the main screen is built.
 */
package com.mivotia.xp.nearby;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.posts.PostHelpers;
import com.mivotia.xp.ui.activity.IdentityCenterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.ToTopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J10: the Pick photo wall: the server's picks, label chips, the filter dialog, publishing an own album photo, the verify hint. */
@RunWith(RobolectricTestRunner.class)
public class PickWallTest {

    /**
     * Set afresh before each test; each read of its store below is done inside
     * synchronized(server.store).
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    /** A new woman in Shanghai signed in, on the main screen's Pick page. */
    private Fragment pickPageOf(String phone, String nickName) {
        // The location has to be in place before MainActivity is built, because the main screen
        // reads the last known location when it starts.
        PostHelpers.locateAt(31.2330, 121.4620);
        PostHelpers.register(phone, nickName);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's first child fragment is taken as the Pick page; the rest of the test relies on
        // that order.
        return FriendTab.open(main).getChildFragmentManager().getFragments().get(0);
    }

    private RecyclerView wallShowing(Fragment pick, int count) {
        RecyclerView wall = pick.getView().findViewById(R.id.rv_fragment_pick_list);
        // Waiting on the child count as well as the adapter count makes sure every row is laid
        // out, so getChildAt(position) in ownerOf finds a view; count must therefore be small
        // enough for all rows to fit on screen.
        TestBackend.waitFor(() -> wall.getAdapter().getItemCount() == count && wall.getChildCount() == count);
        return wall;
    }

    /** Whose page a photo of the wall opens. */
    private static String ownerOf(RecyclerView wall, int position) {
        // A photo tap is expected to start PersonalCenterActivity; the extra read below carries
        // the owner's user id.
        wall.getChildAt(position).findViewById(R.id.iv_photo).performClick();
        Intent intent = Ui.nextStarted();
        assertEquals(PersonalCenterActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("PersonalCenterActivity.tag_user_id");
    }

    /** The picks of users of this sex (any sex for null) with this label (any for null), newest first. */
    private List<String> pickOwners(String sex, String label) {
        List<String> owners = new ArrayList<>();
        synchronized (server.store) {
            for (Store.Pick p : server.store.picks) {
                Store.User u = server.store.user(p.userId);
                // Inserting at 0 reverses the store's order, so picks stored oldest first come out
                // newest first: picks of A, B, C give [C, B, A].
                if ((sex == null || sex.equals(u.sex)) && (label == null || u.labelIds.contains(label))) owners.add(0, u.id);
            }
        }
        return owners;
    }

    private static void choose(RecyclerView chips, String name) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.tv_label_name);
            // getText returns a CharSequence, so contentEquals compares by characters rather than
            // by object.
            if (name.contentEquals(chip.getText())) {
                chip.performClick();
                // Runs the work the click posted to the main looper, so the requery has started
                // before the caller waits on the wall.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Only chips that are laid out are searched, so a chip scrolled off screen also ends up
        // here.
        throw new AssertionError("no chip " + name);
    }

    @Test
    public void anOwnAlbumPhotoPublishedAsAPickShowsOnTheWall() {
        // The registered user is a woman, so the wall shows men's picks by default.
        Fragment pick = pickPageOf("13780000001", "晒照片的人");
        // the wall shows men's picks to a woman, newest first; a photo opens its owner's page
        List<String> men = pickOwners("MALE", null);
        RecyclerView wall = wallShowing(pick, men.size());
        assertEquals(men.get(0), ownerOf(wall, 0));

        // two photos in the album (as the profile editor keeps them)
        MainRepository repository = MainRepository.getInstance();
        // blockingGet waits for the request, so the album update below works on the user as the
        // server holds it.
        UserModel me = repository.getUserInfo().blockingGet().data;
        List<String> album = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each photo is uploaded first, and its returned URL is kept in order, so album.get(1)
            // is the second photo.
            album.add(repository.singleUploadPhoto(Ui.picture().getPath()).blockingGet().data.getUrl());
        }
        me.setImageList(album);
        // The album is saved on the server before the picker screen opens, because that screen
        // lists it from there.
        repository.updateUserInfo(me).blockingGet();

        pick.getView().findViewById(R.id.iv_upload).performClick();
        // The upload button starts ToTopActivity, and building it from the started intent gives
        // the screen the extras the page passed.
        ToTopActivity toTop = Robolectric.buildActivity(ToTopActivity.class, Ui.nextStarted()).setup().get();
        assertEquals("所有照片", ((TextView) toTop.findViewById(R.id.content_title)).getText().toString());
        RecyclerView photos = toTop.findViewById(R.id.rv_photo_layout);
        TestBackend.waitFor(() -> photos.getChildCount() == 2);
        // The second photo is chosen; its URL is checked against the new pick below.
        photos.getChildAt(1).performClick();
        toTop.findViewById(R.id.right_text_btn).performClick();
        // The success dialog is created and shown only after the server answers, so the test waits
        // for both.
        TestBackend.waitFor(() -> toTop.twoButtonDialog != null && toTop.twoButtonDialog.isShowing());
        assertEquals("发布成功，正在审核中", ((TextView) toTop.twoButtonDialog.findViewById(R.id.tv_title)).getText().toString());
        synchronized (server.store) {
            // New picks are appended, so the last entry is the one just published.
            Store.Pick published = server.store.picks.get(server.store.picks.size() - 1);
            assertEquals(me.getUserId(), published.userId);
            assertEquals(album.get(1), published.image);
        }
        toTop.twoButtonDialog.findViewById(R.id.tv_ok).performClick();
        // Confirming the dialog closes the picker screen.
        assertTrue(toTop.isFinishing());

        // with everyone chosen in the filter, the own photo leads the wall
        Fragment friend = pick.getParentFragment();
        // FriendTab.filterDialog opens the dialog through the tab's filter button.
        Dialog filter = FriendTab.filterDialog(pick.getActivity(), friend.getView().findViewById(R.id.iv_filter));
        filter.findViewById(R.id.tv_sex_all).performClick();
        filter.findViewById(R.id.tv_ok).performClick();
        // With any sex chosen, the wall holds every pick. The own pick is the newest, so it comes
        // first.
        wall = wallShowing(pick, pickOwners(null, null).size());
        assertEquals(me.getUserId(), ownerOf(wall, 0));
    }

    @Test
    public void labelChipsAndTheFilterDialogRequeryTheWall() {
        // Each test registers with its own phone number so its user is new.
        Fragment pick = pickPageOf("13780000002", "挑标签的人");
        RecyclerView chips = pick.getView().findViewById(R.id.rv_fragment_pick_grid);
        // "全部" and the labels for men (the filter's sex)
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        synchronized (server.store) {
            // Each label row holds its name at index 1 and its sex at index 2. Rows not marked
            // FEMALE are the ones offered while the filter shows men.
            for (String[] l : server.store.labels) if (!"FEMALE".equals(l[2])) labels.add(l[1]);
        }
        // Only the laid-out chips are compared; each must match the expected name at the same
        // position, with 全部 first.
        TestBackend.waitFor(() -> chips.getAdapter().getItemCount() == labels.size() && chips.getChildCount() > 0);
        for (int i = 0; i < chips.getChildCount(); i++) {
            assertEquals(labels.get(i), ((TextView) chips.getChildAt(i).findViewById(R.id.tv_label_name)).getText().toString());
        }
        // Before any chip is chosen, the wall holds all men's picks.
        wallShowing(pick, pickOwners("MALE", null).size());

        // 音乐 (4): men with that label
        choose(chips, "音乐");
        // "4" is the label id that the comment above gives for 音乐.
        List<String> men = pickOwners("MALE", "4");
        RecyclerView wall = wallShowing(pick, men.size());
        // The wall's first photo must be the newest matching pick.
        assertEquals(men.get(0), ownerOf(wall, 0));

        // the dialog's choice of everyone starts the labels again on 全部
        Dialog filter = FriendTab.filterDialog(pick.getActivity(), pick.getParentFragment().getView().findViewById(R.id.iv_filter));
        filter.findViewById(R.id.tv_sex_all).performClick();
        filter.findViewById(R.id.tv_ok).performClick();
        int labelCount;
        synchronized (server.store) {
            labelCount = server.store.labels.size();
        }
        // Choosing everyone reloads the chips for both sexes: one chip per label plus 全部, so
        // labelCount + 1.
        TestBackend.waitFor(() -> chips.getAdapter().getItemCount() == labelCount + 1);
        // The requery also resets the label to 全部, so the wall again holds every pick.
        wallShowing(pick, pickOwners(null, null).size());

        // and a chip then keeps the dialog's choice: 美食 (3) of both sexes
        choose(chips, "美食");
        // The chip narrows the dialog's "everyone" choice instead of resetting the sex, so both
        // sexes with label "3" are expected.
        List<String> anyone = pickOwners(null, "3");
        wall = wallShowing(pick, anyone.size());
        assertEquals(anyone.get(0), ownerOf(wall, 0));
    }

    @Test
    public void unverifiedUsersAreRemindedToVerifyOnceADay() {
        // A newly registered user is unverified, so the hint appears on first opening.
        Fragment pick = pickPageOf("13780000003", "没认证的人");
        ImageView hint = pick.getView().findViewById(R.id.iv_identity_hint);
        ImageView badge = pick.getView().findViewById(R.id.iv_authority);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The badge's drawable is checked by the resource it was created from.
        assertEquals(R.mipmap.jy_renzheng, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // Advancing the main looper by 3 s lets the hint's delayed hide run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, hint.getVisibility());

        // back on the tab the same day: no reminder
        MainActivity main = (MainActivity) pick.getActivity();
        // Switching to another tab and back shows the page again without a new reminder, because
        // the hint stays gone for the same day.
        Ui.tab(main, 2);
        Ui.tab(main, 1);
        assertEquals(View.GONE, hint.getVisibility());

        // The badge leads to the identity centre.
        badge.performClick();
        Intent intent = Ui.nextStarted();
        assertEquals(IdentityCenterActivity.class.getName(), intent.getComponent().getClassName());
    }
}
