/*
 * Binds the items of a gift picker. Each cell is a quarter of the screen wide and shows the gift's
 * image, name and price. Selection is read from the model's isSelect flag on each bind, and cell
 * taps go to the item-child click listener. A selected cell gets a light background and an
 * unselected one a transparent background.
 */
package com.mivotia.xp.ui.adapter;

import androidx.core.content.ContextCompat;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.SizeUtils;

public class GiftAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder>{

    /**
     * Screen width in pixels, read once when the adapter is created.
     */
    public int screenWidth = SizeUtils.getScreenWidth();

    public GiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, GiftModel model) {
        RelativeLayout rlLayout = holder.getView(R.id.rl_layout);
        ViewGroup.LayoutParams layoutParams = rlLayout.getLayoutParams();
        // Integer division, e.g. a 1080-px screen gives 270-px cells. A remainder of up to 3 px is
        // dropped.
        layoutParams.width = screenWidth / 4;
        rlLayout.setLayoutParams(layoutParams);
        ImageView ivGift = holder.getView(R.id.iv_gift);
        GlideUtil.getInstance().loadImage2(mContext, ivGift, model.getImg(), false);
        holder.setText(R.id.tv_name, model.getGiftName());
        holder.setText(R.id.tv_star_count, model.getMoneyStr() + "星星");
        // The divider is hidden at positions 0, 4, 8 and so on, which with quarter-width cells are
        // the first cells of each row of four.
        if (holder.getLayoutPosition() % 4 == 0) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
        // The background follows the model's flag, so a new selection appears only after the row
        // is rebound.
        if (model.isSelect()) {
            holder.setBackgroundColor(R.id.rl_layout, ContextCompat.getColor(mContext, R.color.color_F4F4F4));
        } else {
            holder.setBackgroundColor(R.id.rl_layout, ContextCompat.getColor(mContext, R.color.color000000_0));
        }
        holder.addOnClickListener(R.id.rl_layout);
    }
}
