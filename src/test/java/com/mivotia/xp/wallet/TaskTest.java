/*
 * Tests the task dialog of the star screen, which offers a daily sign-in, a VIP daily reward and
 * an invite task worth 5, 20 and 50 stars. Each claim is checked in three places: the row's icon
 * in the dialog, the star total stored by the backend, and the count of matching lines in the
 * backend's request log. That count shows whether a tap sent anything. VIP is granted only through
 * the backend, so the reward row can be seen both locked and claimable.
 */
package com.mivotia.xp.wallet;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.icon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.ui.activity.InviteFriendsDetailActivity;
import com.mivotia.xp.ui.activity.StarDetailActivity;
import com.mivotia.xp.ui.activity.VipDetailActivity;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J27: the task dialog of the star screen: daily sign-in, VIP daily reward, invite task. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /**
     * Taps the task button and idles the main looper so the fragment is committed. It then finds
     * the fragment by its tag in the activity's fragment manager and waits until its first option
     * row is visible.
     */
    private static TaskDialogFragment openTasks(StarDetailActivity stars) {
        stars.findViewById(R.id.tv_get_start).performClick();
        shadowOf(getMainLooper()).idle();
        TaskDialogFragment tasks = (TaskDialogFragment) stars.getFragmentManager().findFragmentByTag("task_dialog_fragment");
        TestBackend.waitFor(() -> tasks.binding.optionLayout1.getVisibility() == View.VISIBLE);
        return tasks;
    }

    /**
     * Counts log lines that start with the given method and path. Comparing counts before and
     * after a tap shows whether the tap made a request.
     */
    private static int requests(String line) {
        return (int) TestBackend.get().log().stream().filter(l -> l.startsWith(line)).count();
    }

    @Test
    public void dailySignInAddsItsStarsOnceADay() {
        String id = Wallet.register("13711000001", "签到达人", null);
        StarDetailActivity stars = Wallet.openFromMine(R.id.ll_get_star, StarDetailActivity.class);
        TestBackend.waitFor(() -> stars.commonModel != null);
        assertEquals("0", stars.binding.labelText5.getText().toString());

        TaskDialogFragment tasks = openTasks(stars);
        assertEquals("+5", tasks.binding.labelText3.getText().toString());
        assertEquals("+20", tasks.binding.labelText2.getText().toString());
        assertEquals("+50", tasks.binding.labelText1.getText().toString());
        // iconImage3 belongs to the sign-in row rl_one. Its icon switches from renwu_lingqv to
        // renwu_yilingqv once the claim succeeds.
        assertEquals(R.mipmap.renwu_lingqv, icon(tasks.binding.iconImage3));

        tasks.getDialog().findViewById(R.id.rl_one).performClick();
        TestBackend.waitFor(() -> icon(tasks.binding.iconImage3) == R.mipmap.renwu_yilingqv);
        // Sign-in adds exactly the +5 shown, starting from a balance of 0.
        assertEquals(5, (int) TestBackend.read(s -> s.user(id).stars));
        tasks.getDialog().findViewById(R.id.ib_close).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog must be gone once closed, and a null dialog also counts as closed.
        assertFalse(tasks.getDialog() != null && tasks.getDialog().isShowing());

        // opened again the same day: shown as claimed, and a tap asks for nothing
        int signIns = requests("POST match/dailyAttendance");
        TaskDialogFragment again = openTasks(stars);
        assertEquals(R.mipmap.renwu_yilingqv, icon(again.binding.iconImage3));
        again.getDialog().findViewById(R.id.rl_one).performClick();
        // Idling 200 leaves time for any request the tap might send before the log count is
        // compared.
        Wallet.idleFor(200);
        assertEquals(signIns, requests("POST match/dailyAttendance"));
        assertEquals(5, (int) TestBackend.read(s -> s.user(id).stars));

        // the star screen reads the new balance and the record back
        StarDetailActivity reopened = Robolectric.buildActivity(StarDetailActivity.class).setup().get();
        TestBackend.waitFor(() -> reopened.commonModel != null);
        assertEquals("5", reopened.binding.labelText5.getText().toString());
        // The first record row holds the sign-in and its +5.
        View row = reopened.binding.recyclerView.getChildAt(0);
        assertEquals("每日签到", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+5", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void vipRewardWantsVipAndTheInviteTaskOpensThePoster() {
        String id = Wallet.register("13711000002", "还不是会员", null);
        StarDetailActivity stars = Robolectric.buildActivity(StarDetailActivity.class).setup().get();
        TaskDialogFragment tasks = openTasks(stars);

        // without VIP the reward row offers VIP instead of stars
        assertEquals(R.mipmap.renwu_kaitong, icon(tasks.binding.iconImage2));
        // The log count is taken before the tap, to show the VIP row sends no reward request and
        // opens VipDetailActivity instead.
        int rewards = requests("POST match/receiveVipReward");
        tasks.getDialog().findViewById(R.id.rl_two).performClick();
        Ui.next(VipDetailActivity.class);
        assertEquals(rewards, requests("POST match/receiveVipReward"));
        assertEquals(0, (int) TestBackend.read(s -> s.user(id).stars));

        tasks.getDialog().findViewById(R.id.rl_three).performClick();
        // The invite row rl_three opens the invite poster screen.
        Ui.next(InviteFriendsDetailActivity.class);
        tasks.getDialog().findViewById(R.id.ib_close).performClick();

        // VIP only through the test's own call on the server
        TestBackend.get().makeVip(id, 30);
        // Reopening the dialog after makeVip makes it read the VIP state again. The reward row
        // turns claimable, and claiming it adds 20 stars to the 0 balance.
        TaskDialogFragment vip = openTasks(stars);
        assertEquals(R.mipmap.renwu_lingqv, icon(vip.binding.iconImage2));
        vip.getDialog().findViewById(R.id.rl_two).performClick();
        TestBackend.waitFor(() -> icon(vip.binding.iconImage2) == R.mipmap.renwu_yilingqv);
        assertEquals(20, (int) TestBackend.read(s -> s.user(id).stars));
    }
}
