/*
 * Onboarding step where the user enters a nickname and picks a cropped avatar, then submits both.
 * A text watcher mirrors the nickname length into an "n/8" counter and toggles the skipText
 * control. Tapping the portrait opens the image picker if storage and camera permissions are
 * already held; otherwise it shows an explanation dialog that leads to a permission request. The
 * picker result returns through onActivityResult under request code 188 and stores the cropped
 * path. The next tap submits the trimmed nickname and that path via addLabel, and a
 * "tag_close_page" string event on the bus finishes the page.
 */
package com.mivotia.xp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import app.address.ViewClickListener;
import app.databinding.PerfectInfoOneBinding;
import app.dialog.SnackBarDialog;
import app.presenter.PerfectInfoPresenter;
import app.contract.LabelManageContract;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.util.GlideEngine;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PerfectInfoOneActivity extends BaseActivity<PerfectInfoOneBinding, PerfectInfoPresenter> implements
        LabelManageContract.View2, ViewClickListener {
    /**
     * Raw, untrimmed input; the counter and the enable check both use it as typed.
     */
    public String nickname;//昵称
    public boolean submitEnabled;
    /**
     * Path of the cropped avatar file; null until a picture has been returned.
     */
    public String avatarPath;//头像
    /**
     * Set to true once all three permissions are known to be granted, either at the check or in
     * the request callback.
     */
    public boolean permissionGranted;

    @Override
    public PerfectInfoPresenter createPresenter() {
        return new PerfectInfoPresenter( this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_perfect_info_one;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        // Starts disabled because the nickname field is empty.
        binding.skipText.setEnabled(false);
        binding.titleView.setLeftVisible(true);

        //监听事件总线 接收event事件
        registerEventListener();
        setupNicknameWatcher();
    }

    /**
     * watch the nickname input
     */
    private void setupNicknameWatcher() {
        binding.titleView.setLeftBackFinish(this);
        binding.setPresenter(this);
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nickname = s.toString();
                // Counts raw characters, so "Tom " shows "4/8" even though the submitted value is
                // trimmed to three.
                binding.nextText.setText(nickname.length() + "/8");
                // Only the nickname decides here; an avatar is not needed to enable the control.
                if (TextUtils.isEmpty(nickname)) {
                    binding.skipText.setEnabled(false);
                    binding.skipText.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                } else {
                    binding.skipText.setEnabled(true);
                    binding.skipText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_operate:
                // Trims at submission time. avatarPath is passed as is, so it is null when no
                // image was picked.
                getPresenter().addLabel(binding.nameEdit.getText().toString().trim(), avatarPath);
                break;
            case R.id.iv_portrait:
                // All three permissions must be held; if any one is missing, the explanation
                // dialog is shown instead.
                if (XXPermissions.isGranted((Context) baseContext,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                                .permission
                                .READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
                    openAvatarPicker();
                } else {
                    String showSpeech = "需要申请相册读写权限、使用相机权限，用于设置头像服务";
                    SnackBarDialog.showMessage(getSupportFragmentManager(), "相册、相机权限说明：", showSpeech,
                            dialogView -> {
                                int i = dialogView.getId();
                                if (i == R.id.sure_tv) {
                                    // The picker is not opened after the request, so the user taps
                                    // the portrait again once permission is granted.
                                    requestLoaction();
                                }
                                i = dialogView.getId();
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开头像选择
     */
    private void openAvatarPicker() {
        // Single selection with a camera option, a free-style crop starting at a 1:1 aspect ratio,
        // and no compression. The result is delivered to onActivityResult with request code 188.
        PictureSelector.create(PerfectInfoOneActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.picture_WeChat_style)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 竖屏
                .isOriginalImageControl(false)// 是否显示原图控制
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .compress(false)// 是否压缩
                .compressQuality(100)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false 压缩
                .openClickSound(false)// 是否开启点击声音
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @Override
    public void showLabelManage(List<LabelModel> model) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and leaves avatarPath and the preview
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList != null && localMediaList.size() > 0) {
                    // Uses the crop output path rather than the original because cropping is
                    // enabled in openAvatarPicker.
                    avatarPath = localMediaList.get(0).getCutPath();
                    GlideUtil.getInstance().loadCircleImage(this, binding.avatarImage, avatarPath);
                }

                // This branch only enables the control and never disables it, so when either value
                // is empty the watcher's last state stands.
                if (!TextUtils.isEmpty(avatarPath) && !TextUtils.isEmpty(nickname)) {
                    binding.skipText.setEnabled(true);
                    binding.skipText.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                }
            }
        }
    }

    /**
     * request the album and camera permissions
     */
    private boolean requestLoaction() {
        // Checking first lets already-granted permissions skip the system prompt.
        if (XXPermissions.isGranted((Context) this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            permissionGranted = true;
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                            .permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant leaves permissionGranted false and shows a toast.
                    if (!all) {
                        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                    } else {
                        permissionGranted = true;
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // After a permanent denial the system prompt will not appear again, so the
                    // user is sent to the app's permission settings through
                    // startPermissionActivity.
                    if (never) {
                        ToastUtils.showShort("被永久拒绝授权，请手动授予获取通话记录权限");
                        XXPermissions.startPermissionActivity(baseContext, permissions);
                    } else {
                        Toast.makeText(baseContext, "没有权限，该功能无法使用", Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }

        // The request callbacks run later, so when a prompt was shown this returns the field's
        // value from before the user answered.
        return permissionGranted;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventClosePage(String event) {
        // Any other string posted on the bus is ignored.
        if ("tag_close_page".equals(event)) {
            finish();
        }
    }
}
