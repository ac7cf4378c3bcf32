/*
 * Binds each UserModel to a square grid cell showing a rounded portrait, an identity badge and a
 * distance label, and makes the cell open either the current user's personal center or a private
 * RongIM conversation. The cell size is computed once in the constructor from the screen width and
 * reused by convert for every row.
 */
package com.mivotia.xp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class WaitChatListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public int itemSize;

    public WaitChatListAdapter(int layoutResId) {
        super(layoutResId);
        // Each cell is a quarter of this width, using integer division: with a 1080px screen and
        // 10dp equal to 30px, 1050 / 4 gives 262px cells.
        itemSize=SizeUtils.getScreenWidth()-SizeUtils.dp2px(10.0F);
    }

    @Override
    public void convert(BaseViewHolder helper, final UserModel model) {
        RelativeLayout relativeLayout=helper.getView(R.id.item_layout);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.width = itemSize/4;
        layoutParams.height = itemSize/4;
        relativeLayout.setLayoutParams(layoutParams);
        ImageView portrait=helper.getView(R.id.iv_portrait);
        GlideUtil.getInstance().loadCornerImage(mContext,portrait,model.getHeadImagePath(),8);
        // Only the exact string "AUTHENTICATED" shows the badge, while null or any other state
        // hides it. Both branches set visibility because recycled holders would otherwise keep the
        // previous row's badge.
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {
            helper.setVisible(R.id.iv_identity, true);
        }else{
            helper.setVisible(R.id.iv_identity, false);
        }
        helper.setText(R.id.tv_distance,model.getDistanceStr());
        helper.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping one's own cell opens the personal center instead of a chat with oneself.
                // A null id skips this branch and then fails the isEmpty check below, so nothing
                // opens.
                if (model.getUserId() != null && model.getUserId().equals(SaveModelToSPUtil.getUserId())) {
                    IntentUtils.toPersonalCenterActivity(mContext,model.getUserId());
                } else {
                    if (!TextUtils.isEmpty(model.getUserId())) {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, model.getUserId(), model.getNickName());
                    }
                }
            }
        });
    }
}
