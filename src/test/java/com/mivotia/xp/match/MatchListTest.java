/*
 * Robolectric tests of the message screen's match tab against the test backend. setUp uses the
 * real like call to give the signed-in user two mutual matches and one admirer who is not liked
 * back. openMatchTab taps the main screen's message button, builds the MessageActivity that was
 * started and selects the "匹配" tab. The tests then read rows through row and name, tap them, and
 * check started intents, dialogs and the backend store. tearDown resets RongCloudServer after
 * every test.
 */
package com.mivotia.xp.match;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.TestBackend.kept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.friend.ui.MatchFragment;
import app.friend.ui.MatchMessageFragment;

import backend.BackendServer;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.posts.PostHelpers;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.ui.activity.OtherUserListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongCloudServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J9: the mutual matches in the message screen's match tab, unmatch, chat, and "likes me" behind VIP. */
@RunWith(RobolectricTestRunner.class)
public class MatchListTest {
    /**
     * Only the VIP test uses this, to make the signed-in user a VIP on the backend.
     */
    private BackendServer server;
    private CommonModel me;
    /**
     * older is liked back first and newer second, so newer is the later match and comes first in
     * the tab.
     */
    private CommonModel older;
    private CommonModel newer;
    /**
     * admirer likes me but is never liked back, so she counts among the likers and is never a
     * match.
     */
    private CommonModel admirer;

    @Before
    public void setUp() {
        server = TestBackend.get();
        // two mutual likes and one who only likes me, each made through the like call
        me = Users.register("九号", "MALE", "1994-04-04", "178", "70", "1");
        older = Users.register("九号甲", "FEMALE", "1996-06-06", "162", "48", "1");
        newer = Users.register("九号乙", "FEMALE", "1996-06-06", "163", "49", "1");
        admirer = Users.register("九号丙", "FEMALE", "1996-06-06", "164", "50", "1");
        // Users.register leaves the app signed in as the last new user, so each woman signs in
        // again before her like goes out as her own.
        for (CommonModel her : new CommonModel[]{older, newer, admirer}) {
            NewUsers.signIn(her);
            MainRepository.getInstance().likeUser(me.getUserId()).blockingGet();
        }
        // Likes are sent as whoever is signed in, so the switch back to me must come before the
        // two likes back.
        NewUsers.signIn(me);
        // Liking back older, then newer, makes two matches in that order; admirer stays one-way.
        MainRepository.getInstance().likeUser(older.getUserId()).blockingGet();
        MainRepository.getInstance().likeUser(newer.getUserId()).blockingGet();
    }

    @After
    public void tearDown() {
        RongCloudServer.reset();
    }

