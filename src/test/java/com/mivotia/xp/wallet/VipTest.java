/*
 * Checks opening VIP from the VIP screen. The screen shows the user's nickname, VIP state and five
 * rights, each with its own description dialog. The action text opens a plan sheet, the agreement
 * box gates the pay-type sheet, and picking a pay type makes the app ask the backend for a VIP
 * order. Neither payment completes under test, so no OpenVipResultEvent, success dialog or VIP
 * state may appear. VIP shows only after the test marks the order paid and reopens the screen.
 */
package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.event.OpenVipResultEvent;
import com.mivotia.xp.ui.activity.VipDetailActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** J29: opening VIP on the VIP screen: rights, plan sheet, pay-type sheet, an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Collects each OpenVipResultEvent posted while this instance is registered on the default
     * EventBus.
     */
    private final List<OpenVipResultEvent> results = new ArrayList<>();

    @Subscribe
    public void onOpenVip(OpenVipResultEvent event) {
        results.add(event);
    }

    @Before
    public void setUp() {
        TestBackend.get();
        EventBus.getDefault().register(this);
    }

    /**
     * Waits until the plan prices have loaded and taps the action text. It then idles the main
     * looper so the sheet shows, and returns the latest dialog.
     */
    private static Dialog openPlans(VipDetailActivity vip) {
        TestBackend.waitFor(() -> vip.vipMoneyList.size() > 0);
        vip.binding.actionText.performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void openingVipByAlipayLeavesTheOrderUnpaid() {
        String id = Wallet.register("13713000001", "想开会员", null);
        VipDetailActivity vip = Wallet.openFromMine(R.id.ib_vip, VipDetailActivity.class);
        // Five rights in the adapter mean the screen's content has loaded before any text is read.
        TestBackend.waitFor(() -> vip.adapter.getItemCount() == 5);
        assertEquals("想开会员", vip.binding.tvNickname.getText().toString());
        assertEquals("未开通", vip.binding.tvVipState.getText().toString());

        // a right opens its description
        vip.binding.rvContent.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        // The right at index 1 is 谁喜欢我, and its dialog carries its name and description.
        Dialog right = ShadowDialog.getLatestDialog();
        assertEquals("谁喜欢我", text(right, R.id.tv_right_name));
        assertEquals("查看所有喜欢你的人", text(right, R.id.tv_right_intro));
        right.findViewById(R.id.iv_close).performClick();

        Dialog plans = openPlans(vip);
        assertEquals("立即开通", text(plans, R.id.tv_open_vip));
        assertEquals("78", text(plans, R.id.tv_money_two));
        assertEquals("3个月", text(plans, R.id.tv_hint_two));
        // The second plan, 78 for 3个月, becomes product 22 in the order. The first plan, used in
        // the next test without a tap, is product 21.
        plans.findViewById(R.id.ll_two).performClick();
        plans.findViewById(R.id.checkbox).performClick();
        // The inner click opens the pay-type sheet, and the outer click then uses that sheet to
        // choose Alipay.
        Wallet.click(Wallet.click(plans, R.id.tv_open_vip), R.id.tv_alipay_type);

        Store.Order order = Wallet.payAsked(id);
        assertEquals("VIP", order.orderType);
        assertEquals("22", order.productId);
        assertEquals("ALIPAY", order.payType);

        // Alipay answers cancelled: no result event, no success dialog, no VIP
        Wallet.idleFor(300);
        assertTrue(results.isEmpty());
        assertNull(vip.successDialog);
        assertEquals("未开通", vip.binding.tvVipState.getText().toString());
        // Besides the screen, the VIP flag saved on the device must not read VIP either.
        assertNotEquals("VIP", SaveModelToSPUtil.getUserVip());
        assertFalse(TestBackend.read(s -> s.isVip(s.user(id))));
    }

    @Test
    public void agreementGatesPaymentWeChatFailsAndOnlyAPaidOrderOpensVip() {
        String id = Wallet.register("13713000002", "微信开会员", null);
        VipDetailActivity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        Dialog plans = openPlans(vip);

        // Without the ticked agreement the same plan sheet stays and a hint toast appears.
        assertSame(plans, Wallet.click(plans, R.id.tv_open_vip));
        assertEquals("请阅读并勾选《会员服务协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(plans.isShowing());

        plans.findViewById(R.id.checkbox).performClick();
        Wallet.click(Wallet.click(plans, R.id.tv_open_vip), R.id.tv_wxpay_type);
        Store.Order order = Wallet.payAsked(id);
        assertEquals("21", order.productId);
        assertEquals("WECHART", order.payType);
        Wallet.idleFor(300);
        assertTrue(results.isEmpty());
        assertFalse(TestBackend.read(s -> s.isVip(s.user(id))));

        // paid only by the test's own call; the screen reads VIP back and offers no renewal
        TestBackend.get().markOrderPaid(order.orderNo);
        VipDetailActivity reopened = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        TestBackend.waitFor(() -> reopened.binding.tvVipState.getText().toString().startsWith("到期时间"));
        // Paying the product 21 order gives 30 days, so the expiry is today plus 30, written in
        // LocalDate's ISO form.
        assertEquals("到期时间：" + LocalDate.now().plusDays(30), reopened.binding.tvVipState.getText().toString());
        assertEquals("续费会员", reopened.binding.actionText.getText().toString());
        // The renewal text is shown but disabled, and the saved flag now reads VIP.
        assertFalse(reopened.binding.actionText.isEnabled());
        assertEquals("VIP", SaveModelToSPUtil.getUserVip());
    }
}
