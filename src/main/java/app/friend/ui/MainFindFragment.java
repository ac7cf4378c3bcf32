/*
 * Hosts the discover screen: a three-tab bar over three child pages that share one container, plus
 * search and message buttons and a message count badge. All child pages are added once in initView
 * and switched by hiding and showing, so each keeps its state while another tab is visible. On
 * each resume the presenter's sendCode is called, and showCodeState sets the badge from the
 * returned count.
 */
package app.friend.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.address.ViewClickListener;
import app.contract.BindPhoneContract;
import app.databinding.FragmentMainFindBinding;
import app.presenter.ReadCountPresenter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;

/**
 * 发现：推荐、附近、好友动态三个子页，搜索、消息入口
 */
public class MainFindFragment extends BaseFragment<FragmentMainFindBinding, ReadCountPresenter> implements BindPhoneContract.View2, ViewClickListener {

    /**
     * The list index matches the tab position. Positions 0 and 1 are RecommendNearbyFragment built
     * with 1 and 2, and position 2 is FriendDynamicFragment.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public static MainFindFragment newInstance() {
        return new MainFindFragment();
    }

    @Override
    public ReadCountPresenter createPresenter() {
        return new ReadCountPresenter(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main_find;
    }

    @Override
    public void initView() {
        super.initView();
        // Binds this fragment to the layout as its click handler, so the search and message
        // buttons reach onClick.
        binding.setPresenter(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Titles are in the same order as the fragments added below, so tab position i shows
        // fragments.get(i).
        for (final String title : new String[]{"推荐", "附近", "好友"}) {
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    // No icon resources are given for either the selected or the unselected state.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        binding.tlLayout.setTabData(tabEntities);

        // 子页放在本页的 fl_layout 里，切换时显示 / 隐藏
        fragments.add(RecommendNearbyFragment.newInstance(1));
        fragments.add(RecommendNearbyFragment.newInstance(2));
        fragments.add(FriendDynamicFragment.newInstance());
        // Each page is added hidden in a single transaction, and then only the first is shown, so
        // tab 0 is visible at start.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_layout, fragment).hide(fragment);
        }
        transaction.show(fragments.get(0)).commit();

        binding.tlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each selection builds a new transaction that shows the chosen page and hides the
                // rest. Pages are not removed or recreated when tabs change.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == position) {
                        transaction.show(fragments.get(i));
                    } else {
                        transaction.hide(fragments.get(i));
                    }
                }
                transaction.commit();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is re-requested whenever the page resumes, so the badge updates after
        // returning from the message screen.
        getPresenter().sendCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                IntentUtils.toSearchUserActivity(mActivity, 3);
                break;
            case R.id.iv_message:
                IntentUtils.toMessageActivity(mActivity);
                break;
        }
    }

    @Override
    public void showCodeState(String num) {
        // The badge is hidden for null, empty or "0". Any other string is shown as it is; for
        // example, "12" shows 12.
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            binding.tvMessCount.setText(num);
            binding.tvMessCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvMessCount.setVisibility(View.GONE);
        }
    }
}
