/*
 * These Robolectric tests drive the friends, following and fans lists and the user search through
 * the app's own screens against the test backend, and check both what the screens show and what
 * the backend's store kept. Each test first builds users with People.make and repository calls.
 * The assertions on the store show that each call acts as the user signed in last, so the viewer
 * is signed in last. Screens are started by tapping an entry and building the activity from the
 * intent that nextStarted captures. Every answer from the server is awaited with
 * TestBackend.waitFor before anything is asserted.
 */
package com.mivotia.xp.social;

import static com.mivotia.xp.TestBackend.kept;
import static com.mivotia.xp.TestBackend.ok;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.social.People.careFans;
import static com.mivotia.xp.social.People.main;
import static com.mivotia.xp.social.People.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.friend.ui.CareFansFragment;
import app.friend.ui.FriendListFragment;
import app.friend.ui.MainFindFragment;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.SearchUserActivity;
import com.mivotia.xp.util.IntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J20: the friends, following and fans tabs with their removals, and the user search in its three modes. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFollowingFansTest {

    /**
     * Grants the location permissions before each test so that starting the main screen does not
     * stop at a permission request.
     */
    @Before
    public void setUp() {
        TestBackend.get();
        People.grantLocation();
    }

    /**
     * Reads the nickname from the row at the position; row scrolls the list first so the row's
     * view exists before it is looked up.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_user_name)).getText().toString();
    }

    /**
     * Types the text, fires the keyboard's search action and returns the nicknames of the result
     * rows, or an empty list when nothing was found.
     */
    private static List<String> search(SearchUserActivity search, String text) {
        search.binding.searchInput.setText(text);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The loading dialog hides once the request has been answered, so the result list is
        // complete after this wait.
        TestBackend.waitFor(() -> !search.getPresenter().loadingDialog.dialog.isShowing());
        List<String> names = new ArrayList<>();
        // emptyText carries the found-count message, as the later check for one user shows; when
        // it is hidden no user matched, and the list is returned empty even though the adapter
        // still holds a hint row.
        if (search.binding.emptyText.getVisibility() != View.VISIBLE) {
            return names;
        }
        for (int i = 0; i < search.userAdapter.getItemCount(); i++) {
            names.add(name(search.binding.resultList, i));
        }
        return names;
    }

    @Test
    public void theThreeTabsListFromTheServerAndRemove() {
        CommonModel friend = People.make("13770000401", "好友J20", "FEMALE", 0);
        CommonModel followed = People.make("13770000402", "关注J20", "FEMALE", 0);
        CommonModel fan = People.make("13770000403", "粉丝J20", "MALE", 0);
        // The fan was made last and is still signed in, so this makes the fan follow the followed
        // user; the check further on shows that removing the viewer's follow leaves this one in
        // place.
        ok(MainRepository.getInstance().careUser(followed.getUserId()).blockingGet());
        CommonModel me = People.make("13770000404", "列表J20", "MALE", 0);
        // Now the viewer is signed in, so the viewer follows the same user.
        ok(MainRepository.getInstance().careUser(followed.getUserId()).blockingGet());
        NewUsers.befriend(friend, me);
        NewUsers.signIn(fan);
        // The fan, signed in again, follows the viewer, which makes the fan show on the viewer's
        // fans tab.
        ok(MainRepository.getInstance().careUser(me.getUserId()).blockingGet());
        NewUsers.signIn(me);

        // The friends entry opens the lists on the friends tab, which is fragment 0.
        CareFansActivity lists = careFans(main(), R.id.ll_friend);
        FriendListFragment friends = (FriendListFragment) lists.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> friends.adapter.getItemCount() == 1);
        assertEquals("好友J20", name(friends.binding.friendRecycler, 0));
        // labelText2 stays hidden while the friends list has rows and shows once the list is
        // empty.
        assertEquals(View.GONE, friends.binding.labelText2.getVisibility());
        // Tapping the row's right side opens a confirmation dialog, and the friend is removed only
        // after its OK is tapped.
        tap(row(friends.binding.friendRecycler, 0).findViewById(R.id.right_layout));
        tap(friends.dialog.findViewById(R.id.tv_ok));
        TestBackend.waitFor(() -> friends.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, friends.binding.labelText2.getVisibility());
        // The friendship is gone in both directions, not just from the viewer's side.
        assertFalse(kept(st -> st.friends, me.getUserId(), friend.getUserId()));
        assertFalse(kept(st -> st.friends, friend.getUserId(), me.getUserId()));

        // The tab layout's first child holds the tab views; child 1 is the following tab and child
        // 2 the fans tab.
        tap(((ViewGroup) lists.binding.tabLayout.getChildAt(0)).getChildAt(1));
        CareFansFragment following = (CareFansFragment) lists.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> following.users.size() == 1);
        assertEquals("关注J20", name(following.binding.recyclerView, 0));
        assertEquals("取消关注", ((TextView) row(following.binding.recyclerView, 0).findViewById(R.id.right_layout)).getText().toString());
        tap(row(following.binding.recyclerView, 0).findViewById(R.id.right_layout));
        tap(following.dialog.findViewById(R.id.tv_ok));
        TestBackend.waitFor(() -> following.users.isEmpty());
        assertFalse(kept(st -> st.follows, me.getUserId(), followed.getUserId()));
        // Only the viewer's follow was removed; the fan's follow of the same user is still kept.
        assertTrue(kept(st -> st.follows, fan.getUserId(), followed.getUserId()));

        tap(((ViewGroup) lists.binding.tabLayout.getChildAt(0)).getChildAt(2));
        CareFansFragment fans = (CareFansFragment) lists.getSupportFragmentManager().getFragments().get(2);
        TestBackend.waitFor(() -> fans.users.size() == 1);
        // textView, which opens the search from the following tab, is hidden on the fans tab.
        assertEquals(View.GONE, fans.binding.textView.getVisibility());
        assertEquals("粉丝J20", name(fans.binding.recyclerView, 0));
        // On the fans tab one tap removes the row, with no confirmation dialog as the other two
        // tabs have.
        tap(row(fans.binding.recyclerView, 0).findViewById(R.id.right_layout));
        TestBackend.waitFor(() -> fans.users.isEmpty());
        // Removing a fan deletes the fan's follow of the viewer.
        assertFalse(kept(st -> st.follows, fan.getUserId(), me.getUserId()));
    }

    @Test
    public void theSearchFindsByTheTypedTextInEachMode() {
        CommonModel friend = People.make("13770000411", "甲J20s", "FEMALE", 0);
        CommonModel stranger = People.make("13770000412", "乙J20s", "FEMALE", 0);
        CommonModel followed = People.make("13770000413", "丙J20s", "MALE", 0);
        CommonModel me = People.make("13770000414", "找人J20s", "MALE", 0);
        // The viewer was made last and is signed in, so the viewer follows the third user; the
        // second user is linked to nobody.
        ok(MainRepository.getInstance().careUser(followed.getUserId()).blockingGet());
        NewUsers.befriend(friend, me);

        // 关注页的搜索: 只在我关注的人里找
        MainActivity main = main();
        // The following entry opens the lists on the following tab, which is fragment 1.
        CareFansActivity lists = careFans(main, R.id.ll_care);
        CareFansFragment following = (CareFansFragment) lists.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> following.users.size() == 1);
        tap(following.binding.textView);
        SearchUserActivity care = Robolectric.buildActivity(SearchUserActivity.class, nextStarted()).setup().get();
        // All the names contain the typed text, but only the followed user comes back, so this
        // search looks only among the users the viewer follows.
        assertEquals(List.of("丙J20s"), search(care, "J20s"));
        assertEquals("已找到1名用户", care.binding.emptyText.getText().toString());

        // 好友搜索 (没有界面打开它; 用应用自己的跳转)
        IntentUtils.toSearchUserActivity(lists, 1);
        // Started with mode 1, the search returns only the viewer's friend.
        SearchUserActivity friends = Robolectric.buildActivity(SearchUserActivity.class, nextStarted()).setup().get();
        assertEquals(List.of("甲J20s"), search(friends, "J20s"));

        // 发现页的搜索: 所有人, 按 id 或昵称
        Ui.tab(main, 2);
        // After switching to tab 2, fragment 2 of the main screen is the find tab.
        MainFindFragment find = (MainFindFragment) main.getSupportFragmentManager().getFragments().get(2);
        tap(find.getView().findViewById(R.id.iv_search));
        SearchUserActivity all = Robolectric.buildActivity(SearchUserActivity.class, nextStarted()).setup().get();
        // Users come back in the order they were made; the viewer's own nickname also contains the
        // text but is left out of the results.
        assertEquals(List.of("甲J20s", "乙J20s", "丙J20s"), search(all, "J20s"));
        // A user's exact id finds just that user.
        assertEquals(List.of("乙J20s"), search(all, stranger.getUserId()));
        // With no match, the result list holds a single hint row at position 0 instead of users.
        assertTrue(search(all, "没有这个人J20").isEmpty());
        assertEquals("没有查找到用户\n请检查您的输入内容，重新搜索",
                ((TextView) row(all.binding.resultList, 0).findViewById(R.id.tv_hint)).getText().toString());

        // The backend's request log is counted so the blank search below can be shown to send
        // nothing.
        int requests = TestBackend.get().log().size();
        // Text made only of spaces counts as empty: a toast asks for input and the log does not
        // grow.
        all.binding.searchInput.setText("   ");
        all.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, TestBackend.get().log().size());
    }
}
