/*
 * Shows the blocked-users list as a paged RecyclerView with pull-to-refresh and load-more, and
 * lets a tap on a row's child view ask the presenter to remove that user. init sets up the title
 * bar and list, wires the listeners, then requests page 1. The presenter answers through
 * showFollowers, showFollowCount and showEmpty. pageNo is shared between the listeners and
 * showFollowers, which reads it to choose between replacing and appending. userList is kept
 * pointing at the rows the adapter shows, so click positions index the same data.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ActivityBlackListBinding;
import app.presenter.BlackListPresenter;
import app.dialog2.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.contract.FollowListContract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.BlackListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:黑名单
 */
public class BlackListActivity extends BaseActivity<ActivityBlackListBinding, BlackListPresenter> implements FollowListContract.View2 {
    /**
     * Created in init; bindListeners must run after it is assigned, because it registers the
     * child-click listener on it.
     */
    public BlackListAdapter adapter;

    /**
     * Starts at 1. Refresh resets it to 1, load-more increments it, and showFollowers reads it to
     * decide replace versus append.
     */
    public int pageNo = 1;
    public String pageSize = "10";
    public List<UserModel> userList = new ArrayList<>();
    /**
     * Built lazily on the first failure and reused for later ones.
     */
    public CustomDialog dialog;

    @Override
    public int initContentView() {
        return R.layout.activity_black_list;
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter(this, this);
    }

    /**
     * Must be called after adapter is set; calling it earlier would dereference a null adapter.
     */
    private void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes showFollowers replace the list rather than
                // append to it.
                pageNo = 1;
                getPresenter().followUser(String.valueOf(pageNo), pageSize, false);
                // Closes the refresh header after a 2000 ms delay, whether or not the request has
                // answered.
                refreshLayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2.
                pageNo ++;
                getPresenter().followUser(String.valueOf(pageNo), pageSize, false);
                refreshLayout.finishLoadMore(2000);
            }
        });
        //设置item子控件监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position past the end of userList, e.g. a tap on a row that was
                // removed before the callback ran.
                if (userList == null || userList.size() <= position) {
                    return;
                }
                // The position goes with the request; showFollowCount later removes the row at the
                // position it is given.
                getPresenter().loadFollowers(userList.get(position).getUserId(), position);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setTitleContent("黑名单");
        binding.titleView.setLeftBackFinish(this);
        binding.titleView.setLeftVisible(true);
        //        创建一个默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //        设置为垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //        设置布局管理器
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        //        设置适配器
        adapter = new BlackListAdapter(R.layout.adapter_black_list_item);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        //绑定事件
        bindListeners();
        //请求黑名单数据
        getPresenter().followUser(String.valueOf(pageNo), pageSize, true);
    }

    /**
     * An empty result on page 1 shows the empty view. An empty result on a later page changes
     * nothing, e.g. if page 3 is empty, pages 1–2 stay shown.
     */
    @Override
    public void showFollowers(List<UserModel> userList) {
        if (userList == null || userList.size() <= 0) {
            if (pageNo == 1) {
                //第一次加载时无数据，显示空视图
                View empty = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView tvHint = empty.findViewById(R.id.tv_hint);
                tvHint.setText("还没有拉黑数据呦！");
                // Clears the rows and repoints userList at the adapter's empty data, so later taps
                // find no rows.
                adapter.setNewData(new ArrayList<>());
                this.userList = adapter.getData();
                adapter.setEmptyView(empty);
            }
        } else {
            if (pageNo == 1) {
                adapter.setNewData(userList);
                // Clears the previous list before switching userList to the new page-1 list handed
                // to the adapter.
                this.userList.clear();
                this.userList = userList;
            } else {
                // Appends the new page. For example, 10 rows plus 10 more gives 20, with positions
                // 10–19 mapping to the new rows.
                adapter.addData(userList);
                this.userList = adapter.getData();
            }
        }
    }

    @Override
    public void showFollowCount(int position) {
        // userList was set either to adapter.getData() or to the list given to setNewData. A
        // position outside it throws IndexOutOfBoundsException. notifyDataSetChanged then redraws
        // every row.
        userList.remove(position);
        adapter.notifyDataSetChanged();
    }

    private void showRemoveFailDialog() {
        if (dialog == null) {
            DialogInterface.OnKeyListener ok = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false leaves key events unconsumed by this listener.
                    return false;
                }
            };
            dialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_three)
                    .setText(R.id.tv_title, "移除失败")
                    .setText(R.id.tv_content, "您的好友数量已达上限，请尝试清理好友或\n开通VIP提高好友数量上限再试")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, v -> {
                        // Refers to the field, which is assigned by the time the button can be
                        // tapped.
                        dialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener(ok)
                    .build();
        }
        dialog.show();
    }

    /**
     * This callback is routed to the removal-failure dialog, not to an empty-list view.
     */
    @Override
    public void showEmpty() {
        showRemoveFailDialog();
    }
}
