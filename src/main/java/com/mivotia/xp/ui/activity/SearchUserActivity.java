/*
 * Lets the user type a keyword and press the keyboard's search action; the trimmed keyword goes to
 * one of three presenter calls chosen by the intent's from-where value. The presenter answers
 * through showBlacklist with the users found, which fill a vertical list under a count line, while
 * a null or empty answer clears the list and shows a no-data view instead.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.contract.BlacklistContract;
import app.databinding.SearchCareFansBinding;
import app.presenter.FriendListPresenter2;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.SearchUserAdapter;
import com.mivotia.xp.util.KeyboardUtil;
import com.mivotia.xp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity<SearchCareFansBinding, FriendListPresenter2> implements BlacklistContract.View2, ViewClickListener {
    /**
     * Intent extra key; the values 1, 2 and 3 each pick one presenter call, and any other value
     * makes a search do nothing.
     */
    public static final String TAG_FROM_WHERE = "SearchUserActivity.tag_from_where";
    public int fromWhere;//来自哪里

    public SearchUserAdapter userAdapter;
    public List<UserModel> users = new ArrayList<>();
    /**
     * Last keyword sent, already trimmed.
     */
    public String keyword;

    @Override
    public int initContentView() {
        return R.layout.activity_search_care_fans;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.resultList.setLayoutManager(layoutManager);
        userAdapter = new SearchUserAdapter(R.layout.adapter_user_info_item);
        binding.resultList.setAdapter(userAdapter);
        setupSearchInput();
    }

    @Override
    public FriendListPresenter2 createPresenter() {
        return new FriendListPresenter2(this, this);
    }


    @Override
    public void showBlacklist(List<UserModel> data) {
        KeyboardUtil.hideKeyboard(this);
        // Null and empty answers are handled alike: the count line is hidden and a freshly
        // inflated no-data layout becomes the adapter's empty view with a hint to search again.
        if (data == null || data.size() <= 0) {//未搜到信息
            userAdapter.setNewData(null);
            binding.emptyText.setVisibility(View.GONE);
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
            TextView hintText = headerView.findViewById(R.id.tv_hint);
            hintText.setText("没有查找到用户\n请检查您的输入内容，重新搜索");
            userAdapter.setEmptyView(headerView);
        } else {
            userAdapter.setNewData(data);
            //已找到“4”名用户
            binding.emptyText.setText("已找到" + data.size() + "名用户");
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_left_close:
                KeyboardUtil.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }

    private void setupSearchInput() {
        // The activity is bound as the layout's click handler, so the close button reaches
        // onClick.
        binding.setPresenter(this);
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, leaving the default handling in place.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                keyword = binding.searchInput.getText().toString().trim();
                // An empty keyword shows a toast and makes no presenter call; true is returned
                // either way, so the search action is consumed.
                if (!TextUtils.isEmpty(keyword)) {
                    switch (fromWhere) {
                        case 1:
                            getPresenter().addToBlacklist(keyword);
                            break;
                        case 2:
                            getPresenter().searchBlacklist(keyword);
                            break;
                        case 3:
                            getPresenter().removeFromBlacklist(keyword);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showShort("请输入搜索内容");
                }
                return true;
            }
        });
        // The keyboard opens on the search field as soon as the page is set up.
        KeyboardUtil.openKeyboard(this, binding.searchInput);
    }
}
