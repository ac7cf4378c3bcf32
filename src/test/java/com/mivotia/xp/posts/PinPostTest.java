/*
 * Covers pinning an own post on ToTopActivity, which costs stars. The first test gives the user
 * enough stars, pins, and checks the balance, the star record and the feed reload. The second test
 * starts with no stars and goes through the shortage dialog, the daily sign-in task, and a
 * recharge that ends in an unpaid order. Helpers create the user and post, read stars and the pin
 * time under the store's monitor, wait for the screen's price, balance and post list, and count
 * matching requests in the server log.
 */
package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.ToTopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J15: pin one of the own posts for stars. */
@RunWith(RobolectricTestRunner.class)
public class PinPostTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    /** A new user with one post; returns the post. */
    private Store.Post userWithAPost(String phone, String nickName) {
        CommonModel me = PostHelpers.register(phone, nickName);
        // blockingGet makes sure the post exists before the store is read for it.
        MainRepository.getInstance().publishDynamic(Arrays.asList(server.store.img("u100002_1.png")), "想被更多人看到").blockingGet();
        synchronized (server.store) {
            return server.store.postsOf(me.getUserId()).get(0);
        }
    }

    /**
     * Reads the post owner's current star balance under the store's monitor.
     */
    private int stars(Store.Post post) {
        synchronized (server.store) {
            return server.store.user(post.userId).stars;
        }
    }

    private long pinnedUntil(Store.Post post) {
        synchronized (server.store) {
            return post.pinnedUntil;
        }
    }

    /** Waits for the price, the balance and the own posts, then ticks the first post. */
    private static TextView choosePost(ToTopActivity toTop, int balance) {
        TextView pin = toTop.findViewById(R.id.tv_top_dynamic);
        RecyclerView posts = toTop.findViewById(R.id.rv_photo_layout);
        // The price, the balance and the single own post arrive in separate responses, so all
        // three are awaited before the post is ticked.
        TestBackend.waitFor(() -> "20星星 / 张".contentEquals(pin.getText()) && toTop.starBalance == balance
                && posts.getChildCount() == 1);
        posts.getChildAt(0).performClick();
        // Runs the tap's posted work so the selection is set when the caller reads it.
        shadowOf(getMainLooper()).idle();
        return pin;
    }

    private static long requests(BackendServer server, String path) {
        // Counts log lines that contain the path. Comparing a count taken before an action with
        // one taken after shows that the action made a new request.
        return server.log().stream().filter(line -> line.contains(path)).count();
    }

    @Test
    public void pinningAnOwnPostTakesItsPriceInStars() {
        Store.Post post = userWithAPost("13812000006", "想置顶的人");
        synchronized (server.store) {
            // Gives the user 25 stars, 5 more than the 20-star price.
            server.store.stars(server.store.user(post.userId), 25, "测试赠送");
        }
        View recommend = PostHelpers.findPage(PostHelpers.openFindTab(), 0);
        recommend.findViewById(R.id.iv_to_top).performClick();
        Intent intent = Ui.nextStarted();
        ToTopActivity toTop;
        synchronized (server.store) { // the server answers nothing yet: pin is tapped before the price is in
            toTop = Robolectric.buildActivity(ToTopActivity.class, intent).setup().get();
            toTop.findViewById(R.id.tv_top_dynamic).performClick();
        }
        // Tapping pin with no post chosen leaves the screen on choosing a post.
        assertEquals("选择置顶的动态", ((TextView) toTop.findViewById(R.id.content_title)).getText().toString());
        TextView pin = choosePost(toTop, 25);
        assertEquals(post.id, toTop.selectedDynamicId);
        // The number of feed requests before pinning, compared after the pin to detect the reload.
        long feedLoads = requests(server, "find/findRecommendDynamic");

        pin.performClick();
        TestBackend.waitFor(() -> toTop.twoButtonDialog != null && toTop.twoButtonDialog.isShowing());
        assertEquals("置顶成功", ((TextView) toTop.twoButtonDialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(pinnedUntil(post) > System.currentTimeMillis());
        // 25 stars minus the 20-star price leaves 5.
        assertEquals(5, stars(post));
        synchronized (server.store) {
            // The first record is expected to be the pin's charge of 20 stars.
            Store.Record record = server.store.records.get(0);
            assertEquals(post.userId, record.userId);
            assertEquals("置顶动态", record.orderTypeStr);
            assertEquals("-20", record.star);
        }
        // the recommended feed reloads
        TestBackend.waitFor(() -> requests(server, "find/findRecommendDynamic") > feedLoads);

        toTop.twoButtonDialog.findViewById(R.id.tv_ok).performClick();
        // Confirming the success dialog closes the screen.
        assertTrue(toTop.isFinishing());
    }

    @Test
    public void tooFewStarsLeadToTasksAndRechargeButPinNothing() {
        Store.Post post = userWithAPost("13812000007", "星星不够的人");
        ToTopActivity toTop = Robolectric.buildActivity(ToTopActivity.class,
                new Intent().putExtra(ToTopActivity.TAG_FROM_WHERE, 2)).setup().get();
        // A new user has 0 stars, so the balance to wait for is 0.
        TextView pin = choosePost(toTop, 0);
        pin.performClick();
        // With 0 stars against a 20-star price, pin opens the shortage dialog instead of pinning.
        assertTrue(toTop.starShortageDialog.isShowing());
        assertEquals("星星余额不足", ((TextView) toTop.starShortageDialog.findViewById(R.id.tv_title)).getText().toString());

        // tasks: the daily sign-in gives 5 stars, still short of 20
        toTop.starShortageDialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(getMainLooper()).idle();
        // The shortage dialog's OK opens the tasks dialog as a platform DialogFragment, found by
        // its tag.
        DialogFragment tasks = (DialogFragment) toTop.getFragmentManager().findFragmentByTag("task_dialog_fragment");
        assertNotNull(tasks);
        TextView signInStars = tasks.getDialog().findViewById(R.id.label_text3);
        TestBackend.waitFor(() -> "+5".contentEquals(signInStars.getText()));
        tasks.getDialog().findViewById(R.id.rl_one).performClick();
        // Signing in raises the balance from 0 to 5.
        TestBackend.waitFor(() -> stars(post) == 5);
        tasks.getDialog().findViewById(R.id.ib_close).performClick();
        // Closing the tasks dialog refreshes the screen's balance to 5.
        TestBackend.waitFor(() -> toTop.starBalance == 5);
        pin.performClick();
        // 5 stars is still below 20, so the shortage dialog shows again.
        assertTrue(toTop.starShortageDialog.isShowing());

        // recharge: the agreement must be ticked; the order stays unpaid
        toTop.starShortageDialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(toTop.starPriceDialog.isShowing());
        toTop.starPriceDialog.findViewById(R.id.tv_go_buy).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请阅读并勾选"));
        // Without the agreement ticked, a toast appears and the payment-type dialog does not open.
        assertFalse(toTop.payTypeDialog != null && toTop.payTypeDialog.isShowing());
        ((CheckBox) toTop.starPriceDialog.findViewById(R.id.checkbox)).setChecked(true);
        toTop.starPriceDialog.findViewById(R.id.tv_go_buy).performClick();
        toTop.payTypeDialog.findViewById(R.id.tv_alipay_type).performClick();
        // Waits until the payOrder request has been made and an order for this user has a pay type
        // set.
        TestBackend.waitFor(() -> requests(server, "order/payOrder") > 0 && hasOrder(post.userId));
        synchronized (server.store) {
            for (Store.Order order : server.store.orders.values()) {
                if (order.userId.equals(post.userId)) {
                    assertEquals("11", order.productId);
                    // Choosing Alipay creates the order with product "11" but does not mark it
                    // paid.
                    assertFalse(order.paid);
                }
            }
        }
        assertEquals(5, stars(post));
        // An unpaid order adds no stars, and the post stays unpinned, with its pin time still 0.
        assertEquals(0, pinnedUntil(post));
    }

    /**
     * True once any order of this user has a pay type, which is set only after a payment type was
     * chosen.
     */
    private boolean hasOrder(String userId) {
        synchronized (server.store) {
            return server.store.orders.values().stream().anyMatch(order -> userId.equals(order.userId) && order.payType != null);
        }
    }
}
