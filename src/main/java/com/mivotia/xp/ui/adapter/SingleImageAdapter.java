/*
 * Shows square images, each side a third of containerWidth. With viewMode 1 it loads getImage and
 * a tap opens the poster's personal center. With any other mode it loads getPath and forwards taps
 * to the adapter's item-child click listener.
 */
package com.mivotia.xp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SizeUtils;

public class SingleImageAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    /**
     * The default 0 selects the path-loading, child-click branch.
     */
    public int viewMode;

    // 容器的宽度，由于item是用GridLayout布局，所以需要整除
    public int containerWidth = SizeUtils.getScreenWidth() - SizeUtils.dp2px(6.0F);

    public SingleImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicModel model) {

        ImageView ivPhoto = holder.getView(R.id.iv_photo);

        // 获得子项的布局参数并且修改
        ViewGroup.LayoutParams params = ivPhoto.getLayoutParams();
        // For example, on a 1080px-wide screen where 6dp is 18px, containerWidth is 1062 and each
        // side is 354px. Integer division drops any remainder.
        params.width = containerWidth / 3;
        params.height = containerWidth / 3;
        ivPhoto.setLayoutParams(params);

        // Only mode 1 attaches a direct listener. Other modes depend on an item-child click
        // listener set on this adapter, without which taps do nothing.
        if (viewMode == 1) {

            GlideUtil.getInstance().loadCornerImage(mContext, ivPhoto, model.getImage(), 2);
            holder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    IntentUtils.toPersonalCenterActivity(mContext, model.getUserId());
                }
            });
        } else {

            holder.addOnClickListener(R.id.iv_photo);
            GlideUtil.getInstance().loadCornerImage(mContext, ivPhoto, model.getPath(), 2);
        }
    }
}
