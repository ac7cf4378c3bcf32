/*
 * Robolectric tests of the nearby-people screens against the test backend. Each test places and
 * registers a new user, opens the friends tab's nearby page, and reads the planets it draws and
 * the NearbyFriendsActivity list. Expected names and distances come from the backend Store, with
 * distances computed by the Store's own km and distanceStr. Filters are set through the FriendTab
 * dialogs and read back from SaveModelToSPUtil. The map test covers the offer shown to a non-VIP
 * and, after makeVip, the list of people near the spot picked on the map.
 */
package com.mivotia.xp.nearby;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.posts.PostHelpers;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.NearbyFriendsActivity;
import com.mivotia.xp.ui.activity.NearbyFriendsAmapActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.VipDetailActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.widget.planetView.PlanetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J11: nearby people as planets and as a list, their filters, and a spot picked on the map (VIP). */
@RunWith(RobolectricTestRunner.class)
public class NearbyPeopleTest {

    /**
     * Holds the backend, so tests can read its store and make a user a VIP.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
    }

    /** A new woman at this place, signed in, on the main screen once it has reported her location. */
    private MainActivity signedInAt(String phone, String nickName, double lat, double lng) {
        // The location is set before registering and building the main screen, so the screen
        // reports this place.
        PostHelpers.locateAt(lat, lng);
        CommonModel me = PostHelpers.register(phone, nickName);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PostHelpers.locationReported(me.getUserId());
        return main;
    }

