/*
 * Binds nearby users to rows with avatar, nickname, signature, active time, distance and an
 * authentication badge. A row tap opens that user's personal center. The listener is replaced on
 * every bind and captures the current model, so reused rows open the right user.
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

public class NearbyFriendsAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public NearbyFriendsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, final UserModel model) {
        ImageView imageView = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, imageView, model.getHeadImagePath());
        holder.setText(R.id.tv_user_name, model.getNickName());
        holder.setText(R.id.tv_hint, model.getSignature());
        holder.setText(R.id.tv_time, model.getActiveTimeStr());
        holder.setText(R.id.tv_distance, model.getDistanceStr());
        // The badge is visible only for the exact state "AUTHENTICATED". Null or any other value
        // hides it.
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {
            holder.setVisible(R.id.iv_authority, true);
        } else {
            holder.setVisible(R.id.iv_authority, false);
        }
        // The listener is on rl_item_layout, so a tap anywhere in that container opens the
        // profile.
        holder.getView(R.id.rl_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPersonalCenterActivity(getAdapterContext(NearbyFriendsAdapter.this), model.getUserId());
            }
        });
    }

    /**
     * Returns the base adapter's mContext for the row click listener.
     */
    public static Context getAdapterContext(NearbyFriendsAdapter adapter) {
        return adapter.mContext;
    }
}
