/*
 * Checks the three VIP lists on the mine page from the receiving side. One user visits, likes and
 * praises another user. The second user is then made VIP through the test backend and opens each
 * list, where the first user must be the only row. The list helper taps an entry on the mine
 * fragment, checks the mode carried by the started intent and builds the list screen from that
 * same intent. A second test shows that without VIP each entry opens the VIP sheet and starts
 * nothing.
 */
package com.mivotia.xp.social;

import static com.mivotia.xp.TestBackend.ok;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.social.People.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.friend.ui.MainMyFragment;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.OtherUserListActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: who praised, visited and liked me, a VIP feature opened from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsAndLikesTest {

    @Before
    public void setUp() {
        TestBackend.get();
        People.grantLocation();
    }

    /**
     * Taps one entry of the mine fragment and asserts that the intent's FROM_WHERE_TAG equals
     * mode. A missing extra reads as the default 0, which never matches the modes 1, 2 and 3 used
     * here. The helper returns only once the list holds exactly one item.
     */
    private static OtherUserListActivity list(MainMyFragment mine, int entry, int mode) {
        tap(mine.getView().findViewById(entry));
        Intent intent = nextStarted();
        assertEquals(mode, intent.getIntExtra(OtherUserListActivity.FROM_WHERE_TAG, 0));
        OtherUserListActivity list = Robolectric.buildActivity(OtherUserListActivity.class, intent).setup().get();
        // The list loads asynchronously, so the wait ends only when the adapter holds exactly one
        // row. A second row would keep it waiting.
        TestBackend.waitFor(() -> list.binding.recyclerView.getAdapter().getItemCount() == 1);
        return list;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString();
    }

    @Test
    public void withVipTheListsShowWhoVisitedLikedAndPraised() {
        CommonModel fan = People.make("13770000301", "访客J19", "FEMALE", 0);
        CommonModel me = People.make("13770000302", "被看J19", "MALE", 1);
        ok(MainRepository.getInstance().publishDynamic(TestBackend.read(st -> st.user(me.getUserId()).images), "今天").blockingGet());
        // Reads the id of the first entry of the owner's feed, the post just published, so the fan
        // can praise it later.
        String post = MainRepository.getInstance().getDynamicList(me.getUserId(), null, "10", "1").blockingGet().data.get(0).getId();

        // 她打开我的主页 (记一次来访), 喜欢我, 赞我的动态
        NewUsers.signIn(fan);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)
                .putExtra(PersonalCenterActivity.USER_ID_EXTRA, me.getUserId());
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        // The like button is tapped only after the page has loaded the owner's model. The wait on
        // the store makes sure the like is kept before the praise and the switch of signed-in
        // user.
        TestBackend.waitFor(() -> page.userModel != null);
        tap(page.findViewById(R.id.iv_like));
        TestBackend.waitFor(() -> TestBackend.kept(st -> st.likes, fan.getUserId(), me.getUserId()));
        ok(MainRepository.getInstance().praiseDynamic(post).blockingGet());

        NewUsers.signIn(me);
        // VIP is granted on the server for 30 days after the switch of signed-in user. The mine
        // page built next therefore reads the owner as VIP and shows the level icon.
        TestBackend.get().makeVip(me.getUserId(), 30);
        MainMyFragment mine = Mine.select(People.main());
        assertEquals(View.VISIBLE, mine.binding.levelIcon.getVisibility());

        // Mode 2 is the visitors list. Its row shows a hint text and a visible distance, unlike
        // the praises row below.
        OtherUserListActivity visitors = list(mine, R.id.rl_scan, 2);
        assertEquals("访客列表", visitors.binding.topTitle.titleText.getText().toString());
        View visitor = row(visitors.binding.recyclerView, 0);
        assertEquals("访客J19", name(visitor));
        assertEquals("看过你", ((TextView) visitor.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(View.VISIBLE, visitor.findViewById(R.id.tv_distance).getVisibility());

        OtherUserListActivity likes = list(mine, R.id.ll_like, 3);
        // In the likes list each outer row holds its own inner recycler, and the fan is the first
        // row of the first one.
        RecyclerView day = row(likes.binding.recyclerView, 0).findViewById(R.id.rv_dynamic_image);
        assertEquals("访客J19", name(row(day, 0)));

        OtherUserListActivity praises = list(mine, R.id.ll_praise, 1);
        View praiser = row(praises.binding.recyclerView, 0);
        assertEquals("访客J19", name(praiser));
        // Praise rows hide the distance with INVISIBLE, which keeps its space. Tapping the row
        // opens the praiser's profile by user id.
        assertEquals(View.INVISIBLE, praiser.findViewById(R.id.tv_distance).getVisibility());
        tap(praiser.findViewById(R.id.item_layout));
        assertEquals(fan.getUserId(), nextStarted().getStringExtra(PersonalCenterActivity.USER_ID_EXTRA));
    }

    @Test
    public void withoutVipEachListShowsTheVipSheet() {
        // This user never gets VIP, so every entry must stop at the sheet.
        People.make("13770000303", "普通J19", "FEMALE", 0);
        MainMyFragment mine = Mine.select(People.main());
        for (int entry : new int[]{R.id.rl_scan, R.id.ll_like, R.id.ll_praise}) {
            tap(mine.getView().findViewById(entry));
            assertTrue(mine.vipDialog.isShowing());
            assertEquals("30", ((TextView) mine.vipDialog.findViewById(R.id.tv_money_one)).getText().toString());
            // No activity may start: the sheet takes the place of navigation to the list.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // Closing the sheet before the next entry lets each pass of the loop check that its
            // own tap opened it again.
            tap(mine.vipDialog.findViewById(R.id.iv_close));
            assertTrue(!mine.vipDialog.isShowing());
        }
    }
}
