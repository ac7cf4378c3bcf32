/*
 * Walks the three profile steps that follow a new phone's code check, using the draft kept by
 * SaveModelToSPUtil. Step one takes a nickname checked by the server and an avatar uploaded at
 * once; step two takes sex, birthday and body; step three takes one to three labels filtered by
 * sex and registers the user, signing them in and opening the main screen. Each step's activity is
 * built from the intent the previous one started, so data travels through the draft rather than
 * through extras. The openinstall.data system property supplies an inviter id and is cleared after
 * every test.
 */
package com.mivotia.xp.profile;

import static com.mivotia.xp.TestBackend.read;
import static com.mivotia.xp.Ui.latestPopup;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.pickPicture;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.PopupWindow;

import backend.Store;

import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.PerfectInfoOneActivity;
import com.mivotia.xp.ui.activity.PerfectInfoThreeActivity;
import com.mivotia.xp.ui.activity.PerfectInfoTwoActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J6: the three profile steps after a new phone's code was checked, ending registered on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoTest {

    @Before
    public void setUp() {
        // Touching the backend here makes sure it is running before the steps issue requests.
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // The inviter property is process-wide, so it is removed to keep it from reaching later
        // tests.
        System.clearProperty("openinstall.data");
    }

    /** Where ValidateCodeActivity leaves a new phone: its code checked, the draft holding phone and password. */
    private static PerfectInfoOneActivity stepOne(String phone) {
        // Puts the phone into the code-checked state and seeds the draft with phone and password,
        // as the code screen would.
        NewUsers.checked(phone);
        return Robolectric.buildActivity(PerfectInfoOneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerfectInfoOneActivity.class)).setup().get();
    }

    @Test
    public void newUserCompletesTheThreeStepsAndLandsOnMain() {
        String inviterId = NewUsers.register("13760000001", "邀请人J6", "MALE", "1").getUserId();
        // The install data is a JSON object whose uid is the inviter's user id, expected back as
        // the new user's inviterId.
        System.setProperty("openinstall.data", "{\"uid\":\"" + inviterId + "\"}");
        PerfectInfoOneActivity one = stepOne("13760000002");
        type(one.binding.nameEdit, "星河");
        // The counter view shows typed length over 8: the 2-character nickname gives 2/8.
        assertEquals("2/8", one.binding.nextText.getText().toString());
        pickPicture(one, one.binding.avatarImage);
        // skipText acts as the next button; it uploads the avatar and moves on only once the
        // nickname is accepted.
        tap(one.binding.skipText);
        Intent toTwo = nextStarted();
        assertEquals(PerfectInfoTwoActivity.class.getName(), toTwo.getComponent().getClassName());
        String avatar = SaveModelToSPUtil.getPerfectData().getHeadImagePath();
        // The avatar is uploaded during step one, so the draft already holds its photo host URL.
        assertTrue(avatar, avatar.contains("img.photohost.example"));

        PerfectInfoTwoActivity two = Robolectric.buildActivity(PerfectInfoTwoActivity.class, toTwo).setup().get();
        tap(two.findViewById(R.id.iv_girl));
        tap(two.findViewById(R.id.layout_select_birth));
        PopupWindow birthday = latestPopup();
        tap(birthday.getContentView().findViewById(R.id.tv_ok));
        // Confirming the birthday popup closes it; its default date is 1990-1-1.
        assertFalse(birthday.isShowing());
        tap(two.findViewById(R.id.layout_select_body));
        tap(latestPopup().getContentView().findViewById(R.id.tv_ok));
        // Confirming the body popup unchanged keeps its defaults of 160 cm and 55 kg.
        assertEquals("160CM      .      55KG", two.binding.tvLabelTwo.getText().toString());
        tap(two.binding.tvLabelThree);
        Intent toThree = nextStarted();
        assertEquals(PerfectInfoThreeActivity.class.getName(), toThree.getComponent().getClassName());

        PerfectInfoThreeActivity three = Robolectric.buildActivity(PerfectInfoThreeActivity.class, toThree).setup().get();
        TestBackend.waitFor(() -> !three.allLabels.isEmpty());
        // 女性: 通用标签与女性标签, 没有男性标签
        assertEquals(9, three.allLabels.size());
        tap(three.binding.fillLayout.getChildAt(0));
        // No label starts selected here; picking 0 and 8 stores them in that order, joined by
        // commas.
        tap(three.binding.fillLayout.getChildAt(8));
        tap(three.binding.tvSecond);
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(three.isFinishing());
        // Registering finishes step one as well, so the steps are not left in the back stack under
        // the main screen.
        assertTrue(one.isFinishing());

        Store.User user = read(store -> store.byMobile("13760000002"));
        assertEquals("星河", user.nickName);
        assertEquals(avatar, user.headImagePath);
        assertEquals("FEMALE", user.sex);
        assertEquals("1990-1-1", user.birthday);
        assertEquals("160", user.height);
        assertEquals("55", user.weight);
        assertEquals(three.allLabels.get(0).getId() + "," + three.allLabels.get(8).getId(), String.join(",", user.labelIds));
        assertEquals(inviterId, user.inviterId);
        // Registration also signs the user in, storing their info and a non-empty token.
        assertEquals(user.id, SaveModelToSPUtil.getUserInfo().getUserId());
        assertFalse(SaveModelToSPUtil.getUserToken().isEmpty());
    }

    @Test
    public void stepOneNeedsAFreeNicknameOfUpToEightAndAnAvatar() {
        PerfectInfoOneActivity one = stepOne("13760000003");
        // The next button is disabled while the nickname is empty.
        assertFalse(one.binding.skipText.isEnabled());
        type(one.binding.nameEdit, "一二三四五六七八九");
        // Nine characters are typed but the field keeps 8, and the counter reads 8/8.
        assertEquals("一二三四五六七八", one.binding.nameEdit.getText().toString());
        assertEquals("8/8", one.binding.nextText.getText().toString());
        type(one.binding.nameEdit, "");
        assertFalse(one.binding.skipText.isEnabled());

        // 昵称已被占用: 服务端拒绝, 不上传, 不进入下一步
        type(one.binding.nameEdit, "小雨");
        pickPicture(one, one.binding.avatarImage);
        tap(one.binding.skipText);
        // A nickname already in use is refused by the server; the draft stays without nickname or
        // avatar and no step is started.
        TestBackend.waitFor(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SaveModelToSPUtil.getPerfectData().getNickName());
        assertNull(SaveModelToSPUtil.getPerfectData().getHeadImagePath());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // 没有头像: 昵称通过并记下, 但不进入下一步
        PerfectInfoOneActivity noAvatar = stepOne("13760000004");
        type(noAvatar.binding.nameEdit, "无头像J6");
        tap(noAvatar.binding.skipText);
        // Without an avatar the nickname is still checked and saved to the draft, but the flow
        // stops there.
        TestBackend.waitFor(() -> "无头像J6".equals(SaveModelToSPUtil.getPerfectData().getNickName()));
        assertNull(SaveModelToSPUtil.getPerfectData().getHeadImagePath());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No user exists for this phone yet, since an account is only created after step three.
        assertNull(read(store -> store.byMobile("13760000004")));
    }

    @Test
    public void stepsTwoAndThreeNeedASexAndOneToThreeLabels() {
        PerfectInfoModel draft = new PerfectInfoModel();
        draft.setMobile("13760000005");
        draft.setNickName("规则J6");
        // A draft is saved directly to start at step two without going through step one.
        SaveModelToSPUtil.savePerfectData(draft);
        PerfectInfoTwoActivity two = Robolectric.buildActivity(PerfectInfoTwoActivity.class).setup().get();
        tap(two.findViewById(R.id.layout_select_birth));
        tap(latestPopup().getContentView().findViewById(R.id.tv_ok));
        tap(two.findViewById(R.id.layout_select_body));
        tap(latestPopup().getContentView().findViewById(R.id.tv_ok));
        // Birthday and body alone do not enable next; a sex must be chosen.
        assertFalse(two.binding.tvLabelThree.isEnabled());
        tap(two.findViewById(R.id.iv_boy));
        assertTrue(two.binding.tvLabelThree.isEnabled());
        tap(two.binding.tvLabelThree);
        // Moving on saves the chosen sex into the draft for step three.
        assertEquals("MALE", SaveModelToSPUtil.getPerfectData().getSex());

        PerfectInfoThreeActivity three = Robolectric.buildActivity(PerfectInfoThreeActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> !three.allLabels.isEmpty());
        // 男性: 通用标签与男性标签
        assertEquals(9, three.allLabels.size());
        // Next is disabled until at least one label is selected.
        assertFalse(three.binding.tvSecond.isEnabled());
        for (int i = 0; i < 4; i++) {
            // Four taps select labels 0 to 2; the fourth is refused with a toast and label 3 stays
            // unselected.
            tap(three.binding.fillLayout.getChildAt(i));
        }
        assertEquals("最多选三个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(3, three.selectedLabels.size());
        assertFalse(three.allLabels.get(3).isSelect());
        for (int i = 0; i < 3; i++) {
            // Tapping the same three again deselects them, leaving none, so next is disabled
            // again.
            tap(three.binding.fillLayout.getChildAt(i));
        }
        assertTrue(three.selectedLabels.isEmpty());
        assertFalse(three.binding.tvSecond.isEnabled());
    }
}
