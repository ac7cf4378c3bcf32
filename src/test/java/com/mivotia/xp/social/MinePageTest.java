/*
 * These tests cover the mine tab: the nickname, ID line and counts it shows from the server, the
 * daily-word dialog, and the screen and extras that each entry starts. The counts test sets up
 * follows, a like, a post and a praise through repository calls, switching the signed-in user
 * between them. The daily-word test checks the revealed character against the word list in the
 * backend's store. The entries test checks each tap through the started intent rather than
 * building every target screen.
 */
package com.mivotia.xp.social;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.TestBackend.ok;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.social.People.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.friend.ui.MainMyFragment;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.network.MainRepository;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.EditUserInfoActivity;
import com.mivotia.xp.ui.activity.IdentityCenterActivity;
import com.mivotia.xp.ui.activity.InviteFriendsActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.OtherQuestionActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.SettingActivity;
import com.mivotia.xp.ui.activity.StarDetailActivity;
import com.mivotia.xp.ui.activity.StarStoreActivity;
import com.mivotia.xp.ui.activity.VipDetailActivity;
import com.mivotia.xp.widget.dialog.WordDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J17: the mine page, its counts from the server, the daily word and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    /**
     * Grants location before each test so that starting the main screen does not stop at a
     * permission request.
     */
    @Before
    public void setUp() {
        TestBackend.get();
        People.grantLocation();
    }

    /**
     * Returns the text of one counter view on the mine fragment's view.
     */
    private static String count(MainMyFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /**
     * Taps the entry and asserts that the next started intent targets the given screen; the intent
     * is returned so the caller can check its extras.
     */
    private static Intent open(MainMyFragment mine, int id, Class<?> screen) {
        tap(mine.getView().findViewById(id));
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void countsComeFromTheServer() {
        MainRepository repository = MainRepository.getInstance();
        CommonModel friend = People.make("13770000201", "好友J17", "FEMALE", 0);
        CommonModel fan = People.make("13770000202", "粉丝J17", "FEMALE", 0);
        CommonModel me = People.make("13770000203", "计数J17", "MALE", 1);
        // The viewer is signed in after being made with one photo, so this posts as the viewer
        // with that photo.
        ok(repository.publishDynamic(TestBackend.read(st -> st.user(me.getUserId()).images), "第一条动态").blockingGet());
        // The viewer follows both the friend and the fan, which is where the following count of 2
        // comes from.
        ok(repository.careUser(friend.getUserId()).blockingGet());
        ok(repository.careUser(fan.getUserId()).blockingGet());
        NewUsers.befriend(friend, me);
        NewUsers.signIn(fan);
        // The fan, signed in, follows and likes the viewer, giving a fans count of 1 and a like
        // count of 1.
        ok(repository.careUser(me.getUserId()).blockingGet());
        ok(repository.likeUser(me.getUserId()).blockingGet());
        // Fetches page 1 of the viewer's posts at ten per page; the single post made above is at
        // index 0, and the fan's praise of it gives a praise count of 1.
        String post = repository.getDynamicList(me.getUserId(), null, "10", "1").blockingGet().data.get(0).getId();
        ok(repository.praiseDynamic(post).blockingGet());
        NewUsers.signIn(me);

        MainMyFragment mine = Mine.select(People.main());
        // The binding fields named couponText and walletText hold the nickname and the ID line.
        assertEquals("计数J17", mine.binding.couponText.getText().toString());
        assertEquals("ID:" + me.getUserId(), mine.binding.walletText.getText().toString());
        assertEquals("1", count(mine, R.id.tv_friend_count));
        assertEquals("2", count(mine, R.id.tv_care_count));
        assertEquals("1", count(mine, R.id.tv_fans_count));
        assertEquals("1", count(mine, R.id.tv_like_count));
        assertEquals("1", count(mine, R.id.tv_praise_count));
        assertEquals(View.GONE, mine.binding.levelIcon.getVisibility());
    }

    @Test
    public void theDailyWordIsRevealedInItsDialog() {
        People.make("13770000204", "一字J17", "FEMALE", 0);
        MainMyFragment mine = Mine.select(People.main());
        // The dialog is a framework fragment, so it is looked up by tag in the activity's
        // getFragmentManager rather than in the support manager.
        tap(mine.getView().findViewById(R.id.ib_test_word));
        WordDialogFragment[] dialog = new WordDialogFragment[1];
        // The one-element array carries the dialog out of the lambda, which cannot assign a local;
        // the wait also requires the binding, since the views are read through it.
        TestBackend.waitFor(() -> (dialog[0] = (WordDialogFragment) mine.getActivity().getFragmentManager()
                .findFragmentByTag("word_dialog_fragment")) != null && dialog[0].binding != null);
        String word = dialog[0].binding.messageText.getText().toString();
        assertEquals(1, word.length());
        // Reads the store's word list while holding the store's lock, as the other reads of the
        // store in these tests do.
        synchronized (store()) {
            assertTrue(store().config.get("words").contains(word));
        }
        // Tapping the icon hides it at once.
        tap(dialog[0].binding.iconImage);
        assertEquals(View.GONE, dialog[0].binding.iconImage.getVisibility());
        // Moves the main looper's clock on 1800 ms so that delayed work posted after the tap runs
        // before the title and message are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals("今日你的那个TA\n名字里会有一个“" + word + "”字", dialog[0].binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, dialog[0].binding.messageText.getVisibility());
    }

    @Test
    public void everyEntryOpensItsScreen() {
        CommonModel me = People.make("13770000205", "入口J17", "MALE", 0);
        MainActivity main;
        synchronized (store()) { // the server answers nothing yet: the avatar is tapped before the profile is in
            main = People.main();
            main.getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof MainMyFragment)
                    .findFirst().get().getView().findViewById(R.id.iv_portrait).performClick();
        }
        MainMyFragment mine = Mine.select(main);
        // EXTRA_FROM_WHERE is 0, 1 and 2 for the friends, following and fans entries; the default
        // of -1 makes a missing extra fail.
        assertEquals(0, open(mine, R.id.ll_friend, CareFansActivity.class).getIntExtra(CareFansActivity.EXTRA_FROM_WHERE, -1));
        assertEquals(1, open(mine, R.id.ll_care, CareFansActivity.class).getIntExtra(CareFansActivity.EXTRA_FROM_WHERE, -1));
        assertEquals(2, open(mine, R.id.ll_fans, CareFansActivity.class).getIntExtra(CareFansActivity.EXTRA_FROM_WHERE, -1));
        // A newly made user is sent to the identity screen with the status UNAUTHORIZED.
        assertEquals("UNAUTHORIZED", open(mine, R.id.ll_identity, IdentityCenterActivity.class)
                .getStringExtra("IdentityCenterActivity.tag_identity_status"));
        open(mine, R.id.ll_question, OtherQuestionActivity.class);
        open(mine, R.id.ll_get_star, StarDetailActivity.class);
        open(mine, R.id.ll_star_store, StarStoreActivity.class);
        open(mine, R.id.ll_invite, InviteFriendsActivity.class);
        open(mine, R.id.ib_vip, VipDetailActivity.class);
        open(mine, R.id.ib_edit_info, EditUserInfoActivity.class);
        // The avatar opens the personal page with the signed-in user's own id.
        assertEquals(me.getUserId(), open(mine, R.id.iv_portrait, PersonalCenterActivity.class)
                .getStringExtra(PersonalCenterActivity.USER_ID_EXTRA));
        // Opening settings finishes the main screen.
        open(mine, R.id.ll_seting, SettingActivity.class);
        assertTrue(mine.getActivity().isFinishing());
    }
}
