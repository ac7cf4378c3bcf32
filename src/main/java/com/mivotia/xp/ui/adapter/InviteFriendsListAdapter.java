/*
 * Binds invited users to rows with a round avatar, nickname and time. A tap anywhere on the row
 * opens that user's personal center, using the user id of the model bound to the row.
 */
package com.mivotia.xp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;

public class InviteFriendsListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public InviteFriendsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, final UserModel model) {
        ImageView imageView = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, imageView, model.getHeadImagePath());
        holder.setText(R.id.tv_user_name, model.getNickName());
        holder.setText(R.id.tv_time, model.getTimeStr());
        // Sets a new listener on every bind, replacing the one from the row's previous item, so a
        // reused row opens the right user.
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPersonalCenterActivity(getAdapterContext(InviteFriendsListAdapter.this), model.getUserId());
            }
        });
    }

    /**
     * Returns the base adapter's mContext for the click listener.
     */
    public static Context getAdapterContext(InviteFriendsListAdapter adapter) {
        return adapter.mContext;
    }
}
