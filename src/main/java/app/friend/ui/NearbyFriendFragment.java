/*
 * Shows nearby users as a card stack. On initView it registers for events and, if no nearby filter
 * is saved, builds and saves a default one: the sex opposite the stored user sex, distance 100,
 * height and weight 0–300, and age 18–99. Each time the fragment becomes visible, or a
 * FilterNearbyEvent with fromWhere 2 arrives, it shows a loading dialog and asks the presenter for
 * page pageIndex within distance. showRanking receives the result and, after two seconds, hides
 * the dialog and binds the cards.
 */
package app.friend.ui;

import android.os.Bundle;
import android.view.View;

import app.address.ViewClickListener;
import app.address.card.CardStackAdapter;
import app.contract.RankUserContract;
import app.databinding.NearbyFriendBinding;
import app.dialog2.LoadingDialog;
import app.presenter.NearbyAvatarPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.FilterNearbyEvent;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NearbyFriendFragment extends BaseFragment<NearbyFriendBinding, NearbyAvatarPresenter> implements RankUserContract
        .View2, ViewClickListener {

    /**
     * Sent to the presenter as a string; nothing in this class changes it from 1.
     */
    public int pageIndex = 1;

    public LoadingDialog loadingDialog;

    /**
     * Sent with every ranking request; this is a separate value from the distance stored in the
     * filter.
     */
    public String distance = "50";

    public FilterModel filter;

    public static NearbyFriendFragment newInstance() {
        return new NearbyFriendFragment();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_nearby_friend;
    }

    @Override
    public NearbyAvatarPresenter createPresenter() {
        return new NearbyAvatarPresenter(mActivity, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPresenter(this);
        registerEventListener();
        // Assigns the saved filter and tests it in one step; defaults are built only when nothing
        // is stored.
        if ((filter = SaveModelToSPUtil.getNearbyFilterInfo()) == null) {
            filter = new FilterModel();
            // A stored sex other than "MALE" or "FEMALE" leaves the filter's sex unset.
            switch (SaveModelToSPUtil.getUserSex()) {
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
            SaveModelToSPUtil.saveNearbyFilterInfo(filter);
        }
    }

    public void showLoadingDialog() {
        // Built lazily on first use, then reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getContext()).build();
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before teardown so the dialog is not left showing once the fragment goes away.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void showRanking(final List<UserModel> ranking) {
        // A null or empty result only closes the dialog, leaving any cards already bound in place.
        if (ranking == null || ranking.size() <= 0) {
            hideLoadingDialog();
        } else {
            // After a 2000 ms delay the dialog closes and a fresh CardStackAdapter is bound with
            // the captured list, replacing the previous cards each time.
            binding.planetsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    binding.planetsView.setAdapter(new CardStackAdapter(), ranking, mActivity);
                }
            }, 2000);
        }
    }

    @Override
    public void onClick(View view) {
        // Only tv_all is handled; it opens the nearby friends screen with argument 1.
        switch (view.getId()) {
            case R.id.tv_all:
                IntentUtils.toNearbyFriendsActivity(getActivity(), 1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventUpdateFilter(FilterNearbyEvent filterNearbyEvent) {
        // Null events and events whose fromWhere is anything other than 2 are ignored.
        if (filterNearbyEvent == null || filterNearbyEvent.fromWhere != 2) {
            return;
        }
        showLoadingDialog();
        getPresenter().fetchRanking(String.valueOf(pageIndex), distance, 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches every time the fragment is shown again through show/hide, not only on first
        // display.
        if (!hidden) {
            showLoadingDialog();
            getPresenter().fetchRanking(String.valueOf(pageIndex), distance, 1);
        }
    }
}
