/*
 * Drives the post-publishing screen end to end under Robolectric against the in-process test
 * backend. The first test goes from the find tab's upload button through text and two picked
 * photos to the server's stored post, then checks that the post is reachable from the nearby page.
 * The second test works the photo grid's rules: an add tile while room is left, at most six
 * entries, removal by tapping, and the send button enabled only while a photo is picked. Both
 * tests need the storage and camera grants made in setup.
 */
package com.mivotia.xp.posts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.PublishDynamicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J14: publish a post with text and photos picked in the picture selector. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    /**
     * Shared test backend; its store is read under its own lock because requests update it off the
     * test thread.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
        // The picker and camera paths check these grants, so granting them up front lets picking
        // go ahead; the second test later revokes them to exercise the refusal path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones too, so selector state set by one test's picks does
        // not carry into the next.
        PictureSelectionConfig.destroy();
    }

    @Test
    public void aPostWithTextAndPhotosIsPublishedAndShowsInTheFeedAndOwnList() throws IOException, InterruptedException {
        // A location is set before sign-up so the nearby page used at the end has a position to
        // report.
        PostHelpers.locateAt(43.82, 87.61);
        CommonModel me = PostHelpers.register("13812000004", "发动态的人");
        Fragment find = PostHelpers.openFindTab();
        View recommend = PostHelpers.findPage(find, 0);
        recommend.findViewById(R.id.iv_upload).performClick();
        Intent intent = Ui.nextStarted();
        // The activity is built from the intent the upload button started, so it gets whatever
        // extras the find tab passed.
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        TextView send = publish.findViewById(R.id.tv_publish);
        // With no photo picked, sending stays disabled even though text can be typed.
        assertFalse(send.isEnabled());
        ((EditText) publish.findViewById(R.id.et_input_content)).setText("周末去爬山了");

        List<LocalMedia> picked = PostHelpers.photos(2);
        PostHelpers.pick(publish, picked);
        RecyclerView grid = publish.findViewById(R.id.rv_select_photo);
        // Two picked photos plus the trailing add tile make three grid items.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(send.isEnabled());

        send.performClick();
        // Publishing goes through the backend asynchronously, so the test polls until the result
        // dialog is on screen.
        TestBackend.waitFor(() -> publish.commonDialog != null && publish.commonDialog.isShowing());
        Dialog done = publish.commonDialog;
        assertEquals("发布成功，正在审核中", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        Store.Post post;
        // The store is locked while reading so the post and its uploads are seen consistently with
        // the server thread.
        synchronized (server.store) {
            post = server.store.postsOf(me.getUserId()).get(0);
            assertEquals("周末去爬山了", post.message);
            assertEquals(2, post.images.size());
            for (int i = 0; i < 2; i++) {
                String url = post.images.get(i);
                // Each image URL's last path segment is the key of its upload, so the bytes stored
                // for it must match the picked file's bytes, in pick order.
                assertArrayEquals(Files.readAllBytes(new File(picked.get(i).getAndroidQToPath()).toPath()),
                        server.store.uploads.get(url.substring(url.lastIndexOf('/') + 1)));
            }
        }
        done.findViewById(R.id.tv_ok).performClick();
        // Confirming the result dialog closes the publish screen.
        assertTrue(publish.isFinishing());

        View nearby = PostHelpers.findPage(find, 1);
        // The user's location has to be on record before the nearby page refresh lists them.
        PostHelpers.locationReported(me.getUserId());
        PostHelpers.pullDown(nearby.findViewById(R.id.refreshLayout));
        DynamicListActivity own = PostHelpers.openPostsOfFirstPhoto(nearby);
        // Opening the first photo on the nearby page lands on the user's own post list, starting
        // at the post just published.
        assertEquals(post.id, own.dynamicModel.getId());
        RecyclerView list = PostHelpers.loadedList(own.getWindow().getDecorView(), R.id.rv_dynamic_list);
        assertEquals("周末去爬山了", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dy_content)).getText().toString());
    }

    @Test
    public void postingNeedsAPhotoAndTakesAtMostSix() throws IOException, InterruptedException {
        PostHelpers.register("13812000005", "选照片的人");
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent().putExtra(PublishDynamicActivity.tagFromWhere, 1)).setup().get();
        TextView send = publish.findViewById(R.id.tv_publish);
        RecyclerView grid = publish.findViewById(R.id.rv_select_photo);

        // the selector may come back empty: still nothing to post
        PostHelpers.pick(publish, new ArrayList<>());
        // An empty pick leaves only the add tile, one item, so there is still nothing to send.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(send.isEnabled());

        // six photos fill the grid: no add tile is left
        PostHelpers.pick(publish, PostHelpers.photos(6));
        // Six photos take all six slots, so no add tile is added.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertTrue(send.isEnabled());
        // Tapping a filled slot removes that photo; the grid stays at six because an add tile
        // takes the freed last slot.
        grid.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(6, publish.selectedMedia.size());
        // After the removal the last entry is the add placeholder, identified by its reserved id.
        assertEquals(PublishDynamicActivity.addPlaceholderId.longValue(), publish.selectedMedia.get(5).getId());

        // removing them all disables posting again
        for (int i = 0; i < 5; i++) {
            // Child 0 is always the first remaining photo; five taps remove the five left, leaving
            // only the add tile.
            grid.getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(send.isEnabled());

        // without storage and camera permission the tile only explains; it stays and works again
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With the grants revoked, two taps on the add tile must neither remove it nor open
        // anything, so it survives repeated taps.
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(0).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(PublishDynamicActivity.addPlaceholderId.longValue(), publish.selectedMedia.get(0).getId());
    }
}
