/*
 * Each row is one dated group of a user's posts, holding its own nested three-column grid driven
 * by a SingleImageAdapter. A tap on a grid image opens the dynamic list for sourceTag, positioned
 * at the tapped DynamicModel.
 */
package com.mivotia.xp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.UserDynamicList;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SizeUtils;

public class SelfDynamicListAdapter extends BaseQuickAdapter<UserDynamicList, BaseViewHolder> {

    /**
     * Image taps navigate only when this is non-empty; when it is null or empty, taps do nothing.
     */
    public String sourceTag;

    public SelfDynamicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public void convert(BaseViewHolder holder, UserDynamicList model) {

        holder.setText(R.id.tv_time, model.getCreateTimeListStr());

        RecyclerView recyclerView = holder.getView(R.id.rv_dynamic_image);
        // A fresh GridLayoutManager replaces the recycled holder's one on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // recycled holders already carry the decoration
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(1.0F), true));
        }

        // A new inner adapter is created per bind. Its viewMode stays 0, so it loads each image's
        // path and reports taps through addOnClickListener on iv_photo, which reach the listener
        // set below.
        BaseQuickAdapter<DynamicModel, BaseViewHolder> adapter = new SingleImageAdapter(R.layout.adapter_single_image_item);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(model.getImgList());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The size check stops a position past the end of this row's image list from being
                // looked up. The model here is the row item captured at bind time.
                if (!TextUtils.isEmpty(sourceTag) && model.getImgList().size() > position) {

                    IntentUtils.toDynamicListActivity(mContext, sourceTag, model.getImgList().get(position));
                }
            }
        });
    }
}
