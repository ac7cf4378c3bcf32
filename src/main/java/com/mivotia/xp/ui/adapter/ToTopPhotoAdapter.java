/*
 * Shows a grid of PhotoModel images loaded from their paths, each cell a square a third of
 * itemSize wide, with a check icon that follows isSelect. Taps on a cell go to the item-child
 * click listener; selection is not changed here.
 */
package com.mivotia.xp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.PhotoModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.SizeUtils;

public class ToTopPhotoAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {

    // 容器的宽度，item的宽高为其三分之一
    public int itemSize = SizeUtils.getScreenWidth() - SizeUtils.dp2px(4.0F);

    public ToTopPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, PhotoModel model) {

        RelativeLayout rlItem = holder.getView(R.id.item_layout);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        ImageView ivCheck = holder.getView(R.id.iv_check);

        // 获得子项的布局参数并且修改
        ViewGroup.LayoutParams params = rlItem.getLayoutParams();
        // With a 720px screen where 4dp is 8px, itemSize is 712 and each cell is 237px, the
        // leftover pixel being dropped by integer division.
        params.width = itemSize / 3;
        params.height = itemSize / 3;
        rlItem.setLayoutParams(params);

        GlideUtil.getInstance().loadCornerImage(mContext, ivCover, model.getPath(), 2);
        // Each branch sets its icon so a recycled cell shows this photo's own selection.
        if (model.isSelect()) {

            ivCheck.setImageResource(R.mipmap.jy_xuanzhong);
        } else {

            ivCheck.setImageResource(R.mipmap.jy_weixuanzhong);
        }
        holder.addOnClickListener(R.id.item_layout);
    }
}
