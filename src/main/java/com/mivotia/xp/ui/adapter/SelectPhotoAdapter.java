/*
 * Shows the photos picked for publishing. One item, recognised by its id matching
 * PublishDynamicActivity.addPlaceholderId, is drawn as a fixed add image with no delete icon. Real
 * photos load from their path with a corner radius of 6 and show the delete icon.
 */
package com.mivotia.xp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.ui.activity.PublishDynamicActivity;
import com.mivotia.xp.util.GlideUtil;
import com.luck.picture.lib.entity.LocalMedia;

public class SelectPhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public SelectPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LocalMedia model) {

        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // The placeholder is told apart only by its id, so a real media item must never carry that
        // id.
        if (model.getId() == PublishDynamicActivity.addPlaceholderId.intValue()) {

            ivPhoto.setImageResource(R.mipmap.fx_sctp);
            holder.setVisible(R.id.iv_del, false);
        } else {

            holder.setVisible(R.id.iv_del, true);
            GlideUtil.getInstance().loadCornerImage(mContext, ivPhoto, model.getPath(), 6);
        }
        // The placeholder and real photos both report taps on rl_select_photo. The listener has to
        // check the item at that position to tell adding from viewing.
        holder.addOnClickListener(R.id.rl_select_photo);
    }
}
