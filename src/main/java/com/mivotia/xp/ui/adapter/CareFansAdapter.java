package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

public class CareFansAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public int state;//1我关注他的 2他关注我的
    public CareFansAdapter(int data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserModel item) {
        ImageView imageView = helper.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, imageView, item.getHeadImagePath());
        helper.setText(R.id.tv_user_name,item.getNickName());
        // Only the exact string AUTHENTICATED shows the badge; null or any other value hides it.
        // The explicit hide keeps recycled rows from inheriting a badge.
        if ("AUTHENTICATED".equals(item.getAuthenticationState())) {
            helper.setVisible(R.id.iv_authority, true);
        } else {
            helper.setVisible(R.id.iv_authority, false);
        }
        helper.setText(R.id.tv_user_sign, item.getSignature());
        helper.setText(R.id.tv_time,item.getActiveTimeStr());
        helper.setText(R.id.tv_distance,item.getDistanceStr());
        helper.addOnClickListener(R.id.content_layout);
        helper.addOnClickListener(R.id.right_layout);
        // State 1 labels right_layout 取消关注 and state 2 labels it 移除. Other values leave the text
        // as it was, which may be a label from an earlier bind.
        if (state == 1) {
            helper.setText(R.id.right_layout,"取消关注");
        } else if (state == 2) {
            helper.setText(R.id.right_layout,"移除");
        }
    }

    public void setState(int state) {
        this.state = state;
    }
}
