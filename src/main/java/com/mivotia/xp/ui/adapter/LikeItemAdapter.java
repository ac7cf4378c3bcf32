/*
 * Binds one cell of the grid of users who gave likes. Each avatar is sized to a third of the
 * content width with a fixed height and rounded corners. Avatar taps go to the item-child click
 * listener, which the enclosing row adapter sets.
 */
package com.mivotia.xp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.SizeUtils;

/**
 * 谁赞过我
 */
public class LikeItemAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Screen width minus 24 dp of total horizontal spacing, in pixels.
     */
    public int contentWidth = SizeUtils.getScreenWidth() - SizeUtils.dp2px(24);

    public LikeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        ViewGroup.LayoutParams layoutParams = ivPortrait.getLayoutParams();
        // For example, if dp2px(24) gives 72 px on a 1080-px screen, the width is 1008 and each
        // cell is 336 px wide. The height is fixed at 155 dp.
        layoutParams.width = contentWidth / 3;
        layoutParams.height = SizeUtils.dp2px(mContext, 155);
        ivPortrait.setLayoutParams(layoutParams);
        GlideUtil.getInstance().loadCornerImage(mContext, ivPortrait, model.getHeadImagePath(), 10);
        holder.setText(R.id.tv_user_name, model.getNickName());
        // Avatar taps go to the item-child listener with the cell's position.
        holder.addOnClickListener(R.id.iv_portrait);
    }
}
