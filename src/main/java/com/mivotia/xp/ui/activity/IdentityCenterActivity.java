/*
 * Shows the real-name verification screen and runs face verification through RPSDK. init reads the
 * status string from the intent and shows the matching hint panel. A verify tap first checks
 * storage and camera permissions: if they are missing, an explanation snackbar offers to request
 * them; if they are granted, the presenter loads a face token. The token returns through
 * startFaceVerify, which stores bizId and starts the SDK, and the SDK callback asks the presenter
 * for the result that lands in showVerifyResult. A manual submission that succeeds opens a dialog
 * whose button posts a refresh event and closes the screen.
 */
package com.mivotia.xp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.databinding.ActivityIdentityCenterBinding;
import app.dialog.SnackBarDialog;
import app.presenter.IdentityPresenter;
import app.contract.SettingContract;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.alibaba.security.rp.RPSDK;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.util.GlobalContext;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 认证中心
 */
public class IdentityCenterActivity extends BaseActivity<ActivityIdentityCenterBinding, IdentityPresenter> implements SettingContract.View2, ViewClickListener {
    /**
     * Intent extra key read in init. Its value is matched against the status strings in the switch
     * there.
     */
    public static final String TAG_IDENTITY_STATUS = "IdentityCenterActivity.tag_identity_status";
    /**
     * Built on the first showSubmitDialog call and reused after that, so later calls keep the
     * first title, text and layout.
     */
    public CustomDialog commonDialog;
    /**
     * Status string from the intent. It is read once in init and decides which panel is visible at
     * start.
     */
    public String identityStatus;
    /**
     * Business id taken from the face-token response. It is passed both to loadVerifyResult and to
     * applyManualIdentity, which ties the later calls to the same verification.
     */
    public String bizId;

