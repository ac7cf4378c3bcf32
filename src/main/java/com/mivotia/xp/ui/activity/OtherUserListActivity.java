/*
 * Shows one of three paged lists, chosen by the integer extra FROM_WHERE_TAG. Modes 1 and 2 use
 * OtherUserListAdapter and load through followItem and likeItem; mode 3 uses LikeListAdapter and
 * loads through collectItem. Pull-to-refresh resets pageIndex to 1, and load-more increments it
 * before asking the presenter for that page. Results come back through showLikers or
 * showUserDynamics, which replace the list on page 1 and append otherwise. Any other mode value
 * sets no title or adapter and issues no request.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.OtherUserListBinding;
import app.presenter.UserListPresenter;
import app.contract.DynamicLikeContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.UserDynamicList;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.LikeListAdapter;
import com.mivotia.xp.ui.adapter.OtherUserListAdapter;

import java.util.List;

public class OtherUserListActivity extends BaseActivity<OtherUserListBinding, UserListPresenter> implements
        DynamicLikeContract.View2 {
    public static final String FROM_WHERE_TAG = "OtherUserListActivity.tag_from_where";

    /**
     * One-based page number shared by the request callbacks and the display callbacks, which read
     * it to decide between replacing and appending.
     */
    public int pageIndex = 1;
    /**
     * Sent as a string, like the page number, because the presenter methods take string arguments.
     */
    public String pageSize = "10";
    /**
     * Created only in modes 1 and 2; showLikers writes to it.
     */
    public OtherUserListAdapter userAdapter;
    /**
     * Created only in mode 3; showUserDynamics writes to it.
     */
    public LikeListAdapter likeAdapter;
    public int fromWhere;

    @Override
    public UserListPresenter createPresenter() {
        return new UserListPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_other_user_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, which matches none of the three modes.
        fromWhere = getIntent().getIntExtra(FROM_WHERE_TAG, 0);
        binding.topTitle.setLeftVisible(true);
        binding.topTitle.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.topTitle.setLeftBackFinish(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutmanager);
        if (fromWhere == 1) {
            binding.topTitle.setTitleContent("赞了我的");
            userAdapter = new OtherUserListAdapter(R.layout.adapter_other_user_list_item);
            binding.recyclerView.setAdapter(userAdapter);
            // Passes the mode on to the adapter, so rows can differ between mode 1 and mode 2.
            userAdapter.setDistanceMode(fromWhere);
        } else if (fromWhere == 2) {
            binding.topTitle.setTitleContent("访客列表");
            userAdapter = new OtherUserListAdapter(R.layout.adapter_other_user_list_item);
            binding.recyclerView.setAdapter(userAdapter);
            userAdapter.setDistanceMode(fromWhere);
        } else if (fromWhere == 3) {
            binding.topTitle.setTitleContent("喜欢我的");
            likeAdapter = new LikeListAdapter(R.layout.adapter_self_dynamic_list_item);
            binding.recyclerView.setAdapter(likeAdapter);
        }

        binding.refreshLayout.setEnableLoadMore(true);//刷新
        binding.refreshLayout.setEnableRefresh(true);//加载

        setupListeners();

        if (fromWhere == 1) {
            // The initial load passes true as the last argument, while refresh and load-more pass
            // false.
            getPresenter().followItem(String.valueOf(pageIndex), pageSize, true);
        } else if (fromWhere == 2) {
            getPresenter().likeItem(String.valueOf(pageIndex), pageSize, true);
        } else if (fromWhere == 3) {
            getPresenter().collectItem(String.valueOf(pageIndex), pageSize, true);
        }
    }

    private void setupListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request means the response is treated as page 1 and
                // replaces the whole list.
                pageIndex = 1;
                if (fromWhere == 1) {
                    getPresenter().followItem(String.valueOf(pageIndex), pageSize, false);
                } else if (fromWhere == 2) {
                    getPresenter().likeItem(String.valueOf(pageIndex), pageSize, false);
                } else if (fromWhere == 3) {
                    getPresenter().collectItem(String.valueOf(pageIndex), pageSize, false);
                }

                // Closes the refresh indicator after a fixed 2000 ms delay, whenever the response
                // arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. With a page size of 10, the second load-more
                // asks for page 3, items 21 to 30, and the index is not rolled back if that page
                // comes back empty.
                pageIndex++;
                if (fromWhere == 1) {
                    getPresenter().followItem(String.valueOf(pageIndex), pageSize, false);
                } else if (fromWhere == 2) {
                    getPresenter().likeItem(String.valueOf(pageIndex), pageSize, false);
                } else if (fromWhere == 3) {
                    getPresenter().collectItem(String.valueOf(pageIndex), pageSize, false);
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void showUserDynamics(List<UserDynamicList> model) {
        if (model != null && model.size() > 0) {
            // Page 1 replaces whatever was shown, so a refresh does not duplicate rows.
            if (pageIndex == 1) {
                likeAdapter.setNewData(model);
            } else {
                likeAdapter.addData(model);
            }
        } else {
            // An empty first page swaps in the no-data view; an empty later page leaves the
            // existing rows in place.
            if (pageIndex == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView tip = view.findViewById(R.id.tv_hint);
                tip.setText("还没有数据呦！");
                // Clearing the data first lets the adapter show the empty view instead of stale
                // rows.
                likeAdapter.setNewData(null);
                likeAdapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void showLikers(List<UserModel> model) {
        if (model != null && model.size() > 0) {
            if (pageIndex == 1) {
                userAdapter.setNewData(model);
            } else {
                userAdapter.addData(model);
            }
        } else {
            if (pageIndex == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView tip = view.findViewById(R.id.tv_hint);
                tip.setText("还没有数据呦！");
                userAdapter.setNewData(null);
                userAdapter.setEmptyView(view);
            }
        }
    }
}
