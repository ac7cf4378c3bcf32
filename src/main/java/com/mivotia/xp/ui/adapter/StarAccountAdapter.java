/*
 * Lists star account records, one row per StarAccountModel showing its order type text, time and
 * star amount. No click targets are registered.
 */
package com.mivotia.xp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.StarAccountModel;

public class StarAccountAdapter extends BaseQuickAdapter<StarAccountModel, BaseViewHolder> {

    public StarAccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, StarAccountModel model) {

        holder.setText(R.id.tv_name, model.getOrderTypeStr());
        holder.setText(R.id.tv_time, model.getTimeStr());
        holder.setText(R.id.tv_count, model.getStar());
    }
}
