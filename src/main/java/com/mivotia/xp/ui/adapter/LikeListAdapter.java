/*
 * Binds rows that each show a time and a nested three-column grid of the users who liked that
 * entry. Each bind builds a new LikeItemAdapter, gives it the row's user list and sets a
 * child-click listener. That listener opens the tapped user's personal center, looking the user up
 * by grid position in the same list.
 */
package com.mivotia.xp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserDynamicList;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SizeUtils;

/**
 * 谁赞过我
 */
public class LikeListAdapter extends BaseQuickAdapter<UserDynamicList, BaseViewHolder> {

    public LikeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, final UserDynamicList item) {
        holder.setText(R.id.tv_time, item.getCreateTimeStr());
        // 图片
        RecyclerView rvImages = holder.getView(R.id.rv_dynamic_image);
        // Each bind creates a fresh three-column layout manager and nested LikeItemAdapter for
        // this row's RecyclerView; the spacing decoration is added only once.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvImages.setLayoutManager(gridLayoutManager);
        // Decorations stay on a RecyclerView across rebinds. Without this check, a reused row
        // would gain one more spacing decoration each time and its gaps would grow.
        if (rvImages.getItemDecorationCount() == 0) {
            rvImages.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8), true));
        }
        final BaseQuickAdapter<UserModel, BaseViewHolder> nineGridAdapter = new LikeItemAdapter(R.layout.adapter_like_item);
        rvImages.setAdapter(nineGridAdapter);
        // The nested adapter takes this row's list directly, so grid positions match indexes in
        // getGetLikeListDetailList().
        nineGridAdapter.setNewData(item.getGetLikeListDetailList());
        nineGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips positions past the end of the list, so no index error can
                // occur if the list shrinks after binding.
                if (item.getGetLikeListDetailList().size() > position) {
                    IntentUtils.toPersonalCenterActivity(getAdapterContext(LikeListAdapter.this), item.getGetLikeListDetailList().get(position).getUserId());
                }
            }
        });
    }

    /**
     * Returns the base adapter's mContext, which the nested click listener uses.
     */
    public static Context getAdapterContext(LikeListAdapter adapter) {
        return adapter.mContext;
    }
}
