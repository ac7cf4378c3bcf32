/*
 * Shows a paged list of matched users with pull-to-refresh and load-more, and gates the
 * received-likes entry behind VIP status. The presenter reports back through showUserList,
 * showUser and removeMatchRow, and the page field decides whether a result replaces or extends the
 * list, so it must be set before each loadMatches call. matchUsers holds the same rows as the
 * adapter, so row taps can look up the user by position. showUser stores the user model that the
 * likes click and the VIP dialog read, and a purchase event with origin 6 reloads that user and
 * shows a success dialog.
 */
package app.friend.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.DotIndicatorDecoration;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.FragmentMatchMessageBinding;
import app.presenter.MatchPresenter;
import app.contract.UserListContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.OpenVipResultEvent;
import com.mivotia.xp.ui.adapter.MatchMessageAdapter;
import com.mivotia.xp.ui.adapter.VipRightAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MatchMessageFragment extends BaseFragment<FragmentMatchMessageBinding, MatchPresenter> implements UserListContract.View2, ViewClickListener {
    /**
     * Rebuilt on every showVipDialog call; the click lambdas dismiss whichever instance this field
     * holds at the time.
     */
    public CustomDialog vipDialog;
    public MatchMessageAdapter messageAdapter;
    /**
     * 1-based page sent to loadMatches; in showUserList, 1 means replace the rows and any higher
     * value means append them.
     */
    public int page = 1;
    public String pageSize = "10";
    public CustomDialog payDialog;
    /**
     * Checkbox of the most recently built VIP dialog; the open-VIP button reads it before offering
     * payment.
     */
    public CheckBox agreeCheckBox;
    /**
     * Indexed by adapter position in the child-click listener and in removeMatchRow, so its order
     * must stay the same as the adapter's rows.
     */
    public List<UserModel> matchUsers = new ArrayList<>();
    /**
     * Built on first use by showOpenVipSuccessDialog and then reused.
     */
    public CustomDialog hintDialog;
    public CustomDialog matchDialog;
    /**
     * Set by showUser; while it is still null, the likes click does nothing.
     */
    public UserModel user;

    @Override
    public MatchPresenter createPresenter() {
        // The presenter gets this fragment as its View2 callback, which is how showUserList,
        // showUser and removeMatchRow are reached.
        return new MatchPresenter(mActivity, this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_match_message;
    }

    public static MatchMessageFragment newInstance() {
        return new MatchMessageFragment();
    }


    @Override
    public void initView() {
        super.initView();
        binding.setViewModel(this);
        registerEventListener();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        messageAdapter = new MatchMessageAdapter(R.layout.adapter_match_message_item);
        binding.recyclerView.setAdapter(messageAdapter);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setEnableRefresh(true);
        // Must run after messageAdapter is created, because it attaches the child-click listener
        // to that adapter.
        setupListeners();
        // Initial load of page 1; this call passes true as the third argument, while refresh and
        // load-more pass false.
        getPresenter().loadMatches(String.valueOf(page), pageSize, true);
        // Fetches the user model that showUser stores; the likes click and the VIP dialog both
        // depend on it.
        getPresenter().loadUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_like:
                if (user != null) {
                    // Either the server user type or the locally saved VIP value being "VIP" is
                    // enough to open the likes list.
                    if ("VIP".equals(user.getType()) || "VIP".equals(SaveModelToSPUtil.getUserVip())) {
                        IntentUtils.toOtherUserListActivity(mActivity, 3);
                    } else {
                        // Non-VIP users get the purchase dialog, with the privilege carousel
                        // scrolled to index 5 when the list has more than 5 entries.
                        showVipDialog(5);
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 全局的event事件
     *
     * threadMode = ThreadMode.MAIN不可缺少，没有就实现不了在主线程中更新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(OpenVipResultEvent event) {
        // Only results tagged with origin 6 are handled, the same tag showPayDialog passes to
        // createOrder, so purchases started from other screens are ignored here.
        if ((event != null) && (event.fromWhere == 6)) {//开通vip成功了
            // Reloading the user refreshes the type that the likes click checks.
            getPresenter().loadUserInfo();
            showOpenVipSuccessDialog();
        }
    }


    @Override
    public void showUserList(List<UserModel> list) {
        // On a later page, a null or empty result changes nothing, so the rows already shown stay.
        if ((list != null) && (list.size() > 0)) {
            if (page == 1) {
                // Page 1 replaces the adapter data; for example, after pull-to-refresh resets page
                // to 1, the old rows are discarded.
                messageAdapter.setNewData(list);
                // matchUsers is cleared and refilled as its own copy, separate from the adapter's
                // list. Later pages then append to each list once.
                matchUsers.clear();
                matchUsers.addAll(list);
            } else {
                messageAdapter.addData(list);
                matchUsers.addAll(list);
            }
        } else {
            if (page == 1) {
                // An empty first page clears both lists and shows a no-data view with a hint text
                // in place of rows.
                View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_no_data, null, false);
                TextView textView = view.findViewById(R.id.tv_hint);
                textView.setText("还没有匹配数据呦！");
                messageAdapter.setNewData(new ArrayList<>());
                matchUsers.clear();
                messageAdapter.setEmptyView(view);
            }
        }
    }

    private void setupListeners() {
        //设置下拉刷新监听器
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that showUserList treats the response as a
                // replacement.
                page = 1;
                getPresenter().loadMatches(String.valueOf(page), pageSize, false);
                // The refresh animation ends after a fixed 2000 ms delay, not when the response
                // arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; for example, from page 2 this asks for
                // page 3, which showUserList appends.
                page++;
                getPresenter().loadMatches(String.valueOf(page), pageSize, false);
                refreshLayout.finishLoadMore(2000);
            }
        });
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check skips taps on a position that matchUsers does not hold.
                if ((matchUsers != null) && (matchUsers.size() > position)) {
                    switch (view.getId()) {
                        case R.id.content_layout:
                            //聊天
                            RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE, matchUsers.get(position).getUserId(), matchUsers.get(position).getNickName());
                            break;
                        case R.id.right_layout:
                            // The row position goes to unmatchUser along with the user id,
                            // matching the index that removeMatchRow takes.
                            showUnmatchDialog(matchUsers.get(position).getUserId(), position);
                            break;
                        case R.id.iv_portrait:
                            IntentUtils.toPersonalCenterActivity(mActivity, matchUsers.get(position).getUserId());
                            break;
                    }


                }
            }
        });
    }

    @Override
    public void removeMatchRow(int position) {
        // Removes the row at position from the adapter and from matchUsers, keeping them aligned.
        messageAdapter.remove(position);
        // Both removals use the same index; dropping only one would shift the child-click lookups
        // onto the wrong user.
        matchUsers.remove(position);
    }


    /**
     * 开通VIP弹框，position 为特权列表要滚动到的位置
     */
    private void showVipDialog(int position) {
        // Entry 0 of the price list, when there is one, becomes the default selection.
        List<VipModel> vipList = user.getVipMoneyDTOList();
        // A one-element array lets the listeners below change the selected id after this method
        // returns; it stays null when the list is empty.
        final String[] vipId = new String[1];
        if (vipList != null && vipList.size() > 0 && vipList.get(0) != null) {
            vipId[0] = vipList.get(0).getId();
        }
        // A new dialog is built on each call, so agreeCheckBox is reassigned below to this
        // dialog's checkbox.
        vipDialog = CustomDialog.Builder.createDefault(mActivity)
                .setLayoutRes(R.layout.dialog_open_function_layout)
                .setOnClickListener(R.id.iv_close, v -> {
                    vipDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_open_vip, v -> {
                    // Payment is offered only when the agreement box is ticked; otherwise a toast
                    // asks the user to read and tick it.
                    if (agreeCheckBox != null && agreeCheckBox.isChecked()) {
                        showPayDialog(vipId[0]);
                        vipDialog.dismiss();
                    } else {
                        ToastUtils.showShort("请阅读并勾选" + mActivity.getResources().getString(R.string.member_service_agreement));
                    }

                })
                .setOnClickListener(R.id.tv_invite_right, v -> {
                    // With invite-for-VIP set to "ON", this button opens the invite page,
                    // otherwise the VIP details page, matching the label set further down.
                    if ("ON".equals(user.getInviteFriendsGetVip())) {
                        IntentUtils.toInviteFriendsDetailActivity(mActivity);
                    } else {
                        IntentUtils.toVipDetailActivity(mActivity);
                    }
                    vipDialog.dismiss();

                })
                .setOnClickListener(R.id.tv_go_vip_detail, v -> {
                    IntentUtils.toVipDetailActivity(mActivity);
                    vipDialog.dismiss();
                })
                .setText(R.id.tv_invite_day, "每成功邀请" + user.getInviteFriendsGetNumber() + "位即可解锁VIP权限7天")
                .setGravity(Gravity.BOTTOM)
                .setFromBottom(true)
                .setFullWidth()
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                })
                .build();

        // Kept in a field so the tv_open_vip click, which runs later, can read its checked state.
        agreeCheckBox = ((CheckBox) vipDialog.findView(R.id.checkbox));
        TextView agreeTextView = (TextView) vipDialog.findView(R.id.checkbox_tv);
        LinearLayout layoutOne = (LinearLayout) vipDialog.findView(R.id.ll_one);
        LinearLayout layoutTwo = (LinearLayout) vipDialog.findView(R.id.ll_two);
        LinearLayout layoutThree = (LinearLayout) vipDialog.findView(R.id.ll_three);
        TextView tvMoneyOne = (TextView) vipDialog.findView(R.id.tv_money_one);
        TextView tvMoneyTwo = (TextView) vipDialog.findView(R.id.tv_money_two);
        TextView tvMoneyThree = (TextView) vipDialog.findView(R.id.tv_money_three);
        TextView tvHintOne = (TextView) vipDialog.findView(R.id.tv_hint_one);
        TextView tvHintTwo = (TextView) vipDialog.findView(R.id.tv_hint_two);
        TextView tvHintThree = (TextView) vipDialog.findView(R.id.tv_hint_three);
        // Up to three price tiers fill the three slots; slots two and three are set visible only
        // when they have an entry, so a two-entry list fills slots one and two.
        if (vipList != null && vipList.size() > 0 && vipList.get(0) != null) {
            tvMoneyOne.setText(vipList.get(0).getMoney());
            tvHintOne.setText(vipList.get(0).getMessage());
        }
        if (vipList != null && vipList.size() > 1 && vipList.get(1) != null) {
            layoutTwo.setVisibility(View.VISIBLE);
            tvMoneyTwo.setText(vipList.get(1).getMoney());
            tvHintTwo.setText(vipList.get(1).getMessage());
        }
        if (vipList != null && vipList.size() > 2 && vipList.get(2) != null) {
            layoutThree.setVisibility(View.VISIBLE);
            tvMoneyThree.setText(vipList.get(2).getMoney());
            tvHintThree.setText(vipList.get(2).getMessage());

        }
        agreeTextView.setOnClickListener(v -> {
            IntentUtils.toCommonWebviewActivity(mActivity, "http://app.example/uagreement.html", mActivity.getResources().getString(R.string.member_service_agreement));
        });
        // Each slot click stores its tier's id and gives itself the stroke background, while the
        // other two slots get the plain background.
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipId[0] = vipList.get(0).getId();
                layoutOne.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                layoutTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                layoutThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            }
        });
        layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipId[0] = vipList.get(1).getId();
                layoutOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                layoutTwo.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                layoutThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            }
        });
        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipId[0] = vipList.get(2).getId();
                layoutOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                layoutTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                layoutThree.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
            }
        });

        // The privilege carousel scrolls horizontally, snaps one item at a time and draws a dot
        // indicator.
        RecyclerView recyclerView = (RecyclerView) vipDialog.findView(R.id.rv_right);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new DotIndicatorDecoration());
        VipRightAdapter rightAdapter = new VipRightAdapter(R.layout.adapter_vip_right_item);
        recyclerView.setAdapter(rightAdapter);
        rightAdapter.setNewData(user.getVipdtolist());

        RelativeLayout relativeLayout = (RelativeLayout) vipDialog.findView(R.id.rl_invite_hint);
        TextView rightTextView = (TextView) vipDialog.findView(R.id.tv_invite_right);
        // The same "ON" flag decides whether the invite hint row shows and sets the invite
        // button's label and background.
        if ("ON".equals(user.getInviteFriendsGetVip())) {
            relativeLayout.setVisibility(View.VISIBLE);
            rightTextView.setText("邀请好友");
            rightTextView.setBackgroundResource(R.drawable.color_02d7ff_24dp_solid_shape);

        } else {
            relativeLayout.setVisibility(View.GONE);
            rightTextView.setText("查看特权");
            rightTextView.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
        }

        // Scrolls only when position lies inside the privilege list; for example, with 5 entries
        // index 5 is out of range and the carousel stays at its start.
        if (user.getVipdtolist().size() > position) {
            recyclerView.scrollToPosition(position);

        }
        vipDialog.show();
    }

    /**
     * 开通vip弹框提示
     */
    private void showOpenVipSuccessDialog() {
        if (hintDialog == null) {
            // Not cancelable, so only the OK button closes it.
            hintDialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_common_type_two)
                    .setText(R.id.tv_title, "您已成功开通VIP会员")
                    .setText(R.id.tv_content, "您可享受所有会员权益")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, v -> {
                        hintDialog.dismiss();

                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    })
                    .build();
            ImageView imageView = (ImageView) hintDialog.findView(R.id.iv_hint);
            imageView.setImageResource(R.mipmap.kaitongvipchenggong);
        }
        hintDialog.show();
    }

    @Override
    public void showUser(UserModel user) {
        if (user != null) {
            this.user = user;
            // A like count of "0" hides the likes row; any other value shows it.
            if ("0".equals(user.getLikeNum())) {
                binding.layout.setVisibility(View.GONE);
            } else {
                binding.layout.setVisibility(View.VISIBLE);
                // Counts above 99 display as "99+"; for example, "150" shows "99+" and "42" shows
                // "42". An empty count shows the row but leaves its text unchanged.
                if (!TextUtils.isEmpty(user.getLikeNum())) {
                    int like = Integer.parseInt(user.getLikeNum());
                    if (like <= 99) {
                        binding.textView.setText(String.valueOf(like));
                    } else {
                        binding.textView.setText("99+");
                    }
                }
            }
        }
    }

    /**
     * 支付弹框
     */
    private void showPayDialog(String vipId) {
        // vipId is the tier chosen in the VIP dialog; each payment button creates a "VIP" order
        // with origin 6, the value onEventPaySuccess filters on.
        payDialog = CustomDialog.Builder.createDefault(mActivity)
                .setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, v -> {
                    payDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_alipay_type, v -> {
                    new OrderUtils().createOrder(mActivity, vipId, "VIP", "ALIPAY", 6);
                    payDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, v -> {
                    new OrderUtils().createOrder(mActivity, vipId, "VIP", "WECHART", 6);
                    payDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                })
                .build();
        payDialog.show();
    }

    /**
     * 解除匹配确认弹框
     */
    private void showUnmatchDialog(String userId, int position) {
        // 每次重新创建，确保确认时使用本次点击的用户
        matchDialog = CustomDialog.Builder.createDefault(mActivity)
                .setLayoutRes(R.layout.dialog_common_type_five)
                .setText(R.id.tv_title, "是否确认解除匹配")
                .setText(R.id.tv_content, "与TA解除匹配后，将移除聊天与匹配\n信息，且行且珍惜")
                .setOnClickListener(R.id.tv_ok, v -> {
                    // Confirm sends the unmatch for this row and closes the dialog; cancel only
                    // closes it.
                    getPresenter().unmatchUser(userId, position);
                    matchDialog.dismiss();

                })
                .setOnClickListener(R.id.tv_cancel, v -> {
                    matchDialog.dismiss();
                }).setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                })
                .build();
        matchDialog.show();
    }
}
