/*
 * Tests the 1:1 video call under Robolectric, from the chat's plugin through the beauty preview,
 * ringing, gifts both ways and hang-up, to the rating and the call record left in the chat. The
 * helpers chain in order: videoPlugin opens the chat and the preview, connectedCall starts the
 * call and has RongCloudServer answer it, talk advances the main looper until the call's clock
 * reaches a count, and openGifts waits for the gift sheet's data. Every balance is checked against
 * TestBackend's store as well as the screen, with the caller holding 300 stars from product 12 at
 * 100 stars a minute.
 */
package com.mivotia.xp.call;

import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.im.ConversationActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.serivice.GiftService;
import com.mivotia.xp.ui.activity.BeautyActivity;
import com.mivotia.xp.ui.activity.EvaluateUserActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.SingleCallActivity;
import com.mivotia.xp.widget.dialog.GiftDialogFragment;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Conversation;

/** J25: a 1:1 video call from a chat, with the beauty preview, gifts and the rating afterwards. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Before
    public void setUp() {
        // Gets the shared backend and grants every permission the call screens ask for, so no
        // prompt interrupts the flow.
        TestBackend.get();
        Phone.allowAll();
    }

    @After
    public void tearDown() {
        // Destroys every screen and service Phone opened and resets the IM server's state, so no
        // call or connection carries into the next test.
        Phone.closeAll();
        RongCloudServer.reset();
    }

    /** The chat with the callee, opened the way the app opens a conversation; its "+" panel's video plugin tapped. */
    private static BeautyActivity videoPlugin(String calleeId, String title) {
        MainActivity main = Phone.main();
        // Started through RongIM as the app does it, so the next started intent is the
        // conversation screen.
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, calleeId, title);
        ConversationActivity chat = Phone.open(ConversationActivity.class);
        // The extension is found by type because it has no id the test uses.
        ViewGroup extension = (ViewGroup) find(chat.getWindow().getDecorView(), RongExtension.class);
        // The test relies on the first child of the extension's second child being the video
        // plugin; a change to the panel layout would tap something else.
        Phone.tap(((ViewGroup) extension.getChildAt(1)).getChildAt(0));
        BeautyActivity beauty = Phone.open(BeautyActivity.class);
        // The preview loads the callee asynchronously; its labels are empty until the user model
        // arrives.
        TestBackend.waitFor(() -> beauty.userModel != null);
        return beauty;
    }

    /** A call from the chat's video plugin, answered by the callee. */
    private static SingleCallActivity connectedCall(String calleeId) {
        Phone.tap(videoPlugin(calleeId, "对方").findViewById(R.id.ll_call_status));
        SingleCallActivity call = Phone.open(SingleCallActivity.class);
        // The callee must not answer before the caller has loaded the balance, since the call's
        // first second is checked against it.
        ringing(call);
        RongCloudServer.answerCall(calleeId);
        // The call counts as connected once the in-progress layout shows and the callee's user is
        // loaded.
        TestBackend.waitFor(() -> call.chatInProgressLayout.getVisibility() == View.VISIBLE && call.userModel != null);
        return call;
    }

    /** While it rings the caller's screen loads the callee and the star balance (the first second of a call is checked against it). */
    private static void ringing(SingleCallActivity call) {
        // A balance above zero means the load has finished; this helper only fits callers who hold
        // stars.
        TestBackend.waitFor(() -> call.userModel != null && call.giftBalance > 0);
    }

    /** Lets the call's clock run until it counts the given seconds. */
    private static void talk(SingleCallActivity call, int seconds) {
        // Each step runs 500 ms of handler time, so 4 × seconds steps allow twice the requested
        // clock time; for 11 seconds that is 44 steps, or 22 seconds, before the assertion fails
        // on a stuck clock.
        for (int i = 0; call.callDurationSeconds < seconds; i++) {
            assertTrue("the call's clock stopped at " + call.callDurationSeconds, i < 4 * seconds);
            Phone.wait(Duration.ofMillis(500));
        }
    }

    private static GiftDialogFragment openGifts(SingleCallActivity call) {
        Phone.tap(Phone.button(call, "礼物"));
        GiftDialogFragment sheet = (GiftDialogFragment) call.getFragmentManager().findFragmentByTag("gift_dialog_fragment");
        // The sheet fills its gift list and VIP data from requests; tapping a gift before both
        // arrive would find no items.
        TestBackend.waitFor(() -> sheet.giftList != null && sheet.vipModels != null);
        return sheet;
    }

    /**
     * Depth-first, pre-order search that returns the first view, the root included, that is an
     * instance of cls, or null if none is.
     */
    private static View find(View root, Class<?> cls) {
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View giftShown(SingleCallActivity call, String name) {
        for (int i = 0; i < call.giftGroup.getChildCount(); i++) {
            View item = call.giftGroup.getChildAt(i);
            // Each gift shown over the call is labelled "送出" followed by the gift name, so the
            // match compares against that prefixed text.
            if (text(item, R.id.tv_gift_name).equals("送出" + name)) return item;
        }
        return null;
    }

    @Test
    public void callFromTheChatWithBeautyAGiftBothWaysAndARating() {
        CommonModel callee = NewUsers.register("13750000002", "视频小美", "FEMALE", "10");
        // Product 12 gives the caller 300 stars, the balance later shown as "300".
        CommonModel caller = Phone.signIn("13750000001", "视频阿明", "MALE", "7", "12");

        // the preview before the call: who is called at what price, and the beauty panel
        BeautyActivity beauty = videoPlugin(callee.getUserId(), "视频小美");
        assertEquals("视频小美", beauty.binding.textViewSix.getText().toString());
        assertEquals("视频聊天 100星星/分钟", beauty.binding.textViewTwo.getText().toString());
        Phone.tap(beauty.findViewById(R.id.tv_to_beauty));
        // Opening the beauty panel hides the call controls until the screen is touched.
        assertEquals(View.GONE, beauty.binding.rootLayout.getVisibility());
        Phone.tap(Phone.button(beauty, "美白"));
        SeekBar level = (SeekBar) beauty.binding.beautyControlView.getChildAt(0);
        // One right-key press moves the seek bar a step; the face kit's level must follow it to
        // 0.35.
        level.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(0.35f, beauty.faceKit.colorLevel, 0.001f);
        // A touch on the screen closes the panel and brings the controls back.
        beauty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, beauty.binding.rootLayout.getVisibility());
        Phone.tap(beauty.findViewById(R.id.ll_call_status));

        // ringing, then the callee answers
        SingleCallActivity call = Phone.open(SingleCallActivity.class);
        // Starting the call finishes the preview, so back does not return to it.
        assertTrue(beauty.isFinishing());
        assertEquals("等待对方接受邀请…", call.hintText.getText().toString());
        ringing(call);
        RongCloudServer.answerCall(callee.getUserId());
        TestBackend.waitFor(() -> call.chatInProgressLayout.getVisibility() == View.VISIBLE && call.userModel != null);
        assertEquals(View.GONE, call.waitAnswerLayout.getVisibility());
        // bottomLayout1 belongs to the ringing state and is hidden once the call is connected.
        assertFalse(call.bottomLayout1.isShown());
        assertEquals("视频小美", call.userNameText.getText().toString());
        assertEquals("300", call.startCountText.getText().toString());
        // The call screen asks for GiftService once connected; it brings in gifts the callee
        // sends.
        Phone.startService(GiftService.class);

        // two cakes (20 stars each) to the callee
        Phone.tap(Phone.button(call, "礼物"));
        GiftDialogFragment sheet = (GiftDialogFragment) call.getFragmentManager().findFragmentByTag("gift_dialog_fragment");
        TestBackend.waitFor(() -> sheet.giftList != null && sheet.vipModels != null);
        // The third item in the list is the cake, priced at 20 stars.
        assertEquals("20星星", text(sheet.binding.giftList.findViewHolderForAdapterPosition(2).itemView, R.id.tv_star_count));
        Phone.tap(sheet.binding.giftList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_layout));
        // The count starts at 1; one plus makes 2, so the sheet sends 2 × 20 = 40 stars.
        Phone.tap(sheet.getDialog().findViewById(R.id.tv_plus));
        Phone.tap(sheet.getDialog().findViewById(R.id.tv_send_gift));
        TestBackend.waitFor(() -> giftShown(call, "蛋糕") != null);
        assertEquals("x2", text(giftShown(call, "蛋糕"), R.id.tv_gift_count));
        // The caller's 300 drops by 40 to 260, and the callee gains the same 40 as coins.
        TestBackend.waitFor(() -> "260".equals(call.startCountText.getText().toString()));
        assertEquals(260, (int) TestBackend.read(s -> s.user(caller.getUserId()).stars));
        assertEquals(40, (int) TestBackend.read(s -> s.user(callee.getUserId()).coins));
        Map<String, Object> none = new HashMap<>();
        none.put("orderNo", "");
        // The empty orderNo asks for the callee's received gifts with no order filter; the cakes
        // come first.
        List<GiftModel> received = MainRepository.getInstance().apiService.getReceiverGiftList(callee.getToken(), none).blockingGet().data;
        assertEquals("蛋糕", received.get(0).getGiftName());
        assertEquals("2", received.get(0).getNum());

        // the callee's phone signs in for stars and sends a rose back; GiftService brings it in
        MainRepository.getInstance().apiService.toSignIn(callee.getToken()).blockingGet();
        Map<String, Object> rose = new HashMap<>();
        rose.put("id", "1");
        rose.put("num", "1");
        rose.put("userId", caller.getUserId());
        // Code "0" means the backend accepted the rose.
        assertEquals("0", MainRepository.getInstance().apiService.sendGift(callee.getToken(), rose).blockingGet().code);
        // Eleven seconds of call time let GiftService pick up the rose before it is looked for.
        talk(call, 11);
        TestBackend.waitFor(() -> giftShown(call, "玫瑰") != null);

        // hanging up leaves the call's length in the chat and opens the rating of the callee
        String length = call.callTimeText.getText().toString();
        Phone.tap(Phone.button(call, "挂断"));
        // Hanging up stops GiftService, and Phone.stopped destroys it.
        assertTrue(Phone.stopped(GiftService.class));
        // The screen finishes after a handler delay, so one second runs before the check.
        Phone.wait(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
        List<Message> kept = RongCloudServer.messagesOf(caller.getUserId());
        // The caller's last stored message is the end-of-call record, addressed to the callee,
        // marked "MO" and carrying the call's length.
        CallSTerminateMessage end = (CallSTerminateMessage) kept.get(kept.size() - 1).getContent();
        assertEquals(callee.getUserId(), kept.get(kept.size() - 1).getTargetId());
        assertEquals("MO", end.getDirection());
        assertEquals(length, end.getExtra());
        EvaluateUserActivity rating = Phone.open(EvaluateUserActivity.class);
        TestBackend.waitFor(() -> "视频小美".equals(rating.binding.textViewFour.getText().toString())
                && rating.binding.autoFillLayout.getChildCount() > 0);
        Phone.tap(rating.findViewById(R.id.ll_four));
        Phone.tap(Phone.button(rating, "温柔"));
        Phone.tap(rating.findViewById(R.id.tv_ok));
        TestBackend.waitFor(rating::isFinishing);
        // The last evaluation row holds, in order, the rater, the rated user, the score and the
        // tag value, as the assertions below read them.
        String[] rated = TestBackend.read(s -> s.evaluations.get(s.evaluations.size() - 1));
        assertEquals(caller.getUserId(), rated[0]);
        assertEquals(callee.getUserId(), rated[1]);
        assertEquals("4", rated[2]);
        assertEquals("10", rated[3]);
    }

    @Test
    public void aGiftCostingMoreThanTheStarsHeldIsRefusedAndRechargingStaysUnpaid() {
        CommonModel callee = NewUsers.register("13750000004", "视频小雨", "FEMALE", "11");
        CommonModel caller = Phone.signIn("13750000003", "视频阿强", "MALE", "8", "12");
        SingleCallActivity call = connectedCall(callee.getUserId());

        // no count
        GiftDialogFragment sheet = openGifts(call);
        // Minus from the starting count of 1 leaves 0, so sending is refused with a toast and no
        // request.
        Phone.tap(sheet.getDialog().findViewById(R.id.tv_minus));
        Phone.tap(sheet.getDialog().findViewById(R.id.tv_send_gift));
        assertEquals("请选择礼物的数量！", ShadowToast.getTextOfLatestToast());

        // sixteen cakes cost 320, more than the 300 stars held: refused with the shortage dialog
        Phone.tap(sheet.binding.giftList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_layout));
        // From 0, sixteen taps give 16 cakes at 20 stars: 320, more than the 300 held.
        for (int i = 0; i < 16; i++) Phone.tap(sheet.getDialog().findViewById(R.id.tv_plus));
        assertEquals("16", sheet.binding.nameText.getText().toString());
        Phone.tap(sheet.getDialog().findViewById(R.id.tv_send_gift));
        Dialog shortage = ShadowDialog.getLatestDialog();
        assertEquals("星星余额不足", ((TextView) shortage.findViewById(R.id.tv_title)).getText().toString());
        // The shortage closes the gift sheet before the dialog shows.
        assertFalse(sheet.isAdded());
        Phone.tap(shortage.findViewById(R.id.tv_ok));
        TaskDialogFragment tasks = (TaskDialogFragment) call.getFragmentManager().findFragmentByTag("task_dialog_fragment");
        assertTrue(tasks.getDialog().isShowing());
        Phone.tap(tasks.getDialog().findViewById(R.id.ib_close));
        // No gift order from the caller reached the backend, so the refusal happened before any
        // charge.
        assertTrue(TestBackend.read(s -> s.giftOrders.stream().noneMatch(o -> o.from.equals(caller.getUserId()))));

        // recharging from the sheet creates an order that stays unpaid
        GiftDialogFragment again = openGifts(call);
        Phone.tap(again.getDialog().findViewById(R.id.ll_recharge));
        Dialog prices = ShadowDialog.getLatestDialog();
        Phone.tap(prices.findViewById(R.id.checkbox));
        Phone.tap(prices.findViewById(R.id.tv_go_buy));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay_type));
        // Choosing the Alipay type makes the app create an order with that pay type; waiting for
        // it shows the request arrived.
        TestBackend.waitFor(() -> TestBackend.read(s -> s.orders.values().stream()
                .anyMatch(o -> o.userId.equals(caller.getUserId()) && "ALIPAY".equals(o.payType))));
        // A further 300 ms gives any payment callback the chance to run before the order is
        // checked as unpaid.
        Phone.wait(Duration.ofMillis(300));
        assertTrue(TestBackend.read(s -> s.orders.values().stream()
                .filter(o -> o.userId.equals(caller.getUserId()) && "ALIPAY".equals(o.payType)).noneMatch(o -> o.paid)));
        assertNull(call.paySuccessDialog);
        // Stars stay 300 because neither a gift nor a recharge went through.
        assertEquals(300, (int) TestBackend.read(s -> s.user(caller.getUserId()).stars));
    }

    @Test
    public void theCallerIsHungUpOnceTheStarsNoLongerCoverTheNextMinute() {
        CommonModel callee = NewUsers.register("13750000006", "视频小云", "FEMALE", "12");
        Phone.signIn("13750000005", "视频阿亮", "MALE", "9", "12");
        SingleCallActivity call = connectedCall(callee.getUserId());

        // 300 stars at 100 a minute: after two minutes 100 are left, enough for a third
        talk(call, 179);
        assertFalse(call.isFinishing());
        assertEquals("02:59", call.callTimeText.getText().toString());
        // At 180 seconds a fourth minute starts with 0 stars left to cover it; one second later
        // the call has ended.
        talk(call, 180);
        Phone.wait(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
        // Ending for lack of stars still leads the caller to the rating screen.
        Phone.open(EvaluateUserActivity.class);
    }

    @Test
    public void anIncomingCallRingsIsAnsweredCostsTheCalleeNothingAndEndsWithoutRating() {
        CommonModel caller = NewUsers.register("13750000008", "视频小雪", "FEMALE", "10");
        // The callee holds no stars at all: no product is bought.
        Phone.signIn("13750000007", "视频阿伟", "MALE", "7", null);
        Phone.main();

        RongCloudServer.callFrom(caller.getUserId());
        SingleCallActivity call = Phone.open(SingleCallActivity.class);
        // The incoming call opens the same screen in its ringing state, with the invite hint
        // shown.
        assertEquals("邀请你视频聊天…", call.hintText.getText().toString());
        Phone.tap(Phone.button(call, "接听"));
        TestBackend.waitFor(() -> call.chatInProgressLayout.getVisibility() == View.VISIBLE && call.userModel != null);
        assertEquals("视频小雪", call.userNameText.getText().toString());
        Phone.startService(GiftService.class);

        // no stars, yet the call goes on: only the caller pays
        talk(call, 90);
        assertFalse(call.isFinishing());
        RongCloudServer.hangUpCall(caller.getUserId());
        Phone.wait(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
        assertTrue(Phone.stopped(GiftService.class));
        // No rating screen follows for the callee: no activity was started after the call ended.
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
    }
}
