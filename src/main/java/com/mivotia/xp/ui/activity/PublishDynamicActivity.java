/*
 * Lets the user write text and attach up to six images, then hands both to the presenter for
 * upload; the intent extra read in init picks the mode (1 titles the page "发布动态", limits text to
 * 140 characters and enables the button only once an image is picked, 2 titles it "意见反馈" and needs
 * non-empty text). selectedMedia backs the photo grid and ends with a shared placeholder entry
 * while fewer than maxSelectNum images are picked. Tapping the placeholder checks permissions and
 * opens the image picker, whose result in onActivityResult replaces the list and restores the
 * placeholder. When the presenter reports the upload done, a non-cancelable dialog is shown whose
 * button closes the page.
 */
package com.mivotia.xp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import app.address.GridSpacingItemDecoration;
import app.address.ViewClickListener;
import app.contract.ImageUploadContract;
import app.databinding.ActivityPublishDynamicBinding;
import app.dialog.SnackBarDialog;
import app.dialog2.CustomDialog;
import app.presenter.FeedbackPublishPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.ui.adapter.SelectPhotoAdapter;
import com.mivotia.xp.util.GlideEngine;
import com.mivotia.xp.util.KeyboardUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicActivity extends BaseActivity<ActivityPublishDynamicBinding, FeedbackPublishPresenter> implements ImageUploadContract.View2, ViewClickListener {
    /**
     * Intent extra key; only the values 1 and 2 change texts, limits and the dialog shown after
     * upload, any other value keeps the layout defaults.
     */
    public static final String tagFromWhere = "PublishDynamicActivity.tag_from_where";
    public int fromWhere;

    /**
     * Holds the picked images, usually followed by the add tile, which is left out of the upload
     * and removed before opening the picker.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public boolean permissionGranted;//获取存储/sd卡权限是否获取
    /**
     * Marks the add tile; items are told apart from real images by this id, never by their
     * position.
     */
    public static final Integer addPlaceholderId = -111;//占位符ID
    public SelectPhotoAdapter photoAdapter;//选中照片的适配器
    /**
     * One tile instance is reused throughout, so contains() and remove() find it by identity.
     */
    public LocalMedia addMedia;//添加图标
    /**
     * Passed to the picker as its limit, and the threshold for whether the tile is appended after
     * a pick.
     */
    public int maxSelectNum = 6;//选择图片最多数量
    public boolean isLoading;
    /**
     * Built on the first call to showCommonDialog and reused afterwards.
     */
    public CustomDialog commonDialog;

    @Override
    public int initContentView() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fromWhere = getIntent().getIntExtra(tagFromWhere, 0);
        binding.setViewModel(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is given the same span count, 4, as the grid.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(1.0F), true));
        photoAdapter = new SelectPhotoAdapter(R.layout.adapter_select_photo);
        binding.recyclerView.setAdapter(photoAdapter);
        //添加图标占位符
        addMedia = new LocalMedia();
        addMedia.setId(PublishDynamicActivity.addPlaceholderId);
        // The grid starts with only the tile, so one add button is shown.
        selectedMedia.add(addMedia);
        photoAdapter.setNewData(selectedMedia);
        setupAdapterListeners();
        if (fromWhere == 1) {
            // In mode 1 the button stays disabled until at least one real image is in the list.
            binding.textView2.setEnabled(false);
            binding.textView1.setText("发布动态");
            binding.textView2.setText("发布");
            binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        } else if (fromWhere == 2) {
            binding.textView1.setText("意见反馈");
            binding.textView2.setText("提交");
            binding.inputEdit.setHint("请描述下您所遇到的问题");
            binding.textView2.setBackgroundResource(R.drawable.color_232625_15dp_solid_shape);
        }
    }

    @Override
    public FeedbackPublishPresenter createPresenter() {
        return new FeedbackPublishPresenter(this, this);
    }

    @Override
    public void showUploadDone() {
        // The mode chooses the dialog texts and layout; in any other mode nothing is shown and the
        // page stays open.
        if (fromWhere == 1) {
            showCommonDialog("发布成功，正在审核中", "您的动态将在通过审核后进行发布", "确定", R.layout.dialog_common_type_two);
        } else if (fromWhere == 2) {
            showCommonDialog("感谢您的反馈", "对于您反馈的问题，我们会在三个工作日内进行处理，结果会以私信告知您", "我知道了", R.layout.dialog_common_type_three);
        }
    }


    //点击事件处理
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_img_btn://返回上级
                KeyboardUtil.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_publish:
                // Trimmed, so whitespace-only feedback counts as empty and is rejected in mode 2.
                String content = binding.inputEdit.getText().toString().trim();
                if (fromWhere == 2 && TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                // A copy, so dropping the tile does not change the grid's data; [a, b, tile]
                // becomes [a, b], while a full list of six images has no tile and is sent
                // unchanged.
                List<LocalMedia> mediaToUpload = new ArrayList<>(selectedMedia);
                if (mediaToUpload.size() > 0 && mediaToUpload.get(mediaToUpload.size() - 1).getId() == addPlaceholderId) {
                    mediaToUpload.remove(mediaToUpload.size() - 1);
                }
                getPresenter().uploadMedia(content, mediaToUpload, fromWhere);
                break;
            default:
                break;
        }
    }

    //---获取相册权限
    private boolean requestLoaction() {
        // 检测必要权限是否已获取
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        // Already granted sets the flag at once; otherwise the callback sets it later, so the
        // value returned is the flag as it stands when this method returns.
        if (XXPermissions.isGranted((Context) this, permission)) {
            permissionGranted = true;
        } else {
            XXPermissions.with(this).permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> list, boolean all) {
                    if (all) {
                        permissionGranted = true;
                    } else {
                        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // never is true when denial is permanent, and then the system permission
                    // settings page is opened for the denied permissions.
                    if (never) {
                        ToastUtils.showShort("被永久拒绝授权，请手动授予获取通话记录权限");
                        XXPermissions.startPermissionActivity(baseContext, permissions);

                    } else {
                        Toast.makeText(baseContext, "没有权限，该功能无法使用", Toast.LENGTH_SHORT).show();

                    }
                }
            });
        }
        return permissionGranted;
    }

    private void setupAdapterListeners() {
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedMedia.get(position).getId() == PublishDynamicActivity.addPlaceholderId) {//点选了占位符
                    openPicker();
                } else {
                    // Removing a real image frees a slot, so the tile is re-appended if the list
                    // was full: six images, remove index 2, leaves five images with the tile at
                    // index 5.
                    selectedMedia.remove(position);
                    boolean tileAdded = false;
                    if (!selectedMedia.contains(addMedia)) {
                        selectedMedia.add(addMedia);
                        tileAdded = true;
                    }
                    // The removal is announced first, then the tile insertion at the end, then a
                    // range refresh from the removed position so later items rebind with their
                    // shifted positions.
                    photoAdapter.notifyItemRemoved(position);
                    if (tileAdded) {
                        photoAdapter.notifyItemInserted(selectedMedia.size() - 1);
                    }
                    photoAdapter.notifyItemRangeChanged(position, selectedMedia.size());
                    if (fromWhere == 1) {
                        // After a removal the tile is always present, so size minus one is the
                        // exact image count and the button is enabled while it is above zero.
                        if (selectedMedia.size() - 1 > 0) {
                            binding.textView2.setEnabled(true);
                            binding.textView2.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        } else {
                            binding.textView2.setEnabled(false);
                            binding.textView2.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                        }
                    }
                }
            }
        });

    }

    private void openPicker() {
        // The tile is dropped before the list is handed to the picker as its preselection: [a,
        // tile] becomes [a].
        if (selectedMedia.size() <= maxSelectNum) {
            selectedMedia.remove(selectedMedia.size() - 1);
        }
        boolean isSelfPermission = XXPermissions.isGranted((Context) baseContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        // Without permissions the tile is put back so the grid still ends with it, and a snackbar
        // explains the need before the request starts from its confirm button.
        if (!isSelfPermission) {
            if (!selectedMedia.contains(addMedia)) {
                selectedMedia.add(addMedia);
            }
            SnackBarDialog.showMessage(getSupportFragmentManager(), "相册、相机权限说明：", "需要申请相册读写权限、相机权限，用于选择图片或调用摄像头拍照等服务", (v) -> {
                switch (v.getId()) {
                    case R.id.sure_tv:
                        requestLoaction();
                        break;
                }
            });
        } else {
            openGallery2();
        }
    }

    private void openGallery2() {
        // Multi-select of images only, up to maxSelectNum, with a camera entry, no crop or
        // compression, and the current list preselected; the choice comes back in onActivityResult
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(false)
                .compressQuality(100)
                .synOrAsy(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //选图片结果返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    // The list is replaced by the picker's result, so it holds exactly what the
                    // user left selected; three images gain the tile at index 3, six images get no
                    // tile.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia.size() < maxSelectNum) {//添加占位位置
                        selectedMedia.add(addMedia);
                    }
                    photoAdapter.setNewData(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    if (fromWhere == 1) {
                        // Same rule as after a deletion: more than one entry means at least one
                        // image besides the tile, which enables the button.
                        if (selectedMedia.size() - 1 > 0) {
                            binding.textView2.setEnabled(true);
                            binding.textView2.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                        } else {
                            binding.textView2.setEnabled(false);
                            binding.textView2.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                        }
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled pick restores the tile taken off in openPicker; the adapter is not
            // notified here.
            if (selectedMedia.size() < maxSelectNum) {//添加占位位置
                selectedMedia.add(addMedia);
            }
        }
    }

    //显示弹框，点击确定后关闭弹框并退出页面
    private void showCommonDialog(String first, String second, String oneButton, int layoutRes) {
        // Texts and layout come from the first call only; later calls show the same dialog again.
        if (commonDialog == null) {
            commonDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(layoutRes)
                    .setText(R.id.tv_title, first)
                    .setText(R.id.tv_content, second)
                    .setText(R.id.tv_ok, oneButton)
                    .setOnClickListener(R.id.tv_ok, v -> {
                        commonDialog.dismiss();
                        // Confirming both closes the dialog and leaves the page.
                        finish();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        // Every key, back included, returns false, so none is consumed; with
                        // setCancelable(false) back does not dismiss the dialog.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return false;
                        }
                        return false;
                    })
                    .build();
        }
        commonDialog.show();
    }
}
