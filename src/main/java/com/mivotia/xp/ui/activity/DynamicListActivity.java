/*
 * Shows one user's dynamics as a vertical list that can grow backwards and forwards from a
 * starting page. init reads the user id, an optional DynamicModel, and the dynamic's index and id
 * from the intent. bindDynamicInfo fills the header and works out the starting page, then init
 * asks DynamicPresenter for that page. The presenter answers through showDynamics, showUserInfo,
 * showFollowState and removeDynamic. Pull-down fetches the page before the earliest one loaded and
 * prepends it, and load-more fetches the page after the latest and appends it. pageIndex and
 * refreshing tell showDynamics which case it is handling.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.PersonalHomeContract;
import app.databinding.ActivityDynamicListBinding;
import app.presenter.DynamicPresenter;
import app.address.ViewClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.DynamicListAdapter;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicListActivity extends BaseActivity<ActivityDynamicListBinding, DynamicPresenter> implements PersonalHomeContract.View2, ViewClickListener {
    /**
     * Intent extra keys, all read in init: the dynamic index and id as strings, and the model as a
     * Serializable DynamicModel.
     */
    public static final String KEY_USER_ID = "DynamicListActivity.tag_user_id";
    public static final String KEY_DYNAMIC_ID = "DynamicListActivity.tag_dynamic_id";
    public static final String KEY_DYNAMIC_INDEX = "DynamicListActivity.tag_dynamic_index";
    public static final String KEY_DYNAMIC_MODEL = "DynamicListActivity.tag_dynamic_model";

    public String dynamicId;
    public String userId;
    public String dynamicIndex;
    /**
     * The page last requested; showDynamics compares it to 1 to choose between replacing and
     * adding rows. It stays 0 when neither a model nor an index is passed in.
     */
    public int pageIndex;
    /**
     * The first and the last page shown: pull-down asks for the page before the first, load-more
     * for the one after the last.
     */
    public int firstPageIndex;
    public int lastPageIndex;
    /**
     * bindDynamicInfo divides the dynamic index by a literal 10, so it works out the starting page
     * only while this size is 10.
     */
    public String pageSize = "10";
    /**
     * True while the pending request came from pull-down, so showDynamics puts the rows at the
     * front; load-more sets it false to append them.
     */
    public boolean refreshing;
    /**
     * Header data, taken from the intent or built in showUserInfo; onClick reads its attention
     * flag and showFollowState writes it, so both need it set.
     */
    public DynamicModel dynamicModel;
    public DynamicListAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    public DynamicPresenter createPresenter() {
        return new DynamicPresenter(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(KEY_USER_ID);
        dynamicModel = (DynamicModel) getIntent().getSerializableExtra(KEY_DYNAMIC_MODEL);
        dynamicIndex = getIntent().getStringExtra(KEY_DYNAMIC_INDEX);
        dynamicId = getIntent().getStringExtra(KEY_DYNAMIC_ID);
        binding.setViewModel(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DynamicListAdapter(R.layout.adapter_dynamic_list_item);
        binding.recyclerView.setAdapter(adapter);
        // Praise taps inside rows go straight to the presenter without passing through this
        // activity.
        adapter.setPraiseListener(getPresenter());
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setEnableRefresh(true);
        initRefreshListener();
        bindDynamicInfo();
        // bindDynamicInfo must run first because it sets pageIndex; both ends of the loaded range
        // start at that page. Only this first request passes the dynamic id and true, while later
        // page requests pass null and false.
        firstPageIndex = lastPageIndex = pageIndex;
        //请求数据
        getPresenter().loadDynamics(dynamicId, userId, String.valueOf(pageIndex), pageSize, true);
    }

    private void initRefreshListener() {
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Above page 1 this steps back one page, e.g. pages 3–4 shown requests page 2 to
                // prepend. At page 1 it reloads page 1, which showDynamics uses to replace the
                // list, and collapses the range so the next load-more asks for page 2.
                if (firstPageIndex > 1) {
                    firstPageIndex--;
                } else {
                    lastPageIndex = firstPageIndex;
                }
                pageIndex = firstPageIndex;
                refreshing = true;
                getPresenter().loadDynamics(null, userId, String.valueOf(pageIndex), pageSize, false);
                // The indicator is closed after a fixed 2000 ms delay, not when the presenter
                // replies.
                refreshlayout.finishRefresh(2000);
            }
        });
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the last page before requesting it, e.g. pages 3–4 shown asks for page
                // 5 and appends it.
                pageIndex = ++lastPageIndex;
                refreshing = false;
                getPresenter().loadDynamics(null, userId, String.valueOf(pageIndex), pageSize, false);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * With a model, fills the header at once and takes the page from the model's index. Without
     * one, it uses the intent's index and leaves the header to showUserInfo.
     */
    private void bindDynamicInfo() {
        if (dynamicModel != null) {
            // Replaces any intent id with the model's id, which init then sends in the first
            // request.
            dynamicId = dynamicModel.getId();
            adapter.setUserInfo(dynamicModel.getNickName(), userId);
            // Requires userId to be non-null here. The owner gets the second layout with the
            // adapter in manage mode; anyone else gets the profile header with a follow button.
            if (userId.equals(SaveModelToSPUtil.getUserId())) {
                binding.layoutFirst.setVisibility(View.GONE);
                binding.layoutSecond.setVisibility(View.VISIBLE);
                adapter.setManageMode(true);
            } else {
                binding.layoutFirst.setVisibility(View.VISIBLE);
                binding.layoutSecond.setVisibility(View.GONE);
                GlideUtil.getInstance().loadCircleImage(DynamicListActivity.this, binding.imageView4, dynamicModel.getHeadImagePath());
                binding.textView3.setText(dynamicModel.getNickName());
                //加载认证
                if ("AUTHENTICATED".equals(dynamicModel.getAuthenticationState())) {
                    binding.imageView1.setVisibility(View.VISIBLE);
                } else {
                    binding.imageView1.setVisibility(View.GONE);
                }
                //加载vip
                if ("VIP".equals(dynamicModel.getType())) {
                    binding.imageView5.setVisibility(View.VISIBLE);
                } else {
                    binding.imageView5.setVisibility(View.GONE);
                }
                //是否关注
                if ("0".equals(dynamicModel.getIsAttention())) {//未关注
                    binding.textView1.setText("+ 关注");
                    binding.textView1.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                    binding.textView1.setBackgroundResource(R.drawable.color_ff6299_12dp_solid_shape);
                } else {//已关注
                    binding.textView1.setText("已关注");
                    binding.textView1.setTextColor(ContextCompat.getColor(this, R.color.color_232625));
                    binding.textView1.setBackgroundResource(R.drawable.color_232625_12dp_stroke_shape);
                }
            }
            //动态序号
            pageIndex = (int) (Integer.parseInt(dynamicModel.getDynamicIndex()) / 10);
            // The page is the index divided by 10, rounded up: index 20 gives page 2, and index 23
            // gives 2 plus 1, so page 3. A non-numeric index makes parseInt throw
            // NumberFormatException.
            if ((Integer.parseInt(dynamicModel.getDynamicIndex()) % 10) > 0) {
                pageIndex++;
            }
        } else {
            // A missing or empty index leaves pageIndex at 0.
            if (!TextUtils.isEmpty(dynamicIndex)) {
                //动态序号
                pageIndex = (int) (Integer.parseInt(dynamicIndex) / 10);
                if ((Integer.parseInt(dynamicIndex) % 10) > 0) {
                    pageIndex++;
                }
            }
            // The header is filled only when the reply reaches showUserInfo.
            getPresenter().getUserInfo(userId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back || id == R.id.iv_left_back2) {
            onBackPressed();
        } else if (id == R.id.iv_user_portrait) {
            if (!TextUtils.isEmpty(userId)) {
                IntentUtils.toPersonalCenterActivity(this, userId);
            }
        } else if (id == R.id.tv_care_status) {
            // dynamicModel must already be set here, either from the intent or from showUserInfo.
            if (!TextUtils.isEmpty(userId)) {
                // The attention flag is "1" when followed. showFollowState updates it after each
                // change, so the next tap goes the other way.
                if ("1".equals(dynamicModel.getIsAttention())) {//已关注
                    getPresenter().unfollowUser(userId, 2);
                } else {//未关注
                    getPresenter().followUser(userId, 1);
                }
            }
        } else if (id == R.id.tv_publish_dy) {
            IntentUtils.toPublishDynamicActivity(this, 1);
        }
    }

    @Override
    public void showDynamics(List<DynamicModel> dynamicModels) {
        // Page 1 replaces the list, and other pages are prepended or appended depending on
        // refreshing. An empty reply shows the empty view only for page 1. An empty later page
        // leaves the rows unchanged, although lastPageIndex has already moved on.
        if (dynamicModels != null && dynamicModels.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(dynamicModels);
            } else {
                if (refreshing) {
                    adapter.addData(0, dynamicModels);
                } else {
                    adapter.addData(dynamicModels);
                }
            }
        } else {
            if (pageIndex == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                TextView tvHint = view.findViewById(R.id.tv_hint);
                tvHint.setText("还没有好友动态呦！");
                adapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void removeDynamic(int index) {
        // index is the row position in the adapter.
        adapter.remove(index);
    }

    @Override
    public void showUserInfo(UserModel userModel) {
        // Builds a new DynamicModel holding only the header fields, replacing any earlier one; its
        // attention flag is what later follow taps read. The header logic matches bindDynamicInfo
        // but leaves pageIndex alone. A null userModel changes nothing.
        if (userModel != null) {
            dynamicModel = new DynamicModel();
            dynamicModel.setNickName(userModel.getNickName());
            dynamicModel.setHeadImagePath(userModel.getHeadImagePath());
            dynamicModel.setAuthenticationState(userModel.getAuthenticationState());
            dynamicModel.setType(userModel.getType());
            dynamicModel.setIsAttention(userModel.getIsAttention());
            if (dynamicModel != null) {
                adapter.setUserInfo(dynamicModel.getNickName(), userId);
                if (userId.equals(SaveModelToSPUtil.getUserId())) {
                    binding.layoutFirst.setVisibility(View.GONE);
                    binding.layoutSecond.setVisibility(View.VISIBLE);
                    adapter.setManageMode(true);
                } else {
                    binding.layoutFirst.setVisibility(View.VISIBLE);
                    binding.layoutSecond.setVisibility(View.GONE);
                    GlideUtil.getInstance().loadCircleImage(DynamicListActivity.this, binding.imageView4, dynamicModel.getHeadImagePath());
                    binding.textView3.setText(dynamicModel.getNickName());
                    //加载认证
                    if ("AUTHENTICATED".equals(dynamicModel.getAuthenticationState())) {
                        binding.imageView1.setVisibility(View.VISIBLE);
                    } else {
                        binding.imageView1.setVisibility(View.GONE);
                    }
                    //加载vip
                    if ("VIP".equals(dynamicModel.getType())) {
                        binding.imageView5.setVisibility(View.VISIBLE);
                    } else {
                        binding.imageView5.setVisibility(View.GONE);
                    }
                    //是否关注
                    if ("0".equals(dynamicModel.getIsAttention())) {//未关注
                        binding.textView1.setText("+ 关注");
                        binding.textView1.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                        binding.textView1.setBackgroundResource(R.drawable.color_ff6299_12dp_solid_shape);
                    } else {//已关注
                        binding.textView1.setText("已关注");
                        binding.textView1.setTextColor(ContextCompat.getColor(this, R.color.color_232625));
                        binding.textView1.setBackgroundResource(R.drawable.color_232625_12dp_stroke_shape);
                    }
                }
            }
        }
    }

    @Override
    public void showFollowState(int type) {
        // Type 1 means now followed and 2 means unfollowed, and any other value is ignored.
        // Storing "1" or "0" keeps the model in step with the button.
        if (type == 1) {//关注
            binding.textView1.setText("已关注");
            binding.textView1.setTextColor(ContextCompat.getColor(this, R.color.color_232625));
            binding.textView1.setBackgroundResource(R.drawable.color_232625_12dp_stroke_shape);
            dynamicModel.setIsAttention("1");
        } else if (type == 2) {//取消关注
            binding.textView1.setText("+ 关注");
            binding.textView1.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            binding.textView1.setBackgroundResource(R.drawable.color_ff6299_12dp_solid_shape);
            dynamicModel.setIsAttention("0");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that its pending share or login calls
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
