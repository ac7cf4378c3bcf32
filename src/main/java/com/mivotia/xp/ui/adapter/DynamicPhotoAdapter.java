package com.mivotia.xp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.DynamicRegroupModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SizeUtils;

import java.util.List;

public class DynamicPhotoAdapter extends BaseMultiItemQuickAdapter<DynamicRegroupModel, BaseViewHolder> {
    //1-显示点赞数 2-显示距离

    public int displayMode;
    public int screenWidth;
    /**
     * contentWidth is screen width minus 3dp and is the basis for row heights. For example, a
     * 1080px screen at 3x density gives 1080 - 9 = 1071. Both widths are captured once in the
     * constructor.
     */
    public int contentWidth;

    /**
     * The mode applies only to rows bound after this call. Values other than 1 and 2 leave both
     * labels as they were.
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }


    public DynamicPhotoAdapter(List<DynamicRegroupModel> data) {
        super(data);
        // Types 1, 2 and 3 must match the type each DynamicRegroupModel reports, since the library
        // picks the layout from that type.
        addItemType(1, R.layout.adapter_dynamic_type_one_item);
        addItemType(2, R.layout.adapter_dynamic_type_two_item);
        addItemType(3, R.layout.adapter_dynamic_type_three_item);
        screenWidth = SizeUtils.getScreenWidth();
        contentWidth = screenWidth - SizeUtils.dp2px(3f);

    }

    @Override
    public void convert(BaseViewHolder holder, DynamicRegroupModel item) {
        // Null or empty datas binds nothing, so a recycled holder keeps its previous images.
        if (item.getDatas() != null && item.getDatas().size() > 0) {
            switch (holder.getItemViewType()) {
                case 1:
                    LinearLayout oneLayout = holder.getView(R.id.ll_one_photo);
                    ViewGroup.LayoutParams oneParams = oneLayout.getLayoutParams();
                    // Type 1 is two thirds of the content width tall; for example, 1071 gives 714.
                    // The big image takes the first entry and the two small ones take the next
                    // two.
                    oneParams.height = contentWidth * 2 / 3;
                    oneLayout.setLayoutParams(oneParams);

                    bindPhoto(item, 0, holder.getView(R.id.iv_big),
                            holder.getView(R.id.tv_big_like), holder.getView(R.id.tv_big_distance));
                    bindPhoto(item, 1, holder.getView(R.id.iv_small_one),
                            holder.getView(R.id.tv_small_one_like), holder.getView(R.id.tv_small_one_distance));
                    bindPhoto(item, 2, holder.getView(R.id.iv_small_two),
                            holder.getView(R.id.tv_small_two_like), holder.getView(R.id.tv_small_two_distance));
                    break;
                case 2:
                    LinearLayout twoLayout = holder.getView(R.id.ll_two_photo);
                    ViewGroup.LayoutParams twoParams = twoLayout.getLayoutParams();
                    // Type 2 is one third of the content width tall, for example 357 for 1071,
                    // with three slots in order.
                    twoParams.height = contentWidth / 3;
                    twoLayout.setLayoutParams(twoParams);
                    bindPhoto(item, 0, holder.getView(R.id.iv_one),
                            holder.getView(R.id.tv_one_like), holder.getView(R.id.tv_one_distance));
                    bindPhoto(item, 1, holder.getView(R.id.iv_two),
                            holder.getView(R.id.tv_two_like), holder.getView(R.id.tv_two_distance));
                    bindPhoto(item, 2, holder.getView(R.id.iv_three),
                            holder.getView(R.id.tv_three_like), holder.getView(R.id.tv_three_distance));
                    break;
                case 3:
                    LinearLayout threeLayout = holder.getView(R.id.ll_three_photo);
                    ViewGroup.LayoutParams threeLayoutParams = threeLayout.getLayoutParams();
                    // Type 3 has the same height as type 1 but puts the two small images first and
                    // the big one third, using iv_big_one rather than iv_big.
                    threeLayoutParams.height = contentWidth * 2 / 3;
                    threeLayout.setLayoutParams(threeLayoutParams);

                    bindPhoto(item, 0, holder.getView(R.id.iv_small_one),
                            holder.getView(R.id.tv_small_one_like), holder.getView(R.id.tv_small_one_distance));
                    bindPhoto(item, 1, holder.getView(R.id.iv_small_two),
                            holder.getView(R.id.tv_small_two_like), holder.getView(R.id.tv_small_two_distance));
                    bindPhoto(item, 2, holder.getView(R.id.iv_big_one),
                            holder.getView(R.id.tv_big_like), holder.getView(R.id.tv_big_distance));
                    break;
            }
        }

    }

    /**
     * 绑定指定位置的动态图片，无数据时隐藏
     *
     * @param item
     * @param index
     * @param imageView
     * @param tvLike
     * @param tvDistance
     */
    private void bindPhoto(DynamicRegroupModel item, int index, ImageView imageView, TextView tvLike, TextView tvDistance) {
        // An index beyond the list size or a null entry hides the slot. INVISIBLE keeps the slot's
        // space, so a group of two still keeps the three-slot shape.
        if (item.getDatas().size() > index && item.getDatas().get(index) != null) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadImage(mContext, imageView, item.getDatas().get(index).getImage(), false);
            // Mode 1 shows praiseNum and mode 2 shows distanceStr. Other modes change neither the
            // text nor the visibility of either label.
            if (displayMode == 1) {//按点赞量
                tvLike.setVisibility(View.VISIBLE);
                tvDistance.setVisibility(View.GONE);
                tvLike.setText(item.getDatas().get(index).getPraiseNum());
            } else if (displayMode == 2) {//按距离
                tvLike.setVisibility(View.GONE);
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText(item.getDatas().get(index).getDistanceStr());
            }
            // The listener is replaced on every bind, so a recycled view opens the post now in
            // that slot, passing its user id and the post itself.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.toDynamicListActivity(mContext, item.getDatas().get(index).getUserId(), item.getDatas().get(index));
                }
            });
        } else {
            // The old listener stays attached, but an INVISIBLE view receives no taps.
            imageView.setVisibility(View.INVISIBLE);
            tvLike.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
        }
    }
}
