/*
 * Binds each LabelModel's title into its row and registers the row layout as a child click target,
 * so taps reach the adapter's item-child click listener rather than being handled here.
 */
package com.mivotia.xp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.LabelModel;

public class OtherQuestionAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    public OtherQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LabelModel model) {

        holder.setText(R.id.tv_title, model.getTitle());
        // Tapping reports only the position, so the listener must look up the LabelModel in the
        // adapter's data.
        holder.addOnClickListener(R.id.item_layout);
    }
}
