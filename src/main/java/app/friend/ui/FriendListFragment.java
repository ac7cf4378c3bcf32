/*
 * Shows the user's friends sorted by pinyin. A letter bar jumps to a section, a row tap opens the
 * profile, and a delete tap asks for confirmation first. On each start the presenter reloads the
 * list, which returns in showTimeline. A confirmed delete goes to the presenter's loadPage, and
 * the removed row's position comes back through showNewCount, which drops it from the adapter and
 * updates the empty state.
 */
package app.friend.ui;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.TimelineContract;
import app.databinding.FriendListBinding;
import app.dialog2.CustomDialog;
import app.presenter.FriendManagePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.adapter.FriendListAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.PinyinComparator;
import com.mivotia.xp.widget.QuickLocationBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 好友列表：按首字母排序，右侧字母条快速定位
 */
public class FriendListFragment extends BaseFragment<FriendListBinding, FriendManagePresenter> implements TimelineContract.View2 {

    public FriendListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * This is replaced wholesale in showTimeline. Row positions from the adapter are used to index
     * it directly.
     */
    public List<UserModel> users = new ArrayList<>();
    /**
     * The dialog is built on the first delete request and then reused. Its OK handler reads
     * removePosition, so it acts on the row chosen most recently.
     */
    public CustomDialog dialog;
    // 当前待删除的好友位置，复用的对话框按它执行
    private int removePosition;

    public static FriendListFragment newInstance() {
        return new FriendListFragment();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public FriendManagePresenter createPresenter() {
        return new FriendManagePresenter(getContext(), this);
    }

    @Override
    public void initView() {
        super.initView();
        layoutManager = new LinearLayoutManager(mActivity);
        binding.friendRecycler.setLayoutManager(layoutManager);
        adapter = new FriendListAdapter(R.layout.adapter_friend_list_item);
        binding.friendRecycler.setAdapter(adapter);

        binding.locationBar.setOnTouchLetterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String letter) {
                // Only the first character of the touched letter is looked up. A result of -1
                // means no friend is in that section, and the list then stays where it is. Offset
                // 0 puts the section's first row at the top.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks come from child views inside a row, and position indexes users in the
                // sorted order.
                switch (view.getId()) {
                    case R.id.right_layout://删除好友
                        showRemoveDialog(position);
                        break;
                    case R.id.content_layout://进入个人中心
                        IntentUtils.toPersonalCenterActivity(mActivity, users.get(position).getUserId());
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list reloads on each start, so coming back from a profile or another screen
        // refreshes it.
        getPresenter().refreshTimeline();
    }

    @Override
    public void showTimeline(List<UserModel> list) {
        users = list;
        // The presenter's list is sorted in place before the adapter gets it, so adapter positions
        // and users indices agree.
        Collections.sort(users, new PinyinComparator());
        adapter.setUserList(users);
        adapter.setNewData(users);
        // The empty icon and its hint show only when the list has no friends.
        binding.emptyIcon.setVisibility(users.size() > 0 ? View.GONE : View.VISIBLE);
        binding.labelText2.setVisibility(users.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void appendTimeline(List<UserModel> list) {
    }

    @Override
    public void showNewCount(int count) {
        // count 是被删除好友的位置；adapter 与 users 是同一个列表
        adapter.remove(count);
        // This is checked after the removal, so deleting the last friend turns on the empty state.
        binding.emptyIcon.setVisibility(users.size() > 0 ? View.GONE : View.VISIBLE);
        binding.labelText2.setVisibility(users.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void showRemoveDialog(int pos) {
        // The position is stored in a field because the reused dialog's click handler reads the
        // field, not a value captured when the dialog was built.
        removePosition = pos;
        if (dialog == null) {
            dialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_common_type_one)
                    .setOnClickListener(R.id.tv_cancel, (view) -> {
                        dialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_ok, (view) -> {
                        // Sends the friend's id, the row position and 1. The position is expected
                        // back in showNewCount.
                        getPresenter().loadPage(users.get(removePosition).getUserId(), removePosition, 1);
                        dialog.dismiss();
                    })
                    .setText(R.id.tv_title, "确认删除好友？")
                    .setText(R.id.tv_hint, "删除后TA将会在您的好友列表中消失")
                    .setText(R.id.tv_ok, "确认")
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        dialog.show();
    }
}
