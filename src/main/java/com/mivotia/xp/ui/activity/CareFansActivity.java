/*
 * Hosts three tabs (friends, following, fans) over a single fragment container and opens on the
 * tab named by an intent extra. init builds the tab titles and their fragments in the same order
 * and hands both to the tab layout, so tab n shows fragment n. A location routine stores latitude
 * and longitude in preferences. It does this directly when either permission is already held, or
 * else from onRequestPermissionsResult after asking. onClick finishes the activity when the back
 * button is tapped.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.flyco.tablayout.listener.CustomTabEntity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.CareFansBinding;
import app.presenter.ProfileListPresenter;
import app.friend.ui.CareFansFragment;
import app.friend.ui.FriendListFragment;
import app.address.ViewClickListener;
import app.contract.BlankContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragmentActivity;
import com.mivotia.xp.util.GPSUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;

import java.util.ArrayList;

/**
 * 关注粉丝
 */
public class CareFansActivity extends BaseFragmentActivity<CareFansBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {
    /**
     * Intent extra key; its int value is the tab index, 0 friends, 1 following, 2 fans.
     */
    public static final String EXTRA_FROM_WHERE = "CareFansActivity.tag_from_where";

    public int fromWhere; // 0好友 1关注 2粉丝

    @Override
    public ProfileListPresenter createPresenter()
    {
        return new ProfileListPresenter(this, this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_care_fans;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra gives 0, so the friends tab opens.
        fromWhere = getIntent().getIntExtra(EXTRA_FROM_WHERE, 0);

        // Hands the activity to the layout binding. The activity is also the ViewClickListener
        // whose onClick handles the back button.
        binding.setUser(this);
        // 标签数据
        CustomTabEntity entity1 = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "好友";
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
        CustomTabEntity entity2 = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "关注";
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
        CustomTabEntity entity3 = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "粉丝";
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
        ArrayList<CustomTabEntity> bmTabEntity = new ArrayList<>();
        bmTabEntity.add(entity1);
        bmTabEntity.add(entity2);
        bmTabEntity.add(entity3);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The arguments 1 and 2 match the following and fans indices of fromWhere, keeping
        // fragment order aligned with the tab list.
        fragmentList.add(FriendListFragment.newInstance());
        fragmentList.add(CareFansFragment.newInstance(1));
        fragmentList.add(CareFansFragment.newInstance(2));
        // Fragments are placed in the fl_layout container, paired by index with bmTabEntity.
        binding.tabLayout.setTabData(bmTabEntity, this, R.id.fl_layout, fragmentList);
        // Must follow setTabData, since the tab to select has to exist first.
        binding.tabLayout.setCurrentTab(fromWhere);
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this request's answer.
     */
    public final int permissionRequestCode = 123;

    //请求权限
    private void requestPosition() {
        int aa = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int bb = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Asks only when both fine and coarse location are denied; if either is granted, the
        // location is read at once.
        if (aa != PackageManager.PERMISSION_GRANTED && bb != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from Android M. Below it, the denied branch
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, permissionRequestCode);
            }
        } else {
            // Unlike the permission callback, this path saves the values without checking for
            // zero.
            double lat = GPSUtil.getLat(this);
            double lng = GPSUtil.getLng(this);

            SaveModelToSPUtil.saveUserLAT(String.valueOf(lat));
            SaveModelToSPUtil.saveUserLNG(String.valueOf(lng));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // grantResults is not inspected; the location is read whether the user granted or
                // denied.
                double lat = GPSUtil.getLat(this);
                double lng = GPSUtil.getLng(this);
                // Saves only when both coordinates are non-zero, e.g. lat 0 with lng 116 saves
                // nothing.
                if (lat != 0 && lng != 0) {
                    SaveModelToSPUtil.saveUserLAT(String.valueOf(lat));
                    SaveModelToSPUtil.saveUserLNG(String.valueOf(lng));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's left image button closes the screen.
            case R.id.left_img_btn:
                finish();
                break;
        }
    }
}
