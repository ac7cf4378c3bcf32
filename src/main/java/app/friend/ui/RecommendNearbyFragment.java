/*
 * Shows a vertical feed of entries grouped into rows of up to three, loaded page by page from
 * DynamicFeedPresenter. The fromWhere argument, stored by newInstance and read back in onCreate,
 * picks the presenter call: 1 uses loadDynamics, 2 uses refreshDynamics and hides the second
 * image, and any other value loads nothing. showDynamicList splits each page into
 * DynamicRegroupModel rows and replaces or appends them according to the shared page counter,
 * which refresh resets and load more raises. EventBus events show a timed to-top hint and reload
 * page 1 after a TopDynamicEvent.
 */
package app.friend.ui;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.address.ViewClickListener;
import app.contract.DynamicListContract;
import app.databinding.RecommendNearbyBinding;
import app.presenter.DynamicFeedPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.DynamicRegroupModel;
import com.mivotia.xp.model.event.ToTopHintEvent;
import com.mivotia.xp.model.event.TopDynamicEvent;
import com.mivotia.xp.ui.adapter.DynamicPhotoAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class RecommendNearbyFragment extends BaseFragment<RecommendNearbyBinding, DynamicFeedPresenter> implements DynamicListContract.View2, ViewClickListener {

    /**
     * 信息分页
     */
    private int page = 1;
    /**
     * Fixed type value passed unchanged with every request.
     */
    private String type = "12";
    public static final String TAG_FROM_WHERE = "RecommendNearbyFragment.tag_from_where";

    /**
     * Stays 0 when the fragment has no arguments, and then neither the first load nor refresh nor
     * load more sends a request.
     */
    private int fromWhere;

    private DynamicPhotoAdapter photoAdapter;

    /**
     * Stores fromWhere in the fragment arguments, which the framework keeps when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static RecommendNearbyFragment newInstance(int fromWhere) {
        RecommendNearbyFragment recommendNearbyFragment = new RecommendNearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_FROM_WHERE, fromWhere);
        recommendNearbyFragment.setArguments(bundle);
        return recommendNearbyFragment;
    }

    @Override
    public DynamicFeedPresenter createPresenter() {
        return new DynamicFeedPresenter(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_recommend_nearby;
    }

    @Override
    public void initView() {
        super.initView();

        registerEventListener();

        // Only mode 2 hides the second image.
        if (fromWhere == 2) {
            binding.secondImage.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        photoAdapter = new DynamicPhotoAdapter(null);
        binding.recyclerView.setAdapter(photoAdapter);
        // The adapter draws its rows according to the same fromWhere value.
        photoAdapter.setDisplayMode(fromWhere);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        // Runs after the adapter exists; it also hands this fragment to the layout binding as its
        // view model.
        initListeners();

        // Mode 1 loads through loadDynamics and mode 2 through refreshDynamics; refresh and load
        // more follow the same split.
        if (fromWhere == 1) {
            getPresenter().loadDynamics(String.valueOf(page), type, true);
        } else if (fromWhere == 2) {
            getPresenter().refreshDynamics(String.valueOf(page), type, true);
        }
    }

    @Override
    public void onClick(View v) {
        // The authority icon opens the identity center, upload opens publishing with argument 1,
        // and both to-top views open the to-top screen with argument 2.
        switch (v.getId()) {
            case R.id.iv_authority:
                IntentUtils.toIdentityCenterActivity(mActivity, SaveModelToSPUtil.getIdentityStatus());
                break;
            case R.id.iv_upload:
                IntentUtils.toPublishDynamicActivity(mActivity, 1);
                break;
            case R.id.iv_to_top:
            case R.id.iv_to_top_hint:
                IntentUtils.toToTopActivity(mActivity, 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromWhere = getArguments().getInt(TAG_FROM_WHERE);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventToTopHint(ToTopHintEvent event) {
        // The hint runs only in mode 1, at most once per 24 hours: a time stored 25 hours ago
        // gives 25, so the third image shows for 3000 ms and the time is saved again; no stored
        // time shows it at once.
        if (fromWhere == 1) {
            long toTopHint = SaveModelToSPUtil.getToTopHint();
            if (toTopHint > 0) {
                int intervalHour = (int) ((System.currentTimeMillis() - toTopHint) / (1000 * 60 * 60));
                if (intervalHour >= 24) {
                    binding.thirdImage.setVisibility(View.VISIBLE);
                    binding.thirdImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.thirdImage.setVisibility(View.GONE);
                        }
                    }, 1000 * 3);
                    SaveModelToSPUtil.saveToTopHint(System.currentTimeMillis());
                }
            } else {
                binding.thirdImage.setVisibility(View.VISIBLE);
                binding.thirdImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.thirdImage.setVisibility(View.GONE);
                    }
                }, 1000 * 3);
                SaveModelToSPUtil.saveToTopHint(System.currentTimeMillis());
            }


            // The first image follows the identity status, and only in mode 1.
            if (!"AUTHENTICATED".equals(SaveModelToSPUtil.getIdentityStatus())) {
                binding.firstImage.setImageResource(R.mipmap.jy_renzheng);
            } else {
                binding.firstImage.setImageResource(R.mipmap.jy_yirenzheng);
            }
        }
    }

    /**
     * Delivered on the main thread; always reloads page 1 through loadDynamics, whatever fromWhere
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTopDynamic(TopDynamicEvent event) {
        page = 1;
        getPresenter().loadDynamics(String.valueOf(page), type, true);
    }

    @Override
    public void showDynamicList(List<DynamicModel> dynamicModels) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (dynamicModels != null && dynamicModels.size() > 0) {
            // regroup the list into rows of three photos each
            List<DynamicRegroupModel> dynamicModels1 = new ArrayList<>();
            // The row count is size / 3 rounded up: 7 entries give 2 full rows plus a remainder of
            // 1, so 3 rows.
            int photoGroups = dynamicModels.size() / 3;
            int i = dynamicModels.size() % 3;
            photoGroups += i == 0 ? 0 : 1;
            for (int j = 0; j < photoGroups; j++) {
                DynamicRegroupModel dynamicRegroupModel;
                // The row kind cycles by row index: j 0 gives 1, j 1 and 2 give 2, j 3 gives 3, j
                // 4 and 5 give 2, and j 6 starts again at 1; j restarts at 0 on each page, so the
                // cycle does too.
                if (j % 6 == 0) {
                    dynamicRegroupModel = new DynamicRegroupModel(1);
                } else if (j % 3 == 0) {
                    dynamicRegroupModel = new DynamicRegroupModel(3);
                } else {
                    dynamicRegroupModel = new DynamicRegroupModel(2);
                }

                // Only the last row of a page with a remainder is short: 7 entries split into
                // [0,3), [3,6) and [6,7).
                if (i != 0) {
                    if (j == photoGroups - 1) {
                        dynamicRegroupModel.setDatas(dynamicModels.subList(j * 3, dynamicModels.size()));
                    } else {
                        dynamicRegroupModel.setDatas(dynamicModels.subList(j * 3, (j + 1) *3));
                    }
                } else {
                    dynamicRegroupModel.setDatas(dynamicModels.subList(j * 3, (j + 1) *3));
                }
                dynamicModels1.add(dynamicRegroupModel);
            }

            // Rows replace the list on page 1 and are appended on later pages.
            if (page == 1) {
                photoAdapter.setNewData(dynamicModels1);
            } else {
                photoAdapter.addData(dynamicModels1);
            }
        } else {
            // An empty page 1 sets the no-data view and an empty list so old rows disappear; an
            // empty later page changes nothing beyond stopping the spinners.
            if (page == 1) {
                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null, false);
                TextView tvHint = emptyView.findViewById(R.id.tv_hint);
                tvHint.setText("还没有数据呦！");
                photoAdapter.setEmptyView(emptyView);
                photoAdapter.setNewData(new ArrayList<DynamicRegroupModel>());
            }
        }
    }

    private void initListeners() {
        binding.setViewModel(this);
        // pull to refresh
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh goes back to page 1; the old rows stay until showDynamicList
                // replaces them.
                page = 1;

                if (fromWhere == 1) {
                    getPresenter().loadDynamics(String.valueOf(page), type, false);
                } else if (fromWhere == 2) {
                    getPresenter().refreshDynamics(String.valueOf(page), type, false);
                }
            }
        });
        // load more
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so showDynamicList sees a value above 1
                // and appends.
                page += 1;

                if (fromWhere == 1) {
                    getPresenter().loadDynamics(String.valueOf(page), type, false);
                } else if (fromWhere == 2) {
                    getPresenter().refreshDynamics(String.valueOf(page), type, false);
                }
            }
        });
    }
}
