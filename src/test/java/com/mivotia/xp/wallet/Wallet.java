package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.ui.activity.BindCashAccountActivity;
import com.mivotia.xp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Steps the wallet tests share: new users, the "我的" tab entry, orders and accounts, server state. */
final class Wallet {

    private Wallet() {
    }

    /**
     * Registers a phone through the app's registration calls (optionally invited by inviterId) and
     * leaves it signed in as registration does; returns the new user's id.
     */
    static String register(String phone, String nickName, String inviterId) {
        PerfectInfoModel model = NewUsers.checked(phone);
        model.setNickName(nickName);
        model.setSex("MALE");
        model.setBirthday("1996-06-06");
        model.setInviterId(inviterId);
        return NewUsers.signIn(NewUsers.register(model)).getUserId();
    }

    /** Opens the main screen, selects the "我的" tab and taps one of its rows; returns the screen it opens. */
    static <T extends Activity> T openFromMine(int rowId, Class<T> screen) {
        return Mine.openFrom(Mine.select(Robolectric.buildActivity(MainActivity.class).setup().get()), rowId, screen);
    }

    /** The order the server keeps for the user, once the app has asked to pay it. */
    static Store.Order payAsked(String userId) {
        Store.Order[] order = new Store.Order[1];
        TestBackend.waitFor(() -> (order[0] = TestBackend.read(s -> s.orders.values().stream()
                .filter(o -> o.userId.equals(userId) && o.payType != null).findFirst().orElse(null))) != null);
        return order[0];
    }

    /** Taps a view of a dialog; returns the dialog shown then (the next sheet, or the same one). */
    static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the bind screen the app opened and confirms it. */
    static void bind(String accountNo, String name, String idNumber) {
        BindCashAccountActivity bind = Ui.next(BindCashAccountActivity.class);
        ((EditText) bind.findViewById(R.id.et_input_account)).setText(accountNo);
        ((EditText) bind.findViewById(R.id.et_input_name)).setText(name);
        ((EditText) bind.findViewById(R.id.et_input_card)).setText(idNumber);
        bind.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitFor(bind::isFinishing);
    }

    /** Runs the main looper for a while: for answers that must not change anything. */
    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Row count of a list. */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
