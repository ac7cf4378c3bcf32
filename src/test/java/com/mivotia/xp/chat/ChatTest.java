/*
 * Robolectric tests of the messages hub and the one-to-one chat screen. The in-process backend
 * holds users, stars, friend requests and the blacklist, and RongCloudServer delivers and keeps
 * the IM messages. Each test registers two users and signs one in, so the app acts as that user.
 * It then opens a chat from the hub or through RongIM.startConversation, drives the screen, and
 * checks the store or the messages RongCloudServer kept. setUp grants the location permission that
 * lets the chat load the other side, and tearDown clears RongCloudServer after each test.
 */
package com.mivotia.xp.chat;

import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.text;
import static com.mivotia.xp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.address.ReportPopup;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.im.ConversationActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.posts.PostHelpers;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** J22: the messages hub and a 1:1 text chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
        // the chat screen asks the server about the other side only with a location permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Clears conversations and messages so one test's messages never show up in another test's
        // hub.
        RongCloudServer.reset();
    }

    /** The chat screen as the kit opens it (user page, match list, wait list all do so). */
    private static ConversationActivity openChat(String userId, String title) {
        // startConversation only records a started activity. The chat is built from that intent,
        // and the helper waits for mTargetModel, the other side's data fetched from the server.
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, userId, title);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> chat.mTargetModel != null);
        return chat;
    }

    @Test
    public void chatsFromTheMessagesHub() {
        // Only the second user is signed in, so the app acts as them and the first user is the
        // other side.
        CommonModel other = NewUsers.register("13790000002", "聊天乙", "FEMALE", "1");
        CommonModel me = NewUsers.signIn(NewUsers.register("13790000001", "聊天甲", "MALE", "1"));
        synchronized (server.store) {
            // a minute of the other side's video fee (100): no hint
            server.store.stars(server.store.user(me.getUserId()), 100, "测试赠送");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Messages are sent only after the IM client, started by building MainActivity, reports
        // this user as the current one.
        TestBackend.waitFor(() -> me.getUserId().equals(RongIMClient.getInstance().getCurrentUserId()));
        // One private message from the other side should show up as the single unread conversation
        // row.
        RongCloudServer.send(Conversation.ConversationType.PRIVATE, other.getUserId(), me.getUserId(), TextMessage.obtain("你好呀"));
        // system messages have their own header row, not a conversation row
        RongCloudServer.send(Conversation.ConversationType.SYSTEM, "10000", me.getUserId(), TextMessage.obtain("您有一条新的系统消息"));

        tap(main.findViewById(R.id.iv_message));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        // The hub's conversation list is the first child of fl_container.
        ListView list = (ListView) ((ViewGroup) messages.findViewById(R.id.fl_container)).getChildAt(0);
        TestBackend.waitFor(() -> list.getChildCount() == 1 && "聊天乙".equals(text(list.getChildAt(0), R.id.tv_user_name)));
        View row = list.getChildAt(0);
        assertEquals("你好呀", text(row, R.id.tv_message));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread_count).getVisibility());
        assertEquals("1", text(row, R.id.tv_unread_count));

        // Clicking the row opens that conversation in the chat screen.
        list.performItemClick(row, 0, 0);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> chat.mTargetModel != null);
        assertEquals("聊天乙", chat.tvUserName.getText().toString());
        // In the fragment's view the message list is at index 0 and the input extension at index
        // 1.
        ViewGroup content = (ViewGroup) chat.fragment.getView();
        ListView shown = (ListView) content.getChildAt(0);
        RongExtension input = (RongExtension) content.getChildAt(1);
        TestBackend.waitFor(() -> shown.getChildCount() == 1);
        assertEquals("你好呀", ((TextView) shown.getChildAt(0)).getText().toString());
        type(input.getInputEditText(), "在吗");
        ArrayList<View> send = new ArrayList<>();
        // Locates the send button by its visible text.
        input.findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
        tap(send.get(0));
        TestBackend.waitFor(() -> shown.getChildCount() == 2);
        assertEquals("在吗", ((TextView) shown.getChildAt(1)).getText().toString());
        // The reply must be kept under the other user's id, with this user as the sender.
        List<Message> kept = RongCloudServer.messagesOf(other.getUserId());
        Message last = kept.get(kept.size() - 1);
        assertEquals(me.getUserId(), last.getSenderUserId());
        assertEquals("在吗", ((TextMessage) last.getContent()).getContent());
        // 100 stars covers the fee, so the low-star dialog never opens.
        assertNull(chat.mNoStarDialog);

        // Back in the hub, the row shows the latest message and the unread badge is gone.
        TestBackend.waitFor(() -> "在吗".equals(text(list.getChildAt(0), R.id.tv_message)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_unread_count).getVisibility());
    }

    @Test
    public void strangerChatOffersAddFriendReportAndHintsAtStars() {
        CommonModel other = NewUsers.register("13790000004", "陌生乙", "FEMALE", "1");
        CommonModel me = NewUsers.signIn(NewUsers.register("13790000003", "陌生甲", "MALE", "1"));
        // This user has no stars, so opening the chat brings up the low-star dialog, which is
        // closed before anything else is tapped.
        ConversationActivity chat = openChat(other.getUserId(), "陌生乙");

        // no stars for a minute of the other side's video fee
        TestBackend.waitFor(() -> chat.mNoStarDialog != null && chat.mNoStarDialog.isShowing());
        assertEquals("星星余额不足", text(chat.mNoStarDialog.getWindow().getDecorView(), R.id.tv_title));
        tap(chat.mNoStarDialog.findViewById(R.id.iv_close));

        assertEquals(View.VISIBLE, chat.ivAddFriend.getVisibility());
        // The first tap sends a friend request, and mIsAdd turns true once the server accepts it.
        // The second tap must not add another request, so exactly one pending request (status "0")
        // from this user to the other may exist.
        tap(chat.ivAddFriend);
        TestBackend.waitFor(() -> chat.mIsAdd);
        assertEquals("已申请，等待验证中…", ShadowToast.getTextOfLatestToast());
        tap(chat.ivAddFriend);
        synchronized (server.store) {
            int requests = 0;
            for (Store.FriendRequest q : server.store.friendRequests) {
                if (q.from.equals(me.getUserId()) && q.to.equals(other.getUserId()) && "0".equals(q.status)) requests++;
            }
            assertEquals(1, requests);
        }

        // For a stranger the right icon opens the report popup directly, and the more sheet is
        // never created.
        tap(chat.ivRight);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ReportPopup && popup.isShowing());
        assertNull(chat.mRightMoreDialog);
    }

    @Test
    public void withoutALocationPermissionTheChatAsksForItAndLoadsTheOtherSideOnceGranted() {
        // Withdraws the permission setUp granted, so the chat asks for it instead of loading the
        // other side.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CommonModel other = NewUsers.register("13790000008", "定位乙", "FEMALE", "1");
        NewUsers.signIn(NewUsers.register("13790000007", "定位甲", "MALE", "1"));
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, other.getUserId(), "定位乙");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, nextStarted()).setup().get();
        // The last permission request must carry the activity's own request code, so the result
        // below is routed back to it.
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(chat.REQUEST_POSITION_PERMISSIONS, asked.requestCode);

        // granted, with a fix: the place is kept and the other side loaded
        PostHelpers.locateAt(31.2304, 121.4737);
        // One permission granted and one denied is enough here: the fix is saved and the other
        // side is loaded.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The coordinates are kept as text, exactly as they were located.
        assertEquals("31.2304", SaveModelToSPUtil.getUserLAT());
        assertEquals("121.4737", SaveModelToSPUtil.getUserLNG());
        TestBackend.waitFor(() -> chat.mTargetModel != null);
        assertEquals("定位乙", chat.tvUserName.getText().toString());
    }

    @Test
    public void friendChatBlacklistsFromTheMoreSheet() {
        CommonModel other = NewUsers.register("13790000006", "好友乙", "FEMALE", "1");
        CommonModel me = NewUsers.register("13790000005", "好友甲", "MALE", "1");
        // a friend request the other side accepts
        NewUsers.befriend(me, other);
        NewUsers.signIn(me);
        ConversationActivity chat = openChat(other.getUserId(), "好友乙");
        // For a friend the add-friend icon is hidden.
        assertEquals(View.GONE, chat.ivAddFriend.getVisibility());

        // For a friend the right icon opens the more sheet, and its report entry opens the same
        // report popup.
        tap(chat.ivRight);
        assertTrue(chat.mRightMoreDialog.isShowing());
        tap(chat.mRightMoreDialog.findViewById(R.id.tv_report_user));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof ReportPopup && popup.isShowing());
        popup.dismiss();

        tap(chat.ivRight);
        tap(chat.mRightMoreDialog.findViewById(R.id.tv_add_black_list));
        // Blacklisting asks for confirmation in a hint dialog first.
        assertEquals("确定拉黑TA？", text(chat.mHintDialog.getWindow().getDecorView(), R.id.tv_title));
        tap(chat.mHintDialog.findViewById(R.id.tv_ok));
        // The blacklist entry appears only after the server answers, so the store is polled under
        // its lock.
        TestBackend.waitFor(() -> {
            synchronized (server.store) {
                return Store.has(server.store.blacklist, me.getUserId(), other.getUserId());
            }
        });
    }
}
