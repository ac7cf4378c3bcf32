/*
 * These tests cover the personal page in three cases: a stranger's page found through the find
 * tab's search, a friend's page opened from the friends list, and the viewer's own page opened
 * from the mine tab. Each one checks the page's views and what the backend's store kept after the
 * taps. Users are built with People.make, and the page's views are read only after its userModel
 * has loaded. Steps reuse the same page in order, so a later step depends on the earlier ones: the
 * follow icon, for example, is tapped twice to follow and then unfollow.
 */
package com.mivotia.xp.social;

import static com.mivotia.xp.TestBackend.kept;
import static com.mivotia.xp.TestBackend.ok;
import static com.mivotia.xp.TestBackend.read;
import static com.mivotia.xp.Ui.icon;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.social.People.row;
import static com.mivotia.xp.social.People.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.address.ReportPopup;
import app.friend.ui.FriendListFragment;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.im.ConversationActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.BlackListActivity;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.OtherReportReasonActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J16: another user's page (photos, posts, like, follow, chat, block, report) and one's own. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    @Before
    public void setUp() {
        TestBackend.get();
        People.grantLocation();
    }

    /**
     * Builds the page from the intent and waits until its user has loaded, since the header is
     * read only after that.
     */
    private static PersonalCenterActivity open(Intent intent) {
        PersonalCenterActivity page = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> page.userModel != null);
        return page;
    }

    private static String text(PersonalCenterActivity page, int id) {
        return ((TextView) page.headerView.findViewById(id)).getText().toString();
    }

    @Test
    public void aStrangersPageFromTheSearchLikesFollowsChatsAndReports() {
        CommonModel her = People.make("13770000101", "晚霞J16", "FEMALE", 2);
        String photo = read(st -> st.user(her.getUserId()).images.get(0));
        ok(MainRepository.getInstance().publishDynamic(List.of(photo), "海边的日落").blockingGet());
        CommonModel me = People.make("13770000102", "看客J16", "MALE", 0);

        // findUser waits for exactly one result, which the unique nickname gives.
        PersonalCenterActivity page = People.findUser(People.main(), "晚霞J16");

        assertEquals("晚霞J16", text(page, R.id.tv_user_name));
        // Another user's page titles the posts section differently from one's own page, which the
        // last test checks.
        assertEquals("TA的动态", text(page, R.id.tv_four));
        // 相册轮播两张, 点开看大图
        ViewPager photos = (ViewPager) page.binding.banner.getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        tap(photos.getChildAt(0));
        // Tapping a photo starts the picture viewer with that photo's URL.
        assertEquals(photo, nextStarted().getStringExtra("ShowPictureActivity.tag_photo_url"));
        // 头部之后是按天分组的动态, 一天一张图
        assertEquals(2, page.dynamicAdapter.getItemCount());
        View day = row(page.binding.recyclerView, 1);
        RecyclerView dayPhotos = day.findViewById(R.id.rv_dynamic_image);
        assertEquals(1, dayPhotos.getAdapter().getItemCount());
        // Tapping a photo in the day's row opens that user's post list rather than the picture
        // viewer.
        tap(row(dayPhotos, 0).findViewById(R.id.iv_photo));
        Intent posts = nextStarted();
        assertEquals(DynamicListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(her.getUserId(), posts.getStringExtra("DynamicListActivity.tag_user_id"));
        // Loading the page recorded a visit, and the latest visit is from the viewer to the
        // stranger.
        synchronized (store()) {
            String[] visit = store().visits.get(store().visits.size() - 1);
            assertEquals(me.getUserId(), visit[0]);
            assertEquals(her.getUserId(), visit[1]);
        }

        // Not-like is tapped before like; both are kept in the store, and likeState ends at 1
        // after the like.
        tap(page.findViewById(R.id.iv_not_like));
        TestBackend.waitFor(() -> kept(st -> st.notLikes, me.getUserId(), her.getUserId()));
        tap(page.findViewById(R.id.iv_like));
        TestBackend.waitFor(() -> kept(st -> st.likes, me.getUserId(), her.getUserId()));
        assertEquals(1, page.likeState);

        // The follow icon switches between the two mipmaps as the follow is added and then removed
        // in the store.
        ImageView care = page.headerView.findViewById(R.id.iv_care);
        tap(care);
        TestBackend.waitFor(() -> icon(care) == R.mipmap.pp_yiguanzhu);
        assertTrue(kept(st -> st.follows, me.getUserId(), her.getUserId()));
        tap(care);
        TestBackend.waitFor(() -> icon(care) == R.mipmap.pp_guanzhu);
        assertFalse(kept(st -> st.follows, me.getUserId(), her.getUserId()));

        tap(page.headerView.findViewById(R.id.iv_send_message));
        Intent chat = nextStarted();
        // The chat intent carries a data URI with the targetId query rather than a component, so
        // it is resolved through the package manager to find the activity.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(chat, 0).activityInfo.name);
        assertEquals(her.getUserId(), chat.getData().getQueryParameter("targetId"));

        // 不是好友: 右上角直接举报; 填写其他原因
        tap(page.findViewById(R.id.right_button));
        // For a user who is not a friend, the right button shows the report popup, taken here as
        // the latest popup window.
        ReportPopup report = (ReportPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(report.isShowing());
        // Choosing another reason closes the popup and starts the reason screen.
        tap(report.tvOther);
        assertFalse(report.isShowing());
        Intent toReason = nextStarted();
        // the reported user, her posts with it, travels as a serializable extra
        Parcel parcel = Parcel.obtain();
        toReason.writeToParcel(parcel, 0);
        parcel.recycle();
        OtherReportReasonActivity reason = Robolectric.buildActivity(OtherReportReasonActivity.class, toReason).setup().get();
        // reasonText3 shows the reported user's nickname, and tapping reasonText2 sends the typed
        // reason.
        assertEquals("晚霞J16", reason.binding.reasonText3.getText().toString());
        reason.binding.inputEdit.setText("冒用别人的照片");
        tap(reason.binding.reasonText2);
        TestBackend.waitFor(() -> reason.successDialog != null && reason.successDialog.isShowing());
        synchronized (store()) {
            // The latest report row holds the reporter, the reported user and the typed reason, in
            // that order.
            String[] kept = store().reports.get(store().reports.size() - 1);
            assertEquals(List.of(me.getUserId(), her.getUserId(), "冒用别人的照片"), List.of(kept[0], kept[1], kept[2]));
        }
        // Confirming the success dialog finishes the reason screen.
        tap(reason.successDialog.findViewById(R.id.tv_ok));
        assertTrue(reason.isFinishing());

        // the page of a user registered without a birthday shows too
        CommonModel noBirthday = NewUsers.register("13770000106", "无生日J16", "FEMALE", "1");
        // register alone saves no birthday, unlike People.make, so the birthday label has nothing
        // after its spaces.
        PersonalCenterActivity other = open(new Intent().putExtra(PersonalCenterActivity.USER_ID_EXTRA, noBirthday.getUserId()));
        assertEquals("无生日J16", text(other, R.id.tv_user_name));
        assertEquals("生日   ", text(other, R.id.tv_birthday));
    }

    @Test
    public void aFriendIsBlockedFromTheirPageAndUnblockedInTheBlacklist() {
        CommonModel friend = People.make("13770000103", "老友J16", "FEMALE", 1);
        CommonModel me = People.make("13770000104", "拉黑者J16", "MALE", 0);
        NewUsers.befriend(friend, me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CareFansActivity lists = People.careFans(main, R.id.ll_friend);
        FriendListFragment friends = (FriendListFragment) lists.getSupportFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> friends.adapter.getItemCount() == 1);
        // Tapping the row's content opens the friend's page, while its right side would start a
        // removal.
        tap(row(friends.binding.friendRecycler, 0).findViewById(R.id.content_layout));
        PersonalCenterActivity page = open(nextStarted());
        assertEquals("老友J16", text(page, R.id.tv_user_name));

        // 好友: 右上角是 {拉黑, 举报} 的选单
        tap(page.findViewById(R.id.right_button));
        // For a friend, the right button opens a menu; choosing block closes it and opens a
        // confirmation, and the block is kept only after OK is tapped.
        tap(page.moreDialog.findViewById(R.id.tv_add_black_list));
        assertFalse(page.moreDialog.isShowing());
        tap(page.hintDialog.findViewById(R.id.tv_ok));
        TestBackend.waitFor(() -> kept(st -> st.blacklist, me.getUserId(), friend.getUserId()));

        // Settings is reached from the mine tab, which finishes the main screen.
        tap(Mine.select(main).getView().findViewById(R.id.ll_seting));
        assertTrue(main.isFinishing());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        tap(settings.findViewById(R.id.rl_black_list));
        BlackListActivity blacklist = Robolectric.buildActivity(BlackListActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> blacklist.adapter.getItemCount() == 1);
        View blocked = row(blacklist.binding.recyclerView, 0);
        assertEquals("老友J16", ((TextView) blocked.findViewById(R.id.tv_user_name)).getText().toString());
        // One tap on remove unblocks the friend, with no confirmation.
        tap(blocked.findViewById(R.id.tv_remove));
        TestBackend.waitFor(() -> blacklist.adapter.getItemCount() == 0);
        assertFalse(kept(st -> st.blacklist, me.getUserId(), friend.getUserId()));
    }

    @Test
    public void onesOwnPageFromTheMinePageHidesFollowChatAndLikes() {
        CommonModel me = People.make("13770000105", "自己J16", "FEMALE", 2);
        // The number of recorded visits is taken before opening the page so the check at the end
        // can show that no visit was added.
        int visits;
        synchronized (store()) {
            visits = store().visits.size();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the avatar on the mine tab opens the page with the signed-in user's own id.
        tap(Mine.select(main).getView().findViewById(R.id.iv_portrait));
        PersonalCenterActivity page = open(nextStarted());
        assertEquals(me.getUserId(), page.userId);
        assertEquals("自己J16", text(page, R.id.tv_user_name));
        assertEquals("我的动态", text(page, R.id.tv_four));
        assertEquals("生日   1996-5-20", text(page, R.id.tv_birthday));
        assertEquals(View.GONE, page.headerView.findViewById(R.id.iv_care).getVisibility());
        assertEquals(View.GONE, page.headerView.findViewById(R.id.iv_send_message).getVisibility());
        // flContent is hidden as well on one's own page.
        assertEquals(View.GONE, page.binding.flContent.getVisibility());
        synchronized (store()) {
            // Viewing one's own page adds no visit to the store.
            assertEquals(visits, store().visits.size());
        }
    }
}
