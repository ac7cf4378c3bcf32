/*
 * Hosts two tabs, invited friends and reward details, whose fragments share the fl_layout
 * container. The tab opened first comes from an int extra in the intent, and a click on the left
 * image button closes the screen.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.MessageBinding;
import app.presenter.ProfileListPresenter;
import app.contract.BlankContract;
import app.friend.ui.InviteAwardFragment;
import app.friend.ui.InviteFriendsFragment;
import app.address.ViewClickListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * 邀请有奖
 */
public class InviteAwardActivity extends BaseFragmentActivity<MessageBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {
    /**
     * Intent key for the starting tab index. InviteFriendsActivity passes 0 for invited friends
     * and 1 for reward details.
     */
    public static final String TAG_FROM_WHERE = "InviteAwardActivity.tag_from_where";
    /**
     * Tab index read in init. It defaults to 0, the invited-friends tab, when the extra is absent.
     */
    public int fromWhere;


    @Override
    public void init(Bundle savedInstanceState) {
        fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);
        binding.setPresenter(this);
        // The layout's back button is hidden, and the left image button handled in onClick is the
        // one that closes the screen.
        binding.backButton.setVisibility(View.GONE);
        // The tab titles come from getTabTitle(). The tab order here must match the fragment order below.
        CustomTabEntity tabEntity = new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return "邀请的好友";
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

        CustomTabEntity tabEntity2 = new CustomTabEntity() {

            @Override
            public String getTabTitle() {
                return "奖励的明细";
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
        tabEntities.add(tabEntity);
        tabEntities.add(tabEntity2);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(InviteFriendsFragment.newInstance());
        fragments.add(InviteAwardFragment.newInstance());
        // Tab titles and fragments are paired by position. The tab layout swaps the fragment at
        // the same index into fl_layout.
        binding.tabLayout.setTabData(tabEntities, this, R.id.fl_layout, fragments);
        // Selects the starting tab. For example, fromWhere 1 opens the reward-details fragment.
        binding.tabLayout.setCurrentTab(fromWhere);
    }


    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_message;
    }


    /**
     * Only the left image button is handled, and it finishes the activity.
     */
    @Override
    public void onClick(View view) {
        if (R.id.left_img_btn == view.getId()) {
            finish();
        }
    }
}