    /**
     * Presenter callback with the server's verification result. Success switches to the privileges
     * panel and hides the failure panel. Failure shows the failure panel. Neither branch touches
     * llIdentityIng, so an in-progress panel shown by init stays visible.
     */
    @Override
    public void showVerifyResult(boolean isTrue) {
        if (isTrue) {
            binding.tvHint.setText("您正享有以下特权");
            binding.llSuccessHint.setVisibility(View.VISIBLE);
            binding.llIdentityFailure.setVisibility(View.GONE);
            binding.tvHintTwo.setVisibility(View.GONE);
            // Posts a plain string event, and subscribers match on this exact text.
            // showSubmitDialog's button posts the same string.
            EventBus.getDefault().post("MainMyFragment.tag_update_user_info");
        } else {
            binding.tvHint.setText("实名认证后，您将拥有");
            binding.llIdentityFailure.setVisibility(View.VISIBLE);
            binding.tvHintTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // RPSDK is initialized here, before any click can reach startVerifyByNative.
        RPSDK.initialize(GlobalContext.getAppContext());
        identityStatus = getIntent().getStringExtra(TAG_IDENTITY_STATUS);
        binding.topTitle.setTitleContent("认证中心");
        binding.topTitle.setLeftBackFinish(this);
        binding.topTitle.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.topTitle.setLeftVisible(true);
        // Binding this activity as the page model lets the layout's click handlers reach onClick
        // below.
        binding.setPageModel(this);
        // Each known status reveals one panel and sets the hint text. For example,
        // "AUTHENTICATING" shows llIdentityIng. A status outside these four leaves every panel and
        // tvHint at their layout defaults.
        switch (identityStatus) {
            case "UNAUTHORIZED":
                binding.tvHint.setText("实名认证后，您将拥有");
                binding.tvHintTwo.setVisibility(View.VISIBLE);
                break;
            case "AUTHENTICATED":
                binding.tvHint.setText("您正享有以下特权");
                binding.llSuccessHint.setVisibility(View.VISIBLE);
                break;
            case "SHIBAI":
                binding.tvHint.setText("实名认证后，您将拥有");
                binding.llIdentityFailure.setVisibility(View.VISIBLE);
                break;
            case "AUTHENTICATING":
                binding.tvHint.setText("实名认证后，您将拥有");
                binding.llIdentityIng.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public IdentityPresenter createPresenter() {
        return new IdentityPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_identity_center;
    }

    @Override
    public void onClick(View view) {
        // Both verify buttons and the retry button use the same permission check. When permissions
        // are missing, the handler shows the explanation and stops, so the user must tap again
        // after granting them.
        switch (view.getId()) {
            case R.id.tv_go_identity:
                if (!isPermissionGranted2()) {
                    SnackBarDialog.showMessage(getSupportFragmentManager(), "权限说明：",
                            "需要申请相册读写权限、相机权限\n\n相机权限：需开启相机权限，以便获取您的认证照片\n\n相册读写权限：需开启相册读写权限，以便存储您认证的照片到本地",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the confirm button in the snackbar starts the
                                    // permission request. Any other button does nothing here.
                                    if (v.getId() == R.id.sure_tv) {
                                        checkAndRequestPermissions();
                                    }
                                    v.getId();
                                }
                            });
                    break;
                }
                // The result comes back through startFaceVerify, which starts the SDK flow when a
                // token is returned.
                getPresenter().loadFaceToken();
                break;
            // Manual verification sends the stored bizId to the presenter. Success comes back
            // through showManualIdentitySubmitted.
            case R.id.tv_man_identity:
                if (!isPermissionGranted2()) {
                    SnackBarDialog.showMessage(getSupportFragmentManager(), "权限说明：",
                            "需要申请相册读写权限、相机权限\n\n相机权限：需开启相机权限，以便获取您的认证照片\n\n相册读写权限：需开启相册读写权限，以便存储您认证的照片到本地",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.sure_tv) {
                                        checkAndRequestPermissions();
                                    }
                                    v.getId();
                                }
                            });
                    break;
                }
                // bizId is only assigned in startFaceVerify, so it is still null unless a token
                // arrived earlier on this screen.
                getPresenter().applyManualIdentity(bizId);
                break;
            case R.id.tv_conceal_policy:
                IntentUtils.toCommonWebviewActivity(this, "http://app-host.example/suagreement.html", "隐私政策");
                break;
            // Retry follows the same path as the first verification: a permission check, then a
            // new face token.
            case R.id.tv_retry_identity:
                if (!isPermissionGranted2()) {
                    SnackBarDialog.showMessage(getSupportFragmentManager(), "权限说明：",
                            "需要申请相册读写权限、相机权限\n\n相机权限：需开启相机权限，以便获取您的认证照片\n\n相册读写权限：需开启相册读写权限，以便存储您认证的照片到本地",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.sure_tv) {
                                        checkAndRequestPermissions();
                                    }
                                    v.getId();
                                }
                            });
                    break;
                }
                getPresenter().loadFaceToken();
                break;
        }
    }

    /**
     * True only when storage read, storage write and camera are all granted together.
     */
    private boolean isPermissionGranted2() {
        return XXPermissions.isGranted((Context) baseContext, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
    }

    /*********************
     *    获取权限
     **********************/
    public boolean permissionGranted;

    /**
     * 申请相册读写和相机权限
     */
    private boolean checkAndRequestPermissions() {
        // 直接判断是否有这些权限
        if (XXPermissions.isGranted((Context) this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"})) {
            // 有, 直接执行后续的代码
            permissionGranted = true;

        } else {

            // 还缺那些权限
            XXPermissions.with(this)
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .request(new OnPermissionCallback() {
                        // When isAllGranted is false, some permissions were granted and others
                        // were not. Only a toast is shown, and permissionGranted keeps its
                        // previous value.
                        @Override
                        public void onGranted(List<String> permissions, boolean isAllGranted) {
                            if (isAllGranted) {
                                permissionGranted = true;
                                return;
                            }

                            ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean hasAlwaysDeniedPermission) {
                            // After a permanent denial, the dialog can no longer ask, so the
                            // denied list is passed to XXPermissions to open the permission
                            // settings page.
                            if (hasAlwaysDeniedPermission) {
                                ToastUtils.showShort("被永久拒绝授权，请手动授予获取通话记录权限");
                                XXPermissions.startPermissionActivity(baseContext, permissions);
                            } else {
                                Toast.makeText(baseContext, "没有权限，该功能无法使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

        // When a request was launched, its callbacks run later, so this returns the value held
        // before the request.
        return permissionGranted;
    }

    /**
     * Lazily builds a centered, non-cancelable dialog from the given layout and texts, then shows
     * it.
     */
    private void showSubmitDialog(String title, String content, String buttonText, int layoutId) {
        if (commonDialog == null) {
            commonDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(layoutId)
                    .setText(R.id.tv_title, title)
                    .setText(R.id.tv_content, content)
                    .setText(R.id.tv_ok, buttonText)
                    .setOnClickListener(R.id.tv_ok, view1 -> {
                        // The refresh event is posted before the dialog is dismissed and the
                        // activity finishes, so the profile data reloads for the screen
                        // underneath.
                        EventBus.getDefault().post("MainMyFragment.tag_update_user_info");
                        commonDialog.dismiss();
                        finish();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog1, keyCode, event) -> false)
                    .build();
        }
        commonDialog.show();
    }

    /**
     * Presenter callback after a manual verification request is accepted. It uses the shared
     * dialog with the dialog_common_type_three layout.
     */
    @Override
    public void showManualIdentitySubmitted() {
        String title = "提交成功";
        String text = "您已成功提交人工认证申请\n请您耐心等待，审核通过后即为认证成功";
        String buttonText = "我知道了";
        showSubmitDialog(title, text, buttonText, R.layout.dialog_common_type_three);
    }

    /**
     * 开始实名认证
     */
    private void startVerifyByToken(String verifyToken) {
        // Hands the token to RPSDK's native verification UI. The completion listener runs once the
        // SDK reports an audit result.
        RPSDK.startVerifyByNative(verifyToken, this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s) {
                // Binding is requested whatever the audit result is. The server result then drives
                // showVerifyResult.
                getPresenter().loadVerifyResult(bizId);
            }
        });
    }

    /**
     * Presenter callback with the face-token response. A null model or a null token ends here with
     * no feedback, and bizId is set only when a token is present.
     */
    @Override
    public void startFaceVerify(CommonModel commonModel) {
        if (commonModel == null) {
            return;
        }
        if (commonModel.getVerifyToken() != null) {
            bizId = commonModel.getBizId();
            startVerifyByToken(commonModel.getVerifyToken());
        }
    }
}
