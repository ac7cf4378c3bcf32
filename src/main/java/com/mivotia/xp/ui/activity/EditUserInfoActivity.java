/*
 * Edits the current user's profile. A UserModel delivered through showFollowResult fills the form;
 * taps then open pickers, editor screens or the image picker. Their results come back as EventBus
 * events or through onActivityResult, and each one updates userModel and the matching view. Extra
 * photos are kept as paths in imagePaths and drawn into five fixed views in imageViews, and
 * refreshImages keeps the two in step. Image picking always passes through
 * checkPermissionsAndPickImage, with selectTarget deciding whether the result becomes the avatar
 * or an extra photo, and the edited userModel goes to the presenter when the right title button is
 * tapped.
 */
package com.mivotia.xp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.address.AddressPopup;
import app.address.BirthdayPopup;
import app.address.BodyInfoPopup;
import app.address.SpaceItemDecoration;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.EditUserInfoBinding;
import app.dialog.SnackBarDialog;
import app.presenter.EditProfilePresenter;
import app.contract.FollowActionContract;
import app.recycler.adapter.AdapterViewHolder;
import app.recycler.adapter.SimpleRecyclerAdapter;
import app.recycler.adapter.listener.OnRecyclerItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.EditUserInfoEvent;
import com.mivotia.xp.model.event.PerfectInfoEvent;
import com.mivotia.xp.util.GlideEngine;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View2 so the profile arrives through showFollowResult, and ViewClickListener so the
 * layout's click bindings, set via binding.setPresenter(this) in init, reach onClick.
 */
