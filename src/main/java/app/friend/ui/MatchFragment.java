/*
 * Runs the swipe-to-match card stack. Cards are fetched in batches through loadCards, arrive in
 * showRequestList and are rated by swiping. A right swipe or an up fling reports a like and
 * records likedUser. Removal of the top card happens only in onCardExitedLeft, which reports a
 * dislike unless the card is that liked user. Each rating raises ratingsInFlight and each reply in
 * showRequestResult lowers it. A new batch is fetched only when the stack is empty, more users may
 * exist, no fetch is running and no rating is pending. A filter change or newly granted location
 * permission clears the stack and fetches again.
 */
package app.friend.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.adapter2.MatchCardAdapter;
import app.address.ViewClickListener;
import app.contract.FriendRequestContract;
import app.databinding.FragmentMainMatchBinding;
import app.presenter.UserMatchPresenterImpl;
import app.shared.core.address.card.TopCardListener;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.FilterMatchEvent;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.widget.customcard.SwipeFlingAdapterView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 匹配：卡片右滑（或上滑）喜欢，左滑不喜欢，互相喜欢后打开配对成功页
 */
public class MatchFragment extends BaseFragment<FragmentMainMatchBinding, UserMatchPresenterImpl> implements FriendRequestContract.View2,
        ViewClickListener, SwipeFlingAdapterView.OnFlingListener, SwipeFlingAdapterView.OnItemClickListener {

    public MatchCardAdapter cardAdapter;

    /**
     * This is set in onAttach only when the host activity implements the interface and is null
     * otherwise, so each use checks it first.
     */
    public FragmentDataChangeListener dataChangeListener;

    /**
     * 刚被喜欢的卡片用户，移出时不再按不喜欢处理
     */
    public UserModel likedUser;

    /**
     * True from loadCards until showRequestList runs. While it is set, onAdapterAboutToEmpty will
     * not start a second fetch.
     */
    public boolean isLoading;

    /**
     * 上一次请求没有更多用户时为 false，卡片用完后不再自动请求
     */
    public boolean hasMore = true;

    /**
     * 已发出还没有回复的喜欢 / 不喜欢；都回复后才取下一批，服务端才不会把刚评价的人再发回来
     */
    public int ratingsInFlight;

    public static MatchFragment newInstance() {
        return new MatchFragment();
    }

    @Override
    public UserMatchPresenterImpl createPresenter() {
        return new UserMatchPresenterImpl(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_main_match;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentDataChangeListener) {
            dataChangeListener = (FragmentDataChangeListener) context;
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.setViewModel(this);
        // Registers for bus events, which onEventUpdateFilter depends on.
        registerEventListener();

        // 第一次使用时保存默认筛选条件：异性、距离100、身高体重0-300、年龄18-99
        if (SaveModelToSPUtil.getMatchFilterInfo() == null) {
            FilterModel filter = new FilterModel();
            // When the saved sex is neither "MALE" nor "FEMALE", no sex is set on the default
            // filter.
            if ("MALE".equals(SaveModelToSPUtil.getUserSex())) {
                filter.setSex("FEMALE");
            } else if ("FEMALE".equals(SaveModelToSPUtil.getUserSex())) {
                filter.setSex("MALE");
            }
            filter.setDistance(String.valueOf(100));
            filter.setHeightStart(String.valueOf(0));
            filter.setHeightEnd(String.valueOf(300));
            filter.setWeightStart(String.valueOf(0));
            filter.setWeightEnd(String.valueOf(300));
            filter.setAgeStart(String.valueOf(18));
            filter.setAgeEnd(String.valueOf(99));
            filter.setLabelId("ALL");
            SaveModelToSPUtil.saveMatchFilterInfo(filter);
        }

        cardAdapter = new MatchCardAdapter(mActivity);
        binding.swipeFlingAdapterView.setFlingListener(this);
        binding.swipeFlingAdapterView.setOnItemClickListener(this);
        binding.swipeFlingAdapterView.setAdapter(cardAdapter);

        // Shows the user's own saved portrait as a circle.
        GlideUtil.getInstance().loadCircleImage(mActivity, binding.ivRight, SaveModelToSPUtil.getUserPortrait());

        // 交给 MainActivity 定位并上传位置
        if (dataChangeListener != null) {
            dataChangeListener.onFragmentDataChanged("location");
        }
        // The prompt shows when neither fine nor coarse location is granted.
        binding.rlTop.setVisibility(hasLocationPermission() ? View.GONE : View.VISIBLE);
        loadCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从授权或其他页面回来：已开启定位则隐藏提示并重新找人，刷新未读消息数
        if (binding.rlTop.getVisibility() == View.VISIBLE && hasLocationPermission()) {
            binding.rlTop.setVisibility(View.GONE);
            reloadCards();
        }
        getPresenter().loadRequests();
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void loadCards() {
        isLoading = true;
        // Each batch is requested as page "1" with size "10"; no page counter is kept here.
        getPresenter().sendRequest("1", "10");
    }

    private void reloadCards() {
        // hasMore is reset so the fresh fetch, and later empty stacks, can load again after an
        // earlier empty batch.
        hasMore = true;
        cardAdapter.clearUsers();
        loadCards();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
                IntentUtils.toMatchFilterActivity(mActivity);
                break;
            case R.id.iv_message:
                IntentUtils.toMessageActivity(mActivity);
                break;
            case R.id.tv_open_location:
                if (dataChangeListener != null) {
                    dataChangeListener.onFragmentDataChanged("location");
                }
                break;
            case R.id.ib_no_like:
                // The rating buttons are ignored while the stack is empty.
                if (cardAdapter.getCount() > 0) {
                    binding.swipeFlingAdapterView.swipeLeft();
                }
                break;
            case R.id.ib_like:
                if (cardAdapter.getCount() > 0) {
                    binding.swipeFlingAdapterView.swipeRight();
                }
                break;
            case R.id.ib_super_like:
                if (cardAdapter.getCount() > 0) {
                    binding.swipeFlingAdapterView.flingTopCard(TopCardListener.FLING_UP);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventUpdateFilter(FilterMatchEvent event) {
        // Any filter change empties the stack and fetches the first batch again.
        reloadCards();
    }

    @Override
    public void showRequestList(CommonModel request) {
        isLoading = false;
        List<UserModel> users = request.getUserList();
        // A non-empty batch goes to the adapter and hides the no-users panel.
        if (users != null && users.size() > 0) {
            cardAdapter.setUsers(users, true);
            binding.llBottom.setVisibility(View.GONE);
        } else {
            // An empty or null batch stops automatic fetching until reloadCards runs. The no-users
            // panel appears only if no cards are left.
            hasMore = false;
            if (cardAdapter.getCount() == 0) {
                binding.llBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showRequestResult(CommonModel result, UserModel targetUser) {
        // One pending rating is counted down, then the stack is rechecked. The last card may have
        // left while this reply was pending, and nothing else would fetch the next batch.
        ratingsInFlight--;
        onAdapterAboutToEmpty(cardAdapter.getCount());
        // 互相喜欢
        if ("1".equals(result.getIsMatch())) {
            IntentUtils.toMatchSuccessActivity(mActivity, targetUser.getHeadImagePath(), targetUser.getNickName(), targetUser.getUserId());
        }
    }

    @Override
    public void showRequestMessage(String message) {
        if (!TextUtils.isEmpty(message) && !"0".equals(message)) {
            binding.tvMatchCount.setText(message);
            binding.tvMatchCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvMatchCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardExitedLeft() {
        // 每张飞出的卡片都从这里移出；没有先被喜欢的就是不喜欢
        UserModel user = cardAdapter.getItem(0);
        // Compared by reference. For example, a right swipe on A sets likedUser to A and sends a
        // like; when A exits here it matches likedUser, so no dislike is sent. likedUser is then
        // cleared and A is removed.
        if (user != null && user != likedUser) {
            ratingsInFlight++;
            getPresenter().acceptRequest(user);
        }
        likedUser = null;
        cardAdapter.removeUser(0);
    }

    @Override
    public void onCardExitedRight(UserModel user) {
        // likedUser must be set here, before the card's removal reaches onCardExitedLeft, or that
        // card would also be sent as a dislike.
        likedUser = user;
        ratingsInFlight++;
        getPresenter().rejectRequest(user);
    }

    @Override
    public void onCardSwipedUp(UserModel user) {
        // An up fling counts as a like and takes the same path as a right swipe.
        onCardExitedRight(user);
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // 卡片用完且评价都有了回复后再取一批（服务端不再返回已评价过的人）
        if (itemsInAdapter == 0 && hasMore && !isLoading && ratingsInFlight == 0) {
            loadCards();
        }
    }

    @Override
    public void onScroll(float progress, float scrollXProgress) {
        // 拖动时在卡片上显示喜欢 / 不喜欢
        View card = binding.swipeFlingAdapterView.getSelectedView();
        if (card != null) {
            // This relies on the adapter storing each card's view holder as the view's tag.
            MatchCardAdapter.MatchCardViewHolder holder = (MatchCardAdapter.MatchCardViewHolder) card.getTag();
            holder.likeIcon.setVisibility(progress > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.likeIcon.setAlpha(progress);
            holder.noLikeIcon.setVisibility(progress < 0 ? View.VISIBLE : View.INVISIBLE);
            holder.noLikeIcon.setAlpha(-progress);
        }
    }

    @Override
    public void onItemClick(MotionEvent event, View selectedView, UserModel dataObject) {
        // Tapping a card opens that user's profile without rating it.
        IntentUtils.toPersonalCenterActivity(mActivity, dataObject.getUserId());
    }

    /**
     * 匹配页的数据变化通知宿主（MainActivity 收到后定位并上传位置）
     */
    public interface FragmentDataChangeListener {
        /**
         * This page and MainFriendFragment both call it with "location".
         */
        void onFragmentDataChanged(String data);
    }
}
