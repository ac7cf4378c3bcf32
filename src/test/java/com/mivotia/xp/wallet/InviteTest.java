/*
 * Drives the invite-friends flow against the test backend. Users are registered with an inviter id
 * so the backend credits invitation rewards. The invite screen, poster screen, award tabs, star
 * exchange and withdrawal screen are then opened, and their figures are checked against the stored
 * state. Money reaches the inviter only through calls the test makes itself, such as marking an
 * order paid or sending a gift. Each screen that loads data is awaited with TestBackend.waitFor
 * before its text is read. The inviterOfTwo helper builds the shared starting point, and decode
 * reads the poster's QR bitmap back to text with ZXing.
 */
package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.InviteAwardActivity;
import com.mivotia.xp.ui.activity.InviteFriendsActivity;
import com.mivotia.xp.ui.activity.InviteFriendsDetailActivity;
import com.mivotia.xp.ui.activity.InviteRechangeEarningsActivity;
import com.mivotia.xp.ui.activity.OtherWithdrawActivity;
import com.mivotia.xp.ui.activity.WithdrawRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.friend.ui.OtherWithdrawFragment;
import backend.Store;

/** J31: invite friends: earnings, the poster, the two award tabs, exchange for stars, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** A new user whose invite link two friends registered through; left signed in as the inviter. */
    private static String inviterOfTwo(String phone, String friend1, String friend2) {
        // The nickname takes the phone's last four digits (substring from index 7 of an
        // eleven-digit number). For "13715000005" that gives 好友0005, the name the award list
        // shows.
        String id = Wallet.register(phone, "邀请" + phone.substring(7), null);
        // Passing the inviter's id as the third argument ties each friend to that inviter. The
        // inviter's own call passes null, so it has no inviter.
        Wallet.register(friend1, "好友" + friend1.substring(7), id);
        Wallet.register(friend2, "好友" + friend2.substring(7), id);
        // Signing in last leaves the inviter as the current user, whoever the registrations left
        // signed in.
        TestBackend.signIn(phone);
        return id;
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with a stride equal to the width, into a
     * luminance source. It binarizes that source and lets the ZXing QR reader return the encoded
     * text. The decode throws if no QR code is found.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void invitePageShowsEarningsAndThePosterCarriesTheOwnLink() throws Exception {
        String id = Wallet.register("13715000001", "邀请达人", null);
        Wallet.register("13715000002", "被邀一", id);
        Wallet.register("13715000003", "被邀二", id);
        // the second friend recharges 98 元, paid only by the test's own call: 10% goes to the inviter
        TestBackend.get().markOrderPaid(MainRepository.getInstance().createOrder("13", "RECHARGE").blockingGet().data.getOrderNo());
        TestBackend.signIn("13715000001");

        InviteFriendsActivity invite = Wallet.openFromMine(R.id.ll_invite, InviteFriendsActivity.class);
        // Waiting for the invite count lets the page's data arrive before the other labels are
        // read.
        TestBackend.waitFor(() -> invite.binding.labelText7.getText().toString().equals("已邀请2人"));
        // 13.80 is two invitation rewards of 2.00 each (4.00) plus 10% of the 98 元 recharge
        // (9.80). The share in labelText5 stays 0.00 because no gift was sent.
        assertEquals("13.80", invite.binding.labelText11.getText().toString());
        assertEquals("13.80", invite.binding.labelText2.getText().toString());
        assertEquals("0.00", invite.binding.labelText5.getText().toString());
        assertEquals(View.VISIBLE, invite.binding.rowLayout1.getVisibility());
        assertEquals(View.VISIBLE, invite.imageViews.get(1).getVisibility());
        assertEquals(View.GONE, invite.imageViews.get(2).getVisibility());
        assertEquals("50星星", invite.binding.footerText2.getText().toString());
        assertEquals("2元红包", invite.binding.footerText1.getText().toString());
        assertEquals("10%", invite.binding.labelText12.getText().toString());

        invite.findViewById(R.id.tv_invite_friends).performClick();
        InviteFriendsDetailActivity poster = Ui.next(InviteFriendsDetailActivity.class);
        // inviteStar is set once the poster data has loaded, so the name, id and QR code are read
        // only after that.
        TestBackend.waitFor(() -> poster.inviteStar != null);
        assertEquals("邀请达人", poster.binding.userName.getText().toString());
        assertEquals("ID:" + id, poster.binding.userId.getText().toString());
        Bitmap qr = ((BitmapDrawable) poster.binding.twoCodeView.getDrawable()).getBitmap();
        // The QR code must carry the backend's own base URL with the inviter's id as uid. This
        // shows the poster encodes the signed-in user's link.
        assertEquals(TestBackend.get().baseUrl() + "page/invite?uid=" + id, decode(qr));

        poster.findViewById(R.id.tv_wx).performClick();
        // The share result arrives only as a toast, so the test waits for its text.
        TestBackend.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // saving asks for storage first; granted, the poster lands in DCIM and the reward is shown
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The DCIM folder is created up front so the saved poster has a directory to be written
        // into under Robolectric's external storage.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        poster.findViewById(R.id.tv_save).performClick();
        // The reward text puts the 50 stars and the 2元 cash red packet together, matching the two
        // footers on the invite page.
        TestBackend.waitFor(() -> poster.rewardDialog != null && poster.rewardDialog.isShowing());
        assertEquals("+50     +2元现金红包", text(poster.rewardDialog.getWindow().getDecorView(), R.id.tv_reward));
        File saved = new File(dcim, "xingpaishare.jpg");
        // A non-empty xingpaishare.jpg in DCIM shows that the poster bitmap was written.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void awardTabsAndExchangingEarningsForStars() {
        String id = inviterOfTwo("13715000004", "13715000005", "13715000006");
        // The controller is kept so the same invite screen can be taken through a stop and restart
        // at the end.
        ActivityController<InviteFriendsActivity> controller = Robolectric.buildActivity(InviteFriendsActivity.class).setup();
        InviteFriendsActivity invite = controller.get();
        // Two invitations with no recharge or gift make 4.00 of invite earnings, 2.00 each.
        TestBackend.waitFor(() -> invite.binding.labelText2.getText().toString().equals("4.00"));

        invite.findViewById(R.id.tv_invite_count_name).performClick();
        InviteAwardActivity awards = Ui.next(InviteAwardActivity.class);
        assertTrue(awards.findViewById(R.id.left_img_btn).isShown());
        assertFalse(awards.findViewById(R.id.ib_care_fans).isShown());
        // The first fragment is the invited-friends tab. Its list is awaited until both friends
        // are bound as children, and the later registration, 0006, comes first.
        RecyclerView friends = awards.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        TestBackend.waitFor(() -> friends.getChildCount() == 2);
        assertEquals("好友0006", text(friends.getChildAt(0), R.id.tv_user_name));
        assertEquals("好友0005", text(friends.getChildAt(1), R.id.tv_user_name));

        ArrayList<View> tabs = new ArrayList<>();
        awards.getWindow().getDecorView().findViewsWithText(tabs, "奖励的明细", View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        View awardList = awards.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(awardList.isShown());
        RecyclerView rewards = awardList.findViewById(R.id.rv_list);
        // The award tab lists one 2.00 row per invited friend, with the latest friend first.
        TestBackend.waitFor(() -> rewards.getChildCount() == 2);
        assertEquals("邀请好友奖励", text(rewards.getChildAt(0), R.id.tv_title));
        assertEquals("2.00", text(rewards.getChildAt(0), R.id.tv_money));
        assertEquals("邀请了 好友0006", text(rewards.getChildAt(0), R.id.tv_message));

        invite.findViewById(R.id.tv_exchange_star).performClick();
        InviteRechangeEarningsActivity exchange = Ui.next(InviteRechangeEarningsActivity.class);
        // Earnings of 4.00 offer 40 stars, at 10 stars per 元 as the hint states.
        TestBackend.waitFor(() -> exchange.binding.rightText.getText().toString().equals("4.00"));
        assertEquals("可兑换星星 40颗", exchange.binding.leftText.getText().toString());
        assertEquals("1元可兑换10颗星星", exchange.binding.inputEdit.getHint().toString());

        // more than the earnings: refused, the screen stays
        exchange.binding.inputEdit.setText("5");
        exchange.findViewById(R.id.tv_exchange_sure).performClick();
        TestBackend.waitFor(() -> "可兑换金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exchange.isFinishing());

        exchange.binding.inputEdit.setText("1");
        exchange.findViewById(R.id.tv_exchange_sure).performClick();
        // A successful exchange finishes the screen. The star total is then checked directly in
        // the store rather than on screen.
        TestBackend.waitFor(exchange::isFinishing);
        assertEquals(110, (int) TestBackend.read(s -> s.user(id).stars));

        // back on the invite page, its figures reload
        controller.pause().stop().restart().start().resume();
        // 4.00 less the 1 元 exchanged for stars leaves 3.00.
        TestBackend.waitFor(() -> invite.binding.labelText2.getText().toString().equals("3.00"));
    }

    @Test
    public void inviteEarningsWithdrawnToABoundAccount() {
        String id = inviterOfTwo("13715000007", "13715000008", "13715000009");
        // a stranger gives the second friend two sports cars (598 星币, 59.80 元): 5% is the inviter's 分成
        Wallet.register("13715000010", "送礼0010", null);
        TestBackend.get().markOrderPaid(MainRepository.getInstance().createOrder("13", "RECHARGE").blockingGet().data.getOrderNo());
        TestBackend.ok(MainRepository.getInstance().sendGift("5", "2", TestBackend.read(s -> s.byMobile("13715000009").id)).blockingGet());
        TestBackend.signIn("13715000007");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        // 59.80 元 × 5% = 2.99 is what the share label must show before the withdrawal screen
        // opens.
        TestBackend.waitFor(() -> invite.binding.labelText5.getText().toString().equals("2.99"));
        invite.findViewById(R.id.tv_invite_withdraw).performClick();
        OtherWithdrawActivity withdraw = Ui.next(OtherWithdrawActivity.class);
        // The withdraw screen holds two tabs: index 0 for invite earnings (4.00) and index 1 for
        // the gift share (2.99).
        OtherWithdrawFragment inviteTab = (OtherWithdrawFragment) withdraw.getSupportFragmentManager().getFragments().get(0);
        OtherWithdrawFragment dividedTab = (OtherWithdrawFragment) withdraw.getSupportFragmentManager().getFragments().get(1);
        TestBackend.waitFor(() -> inviteTab.binding.textViewSix.getText().toString().equals("4.00")
                && dividedTab.binding.textViewSix.getText().toString().equals("2.99"));
        assertEquals(View.VISIBLE, inviteTab.binding.linearLayout.getVisibility());

        inviteTab.getView().findViewById(R.id.ll_bind_account).performClick();
        // The bind row is tapped first, and Wallet.bind then completes the binding for the
        // inviter's phone. The wait below holds until the tab shows the bound account's name.
        Wallet.bind("13715000007", "赵六", "110101199303031234");
        TestBackend.waitFor(() -> inviteTab.binding.relativeLayout.getVisibility() == View.VISIBLE);
        assertEquals("赵六", inviteTab.binding.textViewTwo.getText().toString());

        // below the minimum: refused; then 3 元 of the 4
        inviteTab.binding.editText.setText("1");
        inviteTab.getView().findViewById(R.id.tv_ok).performClick();
        // 1 元 is below the 2 元 minimum, so the toast is the only result and the balance stays at
        // 4.00.
        TestBackend.waitFor(() -> "最低提现2元".equals(ShadowToast.getTextOfLatestToast()));
        inviteTab.binding.editText.setText("3");
        inviteTab.getView().findViewById(R.id.tv_ok).performClick();
        // Withdrawing 3 of the 4.00 leaves 1.00. The stored withdrawal is found by the inviter's
        // user id and must be an invite withdrawal of 3.00.
        TestBackend.waitFor(() -> inviteTab.binding.textViewSix.getText().toString().equals("1.00"));
        Store.Withdrawal withdrawal = TestBackend.read(s -> s.withdrawals.stream().filter(w -> w.userId.equals(id)).findFirst().get());
        assertEquals("INVITE_WITHDRAW", withdrawal.type);
        assertEquals("3.00", withdrawal.money);

        withdraw.findViewById(R.id.tv_record).performClick();
        WithdrawRecordActivity records = Ui.next(WithdrawRecordActivity.class);
        RecyclerView list = records.binding.recordList;
        // The wait also requires the first child to contain tv_title, so the texts are read from a
        // bound record row.
        TestBackend.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals("3.00", text(list.getChildAt(0), R.id.tv_star_count));
        // The 3.00 shows in the star-count column, the cash column stays empty, and the request is
        // still under review.
        assertEquals("", text(list.getChildAt(0), R.id.tv_cash_count));
        assertEquals("审核中", text(list.getChildAt(0), R.id.tv_status));

        // the 分成 on its own tab, the screen opened again with the account bound
        OtherWithdrawFragment divided = (OtherWithdrawFragment) Robolectric.buildActivity(OtherWithdrawActivity.class).setup().get().getSupportFragmentManager().getFragments().get(1);
        // A fresh withdraw screen loads the bound account, and selectedAccountId being set means
        // the share tab can submit.
        TestBackend.waitFor(() -> divided.selectedAccountId != null);
        divided.binding.editText.setText("2");
        divided.getView().findViewById(R.id.tv_ok).performClick();
        // Withdrawing 2 of the 2.99 share leaves 0.99.
        TestBackend.waitFor(() -> divided.binding.textViewSix.getText().toString().equals("0.99"));
    }
}
