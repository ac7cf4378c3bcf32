package com.mivotia.xp.call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.basedata.StarApplication;
import com.mivotia.xp.login.Screens;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.profile.NewUsers;
import com.mivotia.xp.profile.Ui;
import com.mivotia.xp.serivice.ChatMatchService;
import com.mivotia.xp.ui.activity.IntenseChatActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MainChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class RandomChatTest {

    @Before
    public void setUp() {
        TestBackend.get();
        Screens.clearSession();
    }

    @After
    public void tearDown() {
        RongCloudServer.reset();
    }

    @Test
    public void match() {
        CommonModel partner = NewUsers.register("13750000012", "随聊对象", "FEMALE", "10");
        CommonModel me = NewUsers.signIn(NewUsers.register("13750000011", "随聊者", "MALE", "7"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StarApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        Ui.tap(main.findViewById(R.id.iv_go_chat));
        Intent intent = Ui.nextStarted();
        MainChatActivity chat = Robolectric.buildActivity(MainChatActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> chat.commonModel != null && chat.userModel != null);
        Dialog rules = ShadowDialog.getLatestDialog();
        System.out.println(((android.widget.TextView) rules.findViewById(R.id.tv_title)).getText());
        rules.findViewById(R.id.tv_ok).performClick();
        Ui.tap(chat.findViewById(R.id.rl_select_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.tv_sex_female).performClick();
        sex.findViewById(R.id.tv_ok).performClick();
        System.out.println(chat.binding.tvSex.getText());
        TestBackend.get().queueRandomChat(partner.getUserId(), "ALL");
        Ui.tap(chat.findViewById(R.id.iv_start_chat));
        TestBackend.waitFor(() -> chat.binding.llHint.getVisibility() == View.VISIBLE);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println(service);
        ChatMatchService matcher = Robolectric.buildService(ChatMatchService.class, service).create().get();
        TestBackend.waitFor(() -> chat.binding.llMatchSuccess.getVisibility() == View.VISIBLE);
        System.out.println(chat.binding.tvMatchName.getText());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent room = Ui.nextStarted();
        System.out.println(room);
        IntenseChatActivity intense = Robolectric.buildActivity(IntenseChatActivity.class, room).setup().get();
        TestBackend.waitFor(() -> intense.userModel != null);
        System.out.println(intense.binding.tvUserName.getText() + " " + intense.binding.tvGiveCoinHint.getText() + " " + intense.binding.tvHint.getText());
    }
}
