/*
 * Binds search results: circular portrait, nickname, authentication badge, signature, last active
 * time and distance, all taken from the UserModel. Tapping a row opens that user's personal
 * center.
 */
package com.mivotia.xp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;

public class SearchUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {

        ImageView ivPortrail = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivPortrail, model.getHeadImagePath());

        holder.setText(R.id.tv_user_name, model.getNickName());

        // The badge appears only for the exact state "AUTHENTICATED". The explicit hide in the
        // else branch stops a recycled row from keeping an earlier user's badge.
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {

            holder.setVisible(R.id.iv_authority, true);
        } else {

            holder.setVisible(R.id.iv_authority, false);
        }

        holder.setText(R.id.tv_user_sign, model.getSignature());
        holder.setText(R.id.tv_time, model.getActiveTimeStr());
        holder.setText(R.id.tv_distance, model.getDistanceStr());

        // The listener is re-attached on every bind so it captures the model now shown in this
        // holder.
        holder.getView(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                IntentUtils.toPersonalCenterActivity(mContext, model.getUserId());
            }
        });
    }
}
