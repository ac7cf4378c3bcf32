/*
 * Shows the mutual-like screen for a match. The caller passes the other user's portrait, name and
 * id as intent extras under the three TAG_ keys. init draws both round portraits and a message and
 * starts a rotating animation. The buttons either open a private chat with that user or close the
 * screen, and onDestroy cancels the animation.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import app.address.ViewClickListener;
import app.contract.BlankContract;
import app.databinding.ActivityMatchSuccessBinding;
import app.presenter.ProfileListPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * @desc: 匹配成功页面
 */
public class MatchSuccessActivity extends BaseActivity2<ActivityMatchSuccessBinding,
        ProfileListPresenter> implements BlankContract.View2, ViewClickListener {

    /**
     * These are the extra keys read in init; a missing extra leaves the matching field null.
     */
    public static final String TAG_OTHER_PORTRAIT = "MatchSuccessActivity.tag_other_portrait";
    public static final String TAG_OTHER_NAME = "MatchSuccessActivity.tag_other_name";
    public static final String TAG_OTHER_USER_ID = "MatchSuccessActivity.tag_other_user_id";
    public String otherPortrait;
    public String otherName;
    public String otherUserId;

    public Animation rotateAnimation;

    @Override
    public int initContentView() {
        return R.layout.activity_match_success;
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return null;
    }

    @Override
    public void init(Bundle bundle) {
        otherPortrait = getIntent().getStringExtra(TAG_OTHER_PORTRAIT);
        otherName = getIntent().getStringExtra(TAG_OTHER_NAME);
        otherUserId = getIntent().getStringExtra(TAG_OTHER_USER_ID);

        binding.setViewModel(this);
        GlideUtil.getInstance().loadCircleImage(this, binding.imageView3, SaveModelToSPUtil.getUserPortrait());
        GlideUtil.getInstance().loadCircleImage(this, binding.imageView2, otherPortrait);
        // If the name extra is missing, string concatenation shows the text "null" in the message.
        binding.textView2.setText("你和" + otherName + "相互喜欢了对方");
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator keeps the rotation at a constant speed.
        rotateAnimation.setInterpolator(lin);
        binding.imageView1.startAnimation(rotateAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_chat:
                // Without a user id no chat opens and the tap does nothing. The name is passed as
                // the conversation title.
                if (!TextUtils.isEmpty(otherUserId)) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, otherUserId, otherName);
                }
                break;
            case R.id.tv_close:
                // 关闭当前匹配成功界面
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        super.onDestroy();
    }
}
