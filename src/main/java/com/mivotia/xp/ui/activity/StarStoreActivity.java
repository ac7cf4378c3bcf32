/*
 * Shows the star-coin balance, its cash value and a paged list of order records, with links to
 * withdrawal and to a rules page. Pages are requested through the presenter's followTarget call
 * and arrive in showUnfollowResult. That method uses pageIndex to replace the list on page 1 or
 * append to it on later pages; showFollowResult is empty here.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.databinding.StarStoreBinding;
import app.presenter.StarPresenter;
import app.contract.FollowToggleContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.ui.adapter.StarAccountAdapter;
import com.mivotia.xp.util.IntentUtils;

public class StarStoreActivity extends BaseActivity<StarStoreBinding, StarPresenter> implements
    FollowToggleContract.View2,
    ViewClickListener {

  /**
   * 1-based page of the most recent request. It is set before each request so that
   * showUnfollowResult can tell a first page from a later one.
   */
  public int pageIndex = 1;
  public int pageSize = 10;

  public StarAccountAdapter accountAdapter;

  @Override
  public int initContentView() {
    return R.layout.activity_star_store;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    binding.setPresenter(this);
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
        // Page 1 again, so the result replaces the list. The true flag is passed only on the first
        // load in init.
        getPresenter().followTarget(String.valueOf(pageIndex), String.valueOf(pageSize), false);
        // The indicator stops after 2000 ms on its own timer, not when the response arrives.
        refreshLayout.finishRefresh(2000);
      }
    });
    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request: starting from page 1, a load-more asks for page 2, and its
        // rows are appended.
        pageIndex++;
        getPresenter().followTarget(String.valueOf(pageIndex), String.valueOf(pageSize), false);
        refreshLayout.finishLoadMore(2000);
      }
    });
    getPresenter().followTarget(String.valueOf(pageIndex), String.valueOf(pageSize), true);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left_img_btn:
        finish();
        break;
      case R.id.tv_withdraw:
        IntentUtils.toWithdrawCashActivity(this);
        break;
      case R.id.ll_title:
        IntentUtils.toCommonWebviewActivity(this,
            "http://h5.example/noteRule.html", "星币规则");
        break;
    }
  }

  @Override
  public void showUnfollowResult(CommonModel model) {
    if (model != null) {
      // The balance and cash texts change only on first-page results, so the first load and
      // pull-to-refresh update them and load-more leaves them as they are.
      if (pageIndex == 1) {
        binding.tabAllText.setText(model.getBalance());
        // For a yuan value of 12 the text reads "可兑换现金  12元", with two spaces after the label.
        binding.tabFriendText.setText("可兑换现金  " + model.getYuan() + "元");
        if (model.getUserOrderRecordList() != null && model.getUserOrderRecordList().size() > 0) {
          binding.refreshLayout.setVisibility(View.VISIBLE);

          accountAdapter.setNewData(model.getUserOrderRecordList());
        } else {
          // An empty or null first page hides the refresh layout together with its list.
          binding.refreshLayout.setVisibility(View.GONE);
        }
      } else {
        // An empty or null later page leaves the list as it is.
        if (model.getUserOrderRecordList() != null && model.getUserOrderRecordList().size() > 0) {
          accountAdapter.addData(model.getUserOrderRecordList());
        }
      }
    }
  }


  @Override
  public void showFollowResult(CommonModel model) {

  }

  @Override
  public StarPresenter createPresenter() {
    return new StarPresenter(this, this);
  }
}
