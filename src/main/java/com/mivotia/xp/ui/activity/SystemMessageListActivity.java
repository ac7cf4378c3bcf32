/*
 * Lists system messages in pages of ten, with pull-to-refresh and load-more. Each request carries
 * pageIndex, and showMessageList reads pageIndex when the answer arrives. Page 1 replaces the
 * adapter data, later pages are appended, and an empty first page shows a no-data hint.
 * showMessage is not used by this screen.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SystemMessageListBinding;
import app.presenter.SysMessagePresenter;
import app.contract.MessageListContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.ui.adapter.SysMessageAdapter;

import java.util.List;

public class SystemMessageListActivity extends BaseActivity<SystemMessageListBinding, SysMessagePresenter>
    implements MessageListContract.View2 {
  public int pageIndex = 1;
  /**
   * Kept as a string because it is passed straight to loadMessages, while pageIndex is converted
   * on each call.
   */
  public String pageSize = "10";
  public SysMessageAdapter adapter;

  @Override
  public int initContentView() {
    return R.layout.activity_system_message_list;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    binding.titleView.setTitleContent("系统消息");
    binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
    binding.titleView.setLeftBackFinish(this);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.listView.setLayoutManager(linearLayoutManager);
    adapter = new SysMessageAdapter(R.layout.adapter_system_message_item);
    binding.listView.setAdapter(adapter);
    binding.refreshLayout.setEnableLoadMore(true);// 是否启用下拉刷新功能
    binding.refreshLayout.setEnableRefresh(true);// 是否启用上拉加载功能
    bindRefreshListeners();
    // The first load passes true; refresh and load-more pass false.
    getPresenter().loadMessages(String.valueOf(pageIndex), pageSize, true);
  }

  private void bindRefreshListeners() {
    binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1, so the answer replaces the list instead of being appended.
        pageIndex = 1;
        getPresenter().loadMessages(String.valueOf(pageIndex), pageSize, false);
        // Stops the indicator after 2000 ms on its own timer rather than on the response.
        refreshLayout.finishRefresh(2000);
      }
    });
    binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so that the answer is appended: starting from page 1, the
        // next load-more asks for page 2.
        pageIndex++;
        getPresenter().loadMessages(String.valueOf(pageIndex), pageSize, false);
        refreshLayout.finishLoadMore(2000);
      }
    });
  }

  @Override
  public SysMessagePresenter createPresenter() {
    return new SysMessagePresenter(this, this);
  }

  @Override
  public void showMessageList(List<MessageModel> modelList) {
    if (modelList != null && modelList.size() > 0) {
      if (pageIndex == 1) {
        adapter.setNewData(modelList);
      } else {
        adapter.addData(modelList);
      }
    } else {
      // Only an empty first page shows the hint view; an empty later page leaves the list
      // unchanged.
      if (pageIndex == 1) {
        // Inflated with a null parent and without attaching, so the adapter decides where the view
        // is placed.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
        TextView tvHint = (TextView) emptyView.findViewById(R.id.tv_hint);
        tvHint.setText("还没有系统消息呦！");
        adapter.setEmptyView(emptyView);
      }
    }
  }

  @Override
  public void showMessage(MessageModel model) {

  }
}
