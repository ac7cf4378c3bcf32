/*
 * Shows one user list for this fragment, chosen by fromWhere: 1 is the follow list and 2 is the
 * fan list, going by the empty-list hints and the unfollow dialog. onStart and pull-to-refresh ask
 * the presenter for page 1, and load-more asks for the next page. The presenter returns rows
 * through appendTimeline, which keeps users in step with the adapter's rows so that click
 * positions can index into users. Unfollowing goes through one shared confirm dialog, and
 * showNewCount removes a row by its index.
 */
package app.friend.ui;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.CareFansBinding2;
import app.presenter.FriendManagePresenter;
import app.contract.TimelineContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.CareFansAdapter;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName :CareFansFragment
 * <p>
 * Description://关注列表,粉丝列表
 */
public class CareFansFragment extends BaseFragment<CareFansBinding2, FriendManagePresenter> implements TimelineContract.View2, ViewClickListener {
    /**
     * Bundle key for the fromWhere value that newInstance stores and onCreate reads back.
     */
    public static final String FROM_WHERE_TAG = "CareFansFragment.tag_from_where";
    /**
     * 1-based page number sent to the presenter; appendTimeline checks it to decide between
     * replacing and appending rows.
     */
    public int page = 1;
    public String pageSize = "10";
    /**
     * Stays 0 if no arguments were set, and then no request is ever sent because every fetch
     * checks for 1 or 2.
     */
    public int fromWhere;
    public CareFansAdapter adapter;
    /**
     * Copy of the rows in the adapter, kept in the same order so a click position gives the same
     * user in both.
     */
    public List<UserModel> users = new ArrayList<>();
    /**
     * Built on the first unfollow tap and reused on later taps.
     */
    public CustomDialog dialog;
    // 当前待取消关注的位置，复用的对话框按它执行
    private int cancelPosition;

    public static CareFansFragment newInstance(int fromWhere) {
        CareFansFragment fragment = new CareFansFragment();
        Bundle args = new Bundle();
        args.putInt(FROM_WHERE_TAG, fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_care_fans;
    }

    @Override
    public void initView() {
        super.initView();
        // The fan list hides this text view; the follow list leaves it shown.
        if (fromWhere==2){
            binding.textView.setVisibility(View.GONE);
        }
        // Passes the fragment to the layout binding as its click handler, which is how a tap on
        // tv_search reaches onClick.
        binding.setPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CareFansAdapter(R.layout.adapter_care_fans_item);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        // Gives the adapter the list mode so each row can be drawn to match it.
        adapter.setState(fromWhere);
        bindListeners();
    }

    @Override
    public FriendManagePresenter createPresenter() {
        return new FriendManagePresenter(getContext(), this);
    }

    @Override
    public void showTimeline(List<UserModel> list) {
    }

    @Override
    public void appendTimeline(List<UserModel> list) {
        // With rows, page 1 replaces both the adapter data and users, and later pages append to
        // both. With no rows, only page 1 clears the list and shows the empty view; an empty later
        // page leaves the list unchanged.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setNewData(list);
                users.clear();
                users.addAll(list);
            } else {
                adapter.addData(list);
                users.addAll(list);
            }
        } else {
            if (page == 1) {
                View view =LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data,null,false);
                TextView textView = view.findViewById(R.id.tv_hint);
                // The hint text depends on the list: "no one followed yet" for 1 and "no fans yet"
                // for 2.
                if (fromWhere==1){
                    textView.setText("您还没有关注过人！");
                }else if (fromWhere==2){
                    textView.setText("您暂时还没有粉丝！");
                }
                adapter.setNewData(new ArrayList<>());
                users.clear();
                adapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                IntentUtils.toSearchUserActivity(mActivity,2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment lifecycle runs onCreate before the view exists, so fromWhere is set before
        // initView and onStart use it.
        if (getArguments() != null) {
            fromWhere = getArguments().getInt(FROM_WHERE_TAG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and requests page 1, so the result replaces the rows shown.
        page = 1;
        // The last argument is fromWhere itself. This call passes true as the third argument,
        // while refresh and load-more pass false.
        if (fromWhere == 1) {
            getPresenter().fetchTimeline(String.valueOf(page), pageSize, true, 1);
        } else if (fromWhere == 2) {
            getPresenter().fetchTimeline(String.valueOf(page), pageSize, true, 2);
        }
    }

    @Override
    public void showNewCount(int count) {
        // Both calls take the int as an index, so the same row is dropped from users and from the
        // adapter. An index outside the list throws.
        users.remove(count);
        adapter.remove(count);
    }

    private void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (fromWhere == 1) {
                    getPresenter().fetchTimeline(String.valueOf(page), pageSize, false, 1);
                } else if (fromWhere == 2) {
                    getPresenter().fetchTimeline(String.valueOf(page), pageSize, false, 2);
                }
                // Ends the refresh animation after 2000 ms whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 a load-more requests "2". The value stays raised even
                // if that page comes back empty.
                page++;
                if (fromWhere == 1) {
                    getPresenter().fetchTimeline(String.valueOf(page), pageSize, false, 1);
                } else if (fromWhere == 2) {
                    getPresenter().fetchTimeline(String.valueOf(page), pageSize, false, 2);
                }
                refreshLayout.finishLoadMore(2000);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right_layout:
                        // Skips taps whose position is past the end of users, for example while a
                        // reload has just emptied the list.
                        if (users.size() > position) {
                            if (fromWhere==1){
                                showCancelDialog(position);
                            }else if (fromWhere==2){
                                // On the fan list a tap calls the presenter directly with mode 3.
                                // The follow list asks for confirmation first and uses mode 2.
                                getPresenter().loadPage(users.get(position).getUserId(), position, 3);
                            }
                        }
                        break;
                    case R.id.content_layout://进入个人中心
                        if (users.size() > position) {
                            IntentUtils.toPersonalCenterActivity(mActivity,users.get(position).getUserId());
                        }
                        break;
                }
            }
        });

    }

    private void showCancelDialog(int pos) {
        // The OK handler reads this field rather than a captured value, so the reused dialog acts
        // on the row tapped most recently and not the first one.
        cancelPosition = pos;
        if (dialog == null) {
            dialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_common_type_one)
                    .setOnClickListener(R.id.tv_cancel, (view) -> {
                        dialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ok, (view) -> {
                        // The user id is looked up when OK is pressed, so the row must still be at
                        // cancelPosition in users at that moment.
                        getPresenter().loadPage(users.get(cancelPosition).getUserId(),cancelPosition,2);
                        dialog.dismiss();
                    })
                    .setText(R.id.tv_title, "确认取消关注？")
                    .setText(R.id.tv_hint, "取消关注后TA将会在您的关注列表中消失")
                    .setText(R.id.tv_ok, "确认")
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();

        }
        dialog.show();
    }
}
