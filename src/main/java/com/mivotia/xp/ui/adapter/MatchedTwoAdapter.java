/*
 * Binds match cards: a rounded portrait, VIP and authentication badges, nickname, distance and
 * active time, and a sex, age, height and weight line. The message icon opens a private chat for
 * the bound user. Binding can change the model itself by replacing its distance text.
 */
package com.mivotia.xp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.SizeUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class MatchedTwoAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public MatchedTwoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, final UserModel model) {
        ImageView ivPortrait = holder.getView(R.id.iv_user_portrait);
        // The corner radius is converted from 8 dp to pixels before it is passed in.
        GlideUtil.getInstance().loadCornerImage(mContext, ivPortrait, model.getHeadImagePath(), SizeUtils.dp2px(8));
        if ("VIP".equals(model.getType())) {
            holder.setVisible(R.id.iv_vip, true);
        } else {
            holder.setVisible(R.id.iv_vip, false);
        }
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {
            holder.setVisible(R.id.iv_identity, true);
        } else {
            holder.setVisible(R.id.iv_identity, false);
        }
        holder.setText(R.id.tv_user_name, model.getNickName());
        if (model.getDistanceStr().contains("距离")) {
            model.setDistanceStr("未知");
        }
        holder.setText(R.id.tv_distance_time, "距离" + model.getDistanceStr() + " · " + model.getActiveTimeStr());
        // Only "MALE" gets the male label. Any other value, including null, shows the female
        // label.
        if ("MALE".equals(model.getSex())) {
            holder.setText(R.id.tv_user_info, "男 · " + model.getAge() + "岁 · " + model.getHeight() + " · " + model.getWeight());
        } else {
            holder.setText(R.id.tv_user_info, "女 · " + model.getAge() + "岁 · " + model.getHeight() + " · " + model.getWeight());
        }
        holder.getView(R.id.iv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens only when the user id is non-empty. Otherwise the tap does
                // nothing.
                if (model != null && !TextUtils.isEmpty(model.getUserId())) {
                    RongIM.getInstance().startConversation(getAdapterContext(MatchedTwoAdapter.this),
                            Conversation.ConversationType.PRIVATE, model.getUserId(), model.getNickName());
                }
            }
        });
    }

    /**
     * Returns the base adapter's mContext, which is passed to the chat launcher.
     */
    public static Context getAdapterContext(MatchedTwoAdapter adapter) {
        return adapter.mContext;
    }
}
