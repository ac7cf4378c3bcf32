/*
 * Drives the star-coin store, withdraw, bind and record screens under Robolectric against
 * TestBackend, and checks both what the screens show and what the backend's Store holds. Each test
 * starts from receiverOfGifts, which makes a second user buy stars and send gifts so that the
 * receiver has coins, and then leaves the receiver signed in. The first test goes from store to
 * withdraw, bind, submit and records. The second covers refused amounts and the account-list
 * dialog: deleting, binding again, the three-account limit and switching accounts. Screens are
 * read only after TestBackend.waitFor sees the expected state.
 */
package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.StarStoreActivity;
import com.mivotia.xp.ui.activity.WithdrawCashActivity;
import com.mivotia.xp.ui.activity.WithdrawRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** J30: the star-coin store, withdrawal accounts, withdrawing coins and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * A new user who received gifts worth `stars` coins from another new user (whose stars come from
     * an order the test itself marks paid); left signed in as the receiver.
     */
    private static String receiverOfGifts(String phone, String giverPhone, String gift, int num) {
        // The nickname takes the phone from index 7 on: "13714000001" gives "收礼0001".
        String id = Wallet.register(phone, "收礼" + phone.substring(7), null);
        // Registration leaves the newly registered user signed in, so registering the giver second
        // makes the repository calls below act for the giver.
        Wallet.register(giverPhone, "送礼" + giverPhone.substring(7), null);
        MainRepository repository = MainRepository.getInstance();
        // No payment runs for this RECHARGE order, so the test marks it paid on the backend itself
        // to give the giver stars.
        TestBackend.get().markOrderPaid(repository.createOrder("13", "RECHARGE").blockingGet().data.getOrderNo());
        // A code of "0" means the backend accepted the gift; it is sent to the receiver's id.
        assertEquals("0", repository.sendGift(gift, String.valueOf(num), id).blockingGet().code);
        // Switches back to the receiver, so the screens opened later show the receiver's wallet.
        TestBackend.signIn(phone);
        return id;
    }

    /**
     * Waits until the change-account dialog exists, is showing and its adapter holds exactly rows
     * items, then returns it. Called after binds and deletes so that the list already reflects the
     * server.
     */
    private static Dialog accountsDialog(WithdrawCashActivity cash, int rows) {
        TestBackend.waitFor(() -> cash.accountDialog != null && cash.accountDialog.isShowing()
                && cash.accountAdapter.getItemCount() == rows);
        return cash.accountDialog;
    }

    @Test
    public void withdrawCoinsToABoundAccount() {
        // Gift "4" brings the receiver 99 coins each, as the second test's single gift shows: 5 ×
        // 99 = 495.
        String id = receiverOfGifts("13714000001", "13714000002", "4", 5);
        StarStoreActivity store = Wallet.openFromMine(R.id.ll_star_store, StarStoreActivity.class);
        // The balance arrives asynchronously, so the test waits for the text instead of reading it
        // at once.
        TestBackend.waitFor(() -> store.binding.tabAllText.getText().toString().equals("495"));
        // Coins convert at 10 per yuan: 495 / 10 = 49.50元.
        assertEquals("可兑换现金  49.50元", store.binding.tabFriendText.getText().toString());
        View gift = store.binding.recyclerView.getChildAt(0);
        assertEquals("收到礼物 钻戒×5", text(gift, R.id.tv_name));
        assertEquals("+495", text(gift, R.id.tv_count));

        store.findViewById(R.id.tv_withdraw).performClick();
        WithdrawCashActivity cash = Ui.next(WithdrawCashActivity.class);
        TestBackend.waitFor(() -> cash.binding.balanceText.getText().toString().equals("495"));
        // With no account bound yet, only the no-account row is shown.
        assertEquals(View.VISIBLE, cash.binding.noAccountLayout.getVisibility());
        assertEquals("最低提现2元，提现申请提交后1-3个工作日内到账", cash.binding.instructionText.getText().toString());

        // Tapping the no-account row opens the bind screen; Wallet.bind fills it and waits until
        // it finishes.
        cash.binding.noAccountLayout.performClick();
        Wallet.bind("zhangsan@example.com", "张三", "110101199001011234");
        // After the bind finishes, the withdraw screen swaps in the account row with the bound
        // details.
        TestBackend.waitFor(() -> cash.binding.accountLayout.getVisibility() == View.VISIBLE);
        assertEquals("张三", cash.binding.nameText.getText().toString());
        assertEquals("zhangsan@example.com", cash.binding.accountNoText.getText().toString());
        assertEquals("110101199001011234", cash.binding.idNumberText.getText().toString());
        // The backend stores the account under the receiver's id; its id is compared with the
        // withdrawal's accountId below.
        Store.Account account = TestBackend.read(s -> s.accounts.stream().filter(a -> a.userId.equals(id)).findFirst().get());
        assertEquals("张三", account.name);
        assertEquals("110101199001011234", account.idNumber);

        // With an account bound but the amount empty, submit stays disabled; entering an amount
        // enables it.
        assertFalse(cash.binding.submitButton.isEnabled());
        cash.binding.amountInput.setText("20");
        assertTrue(cash.binding.submitButton.isEnabled());
        cash.binding.submitButton.performClick();
        // A withdrawal the backend accepts closes the withdraw screen.
        TestBackend.waitFor(cash::isFinishing);
        // 20元 costs 20 × 10 = 200 coins: 495 − 200 = 295.
        assertEquals(295, (int) TestBackend.read(s -> s.user(id).coins));
        Store.Withdrawal withdrawal = TestBackend.read(s -> s.withdrawals.stream().filter(w -> w.userId.equals(id)).findFirst().get());
        assertEquals("WITHDRAW", withdrawal.type);
        assertEquals("20.00", withdrawal.money);
        assertEquals(account.id, withdrawal.accountId);

        // back in the store: the lowered balance, then the record behind the withdraw screen's "记录"
        StarStoreActivity again = Robolectric.buildActivity(StarStoreActivity.class).setup().get();
        // A fresh store screen reloads the balance: 295 coins, or 29.50元.
        TestBackend.waitFor(() -> again.binding.tabAllText.getText().toString().equals("295"));
        assertEquals("可兑换现金  29.50元", again.binding.tabFriendText.getText().toString());
        again.findViewById(R.id.tv_withdraw).performClick();
        WithdrawCashActivity cashAgain = Ui.next(WithdrawCashActivity.class);
        assertEquals(View.VISIBLE, cashAgain.findViewById(R.id.right_text_btn).getVisibility());
        cashAgain.findViewById(R.id.right_text_btn).performClick();
        WithdrawRecordActivity records = Ui.next(WithdrawRecordActivity.class);
        RecyclerView list = records.binding.recordList;
        // Waits until exactly one record row is laid out with its title view, because rows appear
        // only after the records load.
        TestBackend.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        View row = list.getChildAt(0);
        assertEquals("提现", text(row, R.id.tv_title));
        // The record shows the coins taken (200) next to the cash asked for (20.00元).
        assertEquals("-200星币", text(row, R.id.tv_star_count));
        assertEquals("20.00元", text(row, R.id.tv_cash_count));
        assertEquals("审核中", text(row, R.id.tv_status));
        assertEquals(0xFF27E08B, ((TextView) row.findViewById(R.id.tv_status)).getCurrentTextColor());
    }

    @Test
    public void amountChecksAndAtMostThreeAccountsToChangeOrDelete() {
        // A single gift gives 99 coins, which is 9.90元.
        String id = receiverOfGifts("13714000003", "13714000004", "4", 1);
        // This time the withdraw screen is opened directly, without going through the store.
        WithdrawCashActivity cash = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        TestBackend.waitFor(() -> cash.binding.balanceText.getText().toString().equals("99"));
        cash.binding.noAccountLayout.performClick();
        Wallet.bind("first@example.com", "王一", "110101199001010001");
        // accountId is set once the screen has picked the new account as the one to withdraw to.
        TestBackend.waitFor(() -> cash.accountId != null);

        // below the minimum, then above the balance (9.90 元): refused, nothing taken
        cash.binding.amountInput.setText("1");
        cash.binding.submitButton.performClick();
        TestBackend.waitFor(() -> "最低提现2元".equals(ShadowToast.getTextOfLatestToast()));
        cash.binding.amountInput.setText("10");
        cash.binding.submitButton.performClick();
        TestBackend.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals leave the screen open and the balance at 99.
        assertFalse(cash.isFinishing());
        assertEquals(99, (int) TestBackend.read(s -> s.user(id).coins));

        // deleting the only account, the chosen one, leaves none to withdraw to; then bind it again
        cash.binding.changeAccountLayout.performClick();
        // right_layout of a row asks to delete that account; idling the looper lets the confirm
        // dialog show before getLatestDialog reads it.
        accountsDialog(cash, 1).findViewById(R.id.right_layout).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Waits until the list is empty, then closes the dialog so the screen can show the
        // no-account state.
        accountsDialog(cash, 0).dismiss();
        TestBackend.waitFor(() -> cash.binding.noAccountLayout.getVisibility() == View.VISIBLE);
        assertNull(cash.accountId);
        // Without an account, submit stays disabled whatever the amount.
        assertFalse(cash.binding.submitButton.isEnabled());
        cash.binding.noAccountLayout.performClick();
        Wallet.bind("first@example.com", "王一", "110101199001010001");
        TestBackend.waitFor(() -> cash.accountId != null);

        // two more accounts from the change-account list; with three, binding is disabled
        cash.binding.changeAccountLayout.performClick();
        // tv_bind_account opens the bind screen; after each bind, the dialog is waited for again
        // with one more row.
        accountsDialog(cash, 1).findViewById(R.id.tv_bind_account).performClick();
        Wallet.bind("second@example.com", "王二", "110101199001010002");
        accountsDialog(cash, 2).findViewById(R.id.tv_bind_account).performClick();
        Wallet.bind("third@example.com", "王三", "110101199001010003");
        Dialog accounts = accountsDialog(cash, 3);
        // At three accounts the bind entry is disabled; the backend also holds three.
        assertFalse(accounts.findViewById(R.id.tv_bind_account).isEnabled());
        assertEquals(3, (int) TestBackend.read(s -> (int) s.accounts.stream().filter(a -> a.userId.equals(id)).count()));

        // delete the first account bound (the last row)
        RecyclerView list = accounts.findViewById(R.id.rv_account);
        // Idling lets the RecyclerView lay out its rows before getChildAt. Rows run newest first,
        // so the first account bound sits at index 2.
        shadowOf(getMainLooper()).idle();
        View first = list.getChildAt(2);
        assertEquals("first@example.com", text(first, R.id.tv_alipay_name));
        first.findViewById(R.id.right_layout).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's hint is read through its window's decor view.
        assertEquals("确定删除？", text(confirm.getWindow().getDecorView(), R.id.tv_hint));
        confirm.findViewById(R.id.tv_ok).performClick();
        // After the delete the list drops to 2 rows, below the limit, so binding is enabled again.
        accounts = accountsDialog(cash, 2);
        assertTrue(accounts.findViewById(R.id.tv_bind_account).isEnabled());
        assertEquals(2, (int) TestBackend.read(s -> (int) s.accounts.stream().filter(a -> a.userId.equals(id)).count()));

        // change to the second account and withdraw to it
        shadowOf(getMainLooper()).idle();
        // With the first account gone, the third is at index 0 and the second at index 1.
        View second = ((RecyclerView) accounts.findViewById(R.id.rv_account)).getChildAt(1);
        assertEquals("second@example.com", text(second, R.id.tv_alipay_name));
        // Tapping content_layout picks the account; the name shows at once, without waiting.
        second.findViewById(R.id.content_layout).performClick();
        assertEquals("王二", cash.binding.nameText.getText().toString());
        cash.binding.amountInput.setText("5");
        cash.binding.submitButton.performClick();
        TestBackend.waitFor(cash::isFinishing);
        String secondId = TestBackend.read(s -> s.accounts.stream().filter(a -> a.accountNo.equals("second@example.com")).findFirst().get().id);
        assertEquals(secondId, TestBackend.read(s -> s.withdrawals.stream().filter(w -> w.userId.equals(id)).findFirst().get().accountId));
        // 5元 costs 50 coins: 99 − 50 = 49; the withdrawal is tied to the second account's id.
        assertEquals(49, (int) TestBackend.read(s -> s.user(id).coins));
    }
}
