/*
 * Binds matched users to message rows: round avatar, nickname, an authentication badge, and the
 * match time with a fixed prefix. Taps on the content area, the right-hand area and the avatar are
 * all routed to the item-child click listener.
 */
package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

public class MatchMessageAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public MatchMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivPortrait, model.getHeadImagePath());
        holder.setText(R.id.tv_user_name, model.getNickName());
        // The badge shows only when the state equals "AUTHENTICATED". Null or any other value
        // hides it.
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {
            holder.setVisible(R.id.iv_authority, true);
        } else {
            holder.setVisible(R.id.iv_authority, false);
        }
        // The creation time is shown after a fixed prefix, with no null check, so a null time
        // shows as "null".
        holder.setText(R.id.tv_time, "匹配于" + model.getCreateTimeStr());
        // All three views report to the item-child click listener, which must tell them apart by
        // view id.
        holder.addOnClickListener(R.id.content_layout);
        holder.addOnClickListener(R.id.right_layout);
        holder.addOnClickListener(R.id.iv_portrait);
    }
}
