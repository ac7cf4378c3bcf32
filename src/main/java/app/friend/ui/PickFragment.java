/*
 * Shows a horizontal strip of tag chips above a three-column image grid of paged entries, both
 * filled by DynamicPickPresenter through the View2 callbacks showTags and showTagDynamics.
 * initView builds both lists, loads or creates the stored pick filter, resets its label to "ALL",
 * then asks the presenter for tags by the filter's sex and for page 1. Every loader shares the
 * page field: refresh, a chip tap and a FilterPickEvent reset it to 1 and clear the grid, load
 * more raises it, and showTagDynamics replaces the grid on page 1 and appends otherwise. EventBus
 * events update the identity hint and reapply a changed filter.
 */
package app.friend.ui;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.address.GridSpacingItemDecoration;
import app.address.SpaceItemDecoration;
import app.address.ViewClickListener;
import app.contract.TagDynamicContract;
import app.databinding.FragmentPickBinding;
import app.presenter.DynamicPickPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.event.FilterPickEvent;
import com.mivotia.xp.model.event.IdentityHintEvent;
import com.mivotia.xp.ui.adapter.SingleImageAdapter;
import com.mivotia.xp.ui.adapter.SingleLabelAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PickFragment extends BaseFragment<FragmentPickBinding, DynamicPickPresenter> implements TagDynamicContract.View2, ViewClickListener {

    /**
     * Page number sent with each request; while it is 1 the next result replaces the grid, any
     * higher value appends to it.
     */
    private int page = 1;
    /**
     * Fixed type value passed unchanged with every tagDynamic request.
     */
    private String type = "21";

    /**
     * Working copy of the stored pick filter; chip taps change its label id and write it back to
     * storage.
     */
    private FilterModel filter;

    /**
     * 标签适配器
     */
    private SingleLabelAdapter labelAdapter;
    /**
     * 图像适配器
     */
    private SingleImageAdapter imageAdapter;

    /**
     * Chip models on screen; showTags puts this same list into the label adapter, and the chip
     * click handler indexes it by adapter position, so both must stay one list.
     */
    private List<LabelModel> labels = new ArrayList<>();

    public static PickFragment newInstance() {

        return new PickFragment();
    }

    @Override
    public DynamicPickPresenter createPresenter() {
        return new DynamicPickPresenter(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_pick;
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPageModel(this);

        registerEventListener();

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(mActivity);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvFragmentPickGrid.setLayoutManager(horizontalLayoutManager);
        // Chips are laid out in one scrolling row with a 5dp gap between them.
        binding.rvFragmentPickGrid.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5)));
        labelAdapter = new SingleLabelAdapter(R.layout.adapter_single_label_item);
        binding.rvFragmentPickGrid.setAdapter(labelAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        binding.rvFragmentPickList.setLayoutManager(gridLayoutManager);
        // The grid has three columns with a 1dp gap; the decoration's column count must match the
        // 3 given to the GridLayoutManager.
        binding.rvFragmentPickList.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(1), true));
        imageAdapter = new SingleImageAdapter(R.layout.adapter_single_image_item);
        binding.rvFragmentPickList.setAdapter(imageAdapter);
        imageAdapter.setViewMode(1);

        // Must run after both adapters exist, because it attaches the chip click handler to
        // labelAdapter.
        initListeners();

        filter = SaveModelToSPUtil.getPickFilterInfo();
        // With no stored filter, defaults are built and saved: the opposite sex of the user,
        // distance 100, height and weight 0 to 300, age 18 to 99, label "ALL"; a sex other than
        // MALE or FEMALE leaves the filter's sex unset.
        if (filter == null) {
            filter = new FilterModel();
            String userSex = SaveModelToSPUtil.getUserSex();
            switch (userSex) {
                case "MALE":
                    filter.setSex("FEMALE");
                    break;
                case "FEMALE":
                    filter.setSex("MALE");
                    break;
            }
            filter.setDistance(String.valueOf(100));
            filter.setHeightStart(String.valueOf(0));
            filter.setHeightEnd(String.valueOf(300));
            filter.setWeightStart(String.valueOf(0));
            filter.setWeightEnd(String.valueOf(300));
            filter.setAgeStart(String.valueOf(18));
            filter.setAgeEnd(String.valueOf(99));
            filter.setLabelId("ALL");
            SaveModelToSPUtil.savePickFilterInfo(filter);
        } else {
            // A stored filter keeps its other settings, but the label always restarts at "ALL" to
            // match the "全部" chip that showTags selects.
            filter.setLabelId("ALL");
            SaveModelToSPUtil.savePickFilterInfo(filter);
        }

        // Tags are requested by the filter's sex; the answer arrives in showTags.
        getPresenter().loadTagDynamics(filter.getSex());

        // The first page result arrives in showTagDynamics while page is still 1, so it replaces
        // the grid.
        getPresenter().tagDynamic(String.valueOf(page), type, false);
    }

    @Override
    public void onClick(View v) {
        // Both identity icons open the identity center with the stored status; the upload icon
        // opens the to-top screen with argument 1.
        switch (v.getId()) {
            case R.id.iv_identity_hint:
            case R.id.iv_authority:
                IntentUtils.toIdentityCenterActivity(mActivity, SaveModelToSPUtil.getIdentityStatus());
                break;
            case R.id.iv_upload:
                IntentUtils.toToTopActivity(mActivity, 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventIdentityHint(IdentityHintEvent event) {
        // The hint shows only for users not AUTHENTICATED, at most once per 24 hours: elapsed
        // milliseconds divided by 3,600,000 and truncated, so a hint stored 30 hours ago gives 30
        // and shows, one stored 23.9 hours ago gives 23 and does not.
        if (!"AUTHENTICATED".equals(SaveModelToSPUtil.getIdentityStatus())) {
            long identityHint = SaveModelToSPUtil.getIdentityHint();
            if (identityHint > 0) {
                int intervalHour = (int) ((System.currentTimeMillis() - identityHint) / (1000 * 60 * 60));
                if (intervalHour >= 24) {
                    // The bottom image stays visible for 3000 ms, and the show time is saved so
                    // the next 24-hour check counts from now.
                    binding.imgStateBottom.setVisibility(View.VISIBLE);
                    binding.imgStateBottom.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.imgStateBottom.setVisibility(View.GONE);
                        }
                    }, 1000 * 3);
                    SaveModelToSPUtil.saveIdentityHint(System.currentTimeMillis());
                }
            } else {
                // A stored time of 0 or less means the hint has not been shown, so it shows at
                // once and the time is stored.
                binding.imgStateBottom.setVisibility(View.VISIBLE);
                binding.imgStateBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.imgStateBottom.setVisibility(View.GONE);
                    }
                }, 1000 * 3);
                SaveModelToSPUtil.saveIdentityHint(System.currentTimeMillis());
            }
        }

        // The left icon follows the identity status whether or not the hint was shown.
        if (!"AUTHENTICATED".equals(SaveModelToSPUtil.getIdentityStatus())) {
            binding.imgStateLeft.setImageResource(R.mipmap.jy_renzheng);
        } else {
            binding.imgStateLeft.setImageResource(R.mipmap.jy_yirenzheng);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventUpdateFilter(FilterPickEvent event) {
        // Page 1 and an empty grid before the reload, so the result replaces the old entries
        // instead of appending.
        page = 1;
        imageAdapter.setNewData(null);
        // The field takes the filter the dialog saved (a chip tap saves the field), and the label
        // starts on "ALL" again, matching the "全部" chip that the reloaded tags select.
        filter = SaveModelToSPUtil.getPickFilterInfo();
        filter.setLabelId("ALL");
        SaveModelToSPUtil.savePickFilterInfo(filter);

        // Tags are reloaded because the saved filter's sex may have changed; the new list starts
        // with "全部" selected again.
        getPresenter().loadTagDynamics(SaveModelToSPUtil.getPickFilterInfo().getSex());

        getPresenter().tagDynamic(String.valueOf(page), type, true);
    }

    @Override
    public void showTagDynamics(List<DynamicModel> tagDynamics) {
        // Both spinners are stopped on every result, whichever gesture started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A non-empty result replaces the grid on page 1 and appends on later pages; an empty page
        // 1 shows the no-data view, while an empty later page leaves the grid as it is.
        if (tagDynamics != null && tagDynamics.size() > 0) {
            if (page == 1) {
                imageAdapter.setNewData(tagDynamics);
            } else {
                imageAdapter.addData(tagDynamics);
            }
        } else {
            if (page == 1) {
                View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null, false);
                TextView tvHint = emptyView.findViewById(R.id.tv_hint);
                tvHint.setText("还没有数据呦！");
                imageAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showTags(List<LabelModel> labels) {
        // A null or empty tag list leaves the previous chips and the labels field untouched.
        if (labels != null && labels.size() > 0) {
            // A leading chip with id "ALL" is added already selected, so position 0 matches the
            // label id the filter starts with.
            LabelModel labelModel = new LabelModel();
            labelModel.setSelect(true);
            labelModel.setName("全部");
            labelModel.setId("ALL");
            labels.add(0, labelModel);
            this.labels = labels;
            labelAdapter.setNewData(labels);
        }
    }

    private void initListeners() {
        labelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one chip ends up selected: tapping position 2 of four marks index 2 and
                // clears 0, 1 and 3, then the whole strip is redrawn.
                for (int i = 0; i < labels.size(); i++) {
                    if (i == position) {
                        labels.get(i).setSelect(true);
                    } else {
                        labels.get(i).setSelect(false);
                    }
                }
                labelAdapter.notifyDataSetChanged();

                // The tapped chip's id becomes the filter label and is saved before page 1 is
                // requested again.
                filter.setLabelId(labels.get(position).getId());
                SaveModelToSPUtil.savePickFilterInfo(filter);
                page = 1;
                imageAdapter.setNewData(null);
                getPresenter().tagDynamic(String.valueOf(page), type, true);
            }
        });

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);

        // pull to refresh
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh goes back to page 1 and empties the grid before the request.
                page = 1;
                imageAdapter.setNewData(null);
                getPresenter().tagDynamic(String.valueOf(page), type, false);
            }
        });
        // load more
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so showTagDynamics sees a value above 1
                // and appends.
                page += 1;
                getPresenter().tagDynamic(String.valueOf(page), type, false);
            }
        });
    }
}
