/*
 * Shows a paged list of invited friends with pull to refresh and load more. The page field tracks
 * the last requested page: refresh sets it to 1 and load more adds one. Each request passes the
 * page and a size of 10 to the presenter's loadAwards. Results arrive in showInvitees, which
 * replaces the rows for page 1 and appends for later pages. showAwards is left empty.
 */
package app.friend.ui;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.InviteAwardContract;
import app.databinding.InviteFriendsBinding2;
import app.presenter.InviteUserListPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.InviteAwardModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.InviteFriendsListAdapter;

import java.util.List;

/**
 * 邀请的好友
 */
public class InviteFriendsFragment extends BaseFragment<InviteFriendsBinding2, InviteUserListPresenter> implements InviteAwardContract.View2 {

    /**
     * This is the page of the latest request. showInvitees compares it with 1 to decide whether to
     * replace or append.
     */
    public int page = 1;
    /**
     * The size is kept as a string because the presenter call takes the page and size as strings.
     */
    public String pageSize = "10";
    public InviteFriendsListAdapter adapter;

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_invite_friends;
    }

    @Override
    public InviteUserListPresenter createPresenter() {
        return new InviteUserListPresenter(mActivity, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new InviteFriendsListAdapter(R.layout.adapter_invite_friends_item);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().loadAwards(String.valueOf(page), pageSize);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the call, so three load more gestures after a refresh
                // ask for pages 2, 3 and 4 in turn.
                page++;
                getPresenter().loadAwards(String.valueOf(page), pageSize);
            }
        });
        // Initial load of page 1 when the view is built.
        getPresenter().loadAwards(String.valueOf(page), pageSize);
    }

    @Override
    public void showInvitees(List<UserModel> invitees) {
        // Both the refresh and load more spinners are stopped on any reply.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (page == 1) {
            adapter.setNewData(invitees);
            // The no-data view with its hint is attached only for an empty first page. Empty later
            // pages just add nothing.
            if (invitees.size() == 0) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null, false);
                TextView textView = view.findViewById(R.id.tv_hint);
                textView.setText("还没有邀请好友呦！");
                adapter.setEmptyView(view);
            }
        } else {
            adapter.addData(invitees);
        }
    }

    @Override
    public void showAwards(List<InviteAwardModel> awards) {
    }
}