    /** The planets shown (the page shows them 2 s after the answer). */
    private static List<PlanetView> planets(Fragment nearby, String expectedName) {
        // Every child of soulPlanetView is cast to PlanetView.
        ViewGroup view = nearby.getView().findViewById(R.id.soulPlanetView);
        List<PlanetView> planets = new ArrayList<>();
        // Each poll advances the looper 500 ms and collects the children again; polling stops once
        // expectedName is drawn. All planets are returned, so callers can also check who is
        // absent.
        TestBackend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            planets.clear();
            for (int i = 0; i < view.getChildCount(); i++) planets.add((PlanetView) view.getChildAt(i));
            return planets.stream().anyMatch(p -> expectedName.equals(p.name));
        });
        return planets;
    }

    private static NearbyFriendsActivity openList(Intent intent, int fromWhere) {
        // Both the target screen and TAG_FROM_WHERE are checked: 1 when opened from the nearby
        // page, 2 from the map spot. A missing extra reads as 0 and fails.
        assertEquals(NearbyFriendsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fromWhere, intent.getIntExtra(NearbyFriendsActivity.TAG_FROM_WHERE, 0));
        return Robolectric.buildActivity(NearbyFriendsActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(NearbyFriendsActivity list) {
        return PostHelpers.loadedList(list.getWindow().getDecorView(), R.id.recycler_view);
    }

    /** Opens a filter dialog and taps OK at once, before its bars are set (1 s); returns the filter it stored. */
    private static FilterModel confirmedAtOnce(Activity activity, View opener) {
        opener.performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) activity.getFragmentManager().findFragmentByTag("filter_dialog_fragment");
        // OK is tapped with no looper idling in between, so the dialog has not yet put the saved
        // filter on its bars.
        filter.getDialog().findViewById(R.id.tv_ok).performClick();
        // Returns what OK saved, to show whether an early confirm keeps the stored values.
        return SaveModelToSPUtil.getNearbyFilterInfo();
    }

    private Store.User user(String nickName) {
        // Searches the users map while holding the store's lock; the first user whose nickname
        // matches is returned.
        synchronized (server.store) {
            for (Store.User u : server.store.users.values()) if (nickName.equals(u.nickName)) return u;
        }
        // The message names the missing nickname.
        throw new AssertionError(nickName);
    }

    /** The server's distance from a place to a user, as the screens show it. */
    private static String distance(double lat, double lng, Store.User u) {
        // Store.km can give null; distanceStr makes the text the screens should show.
        return Store.distanceStr(Store.km(lat, lng, u.lat, u.lng));
    }

    @Test
    public void nearbyMenShowAsPlanetsAndAsAListByDistance() {
        MainActivity main = signedInAt("13780000011", "找附近的人", 31.2401, 121.4903);
        Fragment nearby = Ui.page(FriendTab.open(main), 1);
        // Waits until 阿杰 is drawn before reading the other planets.
        List<PlanetView> planets = planets(nearby, "阿杰");
        for (String name : new String[]{"阿杰", "大伟", "木木"}) {
            // 阿杰, 大伟 and 木木 must each be drawn with the backend's distance from this place.
            assertTrue(name, planets.stream().anyMatch(p -> name.equals(p.name) && distance(31.2401, 121.4903, user(name)).equals(p.distance)));
        }
        for (String name : new String[]{"小雨", "晴天", "安安"}) {
            // With the default filter, these three backend users must not be drawn.
            assertFalse(name, planets.stream().anyMatch(p -> name.equals(p.name)));
        }
        PlanetView planet = planets.get(0);
        // a decoded portrait that is already the 30dp square (immutable) is drawn too
        int side = SizeUtils.dp2px(30);
        // A bitmap made from a pixel array is immutable, and at 30dp square it already has the
        // size drawn, so no scaling is needed.
        planet.setPortrait(Bitmap.createBitmap(new int[side * side], side, side, Bitmap.Config.ARGB_8888));
        planet.draw(new Canvas(Bitmap.createBitmap(planet.getWidth(), planet.getHeight(), Bitmap.Config.ARGB_8888)));
        // A planet tap opens that user's personal page with her backend id.
        planet.performClick();
        Intent page = Ui.nextStarted();
        assertEquals(PersonalCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(user(planet.name).id, page.getStringExtra("PersonalCenterActivity.tag_user_id"));

        // the list: nearest first (阿杰 lives next door), distances from the stored place
        nearby.getView().findViewById(R.id.tv_all).performClick();
        NearbyFriendsActivity list = openList(Ui.nextStarted(), 1);
        RecyclerView rows = rows(list);
        assertEquals("阿杰", text(rows.getChildAt(0), R.id.tv_user_name));
        assertEquals(user("阿杰").signature, text(rows.getChildAt(0), R.id.tv_hint));
        // Rows must be ordered by km. A null km sets previous to MAX_VALUE, so every row after it
        // must also be null: users without a distance come last.
        double previous = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            Store.User u = user(text(row, R.id.tv_user_name));
            assertEquals(distance(31.2401, 121.4903, u), text(row, R.id.tv_distance));
            Double km = Store.km(31.2401, 121.4903, u.lat, u.lng);
            assertTrue(km == null || km >= previous);
            previous = km == null ? Double.MAX_VALUE : km;
        }
        // The first row, 阿杰, opens her personal page.
        rows.getChildAt(0).findViewById(R.id.rl_item_layout).performClick();
        page = Ui.nextStarted();
        assertEquals(PersonalCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(user("阿杰").id, page.getStringExtra("PersonalCenterActivity.tag_user_id"));
    }

    @Test
    public void theFilterDialogsRequeryThePlanetsAndTheList() {
        MainActivity main = signedInAt("13780000012", "挑附近的人", 31.2410, 121.4860);
        Fragment friend = FriendTab.open(main);
        Fragment nearby = Ui.page(friend, 1);
        // The first planets must be drawn before the filter is changed.
        planets(nearby, "阿杰");

        // the planets' filter: everyone
        Dialog filter = FriendTab.filterDialog(main, friend.getView().findViewById(R.id.iv_filter));
        // The planets' filter shows its sex and distance section.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_filter_content).getVisibility());
        filter.findViewById(R.id.tv_sex_all).performClick();
        filter.findViewById(R.id.tv_ok).performClick();
        // 小雨 was not drawn under the default filter; with all sexes she is.
        planets(nearby, "小雨");

        // the list's filter has no sex or distance: height from 180 cm
        nearby.getView().findViewById(R.id.tv_all).performClick();
        NearbyFriendsActivity list = openList(Ui.nextStarted(), 1);
        RecyclerView rows = rows(list);
        filter = FriendTab.filterDialog(list, list.findViewById(R.id.iv_filter));
        // The list's filter hides that section and keeps the range bars.
        assertEquals(View.GONE, filter.findViewById(R.id.ll_filter_content).getVisibility());
        // The bar spans 0 to 300, so the thumb goes from the track start to 180/300 = 0.6 of the
        // track.
        FriendTab.drag(filter.findViewById(R.id.age_range_bar), 0, 300, 0, 180);
        assertEquals("180", ((TextView) filter.findViewById(R.id.tv_consume_no1)).getText().toString());
        filter.findViewById(R.id.tv_ok).performClick();
        // Waits until the requeried list starts with 大伟.
        TestBackend.waitFor(() -> rows.getChildCount() > 0 && "大伟".equals(text(rows.getChildAt(0), R.id.tv_user_name)));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The height goes through Store.num, with 0 as default, and every row must reach 180.
            assertTrue(Store.num(user(text(rows.getChildAt(i), R.id.tv_user_name)).height, 0) >= 180);
        }
        // reopened and confirmed at once, the filter keeps the stored height
        assertEquals("180", confirmedAtOnce(list, list.findViewById(R.id.iv_filter)).getHeightStart());

        // the planets' filter reset to the shortest distance, 1 km, keeps it when reopened
        filter = FriendTab.filterDialog(main, friend.getView().findViewById(R.id.iv_filter));
        // Reset takes effect only after the looper runs, so it idles before OK.
        filter.findViewById(R.id.tv_reset).performClick();
        shadowOf(getMainLooper()).idle();
        filter.findViewById(R.id.tv_ok).performClick();
        assertEquals("1", SaveModelToSPUtil.getNearbyFilterInfo().getDistance());
        // Confirming at once keeps the stored 1 km.
        assertEquals("1", confirmedAtOnce(main, friend.getView().findViewById(R.id.iv_filter)).getDistance());
    }

    @Test
    public void aSpotOnTheMapIsForVipsWhoThenSeePeopleNearIt() {
        MainActivity main = signedInAt("13780000013", "看地图的人", 31.2450, 121.4750);
        Fragment nearby = Ui.page(FriendTab.open(main), 1);
        nearby.getView().findViewById(R.id.tv_all).performClick();
        NearbyFriendsActivity list = openList(Ui.nextStarted(), 1);
        RecyclerView rows = rows(list);
        // The first row's distance, measured from the user's own place, is compared later with the
        // distance from the map spot.
        String ownDistance = text(rows.getChildAt(0), R.id.tv_distance);

        // not a VIP: the tap on the map offers the membership instead
        list.findViewById(R.id.right_img_btn).performClick();
        // The map is built from the intent the list started.
        NearbyFriendsAmapActivity map = Robolectric.buildActivity(NearbyFriendsAmapActivity.class, Ui.nextStarted()).setup().get();
        // The tap lands on the window at the find button's centre, so whichever view lies there
        // receives it.
        FriendTab.tapOver(map, map.findViewById(R.id.iv_find));
        assertTrue(map.vipDialog.isShowing());
        assertEquals("开通会员", ((TextView) map.vipDialog.findViewById(R.id.tv_title)).getText().toString());
        map.vipDialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(VipDetailActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        // OK on the offer starts the VIP page and no other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // made a VIP, as the "mine" tab learns
        String me = SaveModelToSPUtil.getUserId();
        server.makeVip(me, 30);
        // Opening the "mine" tab lets the app learn the new VIP state; the test waits until it is
        // saved.
        Ui.tab(main, 3);
        TestBackend.waitFor(() -> "VIP".equals(SaveModelToSPUtil.getUserVip()));

        // the map opens on the own place; zoomed out, the find button lies south of it
        map = Robolectric.buildActivity(NearbyFriendsAmapActivity.class, new Intent(list, NearbyFriendsAmapActivity.class)).setup().get();
        // The camera starts at the user's own latitude, within 1e-9.
        assertEquals(31.2450, map.aMap.getCameraPosition().target.latitude, 1e-9);
        // Seven zoom-outs spread the map, so the spot under the find button lies south of the own
        // place.
        for (int i = 0; i < 7; i++) map.findViewById(R.id.iv_zoom_out).performClick();
        FriendTab.tapOver(map, map.findViewById(R.id.iv_find));
        NearbyFriendsActivity spotList = openList(Ui.nextStarted(), 2);
        FilterModel spot = SaveModelToSPUtil.getNearbyFilterInfo();
        double lat = Double.parseDouble(spot.getFindLat()), lng = Double.parseDouble(spot.getFindLng());
        // The picked spot lies more than 0.01 degrees south of the own place.
        assertTrue(lat < 31.2450 - 0.01);
        View first = rows(spotList).getChildAt(0);
        assertEquals(distance(lat, lng, user(text(first, R.id.tv_user_name))), text(first, R.id.tv_distance));
        // Distances are now measured from the picked spot, so they differ from those measured at
        // home.
        assertNotEquals(ownDistance, text(first, R.id.tv_distance));
    }
}
