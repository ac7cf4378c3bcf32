package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J12: the recommended and nearby feeds, a user's post list from a photo, follow, delete own post. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    /** Opens the main screen on its find tab and returns the find page's fragment. */
    static Fragment openFindTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().getFragments().get(2);
    }

    /** Switches the find page to one of its tabs (0 recommended, 1 nearby, 2 friends) and returns that page. */
    static View findPage(Fragment find, int tab) {
        ViewGroup pages = (ViewGroup) ((ViewGroup) find.getView().findViewById(R.id.tl_layout)).getChildAt(0);
        pages.getChildAt(tab).performClick();
        shadowOf(getMainLooper()).idle();
        View page = find.getChildFragmentManager().getFragments().get(tab).getView();
        assertEquals(View.VISIBLE, page.getVisibility());
        return page;
    }

    /** Drags a refresh layout down past its trigger, as a finger pulls a list to refresh it, and waits for the new list. */
    static void pullDown(ViewGroup refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        View content = refreshLayout.getChildAt(0);
        assertTrue(content.getTranslationY() > 0);
        TestBackend.waitFor(() -> content.getTranslationY() == 0);
    }

    static RecyclerView loadedList(View page, int id) {
        RecyclerView list = page.findViewById(id);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static DynamicListActivity openPostsOfFirstPhoto(View feedPage) {
        RecyclerView feed = loadedList(feedPage, R.id.rv_photo);
        feed.getChildAt(0).findViewById(R.id.iv_big).performClick();
        Intent intent = nextStarted();
        assertEquals(DynamicListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DynamicListActivity.class, intent).setup().get();
    }

    @Test
    public void aPhotoInTheRecommendedFeedOpensItsAuthorsPostsToFollow() {
        CommonModel me = PostUsers.register("13812000001", "看动态的人");
        View recommend = openFindTab().getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView feed = loadedList(recommend, R.id.rv_photo);
        TextView likes = feed.getChildAt(0).findViewById(R.id.tv_big_like);
        assertEquals(View.VISIBLE, likes.getVisibility());

        DynamicListActivity posts = openPostsOfFirstPhoto(recommend);
        DynamicModel opened = posts.dynamicModel;
        Store.User author;
        synchronized (server.store) {
            author = server.store.user(opened.getUserId());
            assertEquals(String.valueOf(server.store.post(opened.getId()).praises.size()), likes.getText().toString());
        }
        assertEquals(author.nickName, ((TextView) posts.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView list = loadedList(posts.getWindow().getDecorView(), R.id.rv_dynamic_list);
        synchronized (server.store) {
            assertEquals(server.store.postsOf(author.id).size(), list.getAdapter().getItemCount());
        }
        assertEquals(opened.getMessage(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_dy_content)).getText().toString());

        TextView care = posts.findViewById(R.id.tv_care_status);
        assertEquals("+ 关注", care.getText().toString());
        care.performClick();
        TestBackend.waitFor(() -> "已关注".equals(care.getText().toString()));
        synchronized (server.store) {
            assertTrue(Store.has(server.store.follows, me.getUserId(), author.id));
        }
        care.performClick();
        TestBackend.waitFor(() -> "+ 关注".equals(care.getText().toString()));
        synchronized (server.store) {
            assertFalse(Store.has(server.store.follows, me.getUserId(), author.id));
        }
    }

    @Test
    public void theNearbyFeedShowsDistancesAndOwnPostsCanBeDeleted() {
        // far from the seeded users, so the own post is the nearest
        PostUsers.locateAt(45.75, 126.65);
        CommonModel me = PostUsers.register("13812000002", "附近的人");
        MainRepository.getInstance().publishDynamic(Arrays.asList(server.store.img("u100001_0.png")), "我的第一条动态").blockingGet();
        String postId;
        synchronized (server.store) {
            postId = server.store.postsOf(me.getUserId()).get(0).id;
        }

        View nearby = findPage(openFindTab(), 1);
        RecyclerView feed = loadedList(nearby, R.id.rv_photo);
        View first = feed.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_big_like).getVisibility());
        assertEquals("0.0km", ((TextView) first.findViewById(R.id.tv_big_distance)).getText().toString());

        DynamicListActivity posts = openPostsOfFirstPhoto(nearby);
        assertEquals(postId, posts.dynamicModel.getId());
        assertEquals(View.VISIBLE, posts.findViewById(R.id.rl_self_dy).getVisibility());
        assertEquals(View.GONE, posts.findViewById(R.id.rl_other_dy).getVisibility());
        RecyclerView list = loadedList(posts.getWindow().getDecorView(), R.id.rv_dynamic_list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("0个赞", ((TextView) row.findViewById(R.id.tv_praise_count)).getText().toString());

        row.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        synchronized (server.store) {
            assertNull(server.store.post(postId));
        }
    }
}
