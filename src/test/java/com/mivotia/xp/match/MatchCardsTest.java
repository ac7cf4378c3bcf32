/*
 * Exercises the match tab against the test backend, with users registered and signed in through
 * helper classes. Each test opens the main screen and waits for cards. It then sets ranges on the
 * filter screen by dragging seek bars pixel by pixel until the labels read the wanted values, and
 * likes or skips cards by button or by a simulated finger drag. Results are checked on screen (top
 * card name, badge, started activities) and in the backend store through kept, which the tests
 * treat as whether a pair of user ids is recorded in the chosen relation. Which user acts depends
 * on who is signed in when a repository call is made.
 */
package com.mivotia.xp.match;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.TestBackend.kept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.friend.ui.MatchFragment;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.im.ConversationActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MatchFilterActivity;
import com.mivotia.xp.ui.activity.MatchSuccessActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.rong.imlib.RongCloudServer;

import java.time.Duration;
import java.time.LocalDate;

/** J8: match cards from the server, the stored filter, like and skip, a mutual like and the unread badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class MatchCardsTest {

    @Before
    public void setUp() {
        // Obtains the backend before any user is registered.
        TestBackend.get();
    }

    @After
    public void tearDown() {
        RongCloudServer.reset();
    }

    private static MatchFragment matchTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchFragment) {
                return (MatchFragment) fragment;
            }
        }
        // Fails the test rather than returning null when no match tab was added.
        throw new AssertionError("no match tab");
    }


    private static String topCardName(MatchFragment tab) {
        View card = tab.binding.swipeFlingAdapterView.getSelectedView();
        // Returns null when the stack is empty, so a name comparison fails as an assertion instead
        // of throwing.
        return card == null ? null : ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString();
    }

    private static void animate() {
        // Gives 500 ms of looper time for card fly-out and button animations.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger drag on the top card by dx, dy. */
    private static void dragTopCard(MatchFragment tab, float dx, float dy) {
        View card = tab.binding.swipeFlingAdapterView.getSelectedView();
        // The drag starts at the card's centre.
        float x = card.getWidth() / 2f, y = card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        // The sequence is a down, two moves at half and full distance, then an up 120 ms after the
        // down, so the adapter view sees a quick drag in that direction.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        animate();
    }

    /** Puts a finger on a seek bar at fromX and moves it until the label shows the value. */
    private static void slide(View bar, float fromX, TextView label, int value) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Starting in the left half, the finger moves right one pixel at a time; otherwise it
        // moves left. A start of 0 gives a step of +1.
        float step = fromX < bar.getWidth() / 2f ? 1 : -1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Stops at the first x whose label reads the value, or when x leaves the bar's width; in
        // that case the assertion below fails with the label's last text.
        for (float x = fromX; x >= 0 && x <= bar.getWidth() && !label.getText().toString().equals(String.valueOf(value)); x += step) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, fromX, y, 0));
        assertEquals(String.valueOf(value), label.getText().toString());
    }

    private static MatchFilterActivity openFilter(MatchFragment tab) {
        // Taps the filter icon, then builds the filter screen from the intent it started.
        tab.getView().findViewById(R.id.iv_filter).performClick();
        MatchFilterActivity filter = Robolectric.buildActivity(MatchFilterActivity.class, Screens.started(MatchFilterActivity.class)).setup().get();
        // the saved ranges are put back on the bars after a second
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return filter;
    }

    private static void locateAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        // Granting at the application level lets the location lookup run without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void cardsFollowTheFilterALikeBackOpensMatchSuccessAndItsChat() {
        CommonModel me = Users.register("八号", "MALE", "1995-05-05", "175", "65", "1");
        CommonModel third = Users.register("八号丑", "FEMALE", "1997-07-07", "229", "50", "1");
        CommonModel first = Users.register("八号甲", "FEMALE", "1997-07-07", "227", "50", "1");
        CommonModel second = Users.register("八号乙", "FEMALE", "1997-07-07", "228", "50", "1");
        // the first one liked me already
        NewUsers.signIn(first);
        MainRepository.getInstance().likeUser(me.getUserId()).blockingGet();
        NewUsers.signIn(me);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchFragment tab = matchTab(activity);
        // Cards load asynchronously, so the test polls for the first batch.
        TestBackend.waitFor(() -> tab.cardAdapter.getCount() > 0);
        // the welcome message is unread
        TestBackend.waitFor(() -> tab.binding.tvMatchCount.getVisibility() == View.VISIBLE);
        assertEquals("1", tab.binding.tvMatchCount.getText().toString());

        MatchFilterActivity filter = openFilter(tab);
        // The bar named seekBarDistance sets height labels here: the start becomes 226 from the
        // left end and the end 229 from the right, saved as heightStart and heightEnd.
        slide(filter.binding.seekBarDistance, 0, filter.binding.tvOption6, 226);
        slide(filter.binding.seekBarDistance, filter.binding.seekBarDistance.getWidth(), filter.binding.tvOption5, 229);
        // This label acts as the confirm button and closes the screen.
        filter.binding.tvOption7.performClick();
        assertTrue(filter.isFinishing());
        FilterModel saved = SaveModelToSPUtil.getMatchFilterInfo();
        assertEquals("226", saved.getHeightStart());
        assertEquals("229", saved.getHeightEnd());

        // Heights 227, 228 and 229 all fall within 226..229, so all three are dealt after the
        // filter reloads the cards.
        TestBackend.waitFor(() -> tab.cardAdapter.getCount() == 3);
        assertEquals(first.getNickName(), topCardName(tab));

        // like by button: a mutual like opens the match success screen
        tab.getView().findViewById(R.id.ib_like).performClick();
        // No wait follows, so the like and its match are expected to be settled once the animation
        // time has run.
        animate();
        Intent success = Screens.started(MatchSuccessActivity.class);
        // The earlier like from the first user makes this like mutual, so a match pair is stored.
        assertTrue(kept(store -> store.matches, me.getUserId(), first.getUserId()));
        assertEquals(second.getNickName(), topCardName(tab));

        MatchSuccessActivity matched = Robolectric.buildActivity(MatchSuccessActivity.class, success).setup().get();
        assertEquals("你和" + first.getNickName() + "相互喜欢了对方", matched.binding.textView2.getText().toString());
        matched.findViewById(R.id.tv_to_chat).performClick();
        Intent chat = shadowOf(matched).getNextStartedActivity();
        assertEquals(first.getUserId(), chat.getData().getQueryParameter("targetId"));
        // The chat intent is resolved through the package manager to check that it lands on
        // ConversationActivity, with the partner as targetId.
        ResolveInfo chatScreen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), chatScreen.activityInfo.name);

        // skip by swipe to the left
        dragTopCard(tab, -tab.binding.swipeFlingAdapterView.getWidth() / 2f, 0);
        TestBackend.waitFor(() -> kept(store -> store.notLikes, me.getUserId(), second.getUserId()));
        // A skip records a not-like and no like.
        assertFalse(kept(store -> store.likes, me.getUserId(), second.getUserId()));
        assertEquals(third.getNickName(), topCardName(tab));
    }

    @Test
    public void theFilterNarrowsCardsByEveryFieldIsRestoredAndSwipeLikesButtonSkips() {
        // Being three days past the anniversary keeps the age at exactly 45 (and 30 on the next
        // line) whichever day the test runs.
        String fortyFive = LocalDate.now().minusYears(45).minusDays(3).toString();
        String thirty = LocalDate.now().minusYears(30).minusDays(3).toString();
        CommonModel me = Users.register("八号丁", "FEMALE", "1990-03-03", "165", "50", "10");
        // Going by the filter results, the fourth to sixth arguments act as height, weight and
        // label id.
        CommonModel third = nearby(Users.register("八号寅", "MALE", fortyFive, "170", "112", "9"), 30.003);
        CommonModel second = nearby(Users.register("八号戊", "MALE", fortyFive, "170", "112", "9"), 30.001);
        CommonModel first = nearby(Users.register("八号己", "MALE", fortyFive, "170", "112", "9"), 30.002);
        // Latitude 30.5 is about 55 km north of the viewer at 30.0, well beyond a limit of 5; the
        // users at 30.001 to 30.003 are a few hundred metres away.
        nearby(Users.register("八号庚", "MALE", fortyFive, "170", "112", "9"), 30.5);
        // Each remaining extra user fails exactly one filter field: label 8, age 30, weight 120,
        // or female.
        nearby(Users.register("八号辛", "MALE", fortyFive, "170", "112", "8"), 30.001);
        nearby(Users.register("八号壬", "MALE", thirty, "170", "112", "9"), 30.001);
        nearby(Users.register("八号癸", "MALE", fortyFive, "170", "120", "9"), 30.001);
        nearby(Users.register("八号子", "FEMALE", fortyFive, "170", "112", "9"), 30.001);
        NewUsers.signIn(me);
        // Places the viewer at 30.0, 120.0, the point the nearby users are measured against.
        locateAt(30.0, 120.0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchFragment tab = matchTab(activity);
        MatchFilterActivity filter = openFilter(tab);
        filter.findViewById(R.id.tv_sex_boy).performClick();
        // The label chips arrive asynchronously, and the wait and the 100 ms idle let them appear
        // and lay out.
        TestBackend.waitFor(() -> filter.binding.filterLayout.getChildCount() > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < filter.binding.filterLayout.getChildCount(); i++) {
            TextView label = (TextView) filter.binding.filterLayout.getChildAt(i);
            if (label.getText().toString().equals("稳重")) {
                // A click counts only on a chip actually visible on screen, as a user's tap would
                // need.
                assertTrue(label.getGlobalVisibleRect(new Rect()));
                label.performClick();
            }
        }
        // The height bar is dragged from its right end down to 5, which is saved as the distance.
        slide(filter.binding.seekBarHeight, filter.binding.seekBarHeight.getWidth(), filter.binding.tvOption4, 5);
        slide(filter.binding.seekBarIncome, 0, filter.binding.tvOption13, 111);
        slide(filter.binding.seekBarIncome, filter.binding.seekBarIncome.getWidth(), filter.binding.tvOption12, 113);
        slide(filter.binding.seekBarAge, 0, filter.binding.tvOption2, 40);
        slide(filter.binding.seekBarAge, filter.binding.seekBarAge.getWidth(), filter.binding.tvOption1, 50);
        filter.findViewById(R.id.tv_ok).performClick();

        FilterModel saved = SaveModelToSPUtil.getMatchFilterInfo();
        assertEquals("MALE", saved.getSex());
        // The chosen label is stored by its id, 9, the same id the three kept users carry.
        assertEquals("9", saved.getLabelId());
        assertEquals("5", saved.getDistance());
        assertEquals("111", saved.getWeightStart());
        assertEquals("113", saved.getWeightEnd());
        assertEquals("40", saved.getAgeStart());
        assertEquals("50", saved.getAgeEnd());
        // only the three nearby men of that age, weight and label are left
        TestBackend.waitFor(() -> tab.cardAdapter.getCount() == 3 && first.getNickName().equals(topCardName(tab)));
        assertEquals(second.getNickName(), tab.cardAdapter.getItem(1).getNickName());
        assertEquals(third.getNickName(), tab.cardAdapter.getItem(2).getNickName());

        // the filter screen shows the saved ranges again
        MatchFilterActivity again = openFilter(tab);
        // A second filter screen reads the saved model back onto its labels.
        assertEquals("5", again.binding.tvOption4.getText().toString());
        assertEquals("111", again.binding.tvOption13.getText().toString());
        assertEquals("113", again.binding.tvOption12.getText().toString());
        assertEquals("40", again.binding.tvOption2.getText().toString());
        assertEquals("50", again.binding.tvOption1.getText().toString());
        again.finish();

        // like by swipe to the right: no match yet, so no success screen
        dragTopCard(tab, tab.binding.swipeFlingAdapterView.getWidth() / 2f, 0);
        TestBackend.waitFor(() -> kept(store -> store.likes, me.getUserId(), first.getUserId()));
        // The first user never liked back, so the like makes no match pair.
        assertFalse(kept(store -> store.matches, me.getUserId(), first.getUserId()));
        assertEquals(second.getNickName(), topCardName(tab));
        // skip by button
        tab.getView().findViewById(R.id.ib_no_like).performClick();
        animate();
        TestBackend.waitFor(() -> kept(store -> store.notLikes, me.getUserId(), second.getUserId()));
        assertEquals(third.getNickName(), topCardName(tab));
        Screens.assertNotStarted(MatchSuccessActivity.class);
        // the next batch is asked for only after the last skip is answered, so it holds nobody
        synchronized (TestBackend.get().store) {
            // Holding the store lock keeps the server from answering this skip, so isLoading is
            // read while the last answer is still pending.
            tab.getView().findViewById(R.id.ib_no_like).performClick();
            animate();
            assertFalse(tab.isLoading);
        }
        // Once the lock is released, the skip is answered, the empty batch comes back and the
        // bottom view appears.
        TestBackend.waitFor(() -> tab.binding.llBottom.getVisibility() == View.VISIBLE);
        assertEquals(0, tab.cardAdapter.getCount());
    }

    /** Submits a position for the signed-in user (the way the main screen does) at lat, 120.0. */
    private static CommonModel nearby(CommonModel user, double lat) {
        // Blocks so the position is stored under this user before the next registration signs
        // another one in.
        MainRepository.getInstance().submitPosition(String.valueOf(lat), "120.0").blockingGet();
        return user;
    }
}
