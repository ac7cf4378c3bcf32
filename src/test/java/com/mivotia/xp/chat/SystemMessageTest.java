/*
 * Two tests of system messages. The first reads the system message that registration leaves for a
 * new user, going from the hub's system row to the list and then to the detail page, and checks
 * that the store marks it read. The second sends a system message while the IM client is
 * disconnected. It expects a notification whose tap opens the messages hub on its second tab.
 * RongCloudServer is reset after each test so its messages do not carry over.
 */
package com.mivotia.xp.chat;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.ui.activity.SystemMessageDetailActivity;
import com.mivotia.xp.ui.activity.SystemMessageListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** J23: the server's system messages, and the notification of a system message pushed while offline. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    @After
    public void tearDown() {
        RongCloudServer.reset();
    }

    @Test
    public void readsASystemMessageFromTheMessagesHub() {
        CommonModel me = NewUsers.signIn(NewUsers.register("13790000011", "系统甲", "MALE", "1"));
        Store.SysMessage welcome;
        synchronized (server.store) {
            // Registration alone leaves at least one system message for the user, and the test
            // takes the first one.
            welcome = server.store.sysMessages.stream().filter(m -> m.userId.equals(me.getUserId())).findFirst().get();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.iv_message));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
        // The hub's system row shows the message's simpleText.
        TestBackend.waitFor(() -> text(messages.getWindow().getDecorView(), R.id.system_text).equals(welcome.simpleText));

        tap(messages.findViewById(R.id.rl_system_message));
        SystemMessageListActivity list = Robolectric.buildActivity(SystemMessageListActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> list.binding.listView.getChildCount() == 1);
        View row = list.binding.listView.getChildAt(0);
        assertEquals("欢迎加入", text(row, R.id.tv_title));
        assertEquals(welcome.simpleText, text(row, R.id.tv_content));
        // The read mark is visible before the message is opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_read_status).getVisibility());

        tap(row.findViewById(R.id.item_layout));
        // The tap both marks the row read and starts the detail screen, which is built afterwards
        // from that intent.
        TestBackend.waitFor(() -> list.binding.listView.getChildAt(0).findViewById(R.id.tv_read_status).getVisibility() != View.VISIBLE);
        SystemMessageDetailActivity detail = Robolectric.buildActivity(SystemMessageDetailActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> detail.binding.textViewTwo.getText().length() > 0);
        assertEquals("欢迎加入", detail.binding.textViewTwo.getText().toString());
        // The expected time comes from the store's own time formatter, so the screen and the
        // server must format it the same way.
        assertEquals(Store.time(welcome.time), detail.binding.textViewOne.getText().toString());
        // The message body is a web page on the server's base URL, selected by the message id.
        assertEquals(server.baseUrl() + "page/message?id=" + welcome.id, shadowOf(detail.binding.webView).getLastLoadedUrl());
        synchronized (server.store) {
            assertTrue(welcome.read);
        }
    }

    @Test
    public void tapOnASystemPushOpensTheMessages() throws Exception {
        CommonModel me = NewUsers.signIn(NewUsers.register("13790000012", "系统乙", "MALE", "1"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits for the connection so that disconnect ends a session that was really
        // established.
        TestBackend.waitFor(() -> me.getUserId().equals(RongIMClient.getInstance().getCurrentUserId()));
        // the app is gone: what the server sends now comes by push
        RongIMClient.getInstance().disconnect();
        RongCloudServer.send(Conversation.ConversationType.SYSTEM, "10000", me.getUserId(), TextMessage.obtain("您有一条新的系统消息"));
        // Runs the work posted to the main looper, which includes posting the notification.
        shadowOf(getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(2000);
        assertEquals("您有一条新的系统消息", shadowOf(notification).getContentText().toString());
        PendingIntent tap = notification.contentIntent;
        // Sending the PendingIntent starts the activity, and the looper is idled again so that
        // start is recorded.
        tap.send();
        shadowOf(getMainLooper()).idle();
        Intent open = nextStarted();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals(1, messages.binding.tabLayout.getCurrentTab());
    }
}
