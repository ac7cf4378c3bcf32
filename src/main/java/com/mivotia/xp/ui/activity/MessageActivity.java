/*
 * Hosts two tabs, match messages and messages, in a tab layout that swaps their fragments inside
 * fl_layout; the tab list and the fragment list pair up by index. The message tab is opened first.
 * onClick opens the follow and fans screen or closes the activity.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.address.ViewClickListener;
import app.contract.BlankContract;
import app.databinding.MessageBinding;
import app.friend.ui.MatchMessageFragment;
import app.friend.ui.MessageFragment;
import app.presenter.ProfileListPresenter;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragmentActivity;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;

/**
 * @desc: 消息界面
 */
public class MessageActivity extends BaseFragmentActivity<MessageBinding, ProfileListPresenter>
        implements BlankContract.View2, ViewClickListener {

    @Override
    public int initContentView() {
        return R.layout.activity_message;
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }

    @Override
    public void init(Bundle bundle) {
        binding.setPresenter(this);
        // The two tab entities differ only in the title returned by getTabTitle().
        CustomTabEntity tabMatch = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "匹配";
            }

            // The icon getters return 0 for both states, so no icon resources are supplied for
            // these tabs.
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        CustomTabEntity tabMessage = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "消息";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(tabMatch);
        tabEntities.add(tabMessage);

        // Fragments are added in the same order as tabEntities, so index 0 is the match tab and
        // index 1 the message tab.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MatchMessageFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        // The setCurrentTab(1) call that follows opens the message tab rather than the match tab.
        binding.tabLayout.setTabData(tabEntities, this,
                R.id.fl_layout, fragments);

        // default
        binding.tabLayout.setCurrentTab(1);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids below act; a click on any other view is ignored.
        switch (view.getId()) {
            case R.id.ib_care_fans:
                // 我的关注 与 我的粉丝
                IntentUtils.toCareFansActivity(this, 0);
                break;
            case R.id.left_img_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