public class EditUserInfoActivity extends BaseActivity<EditUserInfoBinding, EditProfilePresenter> implements FollowActionContract.View2, ViewClickListener {
    // 选择目标即操作类型，1为设置头像 2为添加图片
    public int selectTarget;
    /**
     * Set only in showFollowResult; every edit on this screen is written into this object so it
     * can be handed to the presenter's followUser on save.
     */
    public UserModel userModel;
    // 是否拥有读、写、相机权限
    public boolean permissionGranted;
    /**
     * Shared by openImagePicker's forResult and the check in onActivityResult; results with any
     * other code are ignored here.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 188;
    public SimpleRecyclerAdapter<LabelModel> labelAdapter;
    /**
     * Ordered paths of the extra photos; index i is drawn into imageViews.get(i), and this same
     * list instance is set back on userModel after each change.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Fixed photo slots; the index in this list, not the view's name, is what removeImage and
     * refreshImages work with.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    public boolean isInitialized;
    public int screenWidth;

    @Override
    public int initContentView() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public EditProfilePresenter createPresenter() {
        return new EditProfilePresenter(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Screen width minus 1dp, used to size the photo containers; e.g. a 1080px screen at
        // density 3 gives 1080 - 3 = 1077px.
        screenWidth = SizeUtils.getScreenWidth() - SizeUtils.dp2px(1);
        binding.setPresenter(this);
        // 注册事件
        registerEventListener();
        // Insertion order defines slot indices 0 to 4: iconThree is slot 0, iconSix 1, iconFive 2,
        // iconTwo 3 and iconOne 4.
        imageViews.add(binding.iconThree);
        imageViews.add(binding.iconSix);
        imageViews.add(binding.iconFive);
        imageViews.add(binding.iconTwo);
        imageViews.add(binding.iconOne);
        // Presenter call made once at start-up; nothing in the form is filled until
        // showFollowResult receives a non-null model.
        getPresenter().unfollowAll();
    }

    /**
     * Builds the share dialog on first use and reuses it afterwards; each of its two buttons
     * starts a fixed activity of another app by explicit ComponentName with FLAG_ACTIVITY_NEW_TASK
     * and then dismisses the dialog.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_share_id_layout)
                    .setOnClickListener(R.id.tv_qq, v -> {
                        ComponentName cn = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                        Intent intent = new Intent();
                        intent.setComponent(cn);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        shareDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_wx, v -> {
                        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        Intent intent = new Intent();
                        intent.setComponent(cn);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        shareDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request code is handled; a cancelled picker leaves the
        // form unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                if (selectTarget == 1) {
                    // Uses the cropped file path because openImagePicker enables cropping; only
                    // the first item matters since maxSelectNum is 1.
                    userModel.setHeadImagePath(result.get(0).getCutPath());
                    GlideUtil.getInstance().loadImage(this, binding.iconFour, result.get(0).getCutPath(), false);
                } else {
                    // Any target other than 1 appends the photo, so it fills the next empty slot;
                    // e.g. with 2 paths the new one lands at index 2 and appears in the third view
                    // of imageViews.
                    imagePaths.add(result.get(0).getCutPath());
                    userModel.setImageList(imagePaths);
                    refreshImages();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_four:
                // Photo slot clicks pass indices 0 to 4; removeImage deletes the photo at that
                // index when one exists, otherwise it starts picking a new one.
                removeImage(3);
                break;
            case R.id.iv_one:
                removeImage(0);
                break;
            case R.id.iv_three:
                removeImage(2);
                break;
            case R.id.iv_five:
                removeImage(4);
                break;
            case R.id.iv_two:
                removeImage(1);
                break;
            case R.id.iv_portrait:
                // 已认证的用户
                if (userModel.getAuthenticationState().equals("AUTHENTICATED")) {
                    showConfirmDialog();
                } else {
                    selectTarget = 1;
                    // 判断动态权限，并拉起相册
                    checkPermissionsAndPickImage();
                }
                break;
            case R.id.left_img_btn:
                finish();
                break;
            case R.id.right_text_btn:
                // Save action: the whole edited userModel is handed to the presenter.
                getPresenter().followUser(userModel);
                break;
            case R.id.rl_address:
                showAddressPicker();
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_body:
                showBodyPicker();
                break;
            case R.id.rl_copy_id:
                // Copies only when an id is present; the copied text is the fixed prefix plus the
                // id, and the share dialog opens right after.
                if (userModel != null && !TextUtils.isEmpty(userModel.getUserId())) {
                    copyToClipboard(this, "星派ID:" + userModel.getUserId());
                    showShareDialog();
                }
                break;
            case R.id.rl_label:
                // Opens the label selector with the current labels and sex; chosen labels come
                // back as an EditUserInfoEvent with fromWhere 3.
                IntentUtils.toSelectLabelActivity(this, userModel.getLabelList(), userModel.getSex());
                break;
            case R.id.rl_nickname:
                // Editor type 1 is the nickname; its result returns through onEventUserInfo case
                // 1.
                IntentUtils.toEditTextActivity(this, 1, userModel.getNickName());
                break;
            case R.id.rl_sign_name:
                // The placeholder signature text counts as empty, so the editor opens blank
                // instead of prefilled with it; type 2 results return through onEventUserInfo case
                // 2.
                if ("TA还没有填写个人签名…".equals(userModel.getSignature())) {
                    IntentUtils.toEditTextActivity(this, 2, "");
                } else {
                    IntentUtils.toEditTextActivity(this, 2, userModel.getSignature());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives every String posted on the bus; only the one sentinel value is skipped, so any
     * other string is taken as a birthday, and POSTING runs this on whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetBirthday(String dateStr) {
        if (dateStr != null && !dateStr.equals("MainMyFragment.tag_update_user_info")) {
            // Normalises the date text; e.g. "1990.01.02" becomes "1990-01-02", and any spaces are
            // dropped.
            userModel.setBirthdayStr(dateStr.replace(".", "-").replace(" ", ""));
            binding.birthdayText.setText(userModel.getBirthdayStr());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetBody(PerfectInfoEvent event) {
        if (event != null) {
            // Stores the values on the model and displays them with units appended; e.g. height
            // 170 and weight 60 show as "170cm" and "60kg".
            userModel.setHeight(event.height);
            userModel.setWeight(event.weight);
            binding.heightText.setText(event.height + "cm");
            binding.weightText.setText(event.weight + "kg");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventUserInfo(EditUserInfoEvent eventMessage) {
        // fromWhere selects the field: 1 nickname, 2 signature, 3 labels, 4 address; any other
        // value is ignored.
        switch (eventMessage.fromWhere) {
            case 1:
                userModel.setNickName(eventMessage.content);
                binding.nicknameText.setText(eventMessage.content);
                break;
            case 2:
                userModel.setSignature(eventMessage.content);
                binding.signNameText.setText(eventMessage.content);
                break;
            case 3:
                userModel.setLabelList(eventMessage.labels);
                // labelAdapter exists only after showFollowResult has run, so a label event must
                // arrive after the profile.
                labelAdapter.setData(eventMessage.labels);
                break;
            case 4:
                userModel.setAddress(eventMessage.content);
                binding.addressText.setText(userModel.getAddress());
                break;
        }
    }

    /**
     * Replaces userModel with the received model and fills the form fields, label strip, avatar
     * and photo slots from it; a null model leaves the screen untouched.
     */
    @Override
    public void showFollowResult(UserModel userModel) {
        if (userModel != null) {
            this.userModel = userModel;
            binding.userIdText.setText(this.userModel.getUserId());
            binding.nicknameText.setText(this.userModel.getNickName());
            // A placeholder signature is shown as an empty field, matching how the sign-name click
            // treats it.
            if ("TA还没有填写个人签名…".equals(this.userModel.getSignature())) {
                binding.signNameText.setText("");
            } else {
                binding.signNameText.setText(this.userModel.getSignature());
            }
            binding.birthdayText.setText(this.userModel.getBirthdayStr());
            binding.addressText.setText(this.userModel.getAddress());
            binding.heightText.setText(userModel.getHeight() + "cm");
            binding.weightText.setText(userModel.getWeight() + "kg");
            // Sex "MALE" picks one string resource; any other value picks the other.
            if (userModel.getSex().equals("MALE")) {
                binding.sexText.setText(baseContext.getResources().getString(R.string.tp));
            } else {
                binding.sexText.setText(baseContext.getResources().getString(R.string.btm));
            }

            // 标签列表
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.labelList.setLayoutManager(manager);
            binding.labelList.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(6)));
            // Horizontal label strip in which every item gets the same white text and background;
            // tapping any item reopens the label selector rather than acting on that one label.
            labelAdapter = new SimpleRecyclerAdapter<LabelModel>(this, this.userModel.getLabelList(), R.layout.adapter_single_label_item) {
                @Override
                public void bindItem(AdapterViewHolder helper, LabelModel item) {
                    helper.setText(R.id.tv_label_name, item.getName());
                    helper.setTextColor(R.id.tv_label_name, ContextCompat.getColor(EditUserInfoActivity.this, R.color.color_FFFFFF));
                    helper.setBackgroundRes(R.id.tv_label_name, R.drawable.color_232625_15dp_solid_shape);
                }
            };
            binding.labelList.setAdapter(labelAdapter);
            labelAdapter.setLoadMoreEnabled(false);
            labelAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    IntentUtils.toSelectLabelActivity(EditUserInfoActivity.this, EditUserInfoActivity.this.userModel.getLabelList(), EditUserInfoActivity.this.userModel.getSex());
                }
            });

            // 图片修改
            ViewGroup.LayoutParams layoutParams = binding.ivContainerOne.getLayoutParams();
            // Container one is two thirds of screenWidth tall and container two one third, using
            // integer division; e.g. 1077px gives 718px and 359px.
            layoutParams.height = screenWidth * 2 / 3;
            binding.ivContainerOne.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams1 = binding.ivContainerTwo.getLayoutParams();
            layoutParams1.height = screenWidth / 3;
            binding.ivContainerTwo.setLayoutParams(layoutParams1);
            // 头像
            GlideUtil.getInstance().loadImage(this, binding.iconFour, userModel.getHeadImagePath(), false);
            if (userModel.getImageList() != null && userModel.getImageList().size() > 0) {
                // The model's photos are appended to imagePaths before refreshImages draws them.
                imagePaths.addAll(userModel.getImageList());
            }
            refreshImages();
        }
    }

    /**
     * Loads each path into the slot with the same index, then puts the add-photo image on the
     * remaining slots; e.g. 2 paths fill slots 0 and 1, and slots 2 to 4 get the placeholder.
     * imagePaths must not hold more entries than imageViews.
     */
    private void refreshImages() {
        for (int i = 0; i < imagePaths.size(); i++) {
            GlideUtil.getInstance().loadImage(this, imageViews.get(i), imagePaths.get(i), false);
        }
        for (int j = imagePaths.size(); j < imageViews.size(); j++) {
            imageViews.get(j).setImageResource(R.mipmap.grzx_tjzp);
        }
    }

    /**
     * A filled slot is cleared and later photos shift down one index; e.g. removing index 1 of 3
     * moves the third path to slot 1. An empty slot sets selectTarget to 2 and starts picking, so
     * the new photo is appended rather than placed at the tapped index.
     */
    private void removeImage(int index) {
        if (imagePaths.size() > index) {
            imagePaths.remove(index);
            userModel.setImageList(imagePaths);
            refreshImages();
        } else {
            selectTarget = 2;
            checkPermissionsAndPickImage();
        }
    }

    /**
     * Trims surrounding whitespace from the text and puts it on the primary clip under a fixed
     * label.
     */
    private void copyToClipboard(Activity context, String userId) {
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("examplestudio", userId.trim());
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * 请求权限
     */
    private boolean requestLoaction() {
        // Checks all three permissions synchronously; when any is missing it requests them
        // asynchronously, so the returned flag reflects only the state at return time and the
        // callback sets permissionGranted later. Neither path opens the picker, so
        // checkPermissionsAndPickImage has to be triggered again once access is granted.
        if (XXPermissions.isGranted((Context) this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            permissionGranted = true;
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant leaves permissionGranted unchanged and only shows a
                            // toast.
                            if (all) {
                                permissionGranted = true;
                            } else {
                                ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // On a permanent denial the system permission page for these
                            // permissions is opened so they can be granted by hand.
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

    /**
     * Opens the picker at once when all three permissions are held; otherwise it shows an
     * explanation bar whose confirm button starts the permission request.
     */
    private void checkPermissionsAndPickImage() {
        // 判断是否已获得存储读写和相机权限
        if (XXPermissions.isGranted((Context) baseContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            openImagePicker();
        } else {
            SnackBarDialog.showMessage(getSupportFragmentManager(), "相册、相机权限说明：", "需要申请相册读写权限、使用相机权限，用于设置头像服务", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // Only the confirm button starts the request; other clicks on the bar do
                        // nothing here.
                        case R.id.sure_tv:
                            // 请求权限
                            requestLoaction();
                            break;
                    }

                }
            });
        }

    }

    /**
     * A new popup is created on each tap and anchored at the bottom centre of the root layout.
     */
    private void showAddressPicker() {
        AddressPopup addressPopup = new AddressPopup(this);
        addressPopup.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showBirthdayPicker() {
        BirthdayPopup birthdayPopup = new BirthdayPopup(this);
        birthdayPopup.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showBodyPicker() {
        BodyInfoPopup bodyInfoPopup = new BodyInfoPopup(this);
        bodyInfoPopup.showAtLocation(binding.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Configures a single-image gallery with a camera button, free-style 1:1 crop, no compression
     * and portrait orientation; the result returns to onActivityResult under
     * REQUEST_CODE_CHOOSE_PHOTO.
     */
    private void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(false) // 是否开启微信图片选择风格
                .isUseCustomCamera(false) // 是否使用自定义相机
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4) // 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向
                .isOriginalImageControl(false) // 是否显示原图按钮
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .previewImage(true) // 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮
                .enableCrop(true) //是否裁剪
                .withAspectRatio(1, 1)
                .compress(false)
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .openClickSound(false)// 是否开启点击声音
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)
                .selectionMedia(null)// 是否传入已选图片
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * Both dialogs are built on first use and then kept, so later calls only show them again.
     */
    public CustomDialog shareDialog;
    public CustomDialog commonDialog;

    /**
     * 已认证用户修改头像前的确认弹窗
     */
    private void showConfirmDialog() {
        if (commonDialog == null) {
            commonDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_one)
                    .setOnClickListener(R.id.tv_cancel, v -> commonDialog.dismiss())
                    .setOnClickListener(R.id.tv_ok, v -> {
                        selectTarget = 1;
                        checkPermissionsAndPickImage();
                        commonDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        commonDialog.show();
    }

}
