/*
 * Shows star purchase options, each with the model's message followed by "颗星星" (stars) as the
 * count and the money prefixed with "¥". The selected option gets the outlined background; the
 * others get a solid one.
 */
package com.mivotia.xp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.VipModel;

public class StarPriceAdapter extends BaseQuickAdapter<VipModel, BaseViewHolder> {

    public StarPriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, VipModel model) {

        holder.setText(R.id.tv_star_count, model.getMessage() + "颗星星");
        holder.setText(R.id.tv_money, "¥" + model.getMoney());

        if (model.isSelect()) {

            holder.setBackgroundRes(R.id.item_layout, R.drawable.color_232625_10dp_stroke_shape);
        } else {

            holder.setBackgroundRes(R.id.item_layout, R.drawable.color_f7f7f7_10dp_solid_shape);
        }

        // Tapping an option only reports its position; updating isSelect and refreshing is left to
        // the listener.
        holder.addOnClickListener(R.id.item_layout);
    }
}
