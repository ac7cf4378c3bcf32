/*
 * Drives the identity screen, opened from the mine tab, through each of its states against the
 * test backend, and checks every step both on screen and in the server's store. Each test changes
 * the server's answer with setVerification before the action that should see it. It then either
 * taps retry on the open screen or reloads the mine tab, so that a freshly opened identity screen
 * reads the new status. The face test grants camera and storage permissions up front, while the
 * manual test starts without them and answers the permission request by hand.
 */
package com.mivotia.xp.settings;

import static com.mivotia.xp.Mine.openFrom;
import static com.mivotia.xp.TestBackend.read;
import static com.mivotia.xp.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.dialog.SnackBarDialog;
import app.friend.ui.MainMyFragment;

import backend.BackendServer;

import com.mivotia.xp.Mine;
import com.mivotia.xp.R;
import com.mivotia.xp.TestBackend;
import com.mivotia.xp.Ui;
import com.mivotia.xp.ui.activity.IdentityCenterActivity;
import com.mivotia.xp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J32: real-name verification by face, or by manual certification, from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    /**
     * Camera and storage permissions for the verification paths; the manual test's hand-made
     * result array gives one GRANTED for each of these three.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Shared backend handle, used to set the server's verification answer for one user id.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.get();
        // 用户允许了定位: 主界面不再弹出定位权限的申请
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean shown(View view) {
        // True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
        return view.getVisibility() == View.VISIBLE;
    }

    /** The "mine" tab reloads the profile when the user comes back to it, and so learns the server's status. */
    private static void reload(MainMyFragment mine) {
        MainActivity main = (MainActivity) mine.getActivity();
        // Captured before the tab switch, so the wait below ends only once the reloaded profile
        // reports a different status. Call this only after the server's status has changed, or the
        // condition can never become true.
        String before = mine.user.getAuthenticationState();
        // Leaving for tab 0 and coming back to tab 3 brings the mine tab back, which makes it
        // reload the profile.
        Ui.tab(main, 0);
        Ui.tab(main, 3);
        TestBackend.waitFor(() -> !before.equals(mine.user.getAuthenticationState()));
    }

    @Test
    public void faceVerificationFailsUntilTheVerificationPassesThenTheServerKeepsIt() {
        // Granted before the screen opens, so tapping the verify hint goes straight to
        // verification instead of the permission explanation that the manual test meets.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainMyFragment mine = Mine.open("13765000011", "认证J32");
        String id = mine.user.getUserId();
        IdentityCenterActivity identity = openFrom(mine, R.id.ll_identity, IdentityCenterActivity.class);
        assertEquals("UNAUTHORIZED", identity.identityStatus);
        assertEquals("实名认证后，您将拥有", identity.binding.tvHint.getText().toString());

        // 未通过 (服务端的默认答复): 显示失败与重新认证
        tap(identity.binding.tvHintTwo);
        // With no answer set, the server fails the check, so the failure panel appears and a toast
        // reports it.
        TestBackend.waitFor(() -> shown(identity.binding.llIdentityFailure));
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(identity.binding.tvHintTwo));
        assertFalse(shown(identity.binding.llSuccessHint));
        // The failed attempt leaves the stored status unchanged, yet a bizId has still been issued
        // for it.
        assertEquals("UNAUTHORIZED", read(store -> store.user(id).authenticationState));
        assertNotNull(identity.bizId);

        // 认证通过: 服务端记下, "我的" 显示认证标识
        server.setVerification(id, true);
        tap(identity.findViewById(R.id.tv_retry_identity));
        TestBackend.waitFor(() -> shown(identity.binding.llSuccessHint));
        assertEquals("您正享有以下特权", identity.binding.tvHint.getText().toString());
        assertFalse(shown(identity.binding.llIdentityFailure));
        assertEquals("AUTHENTICATED", read(store -> store.user(id).authenticationState));
        // The mine tab's own copy of the user is updated asynchronously without a reload, so the
        // wait comes before its avatar view is checked.
        TestBackend.waitFor(() -> "AUTHENTICATED".equals(mine.user.getAuthenticationState()));
        assertTrue(shown(mine.binding.avatarImage));
    }

    @Test
    public void manualCertificationIsReviewedAndEachStatusShowsItsState() {
        MainMyFragment mine = Mine.open("13765000012", "人工J32");
        String id = mine.user.getUserId();
        IdentityCenterActivity identity = openFrom(mine, R.id.ll_identity, IdentityCenterActivity.class);

        // 没有相机与相册权限: 只有说明, 确认后才申请
        tap(identity.findViewById(R.id.tv_man_identity));
        // The explanation is a SnackBarDialog under the tag TopDialog, and no permission has been
        // requested yet at this point.
        SnackBarDialog why = (SnackBarDialog) identity.getSupportFragmentManager().findFragmentByTag("TopDialog");
        assertEquals("权限说明：", why.titleView.getText().toString());
        tap(why.sureView);
        // Robolectric records the request instead of showing a system prompt, so the test grants
        // the permissions and delivers the result itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(identity).getLastRequestedPermission();
        shadowOf(identity).grantPermissions(PERMISSIONS);
        identity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Answering the permission request submits nothing, so the status stays UNAUTHORIZED until
        // the next tap.
        assertEquals("UNAUTHORIZED", read(store -> store.user(id).authenticationState));

        tap(identity.findViewById(R.id.tv_man_identity));
        TestBackend.waitFor(() -> identity.commonDialog != null && identity.commonDialog.isShowing());
        assertEquals("提交成功", ((TextView) identity.commonDialog.findViewById(R.id.tv_title)).getText().toString());
        // Submitting sets the stored status to AUTHENTICATING before any review answer exists.
        assertEquals("AUTHENTICATING", read(store -> store.user(id).authenticationState));
        tap(identity.commonDialog.findViewById(R.id.tv_ok));
        // Confirming the success dialog closes the identity screen.
        assertTrue(identity.isFinishing());
        TestBackend.waitFor(() -> "AUTHENTICATING".equals(mine.user.getAuthenticationState()));
        // A fresh screen reads the reviewing status, so it shows the in-review panel and hides the
        // verify hint.
        IdentityCenterActivity reviewing = openFrom(mine, R.id.ll_identity, IdentityCenterActivity.class);
        assertTrue(shown(reviewing.binding.llIdentityIng));
        assertFalse(shown(reviewing.binding.tvHintTwo));

        // 审核不通过
        server.setVerification(id, false);
        // The failing answer differs from AUTHENTICATING, so the reload's wait can finish.
        reload(mine);
        IdentityCenterActivity failed = openFrom(mine, R.id.ll_identity, IdentityCenterActivity.class);
        // SHIBAI is the status value the identity screen holds after a failed review.
        assertEquals("SHIBAI", failed.identityStatus);
        assertTrue(shown(failed.binding.llIdentityFailure));
        assertFalse(shown(failed.binding.llIdentityIng));

        // 再次人工认证, 审核通过
        tap(failed.findViewById(R.id.tv_man_identity));
        TestBackend.waitFor(() -> failed.commonDialog != null && failed.commonDialog.isShowing());
        // Set only once the resubmission's dialog is showing; the reload after it then picks up
        // the pass.
        server.setVerification(id, true);
        reload(mine);
        IdentityCenterActivity passed = openFrom(mine, R.id.ll_identity, IdentityCenterActivity.class);
        assertTrue(shown(passed.binding.llSuccessHint));
        assertEquals("您正享有以下特权", passed.binding.tvHint.getText().toString());
        assertFalse(shown(passed.binding.llIdentityFailure));

        // 已认证: 人工认证被拒绝
        tap(passed.findViewById(R.id.tv_man_identity));
        // A fresh screen for an authenticated user answers the manual button with a toast and
        // opens no dialog, so commonDialog stays null.
        TestBackend.waitFor(() -> "你已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(passed.commonDialog == null);
    }
}
