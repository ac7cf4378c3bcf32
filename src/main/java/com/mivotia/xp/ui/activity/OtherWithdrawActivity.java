/*
 * Hosts two withdrawal tabs, each backed by an OtherWithdrawFragment built with type 1 or 2. The
 * tab entries and the fragments are paired by list index and handed to the tab layout, which swaps
 * the selected fragment into the fl_layout container. Clicks from the bound layout either go back
 * or open the withdraw record screen.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.address.ViewClickListener;
import app.databinding.WithdrawActivityBinding;
import app.friend.ui.OtherWithdrawFragment;
import app.presenter.ProfileListPresenter;
import app.contract.BlankContract;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragmentActivity;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;

public class OtherWithdrawActivity extends BaseFragmentActivity<WithdrawActivityBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {

    @Override
    public ProfileListPresenter createPresenter() {
        // Returns null; no code in this activity calls getPresenter.
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_other_withdraw;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        binding.setViewModel(this);

        // Each entry supplies only a title and returns 0 for both its selected and unselected
        // icons.
        CustomTabEntity inviteTabEntity = new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "邀请提现";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        CustomTabEntity shareTabEntity = new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public String getTabTitle() {
                return "分成提现";
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        // Order matters: index 0 pairs with the type 1 fragment and index 1 with the type 2
        // fragment, so both lists must keep the same length and order.
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        tabEntityList.add(inviteTabEntity);
        tabEntityList.add(shareTabEntity);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(OtherWithdrawFragment.newInstance(1));
        fragmentList.add(OtherWithdrawFragment.newInstance(2));

        // Passing the activity and the container id lets the tab layout switch fragments inside
        // fl_layout when a tab is selected.
        binding.tabLayout.setTabData(tabEntityList, this, R.id.fl_layout, fragmentList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_btn:
                onBackPressed();
                break;
            case R.id.tv_record:
                // Opens the record screen with 2 as its type argument.
                IntentUtils.toWithdrawRecordActivity(this, 2);
                break;
            default:
                break;
        }
    }
}
