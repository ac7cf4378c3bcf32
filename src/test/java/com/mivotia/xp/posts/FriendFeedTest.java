/*
 * Walks through one row of the find tab's friends feed after following a seeded user: liking and
 * unliking, opening a picture full screen, and sharing. The app's screens run under Robolectric
 * against the test backend. Each server-side effect is awaited by polling the backend's store
 * under its monitor, while the row's own state is asserted right after the tap.
 */
package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.ShowPictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13: the friends' posts feed: like and unlike, a picture full screen, share. */
@RunWith(RobolectricTestRunner.class)
public class FriendFeedTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    @Test
    public void friendsPostsAreLikedUnlikedViewedAndShared() {
        CommonModel me = PostHelpers.register("13812000003", "好友动态");
        // Following user 100003 first puts that user's posts in the friends feed; blockingGet
        // waits for the follow to be stored.
        MainRepository.getInstance().careUser("100003").blockingGet();
        Store.Post newest;
        synchronized (server.store) {
            // The first post the store lists for the user is expected to be the feed's top row.
            newest = server.store.postsOf("100003").get(0);
        }

        View friends = PostHelpers.findPage(PostHelpers.openFindTab(), 2);
        RecyclerView list = PostHelpers.loadedList(friends, R.id.rv_friend_dynamic);
        View row = list.getChildAt(0);
        assertEquals("晴天", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(newest.message, ((TextView) row.findViewById(R.id.tv_dy_content)).getText().toString());
        int before;
        synchronized (server.store) {
            before = newest.praises.size();
        }

        row.findViewById(R.id.iv_praise_status).performClick();
        TextView count = row.findViewById(R.id.tv_praise_count);
        // The count updates as soon as the tap lands, before the server has the praise; the
        // waitFor below then checks the store.
        assertEquals((before + 1) + "个赞", count.getText().toString());
        TestBackend.waitFor(() -> {
            synchronized (server.store) {
                return newest.praises.containsKey(me.getUserId());
            }
        });
        row.findViewById(R.id.iv_praise_status).performClick();
        // A second tap removes the praise, and the store must no longer hold the user's entry.
        TestBackend.waitFor(() -> {
            synchronized (server.store) {
                return !newest.praises.containsKey(me.getUserId());
            }
        });
        // With the count back where it started, the "no likes yet" hint shows only if the post had
        // no praises before.
        assertEquals(before == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_praise_hint).getVisibility());

        // The photo layout's first child is a pager, and its first child is the first picture.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row.findViewById(R.id.photo_layout)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent picture = Ui.nextStarted();
        assertEquals(ShowPictureActivity.class.getName(), picture.getComponent().getClassName());
        ShowPictureActivity shown = Robolectric.buildActivity(ShowPictureActivity.class, picture).setup().get();
        // The started intent carries the post's first image URL for the full-screen view.
        assertEquals(newest.images.get(0), picture.getStringExtra(ShowPictureActivity.EXTRA_PHOTO_URL));
        // The picture loads asynchronously, so the test waits for the photo view to have an image.
        TestBackend.waitFor(() -> shown.binding.photoView.hasImage());

        row.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx).performClick();
        // Runs the posted work so the success toast is already shown when it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
