/*
 * Shows a paged, pull-to-refresh list of users that NearbyUserPresenter fetches, passing along the
 * fromWhere code read from the launching intent. init builds the list and its refresh and
 * load-more listeners, then makes the first request. Refresh, load-more and a matching filter
 * event each set the shared page field before calling fetchRecommend. showRecommend later reads
 * that same field to decide whether results replace the list or are appended to it. When fromWhere
 * is 1, a title button leads to the map screen.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.NearbyFriendsBinding;
import app.presenter.NearbyUserPresenter;
import app.contract.RecommendUserContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.FilterNearbyEvent;
import com.mivotia.xp.ui.adapter.NearbyFriendsAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.widget.dialog.FilterDialogFragment;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NearbyFriendsActivity extends BaseActivity<NearbyFriendsBinding, NearbyUserPresenter>
        implements RecommendUserContract.View2, View.OnClickListener {

    public NearbyFriendsAdapter adapter;
    /**
     * One-based page number: reset to 1 by refresh and by filter events, incremented by load-more,
     * and read again in showRecommend.
     */
    public int page = 1;
    /**
     * Kept as a string because fetchRecommend takes its paging arguments as strings; page is
     * converted with String.valueOf at each call.
     */
    public String pageSize = "20";
    /**
     * Key of the int extra read into fromWhere in init.
     */
    public static final String TAG_FROM_WHERE = "NearByFriendsActivity.tag_from_where";
    public int fromWhere;

    @Override
    public int initContentView() {
        return R.layout.activity_nearby_friends;
    }


    @Override
    @SuppressLint("WrongConstant")
    public void init(Bundle savedInstanceState) {
        // A missing extra yields 0, which shows no map button.
        fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);
        registerEventListener();
        binding.titleView.setPadding(true);
        binding.titleView.setTitleContent("附近的人");
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setLeftBackFinish(this);
        // Only origin code 1 gets the map button; its clicks reach onClick through
        // setRightImgListener below.
        if (fromWhere == 1) {
            binding.titleView.setRightImgBtn(R.mipmap.jy_fj_ditu);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new NearbyFriendsAdapter(R.layout.adapter_nearbyfriends_item);
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setRightImgListener(this);
        binding.imageView.setOnClickListener(this);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showRecommend replace the list instead of appending
                // to it.
                page = 1;
                getPresenter().fetchRecommend(String.valueOf(page), pageSize, fromWhere);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so after the first load of page 1 the
                // first load-more asks for "2" and its rows are appended.
                page++;
                getPresenter().fetchRecommend(String.valueOf(page), pageSize, fromWhere);
            }
        });
        getPresenter().fetchRecommend(String.valueOf(page), pageSize, fromWhere);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is opened with origin code 3, and onEventUpdateFilter reacts only to
            // events carrying 3, so filter events for other screens are ignored.
            case R.id.iv_filter:
                showFilterDialog(3);
                break;
            case R.id.right_img_btn:
                IntentUtils.toNearbyFriendsAmapActivity(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventUpdateFilter(FilterNearbyEvent event) {
        if (event != null) {
            if (event.fromWhere == 3) {
                page = 1;
                // The request uses this activity's own fromWhere, not the event's code.
                getPresenter().fetchRecommend(String.valueOf(page), pageSize, fromWhere);
            }
        }
    }

    @Override
    public void showRecommend(List<UserModel> recommends) {
        // Both indicators are stopped because the response does not say whether it came from a
        // refresh or a load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Non-empty results replace the list on page 1 and are appended otherwise; null or empty
        // results on a later page leave the list untouched.
        if (recommends != null && recommends.size() > 0) {
            if (page == 1)
                adapter.setNewData(recommends);
            else
                adapter.addData(recommends);

        } else if (page == 1) {
            // Inflated without a parent because the adapter attaches it as its empty view after
            // the data is cleared.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_hint);
            textView.setText("还没有数据呦！");
            adapter.setNewData(null);
            adapter.setEmptyView(view);
        }

    }

    @Override
    public NearbyUserPresenter createPresenter() {
        return new NearbyUserPresenter(this, this);
    }

    /**
     * The parameter shadows the fromWhere field and is only the code handed to the dialog.
     */
    public void showFilterDialog(int fromWhere) {
        FragmentManager fragmentManager = getFragmentManager();
        DialogFragment dialogFragment = FilterDialogFragment.newInstance(fromWhere);
        dialogFragment.show(fragmentManager, "filter_dialog_fragment");
        dialogFragment.setCancelable(true);
    }
}
