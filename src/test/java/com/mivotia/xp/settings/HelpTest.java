/*
 * Checks the help page reached from the mine tab: the FAQ list, the customer-service call and
 * feedback sent through the post-publishing screen. openHelp signs a new user in, opens the page
 * and waits until the questions and service number have loaded. Results are compared with the test
 * backend's store, read under its lock; kept() returns the feedback rows of the signed-in user,
 * and read() fetches the page a FAQ entry opens. The picture-selector config is destroyed after
 * each test, since feedback reuses the photo picker.
 */
package com.mivotia.xp.settings;

import static android.os.Looper.getMainLooper;
import static com.mivotia.xp.Mine.openFrom;
import static com.mivotia.xp.Ui.next;
import static com.mivotia.xp.Ui.nextStarted;
import static com.mivotia.xp.Ui.tap;
import static com.mivotia.xp.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.friend.ui.MainMyFragment;

import backend.BackendServer;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.mivotia.xp.Mine;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.posts.PostHelpers;
import com.mivotia.xp.ui.activity.CommonWebviewActivity;
import com.mivotia.xp.ui.activity.OtherQuestionActivity;
import com.mivotia.xp.ui.activity.PublishDynamicActivity;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** J34: the FAQ, the customer-service line and feedback, from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * The backend's question list is read under its lock to match the rows shown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
        // Location permission is granted alongside storage and camera, unlike the posting test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        PictureSelectionConfig.destroy();
    }

    private static OtherQuestionActivity openHelp(String phone, String nickName) {
        MainMyFragment mine = Mine.open(phone, nickName);
        OtherQuestionActivity help = openFrom(mine, R.id.ll_question, OtherQuestionActivity.class);
        // Both the question list and the service number arrive asynchronously; the page is usable
        // only when both are set.
        TestBackend.waitFor(() -> help.adapter.getItemCount() > 0 && help.phoneNumber != null);
        // Runs main-thread work due within the next 100 ms so the page has settled before the test
        // taps it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return help;
    }

    /** The feedback the server kept from the signed-in user: user id, text, image urls, time. */
    private static List<String[]> kept() {
        // Each feedback row holds user id, text, image URLs and time; filtering on the first field
        // keeps this user's rows.
        String me = SaveModelToSPUtil.getUserInfo().getUserId();
        synchronized (TestBackend.get().store) {
            return TestBackend.get().store.feedback.stream().filter(f -> f[0].equals(me)).collect(Collectors.toList());
        }
    }

    private static String read(String url) throws IOException {
        // Fetches the URL over the network and decodes the body as UTF-8; try-with-resources
        // closes the stream even on failure.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theFaqOpensItsPagesTheServiceLineDialsAndFeedbackIsKept() throws IOException, InterruptedException {
        OtherQuestionActivity help = openHelp("13765000021", "帮助J34");
        String[] third;
        synchronized (server.store) {
            assertEquals(server.store.questions.size(), help.adapter.getItemCount());
            // A question row holds its title at index 1 and its body at index 2.
            third = server.store.questions.get(2);
        }
        TextView row = help.binding.recyclerView.getChildAt(2).findViewById(R.id.tv_title);
        assertEquals(third[1], row.getText().toString());
        tap(help.binding.recyclerView.getChildAt(2));
        Intent page = nextStarted();
        assertEquals(CommonWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("问题详情", page.getStringExtra("CommonWebviewActivity.tag_title"));
        String url = page.getStringExtra(CommonWebviewActivity.EXTRA_URL);
        // The detail page served at that URL must contain the question's body.
        assertTrue(read(url).contains(third[2]));

        // 人工电话: 拨号盘里填好客服号码
        tap(help.findViewById(R.id.rl_custom_call));
        // The call dialog repeats the service number loaded with the page.
        assertEquals("拨打电话  4008001234", ((TextView) help.callDialog.findViewById(R.id.tv_hint)).getText().toString());
        tap(help.callDialog.findViewById(R.id.tv_ok));
        Intent dial = nextStarted();
        // Confirming opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // 意见反馈: 文字与两张图片
        tap(help.findViewById(R.id.rl_custom_service));
        // Feedback reuses the publish screen with its title set to feedback.
        PublishDynamicActivity feedback = next(PublishDynamicActivity.class);
        assertEquals("意见反馈", feedback.binding.textView1.getText().toString());
        type(feedback.binding.inputEdit, "视频通话时没有声音");
        PostHelpers.pick(feedback, PostHelpers.photos(2));
        tap(feedback.binding.textView2);
        TestBackend.waitFor(() -> feedback.commonDialog != null && feedback.commonDialog.isShowing());
        assertEquals("感谢您的反馈", ((TextView) feedback.commonDialog.findViewById(R.id.tv_title)).getText().toString());
        String[] kept = kept().get(0);
        assertEquals("视频通话时没有声音", kept[1]);
        // Image URLs are stored in one comma-joined field, one entry for each picked photo.
        String[] images = kept[2].split(",");
        assertEquals(2, images.length);
        assertTrue(images[1].contains("img.photohost.example"));
        tap(feedback.commonDialog.findViewById(R.id.tv_ok));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefusedAndTextAloneIsKept() {
        OtherQuestionActivity help = openHelp("13765000022", "反馈J34");
        // The title bar's right button is a second way into feedback.
        help.binding.titleView.rightTextButton.performClick();
        PublishDynamicActivity feedback = next(PublishDynamicActivity.class);
        type(feedback.binding.inputEdit, "   ");
        tap(feedback.binding.textView2);
        // Whitespace-only text is refused with a toast and nothing reaches the server.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(kept().isEmpty());

        type(feedback.binding.inputEdit, "希望增加夜间模式");
        tap(feedback.binding.textView2);
        TestBackend.waitFor(() -> feedback.commonDialog != null && feedback.commonDialog.isShowing());
        String[] kept = kept().get(0);
        assertEquals("希望增加夜间模式", kept[1]);
        // Text sent without photos is kept with an empty image field.
        assertEquals("", kept[2]);
    }
}
