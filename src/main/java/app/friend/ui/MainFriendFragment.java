/*
 * Hosts the dating screen: Pick and nearby tabs switch between two child pages kept in one
 * container. It also has filter, message and open-location buttons, a location prompt and a
 * message count badge. Child pages are added once and toggled with show and hide. Each resume
 * re-checks location permission to set the prompt and asks the presenter for the count, which
 * returns in showCodeState. Opening location is passed to the activity when it implements
 * MatchFragment.FragmentDataChangeListener.
 */
package app.friend.ui;

import android.Manifest;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.address.ViewClickListener;
import app.contract.BindPhoneContract;
import app.databinding.FragmentMainFriendBinding;
import app.presenter.ReadCountPresenter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.widget.dialog.FilterDialogFragment;

import java.util.ArrayList;

/**
 * 交友：Pick 与附近两个子页，筛选、消息入口
 */
public class MainFriendFragment extends BaseFragment<FragmentMainFriendBinding, ReadCountPresenter> implements BindPhoneContract.View2, ViewClickListener {

    /**
     * Tab position i maps to fragments.get(i): 0 is PickFragment and 1 is NearbyFriendFragment.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public static MainFriendFragment newInstance() {
        return new MainFriendFragment();
    }

    @Override
    public ReadCountPresenter createPresenter() {
        return new ReadCountPresenter(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main_friend;
    }

    @Override
    public void initView() {
        super.initView();
        // Binds this fragment to the layout so its button clicks arrive in onClick.
        binding.setUser(this);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The tab entries are added in the same order as the fragments list, and neither gives
        // icon resources.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "Pick";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "附近";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });
        binding.tabLayout.setTabData(tabEntities);

        // 子页放在本页的 fl_layout 里，切换时显示 / 隐藏（附近页在显示时加载）
        fragments.add(PickFragment.newInstance());
        fragments.add(NearbyFriendFragment.newInstance());
        // Both pages are added hidden in one transaction, and then the first is shown, so Pick is
        // visible at start.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_layout, fragment).hide(fragment);
        }
        transaction.show(fragments.get(0)).commit();

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A fresh transaction on each selection shows the page at the tapped position and
                // hides the other. Pages are never destroyed by switching.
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
        // Either fine or coarse location is enough to hide the prompt. Because this is checked on
        // each resume, granting permission in settings hides the prompt on return.
        binding.rlFirst.setVisibility(ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ? View.GONE : View.VISIBLE);
        // The badge count is requested again each time the page comes back.
        getPresenter().sendCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
                // 1 Pick 的筛选，2 附近（星球）的筛选
                DialogFragment dialogFragment = FilterDialogFragment.newInstance(binding.tabLayout.getCurrentTab() == 0 ? 1 : 2);
                // The platform fragment manager is used because FilterDialogFragment is an
                // android.app.DialogFragment, not an androidx one. The current tab is read at
                // click time, so the dialog matches the page being shown.
                dialogFragment.show(mActivity.getFragmentManager(), "filter_dialog_fragment");
                dialogFragment.setCancelable(true);
                break;
            case R.id.iv_message:
                IntentUtils.toMessageActivity(mActivity);
                break;
            case R.id.tv_open_location:
                // 交给 MainActivity 申请定位
                if (mActivity instanceof MatchFragment.FragmentDataChangeListener) {
                    ((MatchFragment.FragmentDataChangeListener) mActivity).onFragmentDataChanged("location");
                }
                break;
        }
    }

    @Override
    public void showCodeState(String num) {
        // The badge is hidden for null, empty or "0", and any other value is shown as given.
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            binding.tvFirst.setText(num);
            binding.tvFirst.setVisibility(View.VISIBLE);
        } else {
            binding.tvFirst.setVisibility(View.GONE);
        }
    }
}
