/*
 * Shows a paged list of friend posts with pull-to-refresh and load-more. initView sets up the list
 * and asks the presenter for page 1. The presenter returns rows through showComments, which also
 * ends any refresh or load-more animation. It also acts as the adapter's like handler.
 */
package app.friend.ui;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FindFriendBinding;
import app.presenter.DynamicPresenter2;
import app.contract.DynamicCommentContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.ui.adapter.FriendDynamicAdapter;

import java.util.List;

public class FriendDynamicFragment extends BaseFragment<FindFriendBinding, DynamicPresenter2> implements DynamicCommentContract.View2 {
    public FriendDynamicAdapter adapter;
    /**
     * 1-based page number that showComments checks to decide whether to replace or append rows.
     */
    public int page = 1;
    public String pageSize = "10";

    public static FriendDynamicFragment newInstance() {
        FriendDynamicFragment fragment = new FriendDynamicFragment();
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_find_friend;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new FriendDynamicAdapter(R.layout.adapter_friend_dynamic_list_item);
        binding.recyclerView.setAdapter(adapter);
        // Taps on the like control in a row go straight to the presenter.
        adapter.setPraiseListener(getPresenter());
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        bindListeners();
        // The first load passes true as the last argument, while refresh and load-more pass false.
        getPresenter().postComment(String.valueOf(page), pageSize, true);

    }

    @Override
    public void showComments(List<DynamicModel> list) {
        // Both animations end here, so whichever one is running stops when any response arrives.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            // An empty first page clears the list and shows the no-data view with its hint. An
            // empty later page changes nothing.
            if (page == 1) {
                View view =LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data,null,false);
                TextView textView = view.findViewById(R.id.tv_hint);
                textView.setText("\u8fd8\u6ca1\u6709\u597d\u53cb\u52a8\u6001\u5466\uff01");
                // Null is passed here, where the follow and fan list passes an empty list.
                adapter.setNewData(null);
                adapter.setEmptyView(view);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void bindListeners(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPresenter().postComment(String.valueOf(page), pageSize, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent, and it stays raised if the
                // response is empty.
                page++;
                getPresenter().postComment(String.valueOf(page), pageSize, false);
            }
        });
    }

    @Override
    public DynamicPresenter2 createPresenter() {
        return new DynamicPresenter2(mActivity,this);
    }
}