    /** From the match tab's message button to the message screen's match tab. */
    private static MatchMessageFragment openMatchTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchFragment) {
                // Tapping the message button is what starts MessageActivity; Screens.started below
                // then picks up that intent.
                fragment.getView().findViewById(R.id.iv_message).performClick();
            }
        }
        // The activity is built from the intent the app started, so it receives whatever extras
        // the app put there.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, Screens.started(MessageActivity.class)).setup().get();
        // The tab layout's first child holds one view per tab; the first tab view's second child
        // is its label.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) messages.binding.tabLayout).getChildAt(0);
        TextView matchTab = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        assertEquals("匹配", matchTab.getText().toString());
        ((View) matchTab.getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : messages.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchMessageFragment) {
                // The tab's fragment must be shown as well as present.
                assertFalse(fragment.isHidden());
                return (MatchMessageFragment) fragment;
            }
        }
        throw new AssertionError("no match tab");
    }

    private static View row(MatchMessageFragment tab, int position) {
        RecyclerView list = tab.binding.recyclerView;
        // Advancing the looper 100 ms gives the list time to lay out.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so an
        // unbound row fails here.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString();
    }

    @Test
    public void theMatchTabListsMatchesOpensAChatAndUnmatches() {
        MatchMessageFragment tab = openMatchTab();
        // Exactly two rows, one per mutual match; admirer must not be listed.
        TestBackend.waitFor(() -> tab.messageAdapter.getItemCount() == 2);
        assertEquals(newer.getNickName(), name(row(tab, 0)));
        assertEquals(older.getNickName(), name(row(tab, 1)));
        // Row 1 is older's row, and its time text starts with "匹配于".
        assertTrue(((TextView) row(tab, 1).findViewById(R.id.tv_time)).getText().toString().startsWith("匹配于"));
        // three people like me
        TestBackend.waitFor(() -> "3".equals(tab.binding.textView.getText().toString()));

        // a row opens the chat with that person
        row(tab, 1).findViewById(R.id.content_layout).performClick();
        // The row tap starts the chat, and its data URI carries the other user's id as targetId.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(older.getUserId(), chat.getData().getQueryParameter("targetId"));

        // unmatch the first one after confirming
        row(tab, 0).findViewById(R.id.right_layout).performClick();
        // The remove button opens a confirm dialog before anything is sent to the backend.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认解除匹配", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitFor(() -> tab.messageAdapter.getItemCount() == 1);
        // kept reads the backend store's matches, so the unmatch is checked on the server as well
        // as in the list.
        assertFalse(kept(store -> store.matches, me.getUserId(), newer.getUserId()));
        assertTrue(kept(store -> store.matches, me.getUserId(), older.getUserId()));
        assertEquals(older.getNickName(), name(row(tab, 0)));
        // the remaining row still opens its own chat
        row(tab, 0).findViewById(R.id.content_layout).performClick();
        assertEquals(older.getUserId(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getData().getQueryParameter("targetId"));
    }

    @Test
    public void loadingMoreAddsTheNextPageOnceAndItsRowsOpenTheirOwnChats() {
        // nine more matches: with the two from setUp, one more than a page
        List<CommonModel> more = new ArrayList<>();
        // Each register leaves the app signed in as the new woman, so the like that follows goes
        // from her to me.
        for (int i = 0; i < 9; i++) {
            more.add(Users.register("九号丁", "FEMALE", "1996-06-06", "165", "50", "1"));
            MainRepository.getInstance().likeUser(me.getUserId()).blockingGet();
        }
        NewUsers.signIn(me);
        for (CommonModel her : more) {
            // With these nine liked back there are eleven matches, which the setUp comment makes
            // one more than a page.
            MainRepository.getInstance().likeUser(her.getUserId()).blockingGet();
        }
        MatchMessageFragment tab = openMatchTab();
        // pageSize is held as a string, so it is parsed before comparing item counts.
        int pageSize = Integer.parseInt(tab.pageSize);
        TestBackend.waitFor(() -> tab.messageAdapter.getItemCount() == pageSize);

        PostHelpers.pullUp(tab.binding.recyclerView);
        TestBackend.waitFor(() -> tab.messageAdapter.getItemCount() > pageSize);
        // Exactly one more row: the next page is appended once, and any duplicate load would push
        // the count higher.
        assertEquals(pageSize + 1, tab.messageAdapter.getItemCount());
        // the earliest match comes last and opens her own chat
        tab.binding.recyclerView.scrollToPosition(pageSize);
        // older became a match before all the others, so she is the single row on the second page,
        // at index pageSize.
        assertEquals(older.getNickName(), name(row(tab, pageSize)));
        row(tab, pageSize).findViewById(R.id.content_layout).performClick();
        assertEquals(older.getUserId(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getData().getQueryParameter("targetId"));
    }

    @Test
    public void likesMeShowsTheVipSheetUntilTheUserIsVip() {
        MatchMessageFragment tab = openMatchTab();
        // Waits for the fragment's user to load before tapping the likes-me layout.
        TestBackend.waitFor(() -> tab.user != null);
        tab.binding.layout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // A non-VIP gets the VIP sheet, showing 30 as its first price, and the likers' screen
        // stays closed.
        assertEquals("30", ((TextView) sheet.findViewById(R.id.tv_money_one)).getText().toString());
        Screens.assertNotStarted(OtherUserListActivity.class);

        server.makeVip(me.getUserId(), 30);
        // The tab is opened again so the fresh screens load the user after the VIP change.
        MatchMessageFragment again = openMatchTab();
        TestBackend.waitFor(() -> again.user != null);
        again.binding.layout.performClick();
        OtherUserListActivity likers = Robolectric.buildActivity(OtherUserListActivity.class, Screens.started(OtherUserListActivity.class)).setup().get();
        TestBackend.waitFor(() -> likers.binding.recyclerView.getAdapter().getItemCount() > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first row is a group whose names sit in its own nested rv_dynamic_image list.
        RecyclerView day = likers.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_dynamic_image);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < day.getChildCount(); i++) {
            names.add(name(day.getChildAt(i)));
        }
        // Likers come newest first: admirer liked last in setUp, then newer, then older.
        assertEquals(Arrays.asList(admirer.getNickName(), newer.getNickName(), older.getNickName()), names);
    }
}
