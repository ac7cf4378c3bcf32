/*
 * Binds system message rows: an optional image, title, summary text, time and an unread indicator.
 * Tapping a row marks it read in memory, redraws it, then opens the message detail by id.
 */
package com.mivotia.xp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;

public class SysMessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    public SysMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, MessageModel model) {

        ImageView ivMessage = holder.getView(R.id.iv_message);
        // With no image URL (null or empty) the view is set to GONE, not just hidden, so the row
        // closes up instead of leaving a blank gap.
        if (!TextUtils.isEmpty(model.getImg())) {

            ivMessage.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadCornerImage(mContext, ivMessage, model.getImg(), 15);
        } else {

            ivMessage.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_title, model.getTitle());
        holder.setText(R.id.tv_content, model.getSimpleText());
        holder.setText(R.id.tv_time, model.getCreateTimeStr());

        // The indicator shows only when isRead is exactly "0"; null, "1" or any other value hides
        // it.
        if ("0".equals(model.getIsRead())) {

            holder.setVisible(R.id.tv_read_status, true);
        } else {

            holder.setVisible(R.id.tv_read_status, false);
        }

        holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The flag is set before notifyItemChanged, so the rebind sees "1" and hides the
                // indicator. Only the in-memory model changes here.
                model.setIsRead("1");
                // The position is read at click time, not bind time, so it still points at this
                // row if items were added or removed above it.
                notifyItemChanged(holder.getLayoutPosition());
                IntentUtils.toSystemMessageDetailActivity(mContext, model.getId());
            }
        });
    }
}
