/*
 * Binds each friend post in a feed list: avatar, nickname, a swipeable image banner, time, praise
 * count, text, and share and praise buttons. The bound DynamicModel is the row's only state: the
 * praise click flips its isPraise flag and praise count in place, then redraws the same row's
 * views from those values. The praise click reports the change through praiseListener, so
 * setPraiseListener must be called before any praise icon can be tapped. The share click builds a
 * ShareModel from the same model and passes it to ShareUtils.
 */
package com.mivotia.xp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.presenter.DynamicPresenter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.ShareModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.ShareUtils;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.widget.CustomImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class FriendDynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    /**
     * Banner height in pixels, equal to the screen width, so each banner is square. It is public
     * and can be changed before rows are bound.
     */
    public int bannerHeight = SizeUtils.getScreenWidth();
    /**
     * Receives praise and unpraise requests by post id. It is null until setPraiseListener is
     * called.
     */
    public DynamicPresenter2 praiseListener;

    public void setPraiseListener(DynamicPresenter2 praiseListener) {
        this.praiseListener = praiseListener;
    }

    public FriendDynamicAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called for each visible row, including rows that are reused. Every view state is set in both
     * branches, so nothing from an earlier item is left behind.
     */
    @Override
    public void convert(final BaseViewHolder holder, final DynamicModel model) {
        // 头像
        ImageView ivUserPortrait = holder.getView(R.id.iv_user_portrait);
        GlideUtil.getInstance().loadCircleImage(mContext, ivUserPortrait, model.getHeadImagePath());
        // 昵称
        holder.setText(R.id.tv_user_name, model.getNickName());
        // 图片
        Banner mPhotoLayout = holder.getView(R.id.photo_layout);
        // The banner's layout params are resized on every bind, because a reused row may have been
        // sized by other code.
        ViewGroup.LayoutParams layoutParams = mPhotoLayout.getLayoutParams();
        layoutParams.height = bannerHeight;
        mPhotoLayout.setLayoutParams(layoutParams);
        mPhotoLayout.setIndicatorGravity(Gravity.CENTER);
        // The banner takes the post's image list directly. A tap on a banner page opens that
        // page's image, so the index matches the list passed here.
        mPhotoLayout.setImages(model.getDynamicImageList())
                .setImageLoader(new CustomImageLoader2())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position comes from the banner and indexes the same image list, e.g.
                        // a tap on the third page opens getDynamicImageList().get(2).
                        IntentUtils.toShowPictureActivity(getActivityContext(FriendDynamicAdapter.this), model.getDynamicImageList().get(position));
                    }
                })
                .start();
        // 时间
        holder.setText(R.id.tv_time, model.getCreateTimeStr());
        // 赞数
        if ("0".equals(model.getPraiseNum())) {
            // A count of exactly "0" shows the hint text and hides the numeric label. Any other
            // string, even an empty one, goes to the count branch.
            holder.setVisible(R.id.tv_praise_hint, true);
            holder.setVisible(R.id.tv_praise_count, false);
        } else {
            holder.setVisible(R.id.tv_praise_hint, false);
            holder.setVisible(R.id.tv_praise_count, true);
            holder.setText(R.id.tv_praise_count, model.getPraiseNum() + "个赞");
        }
        // 动态内容
        holder.setText(R.id.tv_dy_content, model.getMessage());
        ImageView ivShare = holder.getView(R.id.iv_share);
        final ImageView ivPraiseStatus = holder.getView(R.id.iv_praise_status);
        // An isPraise of "0" means not praised. Any other value draws the filled icon.
        if ("0".equals(model.getIsPraise())) {
            ivPraiseStatus.setImageResource(R.mipmap.fx_zan);
        } else {
            ivPraiseStatus.setImageResource(R.mipmap.fx_zan_pre);
        }
        // The title is the nickname followed by a fixed suffix. The content falls back to a fixed
        // greeting when the message is null or empty.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(model.getNickName() + "发表的动态");
                if (!TextUtils.isEmpty(model.getMessage())) {
                    shareModel.setContent(model.getMessage());
                } else {
                    shareModel.setContent("HI～来星派找我吧");
                }
                // The first image becomes the share thumbnail when the list holds at least one
                // entry.
                if (!model.getDynamicImageList().isEmpty()) {
                    shareModel.setImageUrl(model.getDynamicImageList().get(0));
                }
                // Appends the query to shareUrl with no check for a "?" already in it. For id 12,
                // userId 7 and dynamicIndex 3, the result ends in
                // "?dynamicId=12&userId=7&dynamicIndex=3".
                shareModel.setUrl(model.getShareUrl() + "?dynamicId=" + model.getId()
                        + "&userId=" + model.getUserId() + "&dynamicIndex=" + model.getDynamicIndex());
                // The cast requires the adapter's context to be an Activity. Any other Context
                // throws ClassCastException.
                ShareUtils.shareOption((Activity) getAdapterContext(FriendDynamicAdapter.this), shareModel);
            }
        });
        // Works on the captured holder and model, so the update shows at once without
        // notifyItemChanged.
        ivPraiseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(model.getIsPraise())) {
                    // The listener is called before the local state changes, so the model is
                    // updated even if the request fails later.
                    praiseListener.loadComments(model.getId());
                    model.setIsPraise("1");
                    // The count must be a decimal integer string, or parseInt throws. For example,
                    // "3" becomes "4" and the label reads "4" plus the suffix.
                    model.setPraiseNum(String.valueOf(Integer.parseInt(model.getPraiseNum()) + 1));
                    if (!"0".equals(model.getPraiseNum())) {
                        holder.setVisible(R.id.tv_praise_hint, false);
                        holder.setVisible(R.id.tv_praise_count, true);
                        holder.setText(R.id.tv_praise_count, model.getPraiseNum() + "个赞");
                    }
                    ivPraiseStatus.setImageResource(R.mipmap.fx_zan_pre);
                    // The praise overlay is made fully opaque. After 1000 ms it fades to alpha 0
                    // over 2000 ms, so it stays VISIBLE but becomes transparent.
                    holder.setVisible(R.id.iv_praise, true);
                    holder.getView(R.id.iv_praise).setAlpha(1.0f);
                    holder.getView(R.id.iv_praise).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.iv_praise).animate().alpha(0f).setDuration(2000).start();
                        }
                    }, 1000);
                } else {
                    // Unpraise mirrors the praise path. The listener is called first, then the
                    // flag is set to "0" and the count is decremented.
                    praiseListener.deleteComment(model.getId());
                    model.setIsPraise("0");
                    // For example, a count of "1" becomes "0", which brings back the hint and
                    // hides the numeric label.
                    model.setPraiseNum(String.valueOf(Integer.parseInt(model.getPraiseNum()) - 1));
                    if (!"0".equals(model.getPraiseNum())) {
                        holder.setVisible(R.id.tv_praise_hint, false);
                        holder.setVisible(R.id.tv_praise_count, true);
                        holder.setText(R.id.tv_praise_count, model.getPraiseNum() + "个赞");
                    } else {
                        holder.setVisible(R.id.tv_praise_hint, true);
                        holder.setVisible(R.id.tv_praise_count, false);
                    }
                    ivPraiseStatus.setImageResource(R.mipmap.fx_zan);
                }
            }
        });
    }

    /**
     * Returns the context held by the base adapter's mContext field. The anonymous click listeners
     * use it through this static accessor.
     */
    public static Context getAdapterContext(FriendDynamicAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the praise listener that setPraiseListener set, or null if it was never set.
     */
    public static DynamicPresenter2 getPraiseListener(FriendDynamicAdapter adapter) {
        return adapter.praiseListener;
    }

    /**
     * Returns the same mContext as getAdapterContext. Nothing here checks that it is an Activity.
     */
    public static Context getActivityContext(FriendDynamicAdapter adapter) {
        return adapter.mContext;
    }
}
