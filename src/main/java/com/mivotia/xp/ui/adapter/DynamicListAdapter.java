package com.mivotia.xp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.presenter.DynamicPresenter;
import app.dialog2.CustomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.ShareModel;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.ShareUtils;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.widget.CustomImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {
    public boolean manageMode;//管理模式
    /**
     * Banner rows are square: their height is the screen width, read once when the adapter is
     * created.
     */
    public int bannerHeight = SizeUtils.getScreenWidth();
    /**
     * Holds the most recent delete dialog so its button lambdas can dismiss it.
     */
    public CustomDialog dialog;
    public String userName;//发布动态人的名称
    public String userId;
    /**
     * Must be set before any like or delete tap, since those handlers call it directly.
     */
    public DynamicPresenter praiseListener;

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
    }

    public void setUserInfo(String name, String userId) {
        userName = name;
        this.userId = userId;
    }

    public void setPraiseListener(DynamicPresenter dynamicPresenter) {
        this.praiseListener = dynamicPresenter;
    }

    public DynamicListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicModel model) {
        Banner banner = holder.getView(R.id.photo_layout);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is reset on every bind so each recycled banner stays screen-width tall.
        layoutParams.height = bannerHeight;
        banner.setLayoutParams(layoutParams);
        banner.setIndicatorGravity(Gravity.CENTER);
        // The banner is given the model's image list and restarted on every bind. Tapping an image
        // opens the picture viewer with the URL at that position in the same list.
        banner.setImages(model.getDynamicImageList()).setImageLoader(new CustomImageLoader2())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        IntentUtils.toShowPictureActivity(mContext, model.getDynamicImageList().get(position));
                    }
                }).start();
        holder.setText(R.id.tv_time, model.getCreateTimeStr());
        // praiseNum is a string. Exactly "0" shows the hint outside manage mode and "0个赞" in
        // manage mode; any other value, for example "5", shows "5个赞".
        if ("0".equals(model.getPraiseNum())) {
            if (manageMode) {
                holder.setVisible(R.id.tv_praise_hint, false);
                holder.setVisible(R.id.tv_praise_count, true);
                holder.setText(R.id.tv_praise_count, "0个赞");
            } else {
                holder.setVisible(R.id.tv_praise_hint, true);
                holder.setVisible(R.id.tv_praise_count, false);
            }
        } else {
            holder.setVisible(R.id.tv_praise_hint, false);
            holder.setVisible(R.id.tv_praise_count, true);
            holder.setText(R.id.tv_praise_count, model.getPraiseNum() + "个赞");
        }
        holder.setText(R.id.tv_dy_content, model.getMessage());
        ImageView iv_share = holder.getView(R.id.iv_share);
        ImageView iv_share2 = holder.getView(R.id.iv_share2);
        ImageView iv_praise_status = holder.getView(R.id.iv_praise_status);
        // isPraise "0" means not liked and shows the empty icon; any other value, including null,
        // shows the filled one.
        if ("0".equals(model.getIsPraise())) {
            iv_praise_status.setImageResource(R.mipmap.fx_zan);
        } else {
            iv_praise_status.setImageResource(R.mipmap.fx_zan_pre);
        }
        // The title comes from userName, and the content comes from the message or a fixed
        // fallback. The link appends dynamicId, userId and dynamicIndex as query parameters to the
        // model's share URL; for example, share URL u, id 7 and index 2 give
        // u?dynamicId=7&userId=<userId>&dynamicIndex=2.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(userName + "发表的动态");
                if (!TextUtils.isEmpty(model.getMessage())) {
                    shareModel.setContent(model.getMessage());
                } else {
                    shareModel.setContent("HI～来星派找我吧");
                }
                // The first image, when there is one, becomes the share thumbnail.
                if (!model.getDynamicImageList().isEmpty()) {
                    shareModel.setImageUrl(model.getDynamicImageList().get(0));
                }
                String url = model.getShareUrl() + "?dynamicId=" + model.getId() + "&userId=" + userId + "&dynamicIndex=" + model.getDynamicIndex();
                shareModel.setUrl(url);
                // Casting mContext to Activity requires the list to live in an Activity context.
                ShareUtils.shareOption((Activity) mContext, shareModel);
            }
        });
        // Builds the same share as iv_share; this is the button visible in manage mode.
        iv_share2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(userName + "发表的动态");
                if (!TextUtils.isEmpty(model.getMessage())) {
                    shareModel.setContent(model.getMessage());
                } else {
                    shareModel.setContent("HI～来星派找我吧");
                }
                if (!model.getDynamicImageList().isEmpty()) {
                    shareModel.setImageUrl(model.getDynamicImageList().get(0));
                }
                String url = model.getShareUrl() + "?dynamicId=" + model.getId() + "&userId=" + userId + "&dynamicIndex=" + model.getDynamicIndex();
                shareModel.setUrl(url);
                ShareUtils.shareOption((Activity) mContext, shareModel);
            }
        });
        iv_praise_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works optimistically: the presenter is called, then the model and views change
                // at once without waiting for a result. Integer.parseInt requires praiseNum to be
                // a decimal integer string; for example, "3" becomes "4" on a like.
                if ("0".equals(model.getIsPraise())) {
                    praiseListener.praiseDynamic(model.getId());
                    model.setIsPraise("1");
                    model.setPraiseNum(String.valueOf(Integer.parseInt(model.getPraiseNum()) + 1));
                    iv_praise_status.setImageResource(R.mipmap.fx_zan_pre);
                    // Starting from a non-negative count, a like leaves at least 1, so the count
                    // view is shown.
                    if (!"0".equals(model.getPraiseNum())) {
                        holder.setVisible(R.id.tv_praise_hint, false);
                        holder.setVisible(R.id.tv_praise_count, true);
                        holder.setText(R.id.tv_praise_count, model.getPraiseNum() + "个赞");
                    }
                    // Shows iv_praise fully opaque, then after one second fades it out over two
                    // seconds.
                    holder.setVisible(R.id.iv_praise, true);
                    holder.getView(R.id.iv_praise).setAlpha(1.0f);
                    holder.getView(R.id.iv_praise).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.getView(R.id.iv_praise).animate().alpha(0f).setDuration(2000).start();
                        }
                    }, 1000);
                } else {
                    praiseListener.cancelPraise(model.getId());
                    model.setIsPraise("0");
                    // Unliking "1" gives "0", which falls to the else branch and switches back to
                    // the hint.
                    model.setPraiseNum(String.valueOf(Integer.parseInt(model.getPraiseNum()) - 1));
                    iv_praise_status.setImageResource(R.mipmap.fx_zan);
                    if (!"0".equals(model.getPraiseNum())) {
                        holder.setVisible(R.id.tv_praise_hint, false);
                        holder.setVisible(R.id.tv_praise_count, true);
                        holder.setText(R.id.tv_praise_count, model.getPraiseNum() + "个赞");
                    }else {
                        holder.setVisible(R.id.tv_praise_hint, true);
                        holder.setVisible(R.id.tv_praise_count, false);
                    }
                }

            }
        });
        // Manage mode hides the like toggle and the normal share button, and shows the delete text
        // and the second share button instead.
        if (manageMode) {
            holder.setVisible(R.id.tv_delete, true);
            holder.setVisible(R.id.iv_praise_status, false);
            holder.setVisible(R.id.iv_share, false);
            holder.setVisible(R.id.iv_share2, true);
        } else {
            holder.setVisible(R.id.tv_delete, false);
            holder.setVisible(R.id.iv_praise_status, true);
            holder.setVisible(R.id.iv_share, true);
            holder.setVisible(R.id.iv_share2, false);
        }
        // The layout position is read at tap time, not at bind time, so it reflects any moves
        // since the row was bound.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(model.getId(), holder.getLayoutPosition());
            }
        });
    }

    /**
     * Shows a centred, non-cancelable confirmation dialog. OK passes the id and position to the
     * presenter's deleteDynamic and then dismisses; cancel only dismisses. The key listener
     * returns false, so it consumes no key events.
     */
    private void showDeleteDialog(final String id, final int layoutPosition) {
        dialog = CustomDialog.Builder.createDefault(mContext)
                .setLayoutRes(R.layout.dialog_common_type_four)
                .setText(R.id.tv_hint, "确定删除？")
                .setOnClickListener(R.id.tv_ok, view -> {
                    // No row is removed here; only the presenter receives the id and position.
                    praiseListener.deleteDynamic(id, layoutPosition);
                    dialog.dismiss();
                })
                .setOnClickListener(R.id.tv_cancel, view -> {
                    dialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        dialog.show();
    }
}
