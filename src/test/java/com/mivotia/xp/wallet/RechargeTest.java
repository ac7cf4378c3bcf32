/*
 * Checks star purchases from the star screen. The recharge button opens a price sheet, and a
 * ticked agreement box lets that sheet open a pay-type sheet. Choosing a pay type makes the app
 * ask the backend for an order. Neither payment completes under test, so the order must stay
 * unpaid, no RechargeResultEvent may reach the results list and no stars may be granted. Stars
 * appear only after the test marks the order paid itself and the screen is reopened.
 */
package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.ui.activity.StarDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** J28: buying stars on the star screen: price sheet, pay-type sheet, an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * Collects each RechargeResultEvent posted on the default EventBus while this test instance is
     * registered in setUp.
     */
    private final List<RechargeResultEvent> results = new ArrayList<>();

    @Subscribe
    public void onRecharge(RechargeResultEvent event) {
        results.add(event);
    }

    @Before
    public void setUp() {
        TestBackend.get();
        EventBus.getDefault().register(this);
    }

    /**
     * Waits for the user model so the recharge button acts on loaded data. It then idles the main
     * looper so the sheet is shown, and returns the latest dialog.
     */
    private static Dialog openPrices(StarDetailActivity stars) {
        TestBackend.waitFor(() -> stars.commonModel != null);
        stars.findViewById(R.id.tv_recharge).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rechargeByAlipayLeavesTheOrderUnpaid() {
        String id = Wallet.register("13712000001", "充值用户", null);
        StarDetailActivity stars = Wallet.openFromMine(R.id.ll_get_star, StarDetailActivity.class);
        Dialog prices = openPrices(stars);

        RecyclerView list = prices.findViewById(R.id.rv_price_list);
        // There are three price rows. The second is 300 stars for ¥30 and becomes product id 12 in
        // the order below.
        assertEquals(3, Wallet.rows(list));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("300颗星星", text(second, R.id.tv_star_count));
        assertEquals("¥30", text(second, R.id.tv_money));
        second.performClick();
        // Ticking the agreement before tapping buy lets the pay-type sheet open, and the price
        // sheet closes once it does.
        prices.findViewById(R.id.checkbox).performClick();
        Dialog payTypes = Wallet.click(prices, R.id.tv_go_buy);
        assertNotSame(prices, payTypes);
        assertFalse(prices.isShowing());

        payTypes.findViewById(R.id.tv_alipay_type).performClick();
        // Wallet.payAsked returns the order the backend stored for this user when the app asked to
        // pay.
        Store.Order order = Wallet.payAsked(id);
        assertEquals("RECHARGE", order.orderType);
        assertEquals("12", order.productId);
        assertEquals("ALIPAY", order.payType);

        // Alipay answers cancelled: no result event, no success dialog, no stars
        Wallet.idleFor(300);
        // Each check runs after the idle, so a late callback would already have posted an event or
        // opened the dialog.
        assertTrue(results.isEmpty());
        assertNull(stars.paySuccessDialog);
        assertEquals("0", stars.binding.labelText5.getText().toString());
        assertFalse(TestBackend.read(s -> s.orders.get(order.orderNo).paid));
        assertEquals(0, (int) TestBackend.read(s -> s.user(id).stars));
    }

    @Test
    public void agreementGatesPaymentWeChatFailsAndOnlyAPaidOrderAddsStars() {
        String id = Wallet.register("13712000002", "微信充值", null);
        StarDetailActivity stars = Robolectric.buildActivity(StarDetailActivity.class).setup().get();
        Dialog prices = openPrices(stars);

        // the agreement box not ticked: a hint, no pay-type sheet
        assertSame(prices, Wallet.click(prices, R.id.tv_go_buy));
        assertEquals("请阅读并勾选《会员服务协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(prices.isShowing());

        prices.findViewById(R.id.checkbox).performClick();
        Wallet.click(prices, R.id.tv_go_buy).findViewById(R.id.tv_wxpay_type).performClick();
        Store.Order order = Wallet.payAsked(id);
        // No row was tapped in this test, so the order uses product 11, the one selected when no
        // row is chosen.
        assertEquals("11", order.productId);
        assertEquals("WECHART", order.payType);

        // no WeChat here: nothing comes back and nothing is granted
        Wallet.idleFor(300);
        assertTrue(results.isEmpty());
        assertNull(stars.paySuccessDialog);
        assertEquals(0, (int) TestBackend.read(s -> s.user(id).stars));

        // paid only by the test's own call; the screen reads the new balance back
        TestBackend.get().markOrderPaid(order.orderNo);
        StarDetailActivity reopened = Robolectric.buildActivity(StarDetailActivity.class).setup().get();
        TestBackend.waitFor(() -> reopened.commonModel != null);
        // Marking the product 11 order paid credits 60 stars. They show as the balance and as the
        // first record, named 充值.
        assertEquals("60", reopened.binding.labelText5.getText().toString());
        View row = reopened.binding.recyclerView.getChildAt(0);
        assertEquals("充值", text(row, R.id.tv_name));
        assertEquals("+60", text(row, R.id.tv_count));
    }
}
