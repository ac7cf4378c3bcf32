/*
 * Drives the random video chat end to end under Robolectric: a signed-in user opens it from the
 * main screen, may pick a sex, is matched with a user the test queues on the backend, then leaves
 * the room or lets it run out. The helpers run in a fixed order: openRandomChat waits for the
 * screen's data and closes the rules, then match queues the partner, starts the matching service
 * the screen asked for and opens the room once it reports connected. Assertions check both screens
 * and backend state read through TestBackend: the daily count, people met and star balances.
 */
package com.mivotia.xp.call;

import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.dialog.SnackBarDialog;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.serivice.ChatMatchService;
import com.mivotia.xp.ui.activity.IntenseChatActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MainChatActivity;
import com.mivotia.xp.ui.activity.MatchedListActivity;
import com.mivotia.xp.ui.activity.VipDetailActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import io.rong.imlib.RongCloudServer;

/** J26: random video chat from the main screen: sex choice, matching, the room, the daily free quota, people met. */
@RunWith(RobolectricTestRunner.class)
public class RandomChatTest {

    @Before
    public void setUp() {
        // Gets the shared test backend before any request, then grants every permission the
        // screens ask for, so no permission prompt appears unless a test denies some on purpose.
        TestBackend.get();
        Phone.allowAll();
    }

    @After
    public void tearDown() {
        // Destroys every screen and service Phone opened, then resets the IM server's state, so
        // the next test starts without leftover activities, connections or calls.
        Phone.closeAll();
        RongCloudServer.reset();
    }

    /** The main screen's video chat button; the chat rules, shown on the first visit, read and closed. */
    private static MainChatActivity openRandomChat(MainActivity main) {
        Phone.tap(main.findViewById(R.id.iv_go_chat));
        MainChatActivity chat = Phone.open(MainChatActivity.class);
        // The screen loads both models asynchronously; reading the rule dialog before they arrive
        // could miss it, so the wait comes first.
        TestBackend.waitFor(() -> chat.commonModel != null && chat.userModel != null);
        // The rules show only on the first visit, so a second call for the same user finds no
        // dialog and skips the tap.
        if (chat.chatRuleDialog != null && chat.chatRuleDialog.isShowing()) {
            Phone.tap(chat.chatRuleDialog.findViewById(R.id.tv_ok));
        }
        return chat;
    }

    /** The partner waits in the server's queue; the app's matching service finds them and the room opens. */
    private static IntenseChatActivity match(MainChatActivity chat, String partnerId) {
        // "ALL" is the partner's own wanted sex, so the partner accepts any user who matches with
        // them.
        TestBackend.get().queueRandomChat(partnerId, "ALL");
        // The hint shows once the screen is searching; only then has the app asked to start
        // ChatMatchService, so startService finds that intent.
        TestBackend.waitFor(() -> chat.binding.llHint.getVisibility() == View.VISIBLE);
        Phone.startService(ChatMatchService.class);
        TestBackend.waitFor(() -> chat.binding.llMatchSuccess.getVisibility() == View.VISIBLE);
        // The service stops itself after a match; Phone.stopped destroys it and confirms that it
        // was the one stopped.
        assertTrue(Phone.stopped(ChatMatchService.class));
        // The room opens after a delay on the main looper; 500 ms of handler time lets that start
        // request reach Ui.nextStarted.
        Phone.wait(Duration.ofMillis(500));
        IntenseChatActivity room = Phone.open(IntenseChatActivity.class);
        // The room is ready only when its user is loaded and the hint reads connected.
        TestBackend.waitFor(() -> room.userModel != null && "已接通".equals(room.binding.tvHint.getText().toString()));
        return room;
    }

    private static int usedToday(String userId) {
        String used = TestBackend.read(s -> s.chatUsed.get(userId));
        // The stored value keeps the count after the first '|'; for "x|3" the substring is "3", so
        // the result is 3. A user with no entry has used 0 matches.
        return used == null ? 0 : Integer.parseInt(used.substring(used.indexOf('|') + 1));
    }

