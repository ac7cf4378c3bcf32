/*
 * Binds selectable user avatars with their nicknames. A selected item gets a gradient ring
 * background and an unselected one a white circle. Container taps go to the item-child click
 * listener, which is where the isSelect flag can be toggled before the row is rebound.
 */
package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

public class MatchedOneAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public MatchedOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivPortrait, model.getHeadImagePath());
        holder.setText(R.id.tv_user_name, model.getNickName());
        // The background is set in both branches, so a reused row never keeps the previous item's
        // selection look.
        if (model.isSelect()) {
            holder.getView(R.id.rl_container).setBackgroundResource(R.drawable.gradient_27e08b_46e6d8_shape);
        } else {
            holder.getView(R.id.rl_container).setBackgroundResource(R.drawable.color_ffffff_circle_shape);
        }
        // The click is registered on rl_layout, while the background is drawn on rl_container.
        holder.addOnClickListener(R.id.rl_layout);
    }
}
