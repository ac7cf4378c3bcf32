/*
 * Renders labels as chips whose look follows isSelect: white text on a solid shape when selected,
 * dark text on an outlined shape otherwise. Taps on the chip go to the item-child click listener.
 * This adapter never changes isSelect itself.
 */
package com.mivotia.xp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.LabelModel;

public class SingleLabelAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public SingleLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LabelModel model) {

        holder.setText(R.id.tv_label_name, model.getName());

        // Text color and background are both set in each branch so a recycled chip drops the
        // previous label's selected look.
        if (model.isSelect()) {

            holder.setTextColor(R.id.tv_label_name, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            holder.setBackgroundRes(R.id.tv_label_name, R.drawable.color_232625_10dp_solid_shape);
        } else {

            holder.setTextColor(R.id.tv_label_name, ContextCompat.getColor(mContext, R.color.color_232625));
            holder.setBackgroundRes(R.id.tv_label_name, R.drawable.color_232625_10dp_stroke_shape);
        }
        holder.addOnClickListener(R.id.tv_label_name);
    }
}