    @Test
    public void choosingWomenMatchesTheWomanWaitingAndOpensHerRoom() {
        CommonModel man = NewUsers.register("13750000013", "随聊大刚", "MALE", "7");
        CommonModel woman = NewUsers.register("13750000012", "随聊小月", "FEMALE", "10");
        CommonModel me = Phone.signIn("13750000011", "随聊阿杰", "MALE", "8", null);
        MainActivity main = Phone.main();
        // without camera, microphone and storage: the explanation, then the chat once they are granted
        shadowOf(Phone.app()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permissions denied, the tap shows the explanation sheet tagged "TopDialog"
        // instead of opening the chat.
        Phone.tap(main.findViewById(R.id.iv_go_chat));
        Phone.tap(((SnackBarDialog) main.getSupportFragmentManager().findFragmentByTag("TopDialog")).sureView);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        Phone.allowAll();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every requested
        // permission reads as granted.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        MainChatActivity chat = Phone.open(MainChatActivity.class);
        TestBackend.waitFor(() -> chat.chatRuleDialog != null);
        assertEquals("随聊说明", text(chat.chatRuleDialog, R.id.tv_title));
        assertTrue(text(chat.chatRuleDialog, R.id.tv_content).startsWith("普通用户每日可免费随聊3次"));
        Phone.tap(chat.chatRuleDialog.findViewById(R.id.tv_ok));

        Phone.tap(chat.findViewById(R.id.rl_select_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        Phone.tap(sex.findViewById(R.id.tv_sex_female));
        Phone.tap(sex.findViewById(R.id.tv_ok));
        assertEquals("女", chat.binding.tvSex.getText().toString());
        // The chosen sex is also saved in shared preferences, which the matching request reads.
        assertEquals("FEMALE", SaveModelToSPUtil.getChatMatchSex());

        // a man waits first, then a woman: only she fits
        TestBackend.get().queueRandomChat(man.getUserId(), "ALL");
        Phone.tap(chat.findViewById(R.id.iv_start_chat));
        IntenseChatActivity room = match(chat, woman.getUserId());
        assertEquals("随聊小月", chat.binding.tvMatchName.getText().toString());
        assertEquals("随聊小月", room.binding.tvUserName.getText().toString());
        assertEquals("聊满3分钟可获得5星星", room.binding.tvGiveCoinHint.getText().toString());
        // One free match used; the man is still queued because the FEMALE filter skipped him.
        assertEquals(1, usedToday(me.getUserId()));
        assertTrue(TestBackend.read(s -> Store.has(s.met, me.getUserId(), woman.getUserId())));
        assertTrue(TestBackend.read(s -> s.chatQueue.containsKey(man.getUserId())));

        // leaving the room, then the random chat
        Phone.tap(room.binding.firstImageView);
        assertTrue(room.isFinishing());
        Phone.tap(chat.findViewById(R.id.iv_close2));
        assertEquals(View.VISIBLE, chat.binding.rlBottom.getVisibility());
        Phone.tap(chat.findViewById(R.id.iv_close));
        assertTrue(chat.isFinishing());
        TestBackend.waitFor(() -> !TestBackend.read(s -> s.chatQueue.containsKey(me.getUserId())));
        // The room was left before its three minutes, so no stars were earned and the balance
        // stays 0.
        assertEquals(0, (int) TestBackend.read(s -> s.user(me.getUserId()).stars));
        // The man's queue entry is still on the backend; it is cleared with his own token.
        MainRepository.getInstance().apiService.cleanChatMatch(man.getToken()).blockingGet();
    }

    @Test
    public void threeFreeMatchesADayThenEachCostsStarsWithTheQuotaDialog() {
        CommonModel partner = NewUsers.register("13750000015", "随聊小青", "FEMALE", "10");
        CommonModel me = Phone.signIn("13750000014", "随聊阿龙", "MALE", "7", null);
        MainChatActivity chat = openRandomChat(Phone.main());
        Phone.tap(chat.findViewById(R.id.iv_start_chat));

        // the first room lasts its three minutes: 5 stars, and matching goes on
        IntenseChatActivity first = match(chat, partner.getUserId());
        assertEquals("03:00", first.binding.tvCallTime.getText().toString());
        // Each step runs one second of handler time; 200 steps cap the wait well past the 180
        // seconds the room counts down, so a stuck timer fails instead of looping forever.
        for (int i = 0; first.remainingSeconds > 0; i++) {
            assertTrue("the room's clock stopped", i < 200);
            Phone.wait(Duration.ofSeconds(1));
        }
        TestBackend.waitFor(first::isFinishing);
        assertEquals("获得5星星", ShadowToast.getTextOfLatestToast());
        // The full room pays 5 stars: the balance goes from 0 to 5.
        assertEquals(5, (int) TestBackend.read(s -> s.user(me.getUserId()).stars));

        // the second and third are hung up; after the third there is no free match left
        Phone.tap(match(chat, partner.getUserId()).binding.imageButton);
        Phone.tap(match(chat, partner.getUserId()).binding.imageButton);
        assertEquals(3, usedToday(me.getUserId()));
        // After the third match the screen stops matching and shows its bottom bar again, and no
        // service start is pending.
        assertEquals(View.VISIBLE, chat.binding.rlBottom.getVisibility());
        assertNull(shadowOf(Phone.app()).getNextStartedService());

        // a fourth with 5 stars, fewer than the 10 it costs: refused
        Phone.tap(chat.findViewById(R.id.iv_start_chat));
        // With 5 stars, fewer than the 10 a fourth match costs, the screen refuses and no matching
        // service is started.
        TestBackend.waitFor(() -> chat.noStarDialog != null && chat.noStarDialog.isShowing());
        assertEquals("星星余额不足", text(chat.noStarDialog, R.id.tv_title));
        assertNull(shadowOf(Phone.app()).getNextStartedService());

        // stars bought and paid by the test; the balance is read again when the task sheet closes
        TestBackend.get().markOrderPaid(MainRepository.getInstance().createOrder("11", "RECHARGE").blockingGet().data.getOrderNo());
        Phone.tap(chat.noStarDialog.findViewById(R.id.tv_ok));
        TaskDialogFragment tasks = (TaskDialogFragment) chat.getFragmentManager().findFragmentByTag("task_dialog_fragment");
        Phone.tap(tasks.getDialog().findViewById(R.id.ib_close));
        // Closing the task sheet makes the screen read the balance again; it shows 65 once that
        // request returns.
        TestBackend.waitFor(() -> "65".equals(chat.binding.tvStartCount.getText().toString()));

        // now the fourth match costs 10 stars and says the free ones are used up
        Phone.tap(chat.findViewById(R.id.iv_start_chat));
        match(chat, partner.getUserId());
        TestBackend.waitFor(() -> chat.commonDialog != null && chat.commonDialog.isShowing());
        assertEquals("今日随聊次数已用完", text(chat.commonDialog, R.id.tv_title));
        assertTrue(text(chat.commonDialog, R.id.tv_hint).startsWith("您是普通用户，每日3次免费随聊次数已用"));
        // The fourth match takes 10 stars: 65 - 10 = 55, and the day's count reaches 4.
        assertEquals(55, (int) TestBackend.read(s -> s.user(me.getUserId()).stars));
        assertEquals(4, usedToday(me.getUserId()));
        Phone.tap(chat.commonDialog.findViewById(R.id.tv_ok));
        // The dialog's OK button leads to the VIP detail screen, which open asserts is the next
        // started activity.
        Phone.open(VipDetailActivity.class);
    }

    @Test
    public void peopleMetAreListedForVipOnly() {
        CommonModel partner = NewUsers.register("13750000017", "随聊小蓝", "FEMALE", "10");
        CommonModel me = Phone.signIn("13750000016", "随聊阿文", "MALE", "7", null);
        MainActivity main = Phone.main();
        MainChatActivity chat = openRandomChat(main);
        Phone.tap(chat.findViewById(R.id.iv_start_chat));
        // The room is left at once; the backend still records the partner as met.
        Phone.tap(match(chat, partner.getUserId()).binding.firstImageView);
        Phone.tap(chat.findViewById(R.id.iv_close2));

        // not VIP: the VIP sheet instead of the list
        Phone.tap(chat.findViewById(R.id.iv_to_meet));
        assertTrue(chat.openVipDialog.isShowing());
        // A non-VIP user gets the VIP sheet, and no activity is started.
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        Phone.tap(chat.openVipDialog.findViewById(R.id.iv_close));
        Phone.tap(chat.findViewById(R.id.iv_close));

        // VIP set by the test; the app learns it on the "我的" tab
        TestBackend.get().makeVip(me.getUserId(), 30);
        Mine.select(main);
        // The app only learns of the VIP status when the "我的" tab reloads the profile and saves it
        // to shared preferences.
        TestBackend.waitFor(() -> "VIP".equals(SaveModelToSPUtil.getUserVip()));
        MainChatActivity again = openRandomChat(main);
        Phone.tap(again.findViewById(R.id.iv_to_meet));
        MatchedListActivity met = Phone.open(MatchedListActivity.class);
        // The met list loads asynchronously; one row is expected because exactly one partner was
        // matched.
        TestBackend.waitFor(() -> met.oneAdapter.getItemCount() == 1);
        View row = met.binding.rightList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("随聊小蓝", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(partner.getUserId(), met.userList.get(0).getUserId());
    }
}
