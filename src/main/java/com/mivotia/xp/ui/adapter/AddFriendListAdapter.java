/*
 * Binds UserModel rows that show either approve controls or a status text, chosen by the
 * adapter-wide state field set through setState. Every row also gets a circular portrait,
 * nickname, source text and an authentication badge. Taps on the row, pass, refuse and portrait
 * views are registered with the adapter, so the host handles them through the library's
 * child-click callback.
 */
package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

public class AddFriendListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public int state;

    public AddFriendListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, UserModel item) {
        // State 1 shows ll_approve and hides tv_status. State 2 does the reverse and fills
        // tv_status from the item's message. Any other value touches neither view, so a recycled
        // holder keeps whatever it showed before.
        if (state == 1) {
            helper.setVisible(R.id.ll_approve, true);
            helper.setVisible(R.id.tv_status, false);
        } else if (state == 2) {
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.ll_approve, false);
            helper.setText(R.id.tv_status,item.getMessage());
        }
        ImageView imageView = helper.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, imageView, item.getHeadImagePath());
        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_from, item.getFriendSourceStr());
        if ("AUTHENTICATED".equals(item.getAuthenticationState())) {
            helper.setVisible(R.id.iv_authority, true);
        } else {
            helper.setVisible(R.id.iv_authority, false);
        }

        helper.addOnClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.tv_pass);
        helper.addOnClickListener(R.id.iv_refuse);
        helper.addOnClickListener(R.id.iv_portrait);
    }

    /**
     * Rows already on screen are not rebound here, so a notify call is needed before they reflect
     * the new state.
     */
    public void setState(int state) {
        this.state = state;
    }
}
