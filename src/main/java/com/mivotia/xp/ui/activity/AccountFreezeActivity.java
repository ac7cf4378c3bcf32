/*
 * Frozen-account notice. The message extra is appended after a fixed prompt and coloured, and
 * tapping the text opens the dialer with that value as a tel: number.
 */
package com.mivotia.xp.ui.activity;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.contract.BlankContract;
import app.databinding.AccountFreezeBinding;
import app.presenter.ProfileListPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;

public class AccountFreezeActivity extends BaseActivity<AccountFreezeBinding, ProfileListPresenter> implements BlankContract.View2 {
    /**
     * Intent extra key read in init; its value is shown in the notice and dialled.
     */
    public static final String EXTRA_SHOW_MESSAGE = "AccountFreezeActivity.tag_show_message";

    @Override
    public int initContentView() {
        return R.layout.activity_account_freeze;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setTitleFlag(true);
        final String message = getIntent().getStringExtra(EXTRA_SHOW_MESSAGE);
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder();
        builder.append("很抱歉，此账号已被系统冻结\n如有疑问请拨打我们的客服电话 ");
        // The fixed prompt is 29 characters: 13 before the newline, the newline itself, then 15
        // including the trailing space. A span starting at 29 therefore covers exactly the
        // appended message.
        builder.append(message);
        // 从第29个字符（客服电话号码）开始着色
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_27E08B)), 29, builder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.textView.setText(builder);
        // The listener is on the whole text view, so a tap anywhere in the notice, not only on the
        // number, opens the dialer.
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL only pre-fills the dialer; the user still places the call, so no
                // call permission is involved.
                intent.setAction( "android.intent.action.DIAL");
                intent.setData( Uri.parse("tel:" + message));
                startActivity(intent);
            }
        });
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }

}
