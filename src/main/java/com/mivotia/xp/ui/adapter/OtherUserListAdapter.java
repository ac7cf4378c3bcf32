/*
 * Fills a user-list row from a UserModel with a circular portrait, nickname, message, creation
 * time, an authentication badge and, depending on distanceMode, a distance label. Tapping the row
 * opens that user's personal center.
 */
package com.mivotia.xp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;

public class OtherUserListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Decides the distance label for every row: 1 hides it, and 2 shows the distance followed by "
     * · ". Any other value, including the default 0, touches neither the label's visibility nor
     * its text, so the row keeps what the layout or an earlier bind left.
     */
    public int distanceMode;

    public OtherUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDistanceMode(int distanceMode) {
        this.distanceMode = distanceMode;
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {

        ImageView ivPortrail = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivPortrail, model.getHeadImagePath());

        holder.setText(R.id.tv_user_name, model.getNickName());
        holder.setText(R.id.tv_hint, model.getMessage());
        holder.setText(R.id.tv_time, model.getCreateTimeStr());

        // The badge shows only for the exact string "AUTHENTICATED"; null or any other state hides
        // it. Both branches are set because a recycled row may still carry the previous user's
        // visibility.
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {

            holder.setVisible(R.id.iv_authority, true);
        } else {

            holder.setVisible(R.id.iv_authority, false);
        }

        if (distanceMode == 1) {

            holder.setVisible(R.id.tv_distance, false);
        } else if (distanceMode == 2) {

            holder.setVisible(R.id.tv_distance, true);
            holder.setText(R.id.tv_distance, model.getDistanceStr() + " · ");

        }

        // A new listener is attached on each bind, so a recycled row opens the user it currently
        // shows, not the one it showed before.
        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                IntentUtils.toPersonalCenterActivity(mContext, model.getUserId());
            }
        });
    }
}
