/*
 * Shows a four-column, paged grid of users waiting to chat and lets the current user spend stars
 * to be pinned at the top. init sets up the grid and pull-to-refresh, asks the presenter for page
 * 1, and shows an explanation dialog at most once per 24 hours. Presenter callbacks then fill the
 * grid (showOnlineUsers), store the star balance and buyable tiers (showChatMessage), and react to
 * the pin outcome (showChatEmpty, showChatError). Tapping the pin button compares the balance with
 * the star cost from the intent and opens either a confirm dialog or a shortage dialog; the
 * shortage dialog leads to the task window or to a tier picker, an agreement check and a
 * payment-channel choice. A recharge event tagged 4 calls clearChat again and shows the amount
 * bought; every dialog except the payment-channel one is built on first use and reused.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.GridSpacingItemDecoration;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.ActivityWaitChatListBinding;
import app.presenter.FriendPresenterImpl;
import app.contract.ChatContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.ui.adapter.StarPriceAdapter;
import com.mivotia.xp.ui.adapter.WaitChatListAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields carry state between the presenter callbacks, the click handler and the dialog listeners,
 * so a change to one flow usually means checking the others.
 */
public class WaitChatListActivity extends BaseActivity<ActivityWaitChatListBinding, FriendPresenterImpl>
        implements ChatContract.View2, ViewClickListener {
    /**
     * Intent extra key under which the caller passes the star cost as a string; init reads it once
     * into starCost.
     */
    public static final String tag_need_star = "WaitChatListActivity.tag_need_star";//需要几颗星
    public WaitChatListAdapter adapter;
    /**
     * 1-based page index: reset to 1 on refresh or after showChatEmpty, incremented on load-more,
     * and read by showOnlineUsers to choose between replacing and appending.
     */
    public int page = 1;
    public CustomDialog callFriendDialog;
    public CustomDialog topStatusDialog;
    public CustomDialog consumeStarDialog;
    public CustomDialog starInsufficientDialog;
    public CustomDialog callSuccessDialog;
    /**
     * Stays false until showChatEmpty runs; after that the pin button only opens the top-status
     * dialog for the rest of this activity's life.
     */
    public boolean isTop;
    /**
     * Passed unchanged as the second argument of every list request.
     */
    public String type = "32";
    /**
     * Starts at 0 and changes only when showChatMessage gets a non-empty balance, so before that
     * any positive cost counts as a shortage.
     */
    public int balance;//用户的星星数量
    public String starCost;//需要的星星数量
    /**
     * Replaced as a whole by showChatMessage and may become null then, which the shortage dialog
     * checks before opening the tier picker.
     */
    public List<VipModel> vipModels = new ArrayList<>();// 服务器购买星星的额度
    public CustomDialog starPriceDialog;//购买星星额度
    public CheckBox agreeCheckBox;//协议
    public CustomDialog payTypeDialog;
    public String starCountText;
    public CustomDialog paySuccessDialog;//充值成功dialog
    @Override
    public void init(Bundle args) {
        registerEventListener();
        // May be null or empty, in which case onClick ignores taps on the pin button.
        starCost = getIntent().getStringExtra(tag_need_star);

        binding.titleView.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.titleView.setTitleContent("等待聊天的人");
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setShowLine(true);

        // Four columns; the decoration gets the same span count plus 2 dp spacing so the gaps line
        // up with the grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, SizeUtils.dp2px(2), true));
        adapter = new WaitChatListAdapter(R.layout.adapter_wait_chat_list_item);
        binding.recyclerView.setAdapter(adapter);

        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setEnableRefresh(true);

        initRefreshListeners();
        // Initial page-1 request; the refresh and load-more listeners make the same call with
        // false as the third argument.
        getPresenter().sendMessage(String.valueOf(page), type, true);

        // Epoch milliseconds of the last time the explanation dialog was shown.
        long callFriendHint = SaveModelToSPUtil.getCallFriendHint();
        if (callFriendHint > 0) {
            // Elapsed whole hours, cut down by integer division: shown 30 h ago gives 30 and the
            // dialog reappears, shown 23 h 59 min ago gives 23 and it stays hidden. The time is
            // saved only when the dialog is shown, so the window counts from the last display.
            int offTime = (int) ((System.currentTimeMillis() - callFriendHint) / (1000 * 60 * 60));
            if (offTime >= 24) {
                showCallFriendDialog();
                SaveModelToSPUtil.saveCallFriendHint(System.currentTimeMillis());
            }
        } else {
            // A stored value of 0 or less is taken as never shown, so the dialog appears and the
            // 24-hour window starts now.
            showCallFriendDialog();
            SaveModelToSPUtil.saveCallFriendHint(System.currentTimeMillis());
        }

        // Also called again on every ManageTaskEvent and on a recharge event tagged 4.
        getPresenter().clearChat();
    }

    @Override
    public void showChatEmpty() {
        // Set before the reload so a tap during it already gets the top-status dialog; resetting
        // page to 1 makes showOnlineUsers replace the grid rather than append.
        isTop = true;
        showCallSuccessDialog();
        page = 1;
        getPresenter().sendMessage(String.valueOf(page), type, true);
    }

    @Override
    public void showChatError() {
        //星星不足
        showStarInsufficientDialog();
    }

    @Override
    public void onClick(View view) {
        // Only the pin button's id is handled; any other view passed here is ignored.
        if (view.getId() == R.id.tv_to_top) {
            if (!isTop) {
                if (!TextUtils.isEmpty(starCost)) {
                    // parseInt throws NumberFormatException on non-numeric text. With balance 5
                    // and cost "10" the shortage dialog opens; with balance 10 the confirm dialog
                    // opens, as an equal balance counts as enough.
                    if (balance < Integer.parseInt(starCost)) {
                        //星星不足
                        showStarInsufficientDialog();
                    } else {
                        //消耗星星
                        showConsumeStarDialog();
                    }
                }
            } else {
                showTopStatusDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageTask(ManageTaskEvent event) {
        // No check on the event's contents: any ManageTaskEvent triggers clearChat.
        getPresenter().clearChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(RechargeResultEvent event) {
        if (event != null) {
            // Only recharges started with the tag 4 that showPayTypeDialog passes to createOrder
            // reach the success dialog; other values of fromWhere are ignored.
            if (event.fromWhere == 4) {
                getPresenter().clearChat();
                paySuccessHint();
            }
        }
    }

    public void showTaskWindow() {
        // Uses the framework FragmentManager, not the support one; setCancelable(false) is applied
        // after show.
        FragmentManager fm = getFragmentManager();
        DialogFragment editNameDialog = TaskDialogFragment.newInstance();
        editNameDialog.show(fm, "task_dialog_fragment");
        editNameDialog.setCancelable(false);
    }

    @Override
    public void showOnlineUsers(List<UserModel> userModels) {
        // Non-empty result: page 1 replaces the grid, later pages append to it.
        if (userModels != null && userModels.size() > 0) {
            if (page == 1) {
                adapter.setNewData(userModels);
            } else {
                adapter.addData(userModels);
            }
        } else {
            // An empty first page installs the no-data view and clears the list; an empty later
            // page leaves the grid as it is.
            if (page == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView tv_hint = view.findViewById(R.id.tv_hint);
                tv_hint.setText("还没有星友数据呦！");
                adapter.setEmptyView(view);
                adapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_wait_chat_list;
    }

    @Override
    public FriendPresenterImpl createPresenter() {
        return new FriendPresenterImpl(this, this);
    }

    //下拉刷新 加载更多
    private void initRefreshListeners() {
        // Gives the layout binding this activity as its view model.
        binding.setViewModel(this);
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1 so the result replaces the grid.
                page = 1;
                getPresenter().sendMessage(String.valueOf(page), type, false);
                // The argument is a delay in milliseconds, so the spinner stops after 2 s whether
                // or not the response has arrived; load-more does the same.
                refreshlayout.finishRefresh(2000);
            }
        });
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request is sent, so showOnlineUsers sees page > 1 and
                // appends.
                page++;
                getPresenter().sendMessage(String.valueOf(page), type, false);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private void showCallFriendDialog() {
        // Built on first call only; later calls show the same instance.
        if (callFriendDialog == null) {
            callFriendDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_three)
                    .setText(R.id.tv_title, "呼叫星友功能说明")
                    .setText(R.id.tv_content, "在这里你可以看到正在呼叫星友的人，快看一看有没有心仪的人，和他们聊天吧～\n你也可以点击页面下方的“我也要聊天”进行呼叫星友，将自己曝光在平台顶部，等待别人来和你聊天～")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, view -> {
                        callFriendDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        callFriendDialog.show();
    }

    private void showTopStatusDialog() {
        if (topStatusDialog == null) {
            topStatusDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_three)
                    .setText(R.id.tv_title, "您现在已经是置顶状态")
                    .setText(R.id.tv_content, "请等一等吧～")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, view -> {
                        topStatusDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        topStatusDialog.show();
    }

    //消耗星星弹窗
    private void showConsumeStarDialog() {
        // The title embeds starCost at build time; starCost is set only in init, so the cached
        // text stays current.
        if (consumeStarDialog == null) {
            consumeStarDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_one)
                    .setText(R.id.tv_title, "您将消耗" + starCost + "星星\n展示给此刻聊天的人")
                    .setText(R.id.tv_hint, "是否继续？")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_cancel, view -> {
                        consumeStarDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ok, view -> {
                        // Confirming is the only place loadChatHistory is called.
                        getPresenter().loadChatHistory();
                        consumeStarDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        consumeStarDialog.show();
    }

    //星星不足
    private void showStarInsufficientDialog() {
        if (starInsufficientDialog == null) {
            starInsufficientDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_six)
                    .setText(R.id.tv_title, "星星余额不足")
                    .setText(R.id.tv_hint, "呼叫星友需消耗" + starCost + "星星，您的星星不足\n星星可以通过做任务或充值来获得")
                    .setOnClickListener(R.id.iv_close, view -> {
                        starInsufficientDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ok, view -> {
                        // Opens the task window and closes the shortage dialog.
                        showTaskWindow();
                        starInsufficientDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_cancel, view -> {
                        // The tier picker opens only when showChatMessage has supplied at least
                        // one tier, which also keeps showStarPrice's get(0) from failing; the
                        // shortage dialog closes either way.
                        if (vipModels != null && vipModels.size() > 0) {
                            showStarPrice(vipModels);
                        }
                        starInsufficientDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        starInsufficientDialog.show();
    }

    //呼叫成功提示
    private void showCallSuccessDialog() {
        // Shown from showChatEmpty before the list reload.
        if (callSuccessDialog == null) {
            callSuccessDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_two)
                    .setText(R.id.tv_title, "呼唤成功，已为您置顶")
                    .setText(R.id.tv_content, "等待TA来跟你打招呼吧～")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, view -> {
                        callSuccessDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        callSuccessDialog.show();
    }

    @Override
    public void showChatMessage(CommonModel commonModel) {
        // A null model leaves balance and tiers unchanged; an empty balance string keeps the
        // previous balance, and non-numeric text throws.
        if (commonModel != null) {
            if (!TextUtils.isEmpty(commonModel.getBalance())) {
                balance = Integer.parseInt(commonModel.getBalance());
            }
            vipModels = commonModel.getStarMoneyDTOList();
        }
    }

    //显示星星价格
    private void showStarPrice(List<VipModel> vipModels) {
        // One-element array so the lambdas below can update the chosen tier id; it defaults to the
        // first tier.
        final String[] select = {vipModels.get(0).getId()};
        // starCountText is kept in a field because paySuccessHint shows it after the payment
        // result comes back. A reopened dialog keeps the tier chosen before.
        if (starPriceDialog == null) {
            // Only set here on first build; afterwards only tier taps change it.
            starCountText = vipModels.get(0).getMessage();
            starPriceDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_star_price_list_layout)
                    .setOnClickListener(R.id.iv_close, view -> {
                        starPriceDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_go_buy, view -> {
                        // Payment goes ahead only with the agreement box ticked; otherwise a toast
                        // asks the user to read and tick the agreement and the picker stays open.
                        if (agreeCheckBox != null && agreeCheckBox.isChecked()) {
                            showPayTypeDialog(select[0]);
                            starPriceDialog.dismiss();
                        } else {
                            //请阅读并勾选
                            ToastUtils.showShort("请阅读并勾选" + baseContext.getResources().getString(R.string.member_service_agreement));
                        }
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();

            agreeCheckBox = (CheckBox) starPriceDialog.findView(R.id.checkbox);
            TextView agreeHintText = (TextView) starPriceDialog.findView(R.id.checkbox_tv);
            RecyclerView rv_price_list = (RecyclerView) starPriceDialog.findView(R.id.rv_price_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_price_list.setLayoutManager(layoutManager);
            BaseQuickAdapter<VipModel, BaseViewHolder> adapter = new StarPriceAdapter(R.layout.adapter_star_price_item);
            rv_price_list.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single selection: tapping position 1 of three tiers leaves the flags false,
                    // true, false and copies tier 1's id and message into select[0] and
                    // starCountText, then redraws the whole list.
                    for (int index = 0; index < vipModels.size(); index++) {
                        if (index == position) {
                            vipModels.get(index).setSelect(true);
                            select[0] = vipModels.get(index).getId();
                            starCountText = vipModels.get(index).getMessage();
                        } else {
                            vipModels.get(index).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // Pre-selects the first tier so the highlight matches select's default before the data
            // is bound.
            vipModels.get(0).setSelect(true);
            adapter.setNewData(vipModels);
            // Tapping the agreement label opens the agreement page in the app's common web view,
            // titled with the same string resource the toast uses.
            agreeHintText.setOnClickListener(view -> {
                IntentUtils.toCommonWebviewActivity(baseContext, "http://app.example/uagreement.html", baseContext.getResources().getString(R.string.member_service_agreement));
            });
        }
        starPriceDialog.show();
    }

    private void showPayTypeDialog(String id) {
        // Unlike the other dialogs this one is rebuilt on every call, because its click lambdas
        // capture the tier id of this purchase.
        payTypeDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, view -> payTypeDialog.dismiss())
                .setOnClickListener(R.id.tv_alipay_type, view -> {
                    OrderUtils orderUtils = new OrderUtils();
                    // Tag 4 is the value onEventPaySuccess matches; the two channels differ only
                    // in the payment-method string.
                    orderUtils.createOrder(this, id, "RECHARGE", "ALIPAY", 4);
                    payTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, view -> {
                    OrderUtils orderUtils = new OrderUtils();
                    orderUtils.createOrder(this, id, "RECHARGE", "WECHART", 4);
                    payTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        payTypeDialog.show();
    }

    //充值成功
    private void paySuccessHint() {
        // The builder applies its text only on first build, so the star count is set again on each
        // call to show the tier chosen most recently.
        if (paySuccessDialog == null) {
            paySuccessDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_pay_success_layout)
                    .setOnClickListener(R.id.tv_ok, view -> paySuccessDialog.dismiss())
                    .setText(R.id.tv_star_count, "+" + starCountText)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        ((TextView) paySuccessDialog.findView(R.id.tv_star_count)).setText("+" + starCountText);
        paySuccessDialog.show();
    }
}
