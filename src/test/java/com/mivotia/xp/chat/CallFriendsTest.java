/*
 * Robolectric tests that drive the wait-list screen against the in-process test backend. Users are
 * registered and given stars by writing straight into the server's store. The test then taps
 * through the screens and reads the store back to check the charge and the waiting entry. The
 * store is shared with the backend that answers the app's requests, so every read and write here
 * locks on it. The first test goes from the messages hub to the wait list, pays, tries to pay
 * again, taps the rows and lets the entries lapse. The second test covers a refusal when the
 * balance drops after the screen has read it.
 */
package com.mivotia.xp.chat;

import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.posts.PostHelpers;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.WaitChatListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J24: call friends, paying stars to be shown to the people waiting to chat. */
@RunWith(RobolectricTestRunner.class)
public class CallFriendsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    /**
     * Changes a user's balance by delta through the store's own stars method, with a fixed reason
     * label. The delta may be negative: the refusal test takes 10 stars away with it.
     */
    private void stars(String userId, int delta) {
        synchronized (server.store) {
            server.store.stars(server.store.user(userId), delta, "测试");
        }
    }

    /**
     * Reads the balance from the store rather than from the app, so each assertion sees what the
     * server actually charged.
     */
    private int stars(String userId) {
        synchronized (server.store) {
            return server.store.user(userId).stars;
        }
    }

    /**
     * A user counts as waiting while the store's callFriends map holds an entry for them. The
     * first test later overwrites the entries' values to end the wait.
     */
    private boolean waiting(String userId) {
        synchronized (server.store) {
            return server.store.callFriends.containsKey(userId);
        }
    }

    /**
     * Reads the title text, which is how the tests tell which of the screen's dialogs is showing.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps a cell of the list and returns the screen it starts. */
    private static Intent tapCell(WaitChatListActivity wait, int position) {
        // The position counts the list's laid-out children, so 0 is the first row on screen. The
        // tap goes to the row's item_layout, and nextStarted returns the intent that the tap
        // produced.
        tap(wait.binding.recyclerView.getChildAt(position).findViewById(R.id.item_layout));
        return nextStarted();
    }

    /** The wait list as the messages hub opens it, with the price the hub got from the server. */
    private WaitChatListActivity openWaitList() {
        // Builds the same intent the hub would send, taking the price from the store's
        // "callFriendsStar" config entry so the hub does not have to run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitChatListActivity.class);
        synchronized (server.store) {
            intent.putExtra(WaitChatListActivity.tag_need_star, server.store.config.get("callFriendsStar"));
        }
        WaitChatListActivity wait = Robolectric.buildActivity(WaitChatListActivity.class, intent).setup().get();
        // setup returns before the server's list arrives, so the wait covers the asynchronous
        // load.
        TestBackend.waitFor(() -> wait.vipModels != null && !wait.vipModels.isEmpty());
        return wait;
    }

    @Test
    public void paysStarsToBeShownToThePeopleWaiting() {
        // The other user signs in, gets 10 stars and calls friends as the signed-in user. This
        // puts them on the list before the caller under test signs in at the next step.
        CommonModel other = NewUsers.signIn(NewUsers.register("13790000021", "等待乙", "FEMALE", "1"));
        stars(other.getUserId(), 10);
        MainRepository.getInstance().callFriend().blockingGet();
        CommonModel me = NewUsers.signIn(NewUsers.register("13790000022", "呼唤甲", "MALE", "1"));
        // 25 stars covers one 10-star charge and leaves the 15 asserted later.
        stars(me.getUserId(), 25);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.iv_message));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        View waitingStrip = messages.findViewById(R.id.layout);
        TextView systemText = messages.findViewById(R.id.system_text);
        // the strip shows who is waiting; the summary with the system message brings the price
        TestBackend.waitFor(() -> waitingStrip.getVisibility() == View.VISIBLE && systemText.getText().length() > 0);
        tap(messages.findViewById(R.id.iv_go_wait_chat));
        WaitChatListActivity wait = Robolectric.buildActivity(WaitChatListActivity.class, nextStarted()).setup().get();
        // One row (the other user) and a balance of 25 read from the server mean the screen has
        // fully loaded.
        TestBackend.waitFor(() -> wait.binding.recyclerView.getChildCount() == 1 && wait.balance == 25);
        // With enough stars the explanation dialog opens first. It is dismissed through tv_ok
        // before any row is tapped.
        assertEquals("呼叫星友功能说明", title(wait.callFriendDialog));
        tap(wait.callFriendDialog.findViewById(R.id.tv_ok));
        // Another user's row opens a chat whose URI carries that user's id as targetId.
        assertEquals(other.getUserId(), tapCell(wait, 0).getData().getQueryParameter("targetId"));

        // Being shown costs a tap on tv_to_top, then confirming the 10-star charge dialog.
        tap(wait.findViewById(R.id.tv_to_top));
        assertEquals("您将消耗10星星\n展示给此刻聊天的人", title(wait.consumeStarDialog));
        tap(wait.consumeStarDialog.findViewById(R.id.tv_ok));
        TestBackend.waitFor(() -> wait.callSuccessDialog != null && wait.callSuccessDialog.isShowing());
        assertEquals("呼唤成功，已为您置顶", title(wait.callSuccessDialog));
        tap(wait.callSuccessDialog.findViewById(R.id.tv_ok));
        // 25 − 10 = 15, and the store now holds a waiting entry for the caller.
        assertEquals(15, stars(me.getUserId()));
        assertTrue(waiting(me.getUserId()));
        // first in the list, the latest caller
        TestBackend.waitFor(() -> wait.binding.recyclerView.getChildCount() == 2);

        // already shown: no second charge
        tap(wait.findViewById(R.id.tv_to_top));
        // A second tap while already shown opens topStatusDialog instead of the charge dialog, so
        // the balance stays at 15.
        assertEquals("您现在已经是置顶状态", title(wait.topStatusDialog));
        tap(wait.topStatusDialog.findViewById(R.id.tv_ok));
        assertEquals(15, stars(me.getUserId()));

        // The caller's own row comes first and opens their personal centre with their id, not a
        // chat.
        Intent own = tapCell(wait, 0);
        assertEquals(PersonalCenterActivity.class.getName(), own.getComponent().getClassName());
        assertEquals(me.getUserId(), own.getStringExtra("PersonalCenterActivity.tag_user_id"));
        Intent chat = tapCell(wait, 1);
        // The query is stripped so the path can be compared; the target is then read from the
        // query.
        assertEquals("rong://com.mivotia.xp/conversation/private", chat.getData().buildUpon().clearQuery().build().toString());
        assertEquals(other.getUserId(), chat.getData().getQueryParameter("targetId"));

        // an hour on, nobody waits any more: pulled down, the list shows only its empty view
        synchronized (server.store) {
            // Every entry's value is set to the current time. The refresh below must then return
            // nobody.
            server.store.callFriends.replaceAll((id, until) -> System.currentTimeMillis());
        }
        // Pulls the refresh layout down, which makes the screen reload the list from the server.
        PostHelpers.drag(wait.binding.smartRefresh, 10, 40, 400, 400);
        // An empty list still has one child, its empty view, so the count alone cannot tell loaded
        // rows from the empty state.
        TestBackend.waitFor(() -> wait.binding.recyclerView.getChildCount() == 1
                && wait.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_hint) != null);
        assertEquals("还没有星友数据呦！", text(wait.binding.recyclerView.getChildAt(0), R.id.tv_hint));
    }

    @Test
    public void tooFewStarsAreRefused() {
        CommonModel me = NewUsers.signIn(NewUsers.register("13790000023", "缺星甲", "MALE", "1"));
        // 15 stars is enough for the 10-star price when the screen reads the balance.
        stars(me.getUserId(), 15);
        WaitChatListActivity wait = openWaitList();
        // With a balance of 15, which is at least the price, the explanation dialog appears and is
        // dismissed.
        TestBackend.waitFor(() -> wait.balance == 15);
        tap(wait.callFriendDialog.findViewById(R.id.tv_ok));

        // spent elsewhere after the screen read the balance: the server refuses
        stars(me.getUserId(), -10);
        tap(wait.findViewById(R.id.tv_to_top));
        tap(wait.consumeStarDialog.findViewById(R.id.tv_ok));
        TestBackend.waitFor(() -> wait.starInsufficientDialog != null && wait.starInsufficientDialog.isShowing());
        assertEquals("星星余额不足", title(wait.starInsufficientDialog));
        // The screen is not marked as shown, the balance stays at 5 and no waiting entry exists,
        // so the refusal took nothing.
        assertFalse(wait.isTop);
        assertEquals(5, stars(me.getUserId()));
        assertFalse(waiting(me.getUserId()));

        // again within a day: no help; the balance read now is short, so no charge is offered
        WaitChatListActivity again = openWaitList();
        TestBackend.waitFor(() -> again.balance == 5);
        assertNull(again.callFriendDialog);
        tap(again.findViewById(R.id.tv_to_top));
        assertNull(again.consumeStarDialog);
        assertTrue(again.starInsufficientDialog.isShowing());
        assertEquals("呼叫星友需消耗10星星，您的星星不足\n星星可以通过做任务或充值来获得",
                ((TextView) again.starInsufficientDialog.findViewById(R.id.tv_hint)).getText().toString());
        assertFalse(waiting(me.getUserId()));
    }
}
