/*
 * Shows the people the user has met in two horizontal lists fed by the same paged query: rightList
 * through oneAdapter, and leftList through twoAdapter, which a PagerSnapHelper snaps to one item
 * at a time. Tapping in the right list marks that user selected and scrolls the left list to the
 * same position. Both lists share pageIndex, so load-more from either requests the next page, and
 * showUserPage fills or extends both adapters and userList.
 */
package com.mivotia.xp.ui.activity;

import androidx.recyclerview.widget.PagerSnapHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.UserPageContract;
import app.databinding.ActivityMatchedListBinding;
import app.presenter.MatchedListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.MatchedOneAdapter;
import com.mivotia.xp.ui.adapter.MatchedTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 遇到过的人
 */
public class MatchedListActivity extends BaseActivity<ActivityMatchedListBinding, MatchedListPresenter>
        implements UserPageContract.View2 {

    public MatchedOneAdapter oneAdapter;
    public MatchedTwoAdapter twoAdapter;
    /**
     * One page counter serves both lists. It starts at 1 and only the load-more listeners
     * increment it.
     */
    public int pageIndex = 1;
    /**
     * Kept as a string for the query; showUserPage parses it to detect the last page.
     */
    public String pageSize = "20";
    /**
     * Holds the same UserModel objects as the adapters' lists, so setSelect on an entry changes
     * what the adapters show once they are notified.
     */
    public List<UserModel> userList = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_matched_list;
    }

    @Override
    public MatchedListPresenter createPresenter() {
        return new MatchedListPresenter(this, this);
    }

    @Override
    public void init(Bundle bundle) {
        binding.titleBar.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleBar.setTitleContent("遇到过的人");
        binding.titleBar.setLeftBackFinish(this);

        LinearLayoutManager matchLayoutManager = new LinearLayoutManager(this);
        matchLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rightList.setLayoutManager(matchLayoutManager);
        oneAdapter = new MatchedOneAdapter(R.layout.adapter_recommend_user_item);
        binding.rightList.setAdapter(oneAdapter);

        LinearLayoutManager messageLayoutManager = new LinearLayoutManager(this);
        messageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.leftList.setLayoutManager(messageLayoutManager);
        PagerSnapHelper snapHelperSix = new PagerSnapHelper();
        snapHelperSix.attachToRecyclerView(binding.leftList);
        twoAdapter = new MatchedTwoAdapter(R.layout.adapter_matched_item_two);
        binding.leftList.setAdapter(twoAdapter);

        oneAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores taps past the loaded users. Only the first other
                // selected user found is cleared, and since each tap leaves one user selected,
                // that keeps at most one. Tapping the user who is already selected finds no other
                // and only refreshes that row.
                if (null != userList && userList.size() > position) {
                    userList.get(position).setSelect(true);
                    binding.leftList.scrollToPosition(position);
                    oneAdapter.notifyItemChanged(position);
                    for (int i=0; i<userList.size(); i++) {
                        if (i != position && userList.get(i).isSelect()) {
                            userList.get(i).setSelect(false);
                            oneAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });

        oneAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Both load-more listeners advance the shared counter, so the next page number is
                // the same whichever list reached its end.
                pageIndex++;
                getPresenter().queryUsers(String.valueOf(pageIndex), pageSize, false);
            }
        }, binding.rightList);

        twoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getPresenter().queryUsers(String.valueOf(pageIndex), pageSize, false);
            }
        }, binding.leftList);

        getPresenter().queryUsers(String.valueOf(pageIndex), pageSize, true);
    }

    @Override
    public void showUserPage(List<UserModel> userModels) {
        // A short page ends loading. With pageSize "20", a page of 7 users gives 20 > 7, so both
        // adapters stop asking for more, while a full page of 20 keeps load-more on. An empty page
        // also counts as short.
        if (null != userModels && Integer.parseInt(pageSize) > userModels.size()) {
            oneAdapter.setEnableLoadMore(false);
            oneAdapter.loadMoreEnd(true);

            twoAdapter.setEnableLoadMore(false);
            twoAdapter.loadMoreEnd(true);
        }

        if (null != userModels && userModels.size() > 0) {
            // First page: the first user is preselected, and each adapter and userList get their
            // own list holding the same users.
            if (pageIndex == 1) {
                userModels.get(0).setSelect(true);
                oneAdapter.setNewData(new ArrayList<>(userModels));
                twoAdapter.setNewData(new ArrayList<>(userModels));
                // The old list is emptied before userList is pointed at the incoming list.
                userList.clear();
                userList = userModels;
            } else {
                // Later pages are appended to all three lists; loadMoreComplete lets the adapters
                // request another page.
                oneAdapter.addData(userModels);
                twoAdapter.addData(userModels);
                userList.addAll(userModels);
                oneAdapter.loadMoreComplete();
                twoAdapter.loadMoreComplete();
            }

        } else {
            // An empty first page shows a no-data hint in the left list only. An empty later page
            // has already ended load-more above.
            if (pageIndex == 1) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
                tvHint.setText("还没有数据呦！");
                twoAdapter.setEmptyView(inflate);
            }
        }
    }

}
