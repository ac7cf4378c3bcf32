/*
 * Binds a VipModel's name and its tag image, loaded through GlideUtil.loadImage with false as its
 * last argument. Taps on item_layout are reported to the adapter's item-child click listener.
 */
package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.util.GlideUtil;

public class VipDetailAdapter extends BaseQuickAdapter<VipModel, BaseViewHolder> {

    public VipDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, VipModel model) {

        holder.setText(R.id.tv_name, model.getName());

        ImageView ivTag = holder.getView(R.id.iv_tag);
        GlideUtil.getInstance().loadImage(mContext, ivTag, model.getImg(), false);

        holder.addOnClickListener(R.id.item_layout);
    }
}
