/*
 * Screen for converting invite recharge earnings into stars. init asks the presenter for the
 * exchange info, and showExchangeInfo fills the amount, the available-star label and the input
 * hint. The confirm button sends the entered number to the presenter, whose success callback
 * closes the screen.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.contract.InviteExchangeContract;
import app.databinding.ActivityRechangeEarningsBinding;
import app.presenter.InviteExchangeStarPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.InviteUserExchangeStarModel;

public class InviteRechangeEarningsActivity  extends BaseActivity<ActivityRechangeEarningsBinding, InviteExchangeStarPresenter>
        implements InviteExchangeContract.View2, View.OnClickListener {


    @Override
    public void showExchangeInfo(InviteUserExchangeStarModel model) {
        // Values are shown as the model gives them; the star count is wrapped in the fixed label
        // text.
        binding.rightText.setText(model.getAmount());
        binding.leftText.setText("可兑换星星 "+model.getStar()+"颗");
        binding.inputEdit.setHint(model.getMessage());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleBar.setTitleContent("邀请充值收益兑换");
        binding.titleBar.setLeftBackFinish(this);
        binding.titleBar.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.titleBar.setLeftVisible(true);
        binding.commitText.setOnClickListener(this);
        getPresenter().loadExchangeInfo();

    }

    @Override
    public void onClick(View v) {
        String exchangeNum = binding.inputEdit.getText().toString().trim();
        // Input is trimmed first, so blank or whitespace-only entries return before any request is
        // sent, whatever view was clicked.
        if (TextUtils.isEmpty(exchangeNum)) return;
        if (v.getId() == R.id.tv_exchange_sure) {
            // No numeric parsing happens here; the trimmed text is passed on as it is.
            getPresenter().exchangeStar(exchangeNum);
        }
    }

    @Override
    public void success() {
        // Closing the screen is the only response to a successful exchange.
        finish();
    }

    @Override
    public InviteExchangeStarPresenter createPresenter() {
        return new InviteExchangeStarPresenter(InviteRechangeEarningsActivity.this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_rechange_earnings;
    }
}
