/*
 * Lists VIP rights, each with an image, a name and an intro taken from the model's message. No
 * click targets are registered, so rows report no taps through the adapter.
 */
package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.util.GlideUtil;

public class VipRightAdapter extends BaseQuickAdapter<VipModel, BaseViewHolder> {

    public VipRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, VipModel model) {

        ImageView ivRight = holder.getView(R.id.iv_right);
        GlideUtil.getInstance().loadImage(mContext, ivRight, model.getImg(), false);

        holder.setText(R.id.tv_right_name, model.getName());
        holder.setText(R.id.tv_right_intro, model.getMessage());
    }
}
