package com.mivotia.xp.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.AddressModel;

public class AddressAdpter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public AddressAdpter(int data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressModel item) {
        helper.setText(R.id.tv_address, item.getName());
        // Both branches set a colour, so a recycled holder never keeps the highlight of an earlier
        // checked item.
        if (item.isCheck())
            helper.setTextColor(R.id.tv_address, ContextCompat.getColor(mContext, R.color.color_27E08B));
        else
            helper.setTextColor(R.id.tv_address,ContextCompat.getColor(mContext, R.color.color_232625));
        helper.addOnClickListener(R.id.rl_layout);
    }
}
