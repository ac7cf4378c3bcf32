/*
 * Shows the paged history of withdrawals of one type in a pull-to-refresh list. The int extra read
 * at start decides both how the adapter renders rows and which withdrawType string is requested: 1
 * gives "WITHDRAW", 2 gives "INVITE_WITHDRAW", and any other value leaves it null. Every request
 * goes through the presenter's bindAccount with the page number, page size and type as strings.
 * Results come back through showStarAccounts, which uses the shared page field to decide whether
 * to replace or append rows. The other view callbacks do nothing here.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WithdrawRecordBinding;
import app.presenter.WithdrawPresenterImpl;
import app.contract.WithdrawContract2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.StarAccountModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;
import com.mivotia.xp.ui.adapter.WithdrawRecordAdapter;

import java.util.List;

/**
 * 提现记录
 */

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordBinding, WithdrawPresenterImpl> implements WithdrawContract2.WithdrawView {

    /**
     * Intent key for the int that selects the record type and display style; when it is missing,
     * getIntExtra returns 0.
     */
    public static final String EXTRA_FROM_WHERE = "WithdrawRecordActivity.tag_from_where";

    public int fromWhere;

    /**
     * Page numbers start at 1, and each request asks for 20 rows.
     */
    public int page = 1;
    public int pageSize = 20;
    public String withdrawType;

    public WithdrawRecordAdapter adapter;

    @Override
    public WithdrawPresenterImpl createPresenter() {
        return new WithdrawPresenterImpl(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, 0);

        binding.titleBar.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleBar.setTitleContent("提现记录");
        binding.titleBar.setLeftBackFinish(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recordList.setLayoutManager(layoutManager);
        adapter = new WithdrawRecordAdapter(R.layout.adapter_withdraw_record_item);
        // 1 显示星币和现金, 2 只显示金额
        adapter.setDisplayType(fromWhere);
        binding.recordList.setAdapter(adapter);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        // Values other than 1 or 2 leave withdrawType null, and it is sent to the presenter that
        // way.
        if (fromWhere == 1) {
            withdrawType = "WITHDRAW";
        } else if (fromWhere == 2) {
            withdrawType = "INVITE_WITHDRAW";
        }

        bindListeners();

        // The first load passes true as the last argument, while refresh and load-more both pass
        // false.
        getPresenter().bindAccount(String.valueOf(page), String.valueOf(pageSize), withdrawType, true);
    }

    private void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh returns to page 1 so that showStarAccounts replaces the list instead of
                // appending.
                page = 1;
                getPresenter().bindAccount(String.valueOf(page), String.valueOf(pageSize), withdrawType, false);
                // SmartRefreshLayout ends the refresh animation after 2000 ms, whether or not the
                // response has come back.
                refreshLayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a load-more from page 1 asks for
                // page 2, and the counter stays advanced even if that page comes back empty.
                page = page + 1;
                getPresenter().bindAccount(String.valueOf(page), String.valueOf(pageSize), withdrawType, false);
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    @Override
    public void showWithdraw(WithdrawModel model) {

    }

    @Override
    public void showWithdrawAccounts(List<WithdrawAccountModel> models) {
    }

    @Override
    public void showStarAccounts(List<StarAccountModel> models) {
        // A non-empty result replaces the rows on page 1 and is appended on later pages.
        if (models != null && models.size() > 0) {
            if (page == 1) {
                adapter.setNewData(models);
            } else {
                adapter.addData(models);
            }
        } else {
            // An empty first page clears the rows and shows the no-data hint, while an empty later
            // page leaves the existing rows unchanged.
            if (page == 1) {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView hintView = (TextView) emptyView.findViewById(R.id.tv_hint);
                hintView.setText("还没有提现记录呦！");
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onWithdrawDone() {

    }
}
