/*
 * Shows a grid of DynamicModel covers, each cell a square a third of itemSize wide, with a check
 * icon that follows isCheck. Taps on a cell go to the item-child click listener; this adapter does
 * not change isCheck.
 */
package com.mivotia.xp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.SizeUtils;

public class ToTopDynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    // 容器的宽度，item的宽高为其三分之一
    public int itemSize = SizeUtils.getScreenWidth() - SizeUtils.dp2px(4.0F);

    public ToTopDynamicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicModel model) {

        RelativeLayout rlItem = holder.getView(R.id.item_layout);
        ImageView ivCover = holder.getView(R.id.iv_cover);

        // 获得子项的布局参数并且修改
        ViewGroup.LayoutParams params = rlItem.getLayoutParams();
        // itemSize is the whole container width, not one cell. For example, with a 1080px screen
        // and 4dp as 12px, itemSize is 1068 and each cell is 356px.
        params.width = itemSize / 3;
        params.height = itemSize / 3;
        rlItem.setLayoutParams(params);

        GlideUtil.getInstance().loadCornerImage(mContext, ivCover, model.getImage(), 2);

        ImageView ivCheck = holder.getView(R.id.iv_check);
        // Both icons are set explicitly so a recycled cell never keeps another item's check state.
        if (model.isCheck()) {

            ivCheck.setImageResource(R.mipmap.jy_xuanzhong);
        } else {

            ivCheck.setImageResource(R.mipmap.jy_weixuanzhong);
        }
        holder.addOnClickListener(R.id.item_layout);
    }
}
