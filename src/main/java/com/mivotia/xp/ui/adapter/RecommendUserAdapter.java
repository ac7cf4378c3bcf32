/*
 * Shows each recommended user's circular portrait and nickname. Tapping any row opens the
 * wait-chat list with the adapter-wide chatSource; nothing about the tapped user is passed along.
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

public class RecommendUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Handed unchanged to every row's click. It is null until setChatSource is called.
     */
    public String chatSource;

    public RecommendUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChatSource(String chatSource) {
        this.chatSource = chatSource;
    }

    @Override
    public void convert(BaseViewHolder holder, UserModel model) {

        ImageView ivPortrail = holder.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivPortrail, model.getHeadImagePath());

        holder.setText(R.id.tv_user_name, model.getNickName());

        // chatSource is read when the click happens, not when the row is bound, so a later
        // setChatSource also applies to rows already on screen.
        holder.getView(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                IntentUtils.toWaitChatListActivity(mContext, chatSource);
            }
        });
    }
}
