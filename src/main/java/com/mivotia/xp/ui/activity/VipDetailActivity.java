/*
 * Shows the user's VIP status and benefit list, then drives the purchase flow. init sets up the
 * title bar and a three-column grid, then asks the presenter to load the details. showVipDetail
 * fills the header, stores the benefit and price lists in fields, and records openButtonText.
 * Tapping tv_open_vip opens a bottom price dialog built from vipMoneyList; confirming with the
 * agreement box ticked opens a pay-type dialog that creates an order. An OpenVipResultEvent
 * delivered on the main thread reloads the details, and showVipOpened shows the success dialog.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.ActivityVipDetailBinding;
import app.presenter.VipDetailPresenterImpl;
import app.contract.VipDetailContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.VipDetailModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.OpenVipResultEvent;
import com.mivotia.xp.ui.adapter.VipDetailAdapter;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：VIP会员服务界面
 */
public class VipDetailActivity extends BaseActivity<ActivityVipDetailBinding, VipDetailPresenterImpl> implements VipDetailContract.View2, ViewClickListener {

    /**
     * 开通vip的按钮文字
     */
    public String openButtonText;
    /**
     * vip会员的权益list
     */
    public List<VipModel> vipDetailList = new ArrayList<>();
    /**
     * 开通vip的list
     */
    public List<VipModel> vipMoneyList = new ArrayList<>();
    /**
     * successDialog and moneyDialog are built once and then reused. rightDialog and payTypeDialog
     * are rebuilt on every call, and each new one overwrites its field.
     */
    public CustomDialog rightDialog;
    public CustomDialog moneyDialog;
    public CustomDialog successDialog;
    public VipDetailAdapter adapter;
    public CustomDialog payTypeDialog;
    /**
     * Taken from moneyDialog's layout when that dialog is first built. It is null until then,
     * which the confirm handler checks.
     */
    public CheckBox agreementCheckBox;

    @Override
    public int initContentView() {
        return R.layout.activity_vip_detail;
    }

