/*
 * Binds one invite-reward record to a row: its type label, amount, time and message.
 */
package com.mivotia.xp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.InviteAwardModel;

public class InviteAwardAdapter extends BaseQuickAdapter<InviteAwardModel, BaseViewHolder> {

    public InviteAwardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteAwardModel model) {
        holder.setText(R.id.tv_title, model.getOrderTypeStr());
        // The amount is shown exactly as the model gives it, with no unit or formatting added.
        holder.setText(R.id.tv_money, model.getMoney());
        holder.setText(R.id.tv_time, model.getTimeStr());
        holder.setText(R.id.tv_message, model.getMessage());
    }
}
