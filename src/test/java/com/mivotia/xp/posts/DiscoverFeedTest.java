/*
 * Tests the find tab's recommended and nearby feeds and the author post list that a feed photo
 * opens, driving the screens in Robolectric against the test backend. Each test registers its own
 * user through PostHelpers, opens a feed page, and compares the views with the backend's store,
 * read under its monitor. Follow, delete and paging gestures are asynchronous, so each result is
 * awaited with TestBackend.waitFor before the store or the list is checked.
 */
package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.DynamicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** J12: the recommended and nearby feeds, a user's post list from a photo, follow, delete own post. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {

    /**
     * Set afresh before each test; the store is read only inside synchronized(server.store).
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    @Test
    public void aPhotoInTheRecommendedFeedOpensItsAuthorsPostsToFollow() {
        CommonModel me = PostHelpers.register("13812000001", "看动态的人");
        // Page 0 of the find tab is the recommended feed.
        View recommend = PostHelpers.findPage(PostHelpers.openFindTab(), 0);
        RecyclerView feed = PostHelpers.loadedList(recommend, R.id.rv_photo);
        TextView likes = feed.getChildAt(0).findViewById(R.id.tv_big_like);
        // The recommended feed shows a like count on its photos, while the nearby feed hides it.
        assertEquals(View.VISIBLE, likes.getVisibility());

        DynamicListActivity posts = PostHelpers.openPostsOfFirstPhoto(recommend);
        DynamicModel opened = posts.dynamicModel;
        Store.User author;
        synchronized (server.store) {
            author = server.store.user(opened.getUserId());
            // The count shown must equal the number of praises the server holds for the opened
            // post.
            assertEquals(String.valueOf(server.store.post(opened.getId()).praises.size()), likes.getText().toString());
        }
        assertEquals(author.nickName, ((TextView) posts.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView list = PostHelpers.loadedList(posts.getWindow().getDecorView(), R.id.rv_dynamic_list);
        synchronized (server.store) {
            // The author's list is expected to load all of the author's posts.
            assertEquals(server.store.postsOf(author.id).size(), list.getAdapter().getItemCount());
        }
        assertEquals(opened.getMessage(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_dy_content)).getText().toString());

        TextView care = posts.findViewById(R.id.tv_care_status);
        assertEquals("+ 关注", care.getText().toString());
        care.performClick();
        // The follow request is asynchronous, so the label changes only when the answer arrives.
        TestBackend.waitFor(() -> "已关注".equals(care.getText().toString()));
        synchronized (server.store) {
            // Store.has looks for a follower-to-followee pair in the follow relation.
            assertTrue(Store.has(server.store.follows, me.getUserId(), author.id));
        }
        care.performClick();
        // A second tap unfollows, and the pair must be gone from the store.
        TestBackend.waitFor(() -> "+ 关注".equals(care.getText().toString()));
        synchronized (server.store) {
            assertFalse(Store.has(server.store.follows, me.getUserId(), author.id));
        }
    }

    @Test
    public void theNearbyFeedShowsDistancesAndOwnPostsCanBeDeleted() {
        // far from the seeded users, so the own post is the nearest
        PostHelpers.locateAt(45.75, 126.65);
        CommonModel me = PostHelpers.register("13812000002", "附近的人");
        // The own post is published before the feed opens, so the first load already includes it.
        MainRepository.getInstance().publishDynamic(Arrays.asList(server.store.img("u100001_0.png")), "我的第一条动态").blockingGet();
        String postId;
        synchronized (server.store) {
            // The new user has only this post, so index 0 is it.
            postId = server.store.postsOf(me.getUserId()).get(0).id;
        }

        View nearby = PostHelpers.findPage(PostHelpers.openFindTab(), 1);
        RecyclerView feed = PostHelpers.loadedList(nearby, R.id.rv_photo);
        // Distances need the server to know the user's position, so the test waits for the
        // location report and then pulls the feed down to reload it.
        PostHelpers.locationReported(me.getUserId());
        PostHelpers.pullDown(nearby.findViewById(R.id.refreshLayout));
        View first = feed.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_big_like).getVisibility());
        // The post was made at the user's own position, so its distance is 0.0km.
        assertEquals("0.0km", ((TextView) first.findViewById(R.id.tv_big_distance)).getText().toString());

        DynamicListActivity posts = PostHelpers.openPostsOfFirstPhoto(nearby);
        assertEquals(postId, posts.dynamicModel.getId());
        // For an own post, the screen shows the self controls (delete) instead of the follow
        // controls.
        assertEquals(View.VISIBLE, posts.findViewById(R.id.rl_self_dy).getVisibility());
        assertEquals(View.GONE, posts.findViewById(R.id.rl_other_dy).getVisibility());
        RecyclerView list = PostHelpers.loadedList(posts.getWindow().getDecorView(), R.id.rv_dynamic_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("0个赞", ((TextView) row.findViewById(R.id.tv_praise_count)).getText().toString());

        row.findViewById(R.id.tv_delete).performClick();
        // The delete tap opens a confirmation dialog, which is the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        // The row disappears only after the server confirms the delete, and the post is then gone
        // from the store.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        synchronized (server.store) {
            assertNull(server.store.post(postId));
        }
    }

    @Test
    public void postsOpenedAtALaterPageLoadTheNewerOnesAboveAndTheOlderOnesBelowOnce() {
        PostHelpers.register("13812000008", "翻动态的人");
        String author;
        synchronized (server.store) {
            // The first stored post's author is used, and their posts are padded below up to 35.
            author = server.store.posts.get(0).userId;
            // Starting at the author's current count tops them up to exactly 35 posts; an author
            // who already has 35 or more gets none.
            for (int i = server.store.postsOf(author).size(); i < 35; i++) {
                Store.Post post = new Store.Post();
                post.id = server.store.newId();
                post.userId = author;
                post.message = "第" + i + "条";
                post.images.add(server.store.img("u100001_0.png"));
                post.time = System.currentTimeMillis();
                server.store.posts.add(post);
            }
        }
        // a shared link opens the 25th post, on the third page
        DynamicListActivity posts = Robolectric.buildActivity(DynamicListActivity.class, new Intent()
                .putExtra(DynamicListActivity.KEY_USER_ID, author).putExtra(DynamicListActivity.KEY_DYNAMIC_INDEX, "25")).setup().get();
        RecyclerView list = PostHelpers.loadedList(posts.getWindow().getDecorView(), R.id.rv_dynamic_list);
        // The first load brings 10 posts around the linked one. With pages of ten, the 25th post
        // falls on the third page, posts 21 to 30.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // the refresh layout closes 2 s after each pull
        PostHelpers.drag(posts.binding.smartRefresh, 10, 40, 600, 600);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Waits out the refresh layout's 2 s close, so the next drag reaches the list.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        PostHelpers.pullUp(list);
        // Pulling up loads the older posts, 31 to 35, so the list reaches 25.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() >= 25);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After another 3 s idle the list must still hold exactly 25, so the older posts were
        // loaded once and not appended twice.
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
