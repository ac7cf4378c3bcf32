/*
 * Builds an invite card for the current user and lets them save it as an image or share it. init
 * asks the presenter for invite data, which comes back through showInviteInfo to fill the profile
 * views and QR code and to keep the reward values. Each button in onClick then calls shareTo,
 * which snapshots contentLayout into a bitmap and either writes it to storage or hands it to the
 * Umeng share call for QQ, WeChat or WeChat Moments. A successful save opens the reward dialog,
 * built from the stored reward values.
 */
package com.mivotia.xp.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import app.address.ViewClickListener;
import app.contract.InviteFriendContract;
import app.databinding.InviteFriendsDetailBinding;
import app.dialog2.CustomDialog;
import app.presenter.InviteFriendPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.InviteFriendModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.PhotoUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ShareUtils;
import com.mivotia.xp.util.SizeUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imkit.utilities.PermissionCheckUtil;

/**
 * @desc 邀请好友
 */

public class InviteFriendsDetailActivity extends BaseActivity<InviteFriendsDetailBinding, InviteFriendPresenter>
        implements InviteFriendContract.View2, ViewClickListener {

    /**
     * Kept in a field so the OK button's listener can dismiss the same dialog it belongs to.
     */
    public CustomDialog rewardDialog;
    /**
     * Filled by showInviteInfo and read only when the reward dialog text is built.
     */
    public String inviteStar;
    public String inviteAmount;
    /**
     * Only needs to match the check in onRequestPermissionsResult; results for other codes go
     * straight to the superclass.
     */
    public final int permissionRequestCode = 0x7c;
    public String inviteContent = "快来星派吧~~~";
    public String inviteTitle="邀请好友";

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setPresenter(this);
        binding.topTitle.setTitleContent("邀请好友");
        binding.topTitle.setLeftBackFinish(this);
        binding.topTitle.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.topTitle.setLeftVisible(true);
        // The result is delivered through showInviteInfo, so the card stays unfilled until then.
        getPresenter().loadInviteInfo();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Saving writes to shared storage, so both storage permissions are checked first; if
            // they are missing the request is made and the save continues from
            // onRequestPermissionsResult.
            case R.id.tv_save:
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean checkPermissions = PermissionCheckUtil.checkPermissions(this, permissions);
                if (!checkPermissions) {
                    requestPermissions(permissions, permissionRequestCode);
                } else {
                    shareTo(1);
                }
                break;
            case R.id.tv_qq:
                shareTo(2);
                break;
            case R.id.tv_wx:
                shareTo(3);
                break;
            case R.id.tv_wx_friend:
                shareTo(4);
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Resumes the save that tv_save deferred while permissions were being requested.
        if (requestCode == permissionRequestCode) {
            shareTo(1);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void shareTo(int shareType) {
        // Posting to the layout's message queue runs the capture after pending layout, so getWidth
        // and getHeight hold the measured size rather than 0.
        binding.contentLayout.post(new Runnable() {
            @Override
            public void run() {
                // RGB_565 stores 2 bytes per pixel with no alpha; a 720 by 1280 card takes
                // 720*1280*2 = 1,843,200 bytes.
                Bitmap b = Bitmap.createBitmap(binding.contentLayout.getWidth(), binding.contentLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas cas = new Canvas(b);
                // Renders the view tree into the bitmap, so the capture matches what is on screen,
                // QR code included.
                binding.contentLayout.draw(cas);
                if (b != null) {
                    switch (shareType) {
                        case 1:
                            String storage = PhotoUtil.saveBitmapToSDCard(InviteFriendsDetailActivity.this, "xingpaishare.jpg", b);
                            // An empty path from saveBitmapToSDCard means nothing was saved, and
                            // no reward dialog is shown.
                            if (!TextUtils.isEmpty(storage)) {
                                showRewardDialog();
                            }
                            break;
                        case 2:
                            // The captured card goes out as the shared image together with the
                            // fixed title and content fields.
                            ShareUtils.setContentShow(InviteFriendsDetailActivity.this, inviteTitle, inviteContent, null, null, b, SHARE_MEDIA.QQ);
                            break;
                        case 3:
                            ShareUtils.setContentShow(InviteFriendsDetailActivity.this, inviteTitle, inviteContent, null, null, b, SHARE_MEDIA.WEIXIN);
                            break;
                        case 4:
                            ShareUtils.setContentShow(InviteFriendsDetailActivity.this, inviteTitle, inviteContent, null, null, b, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                    }
                }


            }
        });


    }

    private void showRewardDialog() {
        rewardDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_save_photo_success)
                .setText(R.id.tv_reward, "+" + inviteStar + "     +" + inviteAmount + "元现金红包")
                .setOnClickListener(R.id.tv_ok, view -> rewardDialog.dismiss())
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                })
                .build();
        rewardDialog.show();
    }

    @Override
    public void showInviteInfo(InviteFriendModel model) {
        GlideUtil.getInstance().loadCircleImage(this, binding.portraitView, model.getHeadImagePath());
        binding.userName.setText(model.getNickName());
        if (!TextUtils.isEmpty(model.getSignature())) {
            binding.signature.setText(model.getSignature());
        }
        binding.userId.setText("ID:"+model.getUserId());

        // The QR content is the invite URL with the saved user id appended as a uid query
        // parameter, so user id 42 adds ?uid=42; the id comes from saved preferences, not from the
        // model's getUserId.
        Bitmap bitmap = PhotoUtil.createQRImage(model.getInviteUrl()+"?uid="+ SaveModelToSPUtil.getUserId(), SizeUtils.dp2px(137.0F), SizeUtils
                .dp2px(137.0F));
        // A null bitmap leaves the QR view as it was.
        if (bitmap != null) {
            binding.twoCodeView.setImageBitmap(bitmap);
        }
        // Stored for the reward dialog shown after a later save.
        inviteStar = model.getInviteStar();
        inviteAmount = model.getInviteAmount();

    }

    @Override
    public InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter(InviteFriendsDetailActivity.this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_invite_friends_detail;
    }
}
