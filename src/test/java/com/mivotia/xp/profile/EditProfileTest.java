/*
 * Checks editing one's own profile on the edit screen, reached from the mine page or started
 * directly, against the test backend's stored user. Each test signs in a freshly registered user
 * (or a preset verified one), opens the editor, waits for its user model to load, and then drives
 * sub-screens and popups: the text editor activity for nickname and signature, the label picker,
 * and the address, birthday and body popups. Saving finishes the editor, and the stored user is
 * then compared field by field. Other tests cover the photo-slot upload rules, nickname and label
 * limits, and the confirmation a verified user sees before changing the avatar.
 */
package com.mivotia.xp.profile;

import static com.mivotia.xp.TestBackend.read;
import static com.mivotia.xp.Ui.icon;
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
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import app.address.AddressPopup;
import app.address.BirthdayPopup;
import app.address.BodyInfoPopup;
import app.friend.ui.MainMyFragment;

import backend.Store;

import com.mivotia.xp.Mine;
import com.mivotia.xp.NewUsers;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.ui.activity.EditTextActivity;
import com.mivotia.xp.ui.activity.EditUserInfoActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.SelectLabelActivity;
import com.mivotia.xp.widget.AutoFillLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J18: editing one's own profile from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        // Touching the backend here makes sure it is running before any activity issues requests.
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Counts stored uploads under the store's lock, since the server thread adds to it while saves
     * run.
     */
    private static int uploads() {
        synchronized (TestBackend.get().store) {
            return TestBackend.get().store.uploads.size();
        }
    }

    /**
     * The drawable is checked first so an empty slot is not treated as showing the add icon.
     */
    private static boolean showsAddIcon(ImageView slot) {
        return slot.getDrawable() != null && icon(slot) == R.mipmap.grzx_tjzp;
    }

    /**
     * Starts the editor directly and returns only once its user model has loaded, because the rows
     * and photo slots are filled from it.
     */
    private static EditUserInfoActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserInfoActivity.class);
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> edit.userModel != null);
        return edit;
    }

    /**
     * Tapping a row starts the text editor; it is built from that started intent so it carries the
     * row's current value, then the new text is typed in.
     */
    private static EditTextActivity editText(EditUserInfoActivity edit, int row, String text) {
        tap(edit.findViewById(row));
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, nextStarted()).setup().get();
        type(editor.binding.inputEdit, text);
        return editor;
    }

    @Test
    public void editsEveryFieldFromTheMinePageAndSaves() {
        CommonModel me = NewUsers.signIn(NewUsers.register("13760000011", "编辑前J18", "MALE", "1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainMyFragment mine = Mine.select(main);
        // The mine page shows the nickname in its couponText view; waiting for it means the
        // profile has loaded before the edit button is tapped.
        TestBackend.waitFor(() -> "编辑前J18".equals(mine.binding.couponText.getText().toString()));
        tap(mine.getView().findViewById(R.id.ib_edit_info));
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> edit.userModel != null);
        assertEquals(me.getUserId(), edit.binding.userIdText.getText().toString());
        assertEquals("编辑前J18", edit.binding.nicknameText.getText().toString());

        EditTextActivity nickname = editText(edit, R.id.rl_nickname, "编辑后J18");
        // The counter reads typed length over the limit: the new nickname has 6 characters against
        // a maximum of 8.
        assertEquals("6/8", nickname.binding.rightText.getText().toString());
        tap(nickname.binding.commitText);
        // Committing closes the text editor and writes the value straight back into the edit
        // screen's row.
        assertTrue(nickname.isFinishing());
        assertEquals("编辑后J18", edit.binding.nicknameText.getText().toString());
        EditTextActivity signature = editText(edit, R.id.rl_sign_name, "今天也要开心");
        tap(signature.binding.commitText);
        assertEquals("今天也要开心", edit.binding.signNameText.getText().toString());

        tap(edit.findViewById(R.id.rl_label));
        ActivityController<SelectLabelActivity> labelScreen = Robolectric.buildActivity(SelectLabelActivity.class, nextStarted()).setup();
        SelectLabelActivity labels = labelScreen.get();
        TestBackend.waitFor(() -> !labels.allLabels.isEmpty());
        // The label screen opens with the first label already selected.
        assertTrue(labels.allLabels.get(0).isSelect());
        tap(labels.binding.autoFillLayout.getChildAt(0));
        tap(labels.binding.autoFillLayout.getChildAt(1));
        // Taps child 0 to deselect it and children 1 and 6 to select them, leaving two labels, the
        // ones later expected on the server.
        tap(labels.binding.autoFillLayout.getChildAt(6));
        tap(labels.findViewById(R.id.tv_save));
        assertEquals(2, edit.labelAdapter.getItemCount());
        // the closed label screen is not kept alive by the label layout
        labelScreen.pause().stop().destroy();
        // AutoFillLayout holds a static activity reference; once the label screen is destroyed it
        // must be cleared.
        assertNull(AutoFillLayout.getActivity());

        tap(edit.findViewById(R.id.rl_address));
        AddressPopup address = (AddressPopup) latestPopup();
        // The address popup loads its regions asynchronously; OK is tapped only after a city is
        // selected.
        TestBackend.waitFor(() -> address.selectedCity != null);
        tap(address.okButton);
        assertEquals("北京市  东城区", edit.binding.addressText.getText().toString());
        // the 31st of a 28-day February becomes its last day
        tap(edit.findViewById(R.id.rl_birthday));
        BirthdayPopup february = (BirthdayPopup) latestPopup();
        // Month index 1 is February and day index 30 is the 31st; in 1990, not a leap year, that
        // day is clamped to the 28th.
        february.wvMonth.setCurrentItem(1);
        february.wvDay.setCurrentItem(30);
        tap(february.tvOk);
        assertEquals("1990-2-28", edit.binding.birthdayText.getText().toString());
        tap(edit.findViewById(R.id.rl_birthday));
        tap(latestPopup().getContentView().findViewById(R.id.tv_ok));
        // Reopening the birthday popup and confirming straight away gives 1990-1-1, so the popup
        // opens at its default, not at the previous choice.
        assertEquals("1990-1-1", edit.binding.birthdayText.getText().toString());
        tap(edit.findViewById(R.id.rl_body));
        BodyInfoPopup body = (BodyInfoPopup) latestPopup();
        // Wheel index 172 shows 172cm and index 63 shows 63kg, so for both wheels the index equals
        // the value.
        body.wvHeight.setCurrentItem(172);
        body.wvWeight.setCurrentItem(63);
        tap(body.tvOk);
        assertEquals("172cm", edit.binding.heightText.getText().toString());
        assertEquals("63kg", edit.binding.weightText.getText().toString());

        // The portrait and the three gallery slots are picked separately; only the three gallery
        // pictures count in imagePaths.
        pickPicture(edit, edit.findViewById(R.id.iv_portrait));
        pickPicture(edit, edit.findViewById(R.id.iv_one));
        pickPicture(edit, edit.findViewById(R.id.iv_two));
        pickPicture(edit, edit.findViewById(R.id.iv_three));
        assertEquals(3, edit.imagePaths.size());
        // 新照片显示在点的那一格, 后面的空格仍是添加图标
        assertTrue(showsAddIcon(edit.findViewById(R.id.iv_four)));
        assertTrue(showsAddIcon(edit.findViewById(R.id.iv_five)));
        // A picked picture appears in the tapped slot, while later empty slots keep the add icon.
        assertFalse(showsAddIcon(edit.findViewById(R.id.iv_three)));

        tap(edit.findViewById(R.id.right_text_btn));
        // Saving uploads the new pictures and submits the profile asynchronously; the editor
        // finishes once that has succeeded.
        TestBackend.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Store.User kept = read(store -> store.user(me.getUserId()));
        assertEquals("编辑后J18", kept.nickName);
        assertEquals("今天也要开心", kept.signature);
        assertEquals("北京市  东城区", kept.address);
        assertEquals("1990-1-1", kept.birthday);
        // Height and weight are stored as bare numbers, without the cm and kg units shown on
        // screen.
        assertEquals("172", kept.height);
        assertEquals("63", kept.weight);
        assertEquals(List.of(labels.allLabels.get(1).getId(), labels.allLabels.get(6).getId()), kept.labelIds);
        // The portrait is stored as the photo host URL it was uploaded to, not as the local file
        // path.
        assertTrue(kept.headImagePath.contains("img.photohost.example"));
        assertEquals(3, kept.images.size());
        assertTrue(kept.images.get(2).contains("img.photohost.example"));
        // Returning to the mine page refreshes it with the saved nickname and the new avatar URL.
        TestBackend.waitFor(() -> "编辑后J18".equals(mine.binding.couponText.getText().toString()));
        assertEquals(kept.headImagePath, mine.user.getHeadImagePath());
    }

    @Test
    public void onlyNewPhotosAreUploaded() {
        NewUsers.signIn(NewUsers.register("13760000012", "相册J18", "FEMALE", "10"));
        EditUserInfoActivity first = openEditor();
        pickPicture(first, first.findViewById(R.id.iv_one));
        pickPicture(first, first.findViewById(R.id.iv_two));
        tap(first.findViewById(R.id.right_text_btn));
        TestBackend.waitFor(first::isFinishing);
        String id = first.userModel.getUserId();
        List<String> kept = new ArrayList<>(read(store -> store.user(id).images));
        assertEquals(2, kept.size());

        // 去掉第一张 (后面的前移), 空位再加一张: 只上传新加的一张, 头像不变不上传
        EditUserInfoActivity second = openEditor();
        // The upload count is taken before changes so only uploads caused by this save are
        // counted.
        int before = uploads();
        tap(second.findViewById(R.id.iv_one));
        // Tapping a filled slot removes its picture and the later ones move forward, leaving only
        // the second stored URL.
        assertEquals(List.of(kept.get(1)), second.imagePaths);
        // After the shift the second slot is empty, so the new picture goes there.
        pickPicture(second, second.findViewById(R.id.iv_two));
        tap(second.findViewById(R.id.right_text_btn));
        TestBackend.waitFor(second::isFinishing);
        // Exactly one upload: the kept picture is reused by URL and the unchanged avatar is not
        // sent again.
        assertEquals(before + 1, uploads());
        List<String> now = read(store -> store.user(id).images);
        assertEquals(2, now.size());
        assertEquals(kept.get(1), now.get(0));
        // The second stored picture is the newly uploaded one, not any earlier URL.
        assertFalse(kept.contains(now.get(1)));

        // 只去掉一张就保存: 服务端也去掉
        List<String> left = List.of(now.get(1));
        EditUserInfoActivity third = openEditor();
        tap(third.findViewById(R.id.iv_one));
        tap(third.findViewById(R.id.right_text_btn));
        TestBackend.waitFor(third::isFinishing);
        // Removing a picture without adding one also removes it on the server.
        assertEquals(left, read(store -> store.user(id).images));
    }

    @Test
    public void nicknameMustNotBeEmptyAndLabelsAreAtMostThree() {
        NewUsers.signIn(NewUsers.register("13760000013", "规则J18超过八个字", "MALE", "1"));
        EditUserInfoActivity edit = openEditor();
        // a stored nickname over the limit opens cut to its first 8 characters
        tap(edit.findViewById(R.id.rl_nickname));
        EditTextActivity stored = Robolectric.buildActivity(EditTextActivity.class, nextStarted()).setup().get();
        // The registered nickname has 10 characters; the editor opens with only its first 8.
        assertEquals("规则J18超过八", stored.binding.inputEdit.getText().toString());
        EditTextActivity nickname = editText(edit, R.id.rl_nickname, "   ");
        // Whitespace-only input counts as empty, so commit stays disabled.
        assertFalse(nickname.binding.commitText.isEnabled());
        type(nickname.binding.inputEdit, "一二三四五六七八九");
        // Input is capped at 8 characters, so the ninth typed character is dropped.
        assertEquals("一二三四五六七八", nickname.binding.inputEdit.getText().toString());

        tap(edit.findViewById(R.id.rl_label));
        SelectLabelActivity labels = Robolectric.buildActivity(SelectLabelActivity.class, nextStarted()).setup().get();
        TestBackend.waitFor(() -> !labels.allLabels.isEmpty());
        // Label 0 starts selected, so selecting 1 and 2 reaches three and the tap on 3 is refused
        // with a toast.
        for (int i = 1; i < 4; i++) {
            tap(labels.binding.autoFillLayout.getChildAt(i));
        }
        assertEquals("最多选三个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(3, labels.selectedLabels.size());
        assertFalse(labels.allLabels.get(3).isSelect());
        for (int i = 0; i < 3; i++) {
            // Deselecting labels 0 to 2 leaves none, which disables the save button (textViewTwo).
            tap(labels.binding.autoFillLayout.getChildAt(i));
        }
        assertFalse(labels.binding.textViewTwo.isEnabled());
    }

    @Test
    public void aVerifiedUserConfirmsBeforeTheAvatarPicker() {
        // 预置用户 100005 已实名认证; 这里只打开再取消, 不改他的资料
        TestBackend.signIn("13900000005");
        // The preset user is verified, which makes the portrait tap ask first.
        EditUserInfoActivity edit = openEditor();
        tap(edit.findViewById(R.id.iv_portrait));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Until the user confirms, no picker activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(confirm.findViewById(R.id.tv_cancel));
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(edit.findViewById(R.id.iv_portrait));
        // Confirming the dialog goes on to the picker; the chosen file's local path becomes the
        // avatar until a save uploads it.
        File avatar = pickPicture(edit, confirm.findViewById(R.id.tv_ok));
        assertEquals(avatar.getPath(), edit.userModel.getHeadImagePath());
    }
}
