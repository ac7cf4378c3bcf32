/*
 * Shows a paged list of invite reward records with pull to refresh and load more. The page field
 * holds the last requested page: refresh resets it to 1 and load more increments it. Both pass it,
 * with a page size of 10, to the presenter's claimAward. The reply arrives in showAwards, which
 * replaces the list for page 1 and appends otherwise. showInvitees does nothing here.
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
import com.mivotia.xp.ui.adapter.InviteAwardAdapter;

import java.util.List;

/**
 * 奖励的明细
 */
public class InviteAwardFragment extends BaseFragment<InviteFriendsBinding2, InviteUserListPresenter> implements InviteAwardContract.View2 {

    /**
     * This is the page number of the most recent request, starting at 1. showAwards reads it to
     * choose between replacing and appending.
     */
    public int page = 1;
    /**
     * Both the page and the size go to the presenter as strings.
     */
    public String pageSize = "10";
    public InviteAwardAdapter adapter;

    public static InviteAwardFragment newInstance() {
        return new InviteAwardFragment();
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
        adapter = new InviteAwardAdapter(R.layout.adapter_invite_award_item);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().claimAward(String.valueOf(page), pageSize);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. For example, after page 2 the next
                // load more asks for page 3, whatever page 2 returned.
                page++;
                getPresenter().claimAward(String.valueOf(page), pageSize);
            }
        });
        // First request, for page 1, made when the view is created.
        getPresenter().claimAward(String.valueOf(page), pageSize);
    }

    @Override
    public void showInvitees(List<UserModel> invitees) {
    }

    @Override
    public void showAwards(List<InviteAwardModel> awards) {
        // Both spinners stop on each reply, whichever gesture started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (page == 1) {
            adapter.setNewData(awards);
            // The empty view with its hint is set only when the first page comes back empty. An
            // empty later page simply appends nothing.
            if (awards.size() == 0) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null, false);
                TextView textView = view.findViewById(R.id.tv_hint);
                textView.setText("还没有奖励明细呦！");
                adapter.setEmptyView(view);
            }
        } else {
            adapter.addData(awards);
        }
    }
}
