/*
 * Shows the user's star balance and a paged list of order records, and runs a recharge flow
 * through three dialogs. A page is requested with the presenter's unfollowTarget call, and the
 * answer arrives in showFollowResult. That method stores the model in commonModel, updates the
 * balance, and replaces or appends list rows depending on pageIndex. The recharge button builds
 * the price dialog from commonModel's price list; the price dialog leads to the pay-type dialog
 * and an order. A main-thread RechargeResultEvent with fromWhere 2 then reloads page one and shows
 * the success dialog, whose text uses the starCount chosen in the price dialog.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.StarDetailBinding;
import app.presenter.StarPresenter;
import app.contract.FollowToggleContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.ui.adapter.StarAccountAdapter;
import com.mivotia.xp.ui.adapter.StarPriceAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class StarDetailActivity extends BaseActivity<StarDetailBinding, StarPresenter>
    implements FollowToggleContract.View2, ViewClickListener {
  /**
   * 1-based page number of the most recent request. showFollowResult reads it to choose between
   * replacing and appending, so it must be set before each request is sent.
   */
  public int pageIndex = 1;
  /**
   * Sent as a string with every request as the page size.
   */
  public int pageSize = 10;

  public StarAccountAdapter accountAdapter;
  public CustomDialog payTypeDialog;
  public CustomDialog paySuccessDialog;
  public CustomDialog priceDialog;
  public CheckBox agreementCheckBox;
  /**
   * Last non-null model from showFollowResult. The recharge button reads its price list, so that
   * button does nothing until a first page has arrived.
   */
  public CommonModel commonModel;
  /**
   * Message text of the currently selected price item. It is set in showStarPrice and shown with a
   * leading plus sign by paySuccessHint.
   */
  public String starCount;

  private void paySuccessHint() {
    // Built once and reused. The star count text is refreshed before each show.
    if (paySuccessDialog == null) {
      paySuccessDialog = CustomDialog.Builder.createDefault(this)
          .setLayoutRes(R.layout.dialog_pay_success_layout)
          .setOnClickListener(R.id.tv_ok, v -> {
            paySuccessDialog.dismiss();
          })
          .setText(R.id.tv_star_count, "+" + starCount)
          .setGravity(Gravity.CENTER)
          .setCancelable(true)
          .setOnKeyListener((dialog, keyCode, event) -> {
            return false;
          })
          .build();
    }
    ((TextView) paySuccessDialog.findView(R.id.tv_star_count)).setText("+" + starCount);
    paySuccessDialog.show();
  }

  private void showStarPrice(List<VipModel> starMoneyDTOList) {
    // A one-element array lets the click lambdas and the item listener change the chosen id, since
    // Java lambdas can only capture effectively final variables. It starts at item 0, which
    // matches the default selection below. The list must not be empty; onClick checks this before
    // calling.
    final String[] id = {starMoneyDTOList.get(0).getId()};
    starCount = starMoneyDTOList.get(0).getMessage();
    // The dialog, adapter and listeners are rebuilt on every call so they use the current list,
    // id and starCount.
    {
      priceDialog = CustomDialog.Builder.createDefault(this)
          .setLayoutRes(R.layout.dialog_star_price_list_layout)
          .setOnClickListener(R.id.iv_close, v -> {
            priceDialog.dismiss();
          })
          .setOnClickListener(R.id.tv_go_buy, v -> {
            // Buying needs the agreement box to be checked. The field points at the box of the
            // most recently built price dialog, which is assigned just after build.
            if (agreementCheckBox != null && agreementCheckBox.isChecked()) {
              // Passes id[0] as it is at click time, meaning the last tapped item. For example,
              // tapping the third price item and then buy passes the third item's id.
              showPayTypeDialog(id[0]);
              priceDialog.dismiss();
            } else {
              ToastUtils.showShort(
                  "请阅读并勾选" + baseContext.getResources().getString(R.string.member_service_agreement));
            }
          })
          .setGravity(Gravity.BOTTOM)
          .setFullWidth()
          .setFromBottom(true)
          .setCancelable(true)
          .setOnKeyListener((dialog, keyCode, event) -> false)
          .build();
      agreementCheckBox = (CheckBox) priceDialog.findView(R.id.checkbox);
      TextView agreementTv = (TextView) priceDialog.findView(R.id.checkbox_tv);
      RecyclerView rvPriceList = (RecyclerView) priceDialog.findView(R.id.rv_price_list);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
      rvPriceList.setLayoutManager(linearLayoutManager);
      StarPriceAdapter mAdapter = new StarPriceAdapter(R.layout.adapter_star_price_item);
      rvPriceList.setAdapter(mAdapter);
      mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          // Keeps a single selection. Tapping position 1 of three items marks item 1, clears items
          // 0 and 2, and copies item 1's id and message into id[0] and starCount.
          for (int i = 0; i < starMoneyDTOList.size(); i++) {
            if (i == position) {
              starMoneyDTOList.get(i).setSelect(true);
              id[0] = starMoneyDTOList.get(i).getId();
              starCount = starMoneyDTOList.get(i).getMessage();
            } else {
              starMoneyDTOList.get(i).setSelect(false);
            }
          }
          // A full refresh is needed so that both the previously selected row and the newly
          // selected row redraw.
          adapter.notifyDataSetChanged();
        }
      });
      // Resets the selection to item 0 on every opening, because the same model objects from
      // commonModel keep their select flags between openings.
      for (int i = 0; i < starMoneyDTOList.size(); i++) {
        starMoneyDTOList.get(i).setSelect(i == 0);
      }
      mAdapter.setNewData(starMoneyDTOList);
      agreementTv.setOnClickListener(v -> {
        IntentUtils.toCommonWebviewActivity(baseContext,
            "http://h5.example/uagreement.html",
            baseContext.getResources().getString(R.string.member_service_agreement));
      });
    }
    priceDialog.show();
  }

  private void showPayTypeDialog(String vipId) {
    // Rebuilt on each call so that both order click handlers capture the vipId passed in this
    // time.
    payTypeDialog = CustomDialog.Builder.createDefault(this)
        .setLayoutRes(R.layout.dialog_pay_type_layout)
        .setOnClickListener(R.id.iv_left_back, v -> {
          payTypeDialog.dismiss();
        })
        .setOnClickListener(R.id.tv_alipay_type, v -> {
          // The last argument, 2, is the same value that onEventPaySuccess requires in
          // event.fromWhere.
          new OrderUtils().createOrder(this, vipId, "RECHARGE", "ALIPAY", 2);
          payTypeDialog.dismiss();
        })
        .setOnClickListener(R.id.tv_wxpay_type, v -> {
          new OrderUtils().createOrder(this, vipId, "RECHARGE", "WECHART", 2);
          payTypeDialog.dismiss();
        })
        .setGravity(Gravity.CENTER)
        .setCancelable(true)
        .setOnKeyListener((dialog, keyCode, event) -> false)
        .build();
    payTypeDialog.show();
  }

  @Override
  public int initContentView() {
    return R.layout.activity_star_detail;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    binding.setViewModel(this);
    registerEventListener();
    LinearLayoutManager llm = new LinearLayoutManager(this);
    llm.setOrientation(RecyclerView.VERTICAL);
    binding.recyclerView.setLayoutManager(llm);
    accountAdapter = new StarAccountAdapter(R.layout.adapter_star_count_detail_item);
    binding.recyclerView.setAdapter(accountAdapter);

    binding.refreshLayout.setEnableLoadMore(true);// 是否启用下拉刷新功能
    binding.refreshLayout.setEnableRefresh(true);// 是否启用上拉加载功能
    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Resetting to page 1 first makes showFollowResult replace the list instead of appending
        // to it. The last argument is false here and true only for the first load in init.
        getPresenter().unfollowTarget(String.valueOf(pageIndex), String.valueOf(pageSize), false);
        // Stops the refresh indicator 2000 ms later on its own timer, independent of when the
        // response arrives.
        refreshLayout.finishRefresh(2000);
      }
    });
    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so the response handler sees the page that was asked for.
        // After the first load, a load-more sets pageIndex to 2, and the rows of page 2 are
        // appended.
        pageIndex++;
        getPresenter().unfollowTarget(String.valueOf(pageIndex), String.valueOf(pageSize), false);
        refreshLayout.finishLoadMore(2000);
      }
    });
    getPresenter().unfollowTarget(String.valueOf(pageIndex), String.valueOf(pageSize), true);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_img_btn:
        finish();
        break;
      case R.id.tv_get_start:
        showTaskWindow();
        break;
      case R.id.tv_recharge:
        // Opens the price dialog only when a loaded model has at least one price item, because
        // showStarPrice reads item 0 without checking. Otherwise the click is ignored.
        if (commonModel != null && commonModel.getStarMoneyDTOList() != null
            && commonModel.getStarMoneyDTOList().size() > 0) {
          showStarPrice(commonModel.getStarMoneyDTOList());
        }

        break;
      case R.id.ll_title:
        IntentUtils.toCommonWebviewActivity(this,
            "http://h5.example/starRule.html", "星星规则");
        break;
    }
  }

  /**
   * 接收充值信息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPaySuccess(RechargeResultEvent event) {
    // Handles only events whose fromWhere is 2, the value this screen's pay-type dialog passes to
    // createOrder; all other events are ignored.
    if (event != null && event.fromWhere == 2) {
      // Page 1 again, so the reloaded records replace the list and the new balance is shown.
      pageIndex = 1;
      getPresenter().unfollowTarget(String.valueOf(pageIndex), String.valueOf(pageSize), false);
      // The hint shows the starCount of the last price selection made in showStarPrice.
      paySuccessHint();
    }
  }

  @Override
  public void showUnfollowResult(CommonModel model) {

  }

  @Override
  public void showFollowResult(CommonModel model) {
    // A null model leaves the balance, the list and commonModel unchanged.
    if (model != null) {
      commonModel = model;
      binding.labelText5.setText(model.getBalance());
      if (pageIndex == 1) {
        if (model.getUserOrderRecordList() != null && model.getUserOrderRecordList().size() > 0) {
          binding.refreshLayout.setVisibility(View.VISIBLE);
          accountAdapter.setNewData(model.getUserOrderRecordList());
        } else {
          // An empty or null first page hides the whole refresh layout, including its list.
          binding.refreshLayout.setVisibility(View.GONE);
        }
      } else {
        // On later pages, an empty or null record list adds nothing.
        if (model.getUserOrderRecordList() != null && model.getUserOrderRecordList().size() > 0) {
          accountAdapter.addData(model.getUserOrderRecordList());
        }
      }
    }
  }

  public void showTaskWindow(){
    // Uses the platform FragmentManager because the fragment is shown as an
    // android.app.DialogFragment.
    FragmentManager fragmentManager=getFragmentManager();
    DialogFragment newFragment = TaskDialogFragment.newInstance();
    newFragment.show(fragmentManager, "task_dialog_fragment");
//确保用户不能通过单击窗口外区域或按返回按钮来取消窗口。
    newFragment.setCancelable(false);
  }

  @Override
  public StarPresenter createPresenter() {
    return new StarPresenter(this, this);
  }
}