    @Override
    public VipDetailPresenterImpl createPresenter() {
        return new VipDetailPresenterImpl(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        registerEventListener();
        binding.topTitle.setLeftVisible(true);
        binding.topTitle.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.topTitle.setTitleContent("VIP会员权益");
        binding.topTitle.setLeftBackFinish(this);
        // A span count of 3 lays the benefit items out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvContent.setLayoutManager(gridLayoutManager);
        adapter = new VipDetailAdapter(R.layout.adapter_vip_detail_item);
        binding.rvContent.setAdapter(adapter);
        initListeners();
        // Runs after the adapter and listeners exist, so showVipDetail has them to fill.
        getPresenter().loadVipDetail();
    }

    /**
     * 描述：初始化监听器
     */
    private void initListeners() {
        binding.setHandler(this);
        // position indexes vipDetailList. showVipDetail replaces that list in the same step that
        // gives the adapter new data, which keeps the two aligned.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showVipRightDialog(vipDetailList.get(position));
            }
        });

    }

    @Override
    public void showVipDetail(VipDetailModel detailModel) {
        // A null model leaves the screen untouched.
        if (detailModel != null) {
            binding.tvNickname.setText(detailModel.getNickName());
            GlideUtil.getInstance().loadCircleImage(this, binding.portraitImage, detailModel.getHeadImagePath());
            //判断vip的状态
            if ("VIP".equals(detailModel.getType())) {
                // For an active VIP, the action button is disabled and openButtonText is not set
                // in this branch.
                binding.ivVip.setImageResource(R.mipmap.pp_vip);
                binding.actionText.setText("续费会员");
                binding.actionText.setBackgroundResource(R.drawable.color_f1f1f1_24dp_solid_shape);
                binding.actionText.setEnabled(false);
                binding.tvVipState.setText("到期时间：" + detailModel.getExpirationDateStr());
                //保存vip信息
                SaveModelToSPUtil.saveUserVip(detailModel.getType());
            } else {
                binding.ivVip.setImageResource(R.mipmap.grzx_vip_weikaitong);
                // An isExpire of "0" picks the open label and the not-opened state. Any other
                // value, including null, picks the renew label and the expired state.
                // openButtonText mirrors the choice for the money dialog.
                if ("0".equals(detailModel.getIsExpire())) {
                    binding.actionText.setText("立即开通");
                    binding.tvVipState.setText("未开通");
                    openButtonText = "立即开通";
                } else {
                    binding.actionText.setText("续费会员");
                    binding.tvVipState.setText("已到期");
                    openButtonText = "续费会员";
                }
            }
            // The lists are replaced only when the response has items. An empty or null list keeps
            // the previous contents, which start empty.
            if (detailModel.getVipdtolist() != null && detailModel.getVipdtolist().size() > 0) {
                vipDetailList = detailModel.getVipdtolist();
                adapter.setNewData(detailModel.getVipdtolist());
            }
            if (detailModel.getVipMoneyDTOList() != null && detailModel.getVipMoneyDTOList().size() > 0) {
                vipMoneyList = detailModel.getVipMoneyDTOList();
                // Logs the price list as JSON through Gson at error level.
                Log.e(TAG, "showVipDetail: " + new Gson().toJson(vipMoneyList));
            }
        }
    }

    @Override
    public void showVipOpened() {
        showSuccessDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_vip:
                // Passes the current price list and label. If showVipDetail has not yet delivered
                // prices, the list is empty and the dialog does not open.
                showMoneyDialog(vipMoneyList, openButtonText);
                break;
            default:
                break;
        }
    }

    private void showSuccessDialog() {
        // Built on first use only; later calls just show it again.
        if (successDialog == null) {
            successDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_two)
                    .setText(R.id.tv_title, "您已成功开通VIP会员")
                    .setText(R.id.tv_content, "您可享受所有会员权益")
                    .setText(R.id.tv_ok, "确定").setOnClickListener(R.id.tv_ok, (v) -> {
                        // The dialog is not cancelable, so only this button closes it. The key
                        // listener returns false, leaving key events to the dialog's default
                        // handling.
                        successDialog.dismiss();
                    }).setGravity(Gravity.CENTER).setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    }).build();
            ((ImageView) successDialog.findView(R.id.iv_hint)).setImageResource(R.mipmap.kaitongvipchenggong);
        }
        successDialog.show();
    }

    /**
     * 描述：显示vip开通或续费弹窗
     */
    private void showMoneyDialog(List<VipModel> vipMoneyList, String openVipText) {
        // With no prices there is nothing to select, and get(0) below would fail.
        if (vipMoneyList == null || vipMoneyList.isEmpty()) {
            return;
        }
        // A one-element array lets the tile click listeners and the confirm lambda overwrite the
        // chosen id. It starts at the first plan's id.
        final String[] selectId = {vipMoneyList.get(0).getId()};
        // Built once. Its label, tiles and captured lambdas come from the arguments and selectId
        // array of this first call, and later calls only show it.
        if (moneyDialog == null) {
            moneyDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_vip_money_layout)
                    .setText(R.id.tv_open_vip, openVipText)
                    .setOnClickListener(R.id.iv_close, (v) -> {
                        moneyDialog.dismiss();
                    }).setOnClickListener(R.id.tv_open_vip, (view) -> {
                        // Proceeds only when the agreement checkbox exists and is ticked.
                        // Otherwise a toast asks the user to read and tick the agreement, whose
                        // name comes from a string resource.
                        if (agreementCheckBox != null && agreementCheckBox.isChecked()) {
                            // Opens the pay-type dialog with the selected id before dismissing
                            // this one.
                            showPayTypeDialog(selectId[0]);
                            moneyDialog.dismiss();
                        } else {
                            ToastUtils.showShort("请阅读并勾选" + baseContext.getResources().getString(R.string.member_service_agreement));

                        }
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    }).build();
            LinearLayout llOne = (LinearLayout) moneyDialog.findView(R.id.ll_one);
            LinearLayout llTwo = (LinearLayout) moneyDialog.findView(R.id.ll_two);
            LinearLayout llThree = (LinearLayout) moneyDialog.findView(R.id.ll_three);
            TextView tvMoneyOne = (TextView) moneyDialog.findView(R.id.tv_money_one);
            TextView tvMoneyTwo = (TextView) moneyDialog.findView(R.id.tv_money_two);
            TextView tvMoneyThree = (TextView) moneyDialog.findView(R.id.tv_money_three);
            TextView tvHintOne = (TextView) moneyDialog.findView(R.id.tv_hint_one);
            TextView tvHintTwo = (TextView) moneyDialog.findView(R.id.tv_hint_two);
            TextView tvHintThree = (TextView) moneyDialog.findView(R.id.tv_hint_three);
            agreementCheckBox = (CheckBox) moneyDialog.findView(R.id.checkbox);
            ((TextView) moneyDialog.findView(R.id.checkbox_tv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toCommonWebviewActivity(baseContext,
                            "http://agreement.example/uagreement.html", baseContext
                            .getResources().getString(R.string.member_service_agreement));
                }
            });

            // Tile one always gets the first plan, since the guard above ensures the list is not
            // empty. Tiles two and three become visible only when a second or third plan exists.
            // For example, three plans fill all three tiles, while one plan leaves ll_two and
            // ll_three as the layout defines them.
            if (vipMoneyList != null && vipMoneyList.size() > 0 && vipMoneyList.get(0) != null) {
                tvMoneyOne.setText(vipMoneyList.get(0).getMoney());
                tvHintOne.setText(vipMoneyList.get(0).getMessage());
            }
            if (vipMoneyList != null && vipMoneyList.size() > 1 && vipMoneyList.get(1) != null) {
                llTwo.setVisibility(View.VISIBLE);
                tvMoneyTwo.setText(vipMoneyList.get(1).getMoney());
                tvHintTwo.setText(vipMoneyList.get(1).getMessage());
            }
            if (vipMoneyList != null && vipMoneyList.size() > 2 && vipMoneyList.get(2) != null) {
                llThree.setVisibility(View.VISIBLE);
                tvMoneyThree.setText(vipMoneyList.get(2).getMoney());
                tvHintThree.setText(vipMoneyList.get(2).getMessage());
            }
            // Each tile click stores its plan's id and gives that tile the stroke background,
            // while the other two get the plain fill, so exactly one tile looks selected.
            llOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectId[0] = vipMoneyList.get(0).getId();
                    llOne.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                    llTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    llThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                }
            });
            llTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectId[0] = vipMoneyList.get(1).getId();
                    llOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    llTwo.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                    llThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                }
            });
            llThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectId[0] = vipMoneyList.get(2).getId();
                    llOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    llTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    llThree.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                }
            });
        }
        moneyDialog.show();
    }

    /**
     * 描述：显示vip权益弹窗
     */
    private void showVipRightDialog(VipModel vipModel) {
        // Rebuilt on every tap, so the name, text and image match the tapped benefit.
        rightDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_vip_right_layout)
                .setOnClickListener(R.id.iv_close, (view) -> {
                    rightDialog.dismiss();
                })
                .setText(R.id.tv_right_name, vipModel.getName())
                .setText(R.id.tv_right_intro, vipModel.getMessage())
                .setGravity(Gravity.BOTTOM)
                .setFullWidth()
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                }).build();
        ImageView ivRight = (ImageView) rightDialog.findView(R.id.iv_right);
        // Loads the benefit image into the dialog's view after the build and before show.
        GlideUtil.getInstance().loadImage(this, ivRight, vipModel.getImg(), false);
        rightDialog.show();
    }

    /**
     * 描述：显示支付方式弹窗
     *
     * @param selectId 开通的会员id
     */
    private void showPayTypeDialog(String selectId) {
        // The two pay buttons differ only in the channel string passed to createOrder. Both pass
        // the plan id, "VIP" and 1, then dismiss the dialog.
        payTypeDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, (view) -> {
                    payTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_alipay_type, (view) -> {
                    new OrderUtils().createOrder(VipDetailActivity.this, selectId, "VIP", "ALIPAY", 1);
                    payTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, (view) -> {
                    new OrderUtils().createOrder(VipDetailActivity.this, selectId, "VIP", "WECHART", 1);
                    payTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                }).build();
        payTypeDialog.show();
    }

    /**
     * Delivered on the main thread, so the presenter call starts from the UI thread. A null event,
     * or one whose fromWhere is not 1, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(OpenVipResultEvent event) {
        if (event != null && event.fromWhere == 1) {
            getPresenter().loadVipDetailAfterPayment();
        }
    }
}
