/*
 * Shows the invite-reward summary with totals, the invited-friend count, up to six avatars and the
 * reward rates. init binds the view, adds a rules link to the title bar and registers the six
 * avatar slots in a fixed order. onStart asks the presenter for fresh prize data each time the
 * screen becomes visible, and the data arrives in showPrize. Clicks open detail screens, including
 * InviteAwardActivity at tab 0 or tab 1.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.databinding.InviteFriendsBinding;
import app.presenter.InvitePrizePresenter;
import app.contract.InvitePrizeContract;
import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.InvitePrizeMode;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请有奖.
 */
public class InviteFriendsActivity extends BaseActivity<InviteFriendsBinding, InvitePrizePresenter> implements InvitePrizeContract.View2, ViewClickListener {
    /**
     * Six avatar slots, filled in init in a fixed order. showPrize uses them by position, so image
     * i goes to slot i.
     */
    public List<ImageView> imageViews = new ArrayList<>();

    /**
     * Presenter callback that copies the prize model into the labels and avatar slots.
     */
    @Override
    public void showPrize(InvitePrizeMode model) {
        binding.labelText11.setText(model.getTotalBonus());
        binding.labelText7.setText(getString(R.string.invite_friends_count, model.getInviteNum()));
        binding.labelText2.setText(model.getAvailableInviteBonus());
        binding.labelText5.setText(model.getAvailableDividedBonus());
        // The invite count is compared as the string "0". Any other value, null included, shows
        // rowLayout1.
        if (!"0".equals(model.getInviteNum())) {   //有邀请的好友时显示rowLayout1
            binding.rowLayout1.setVisibility(View.VISIBLE);
            if (model.getImageList() != null && model.getImageList().size() > 0) {
                // The count is capped at the six slots. For example, 9 images give a length of 6
                // and only the first six URLs load, while 2 images fill slots 0 and 1 (thumbImage5
                // and thumbImage8).
                int length = 6;
                if (model.getImageList().size() < 6) {
                    length = model.getImageList().size();
                }
                for (int i = 0; i < length; i++) {
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    GlideUtil.getInstance().loadCircleImage(this, imageViews.get(i), model.getImageList().get(i));
                }
            }
        }
        // The star and red-packet amounts get text suffixes. The commission values below are shown
        // as they arrive.
        binding.footerText2.setText(model.getInviteStar() + "星星");
        binding.footerText1.setText(model.getInviteAmount() + "元红包");
        binding.labelText12.setText(model.getInviteRechargeCommission());
        binding.labelText6.setText(model.getFriendProfitCommission());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setViewModel(this);
        binding.titleView.setTitleContent("邀请有奖");
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setLeftVisible(true);
        binding.titleView.setRightText2("规则");
        binding.titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toCommonWebviewActivity(InviteFriendsActivity.this, "http://app-host.example/inviteRule.html", "邀请规则");
            }
        });
        // This order decides which view shows which image.
        imageViews.add(binding.thumbImage5);
        imageViews.add(binding.thumbImage8);
        imageViews.add(binding.thumbImage7);
        imageViews.add(binding.thumbImage4);
        imageViews.add(binding.thumbImage3);
        imageViews.add(binding.thumbImage6);
    }

    @Override
    public InvitePrizePresenter createPresenter() {
        return new InvitePrizePresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_invite_friends;
    }


    //区分打开,奖励的明细或 邀请的好友
    @Override
    public void onClick(View view) {
        // Routes each tappable label to its detail screen. Several ids share a case so that a
        // label and its value open the same place.
        switch (view.getId()) {
            case R.id.tv_invite_friends:  //邀请的好友
                IntentUtils.toInviteFriendsDetailActivity(this);
                break;
            case R.id.rl_invite_portrait:
            case R.id.tv_invite_count_name:  //邀请好友人数
                // Index 0 selects the invited-friends tab of InviteAwardActivity.
                IntentUtils.toInviteAwardActivity(this, 0);
                break;
            case R.id.tv_money_name:
            case R.id.tv_money_name_value://累计邀请好友奖励
                // Index 1 selects the reward-details tab of InviteAwardActivity.
                IntentUtils.toInviteAwardActivity(this, 1);
                break;
            case R.id.tv_invite_withdraw:
                IntentUtils.toOtherWithdrawActivity(this);
                break;
            case R.id.tv_exchange_star:     //兑换星星
                IntentUtils.toInviteRechangeEarningsActivity(this);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request runs on every onStart, so the figures reload when the user returns from any
        // screen opened here.
        getPresenter().receivePrize();
    }
}
