/*
 * Bottom-sheet dialog for picking a gift from a grid, choosing a quantity and sending it to one
 * user, with the cost checked against a star balance passed in at creation. onCreate reads the
 * user id, portrait and balance from the arguments that newInstance packs. initView builds the
 * grid and asks the presenter for data, which comes back through showGiftList and showGiftResult.
 * The current choice lives both in the GiftModel select flags and in the selected id, image, name
 * and price fields, which onClick reads when sending. When the balance is too small, a chain of
 * follow-up dialogs offers tasks or a recharge price list and payment.
 */
package com.mivotia.xp.widget.dialog;

import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GiftDialogBinding;
import app.presenter.GiftPresenter;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.contract.GiftContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseDialogFragment;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.GiveGiftEvent;
import com.mivotia.xp.model.event.RechargeStarCountEvent;
import com.mivotia.xp.ui.adapter.GiftAdapter;
import com.mivotia.xp.ui.adapter.StarPriceAdapter;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GiftDialogFragment extends BaseDialogFragment<GiftDialogBinding, GiftPresenter> implements GiftContract.View2, ViewClickListener {
    /**
     * Built in initView; the click handler and showGiftList reach the items through it.
     */
    public GiftAdapter giftAdapter;
    public static final String TAG_USER_PORTRAIT = "GiftDialogFragment.tag_user_portrait";
    public static final String TAG_USER_ID = "GiftDialogFragment.tag_user_id";
    public static final String TAG_STAR_COUNT = "GiftDialogFragment.tag_star_count";
    public String userPortrait;
    public String userId;
    public String giftImg;
    public String giftName;
    /**
     * Empty or null until a gift is chosen or preselected, and send refuses to run while it is
     * empty.
     */
    public String selectedGiftId;
    /**
     * Set only by showGiftList and shared with the adapter, so select flags changed here show once
     * the matching item is notified.
     */
    public List<GiftModel> giftList;
    public CustomDialog starPriceDialog;
    public CustomDialog payDialog;
    /**
     * Starts at 1, can be lowered to 0 by the minus button and has no upper bound.
     */
    public int count = 1;
    /**
     * Parsed from the arguments in onCreate, and this is the value the send check compares
     * against, not the balance text set in showGiftResult.
     */
    public int starCount;//用户的星币数量
    /**
     * Whole-star price of the selected gift; it keeps the previous gift's price when the new gift
     * has an empty money string.
     */
    public int giftPrice;//当前礼物的价格
    /**
     * Recharge options from showGiftResult; the recharge paths open the price dialog only when
     * this list is non-empty.
     */
    public List<VipModel> vipModels;
    public CustomDialog starShortageDialog;
    /**
     * Assigned once, when the price dialog is first built, and read by its buy button.
     */
    public CheckBox agreementCheckBox;
    /**
     * Message of the chosen recharge option, carried into RechargeStarCountEvent after payment
     * starts.
     */
    public String vipMessage;
    @Override
    public int initContentView() {
        return R.layout.fragment_gift_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPresenter(this);
        GlideUtil.getInstance().loadCircleImage(mActivity, binding.previewImage, userPortrait);
        // Four gifts per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,4);
        binding.giftList.setLayoutManager(gridLayoutManager);
        giftAdapter = new GiftAdapter(R.layout.adapter_gift_item);
        binding.giftList.setAdapter(giftAdapter);
        // Selects the tapped gift, copies its fields into the selection fields, then clears the
        // first other item still flagged as selected; stopping at the first one relies on at most
        // one item being selected at a time. Tapping the already selected gift changes nothing
        // else.
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps before the list has arrived or with a position past its end.
                if (giftList != null&& giftList.size()>position) {
                    giftList.get(position).setSelect(true);
                    selectedGiftId = giftList.get(position).getId();
                    giftImg = giftList.get(position).getImg();
                    giftName = giftList.get(position).getGiftName();
                    if(!TextUtils.isEmpty(giftList.get(position).getMoney())&&null!=giftList.get(position).getMoney()){
                        // The cast drops the fraction, so a money string of "19.99" gives a price
                        // of 19.
                        giftPrice = (int)Double.parseDouble(giftList.get(position).getMoney());
                    }
                    giftAdapter.notifyItemChanged(position);
                    for (int i = 0; i < giftList.size(); i++) {
                        if (i != position) {
                            if (giftList.get(i).isSelect()) {
                                giftList.get(i).setSelect(false);
                                giftAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
        //获取礼物列表
        getPresenter().exchangeGift("-1","-1");
        // Its result reaches showGiftList, which fills the grid.
        getPresenter().loadGifts();
    }

    @Override
    public void showGiftList(List<GiftModel> data) {
        // A null or empty response leaves the existing list and selection as they were.
        if(data!=null&&data.size()>0){
            // The first gift is preselected so send works without any tap.
            data.get(0).setSelect(true);
            selectedGiftId = data.get(0).getId();
            giftImg = data.get(0).getImg();
            giftName = data.get(0).getGiftName();
            if(!TextUtils.isEmpty(data.get(0).getMoney())){
                giftPrice = (int)Double.parseDouble(data.get(0).getMoney());
            }
            giftList = data;
            giftAdapter.setNewData(data);
        }
    }

    @Override
    public void showGiftResult(CommonModel model) {
        if(null!=model){
            // The balance shown in sendText comes from here, while starCount stays as parsed in
            // onCreate.
            vipModels = model.getStarMoneyDTOList();
            binding.sendText.setText(model.getBalance());
        }
    }

    @Override
    public void showEmpty() {
        // Builds a new model holding only the current name, image and count, so listeners of
        // GiveGiftEvent see what was last selected here.
        GiftModel model = new GiftModel();
        model.setGiftName(giftName);
        model.setImg(giftImg);
        model.setNum(String.valueOf(count));
        EventBus.getDefault().post(new GiveGiftEvent(model));
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // Floor of 0; send rejects a count of 0 with a toast.
                if(count>0){
                    count--;
                }
                binding.nameText.setText(String.valueOf(count));
                break;
            case R.id.tv_plus:
                count++;
                binding.nameText.setText(String.valueOf(count));
                break;
            case R.id.tv_send_gift:
                if(TextUtils.isEmpty(selectedGiftId)){
                    ToastUtils.showShort("请选择礼物！");
                    return;
                }
                if(count<=0){
                    ToastUtils.showShort("请选择礼物的数量！");
                    return;
                }
                // Example: count 3 at price 20 costs 60 stars, and the send goes ahead only with a
                // balance of at least that and a non-empty userId.
                if (starCount >= (count * giftPrice)) {
                    // With an empty userId nothing is sent and the dialog stays open without a
                    // message.
                    if(!TextUtils.isEmpty(userId)){
                        getPresenter().sendGift2(selectedGiftId, String.valueOf(count),userId);
                    }
                } else {
                    // The shortage dialog is built on the activity, so it stays on screen after
                    // this fragment dismisses.
                    showStarShortageDialog();
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_recharge:
                // Recharge taps do nothing until recharge options have loaded.
                if(null!=vipModels&&vipModels.size()>0){
                    showStarPriceDialog(vipModels);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the dialog and its window exist by this point; the width is set to the
        // full screen while the current height is kept.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
        //设置显示位置和宽度
        getDialog().getWindow().setLayout(SizeUtils.getScreenWidth(), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(mActivity, this);
    }

    /**
     * The balance travels as a string; a null or empty one leaves starCount at 0, so any gift
     * priced above 0 opens the shortage dialog.
     */
    public static GiftDialogFragment newInstance(String userId,String portrait,String starCount) {
        GiftDialogFragment fragment = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putString(TAG_USER_ID, userId);
        args.putString(TAG_USER_PORTRAIT, portrait);
        args.putString(TAG_STAR_COUNT, starCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userPortrait = getArguments().getString(TAG_USER_PORTRAIT);
            userId = getArguments().getString(TAG_USER_ID);
            if(!TextUtils.isEmpty(getArguments().getString(TAG_STAR_COUNT))){
                starCount = Integer.parseInt(getArguments().getString(TAG_STAR_COUNT));
            }
        }
    }
    /**
     * Built on first use and reused afterwards; its buttons close it, open the task dialog, or
     * open the recharge price list when options are loaded.
     */
    private void showStarShortageDialog() {
        if (null == starShortageDialog) {
            starShortageDialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_common_type_six)
                    .setText(R.id.tv_title, "星星余额不足")
                    .setText(R.id.tv_hint, "您的星星不足，已不能使用随聊匹配功能\n星星可以通过做任务或充值来获得")
                    .setOnClickListener(R.id.iv_close, v -> {
                        starShortageDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ok, v -> {
                        showTaskDialog();
                        starShortageDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_cancel, v -> {
                        if(null!=vipModels&&vipModels.size()>0){
                            showStarPriceDialog(vipModels);
                        }
                        starShortageDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        starShortageDialog.show();
    }
    //充值星星的弹框
    private void showStarPriceDialog(List<VipModel> data) {
        // A one-element array lets the item and buy listeners below change the chosen id; the
        // first option is the default, so data must not be empty.
        final String[] vipId = {data.get(0).getId()};
        vipMessage = data.get(0).getMessage();
        if (null == starPriceDialog) {
            starPriceDialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_star_price_list_layout)
                    .setOnClickListener(R.id.iv_close, v -> {
                        starPriceDialog.dismiss();

                    })
                    .setOnClickListener(R.id.tv_go_buy, v -> {
                        // Payment opens only while the agreement box is ticked; otherwise a toast
                        // asks for it.
                        if(null!=agreementCheckBox&&agreementCheckBox.isChecked()){
                            showPayDialog(vipId[0]);
                            starPriceDialog.dismiss();
                        }else{
                            ToastUtils.showShort("请阅读并勾选"+mActivity.getResources().getString(R.string.member_service_agreement));
                        }
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
            // Views are looked up after build, and only on the first call, along with the adapter
            // setup.
            agreementCheckBox = starPriceDialog.findView(R.id.checkbox);
            TextView msText = starPriceDialog.findView(R.id.checkbox_tv);
            RecyclerView recyclerView = starPriceDialog.findView(R.id.rv_price_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            StarPriceAdapter starPriceAdapter = new StarPriceAdapter(R.layout.adapter_star_price_item);
            recyclerView.setAdapter(starPriceAdapter);
            // Marks the tapped option selected and all others unselected, storing its id and
            // message; the whole list is refreshed because any item may have been the old choice.
            starPriceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                for(int i=0;i<data.size();i++){
                    if(i!=position){
                        data.get(i).setSelect(false);
                    }else{
                        data.get(i).setSelect(true);
                        vipId[0] = data.get(i).getId();
                        vipMessage = data.get(i).getMessage();
                    }
                }
                starPriceAdapter.notifyDataSetChanged();
            });
            // Matches the default id set above, so the first option shows as chosen.
            data.get(0).setSelect(true);
            starPriceAdapter.setNewData(data);
            msText.setOnClickListener(v -> {
                IntentUtils.toCommonWebviewActivity(mActivity, "http://app.example/uagreement.html", mActivity.getResources().getString(R.string.member_service_agreement));
            });
        }
        starPriceDialog.show();
    }
    private void showPayDialog(String vipId) {
        // A new pay dialog is built on every call and replaces the field.
        payDialog = CustomDialog.Builder.createDefault(mActivity).setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, v -> {
                    payDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_alipay_type, v -> {
                    //创建订单
                    OrderUtils orderUtils = new OrderUtils();
                    // Both payment buttons create a RECHARGE order for the chosen option and
                    // differ only in the payment type string.
                    orderUtils.createOrder(mActivity,vipId,"RECHARGE","ALIPAY",7);
                    // Posted as soon as createOrder returns, then the pay dialog closes.
                    EventBus.getDefault().post(new RechargeStarCountEvent(vipMessage));
                    payDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, v -> {
                    OrderUtils orderUtils = new OrderUtils();
                    orderUtils.createOrder(mActivity,vipId,"RECHARGE","WECHART",7);
                    EventBus.getDefault().post(new RechargeStarCountEvent(vipMessage));
                    payDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true).setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                }).build();
        payDialog.show();
    }
    public void showTaskDialog() {
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        TaskDialogFragment taskDialogFragment = TaskDialogFragment.newInstance();
        taskDialogFragment.show(fragmentManager, "task_dialog_fragment");
        // The task dialog cannot be closed by back press or an outside tap, only through its own
        // close button.
        taskDialogFragment.setCancelable(false);
    }
}
