/*
 * Two users made through People act as the sender and the receiver of a friend request against the
 * test backend. The sender finds the receiver from the find tab, opens a chat and adds her as a
 * friend. NewUsers.signIn then switches the app to the receiver, who reaches the request list
 * through the messages hub and accepts or refuses the request. Each outcome is checked on screen
 * and in the store's friendRequests and friends, which are read under the store's lock.
 */
package com.mivotia.xp.social;

import static com.mivotia.xp.TestBackend.kept;
import static com.mivotia.xp.TestBackend.ok;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.text;
import static com.mivotia.xp.social.People.main;
import static com.mivotia.xp.social.People.row;
import static com.mivotia.xp.social.People.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.friend.ui.FriendListFragment;
import app.friend.ui.MainFindFragment;
import app.friend.ui.MessageFragment;

import backend.Store;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.im.ConversationActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.AddFriendListActivity;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J21: a friend request sent from a chat, reviewed by the other user, accepted or refused. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Before
    public void setUp() {
        TestBackend.get();
        People.grantLocation();
    }

    private static MainFindFragment findTab(MainActivity main) {
        // Tab 2 is selected first so that its fragment exists; the cast relies on that fragment
        // sitting at index 2 of the fragment list.
        Ui.tab(main, 2);
        return (MainFindFragment) main.getSupportFragmentManager().getFragments().get(2);
    }

    private static List<Store.FriendRequest> sentRequests() {
        synchronized (store()) {
            // The list is copied under the lock, but its entries are the store's own objects, so a
            // later status change shows through them.
            return new ArrayList<>(store().friendRequests);
        }
    }

    /** Messages hub from the find tab, then the friend requests. */
    private static AddFriendListActivity requests(MainActivity main, String newest) {
        tap(findTab(main).getView().findViewById(R.id.iv_message));
        // The hub is built from the intent the tap started, so its fragments run.
        MessageActivity hub = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        MessageFragment messages = (MessageFragment) hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        // The hub's apply line names the newest sender, so waiting for it means the request has
        // arrived.
        TestBackend.waitFor(() -> (newest + " 请求添加您为好友").equals(messages.binding.applyText.getText().toString()));
        tap(messages.getView().findViewById(R.id.rl_add_message));
        AddFriendListActivity list = Robolectric.buildActivity(AddFriendListActivity.class, nextStarted()).setup().get();
        // commonModel is set once the list has loaded from the server.
        TestBackend.waitFor(() -> list.commonModel != null);
        return list;
    }

    private static FriendListFragment friendsTab(MainActivity main) {
        CareFansActivity lists = People.careFans(main, R.id.ll_friend);
        FriendListFragment friends = (FriendListFragment) lists.getSupportFragmentManager().getFragments().get(0);
        // Each test expects exactly one friend, so the wait ends only at that count.
        TestBackend.waitFor(() -> friends.adapter.getItemCount() == 1);
        return friends;
    }

    @Test
    public void aRequestFromAChatIsAcceptedAndBothListTheFriend() {
        CommonModel her = People.make("13770000501", "收件J21", "FEMALE", 0);
        // This later-made user is the one acting until signIn switches, as the request's from
        // check below confirms.
        CommonModel me = People.make("13770000502", "发件J21", "MALE", 0);

        // 发现页搜到她, 打开主页, 发消息, 在聊天里加好友
        PersonalCenterActivity page = People.findUser(main(), her.getUserId());
        tap(page.headerView.findViewById(R.id.iv_send_message));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        View add = chat.findViewById(R.id.iv_add_friend);
        TestBackend.waitFor(() -> add.getVisibility() == View.VISIBLE);
        tap(add);
        TestBackend.waitFor(() -> "已申请，等待验证中…".equals(ShadowToast.getTextOfLatestToast()));
        // The request is stored as pending, status 0, with source FIND, because the chat was
        // reached from the find tab.
        Store.FriendRequest sent = sentRequests().get(0);
        assertEquals(me.getUserId(), sent.from);
        assertEquals(her.getUserId(), sent.to);
        assertEquals("FIND", sent.source);
        assertEquals("0", sent.status);
        // 再点只提示, 不再申请
        int count = sentRequests().size();
        tap(add);
        assertEquals(count, sentRequests().size());

        // Switches to the receiver, and main() then returns her main screen.
        NewUsers.signIn(her);
        MainActivity hers = main();
        AddFriendListActivity list = requests(hers, "发件J21");
        assertEquals(View.VISIBLE, list.binding.listRecycler1.getVisibility());
        View request = row(list.binding.listRecycler1, 0);
        assertEquals("发件J21", text(request, R.id.tv_user_name));
        assertEquals("来自发现", text(request, R.id.tv_from));
        // Accepting empties the pending list and moves the row to the history list with its
        // accepted status.
        tap(request.findViewById(R.id.tv_pass));
        TestBackend.waitFor(() -> list.binding.listRecycler1.getVisibility() == View.GONE);
        assertEquals("已同意", text(row(list.binding.listRecycler2, 0), R.id.tv_status));
        // sent is the store's own object from the copied list, so it reads status 1 without a
        // fresh copy.
        assertEquals("1", sent.status);

        // Both sides list the other as a friend; the sender's list is checked after the sender
        // signs back in.
        assertEquals("发件J21", text(row(friendsTab(hers).binding.friendRecycler, 0), R.id.tv_user_name));
        NewUsers.signIn(me);
        assertEquals("收件J21", text(row(friendsTab(main()).binding.friendRecycler, 0), R.id.tv_user_name));
    }

    @Test
    public void aRefusedRequestGoesToTheHistoryWithoutAFriendship() {
        CommonModel her = People.make("13770000503", "拒绝者J21", "FEMALE", 0);
        CommonModel him = People.make("13770000504", "被拒J21", "MALE", 0);
        // Sent straight through the repository, skipping the chat, as the user signed in at that
        // point, which the from check below shows to be him; ok checks the reply.
        ok(MainRepository.getInstance().applyFriend(her.getUserId()).blockingGet());
        NewUsers.signIn(her);
        AddFriendListActivity list = requests(main(), "被拒J21");
        // Refusing also empties the pending list and moves the row to the history list.
        tap(row(list.binding.listRecycler1, 0).findViewById(R.id.iv_refuse));
        TestBackend.waitFor(() -> list.binding.listRecycler1.getVisibility() == View.GONE);
        View refused = row(list.binding.listRecycler2, 0);
        assertEquals("被拒J21", text(refused, R.id.tv_user_name));
        assertEquals("已拒绝", text(refused, R.id.tv_status));
        // Picked by sender, not by position in the list.
        Store.FriendRequest request = sentRequests().stream().filter(q -> q.from.equals(him.getUserId())).findFirst().get();
        // Status 2 marks a refused request, where the other test shows 0 for pending and 1 for
        // accepted.
        assertEquals("2", request.status);
        // No friendship is kept between the two users.
        assertFalse(kept(st -> st.friends, her.getUserId(), him.getUserId()));
    }
}
