package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

/**
 * Binds blacklisted users. Only the remove button reports clicks.
 */
public class BlackListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public BlackListAdapter(int data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserModel item) {
        ImageView imageView = helper.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, imageView, item.getHeadImagePath());
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_message, item.getMessage());
        // The tap reaches the item-child click listener, which should remove the row at that
        // position.
        helper.addOnClickListener(R.id.tv_remove);
    }
}
