/*
 * Shows the signed-in user's profile page and the VIP purchase flow that starts from it. The
 * presenter's loadProfile and refreshProfile results come back through showProfile, which stores
 * the model in user, fills the bound views and saves several values with SaveModelToSPUtil.
 * onClick routes taps by view id to other screens; three of them lead on only for "VIP" users and
 * otherwise open the bottom dialog built by showVipDialog. That dialog leads to showPayTypeDialog,
 * which creates an order tagged with source 5. An OpenVipResultEvent carrying 5 then reloads the
 * profile and shows the success dialog, while two other bus events trigger plain reloads.
 */
package app.friend.ui;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMyBinding;
import app.presenter.UserCenterPresenterImpl;
import app.contract.ProfileContract;
import app.address.DotIndicatorDecoration;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragment;
import com.mivotia.xp.im.IMManager;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.GetUserInfoEvent;
import com.mivotia.xp.model.event.OpenVipResultEvent;
import com.mivotia.xp.ui.adapter.VipRightAdapter;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.WordDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MainMyFragment extends BaseFragment<FragmentMyBinding, UserCenterPresenterImpl>
        implements ProfileContract.ProfileView, ViewClickListener {
    /**
     * Payload posted as a plain String event; onEventGetBirthday compares against it, so any other
     * String on the bus is ignored.
     */
    public static final String TAG_UPDATE_USER_INFO = "MainMyFragment.tag_update_user_info";
    /**
     * Last model delivered to showProfile, null until the first load; onClick's VIP-gated cases
     * and the portrait case do nothing while it is null, and showVipDialog reads it without a
     * check because only those guarded cases call it.
     */
    public UserModel user;

    /**
     * Set only by onEventGetBirthday and never reset here, so once set, every later showProfile
     * also refreshes the IM cache.
     */
    public boolean userInfoChanged; // 用户信息是否更新
    public CustomDialog vipDialog;
    public CustomDialog payTypeDialog;
    /**
     * Replaced by each showVipDialog call; the open-VIP click reads it, so it always refers to the
     * checkbox of the most recently built dialog.
     */
    public CheckBox agreementCheckBox;
    public CustomDialog paySuccessDialog;

    public static MainMyFragment newInstance() {
        return new MainMyFragment();
    }

    @Override
    public void showProfile(UserModel userModel) {
        // A null model is stored too, which clears user and makes the gated click branches inert
        // until the next successful load.
        user = userModel;
        if (user != null) {
            GlideUtil.getInstance().loadCircleImage(mActivity, binding.vipIcon, user.getHeadImagePath());
            binding.couponText.setText(user.getNickName());
            binding.walletText.setText("ID:" + user.getUserId());
            // The avatar badge shows only for the exact state "AUTHENTICATED"; the state is then
            // cached so the ll_identity click can pass it on without a reload.
            if(user.getAuthenticationState().equals("AUTHENTICATED")){
                binding.avatarImage.setVisibility(View.VISIBLE);
            }else{
                binding.avatarImage.setVisibility(View.GONE);
            }
            SaveModelToSPUtil.saveIdentityStatus(user.getAuthenticationState());
            // The constant-first compare treats a null type as non-VIP, hiding the badge; the same
            // "VIP" test gates onClick and is saved at the end of this method.
            if ("VIP".equals(user.getType())) {
                binding.levelIcon.setVisibility(View.VISIBLE);
            } else {
                binding.levelIcon.setVisibility(View.GONE);
            }
            binding.idText.setText(user.getFansNum());
            binding.nameText.setText(user.getAttentionNum());
            binding.followCountText.setText(user.getFriendNum());
            binding.fansCountText.setText(user.getLikeNum());
            binding.likesCountText.setText(user.getPraiseNum());
            // 同步新信息到IM
            if (userInfoChanged) {
                IMManager.getInstance()
                        .updateUserInfoCache(user.getUserId(), user.getNickName(), Uri.parse(user.getHeadImagePath()));
            }
            // Saved after every non-null load so that readers of SaveModelToSPUtil see the latest
            // portrait path and type.
            SaveModelToSPUtil.saveUserPortrait(user.getHeadImagePath());
            SaveModelToSPUtil.saveUserVip(user.getType());
        }

    }

    /**
     * 显示word提示词标记框
     */
    public void showWordDialog(String wordTitle) {
        // The framework FragmentManager is used because WordDialogFragment is handled as an
        // android.app.DialogFragment; the tag names the shown instance.
        FragmentManager fm = mActivity.getFragmentManager();
        DialogFragment wordDialogFragment = WordDialogFragment.newInstance(wordTitle);
        wordDialogFragment.show(fm, "word_dialog_fragment");
        wordDialogFragment.setCancelable(true);
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped, so the presenter never causes a blank word dialog.
        if (!TextUtils.isEmpty(message)) {
            showWordDialog(message);
        }
    }


    @Override
    public void initView() {
        super.initView();
        // The binding routes layout clicks to onClick; the handler and event listener are set up
        // before the first loadProfile, whose result arrives in showProfile.
        binding.setHandler((ViewClickListener) this);
        registerEventListener();
        getPresenter().loadProfile();
    }

    @Override
    public void onClick(View view) {
        // rl_scan, ll_like and ll_praise need a loaded user: VIP users open the other-user list
        // with type 2, 3 or 1, everyone else gets the purchase dialog starting at carousel page 2,
        // 5 or 7.
        switch (view.getId()) {
            case R.id.rl_scan:
                if (user != null) {
                    if ("VIP".equals(user.getType())) {
                        IntentUtils.toOtherUserListActivity(mActivity, 2);
                    } else {
                        showVipDialog(2);
                    }
                }
                break;
            case R.id.ll_like:
                if (user != null) {
                    if ("VIP".equals(user.getType())) {
                        IntentUtils.toOtherUserListActivity(mActivity, 3);
                    } else {
                        showVipDialog(5);
                    }
                }
                break;
            case R.id.ll_praise:
                if (user != null) {
                    if ("VIP".equals(user.getType())) {
                        IntentUtils.toOtherUserListActivity(mActivity, 1);
                    } else {
                        showVipDialog(7);
                    }
                }
                break;
            case R.id.ll_friend:
                IntentUtils.toCareFansActivity(mActivity, 0);
                break;
            case R.id.ll_care:
                IntentUtils.toCareFansActivity(mActivity, 1);
                break;
            case R.id.ll_fans:
                IntentUtils.toCareFansActivity(mActivity, 2);
                break;
            case R.id.ll_identity:
                // The status comes from preferences written by showProfile, so it may hold a value
                // saved by an earlier load.
                IntentUtils.toIdentityCenterActivity(mActivity, SaveModelToSPUtil.getIdentityStatus());
                break;
            case R.id.ll_question:
                //我的提问
                IntentUtils.toOtherQuestionActivity(mActivity);
                break;
            case R.id.ll_get_star:
                IntentUtils.toStarDetailActivity(mActivity);
                break;
            case R.id.ll_star_store:
                IntentUtils.toStarStoreActivity(mActivity);

                break;
            case R.id.ll_invite:
                IntentUtils.toInviteFriendsActivity(mActivity);
                break;
            case R.id.ll_seting:
                IntentUtils.toSettingActivity(mActivity);
                break;
            case R.id.iv_portrait:
                if (user != null) {
                    IntentUtils.toPersonalCenterActivity(mActivity, user.getUserId());
                }
                break;
            case R.id.ib_vip:
                IntentUtils.toVipDetailActivity(mActivity);
                break;
            case R.id.ib_edit_info:
                IntentUtils.toEditUserInfoActivity(mActivity);
                break;
            // Uses refreshProfile rather than loadProfile; the result still comes back through
            // showProfile.
            case R.id.ib_test_word:
                getPresenter().refreshProfile();
                break;
            default:
                break;
        }
    }


    @Override
    public int initContentView() {
        return R.layout.fragment_main_my;
    }

    /**
     * Builds a fresh bottom dialog on every call, listing up to three packages from
     * getVipMoneyDTOList and a rights carousel from getVipdtolist; fromWhere is the carousel index
     * to open at.
     */
    private void showVipDialog(int fromWhere) {
        // A one-element array lets the row lambdas change the chosen package id; it starts as the
        // first package's id and stays null when the list is empty or its first entry is null.
        final String[] vipId = new String[1];
        final List<VipModel> vipModelList = user.getVipMoneyDTOList();
        if (vipModelList != null && vipModelList.size() > 0 && vipModelList.get(0) != null) {
            vipId[0] = vipModelList.get(0).getId();
        }
        // The listeners refer to vipDialog itself, which is assigned by build() before any click
        // can arrive.
        vipDialog = CustomDialog.Builder.createDefault(mActivity)
                .setLayoutRes(R.layout.dialog_open_function_layout)
                .setOnClickListener(R.id.iv_close, v -> vipDialog.dismiss())
                .setOnClickListener(R.id.tv_open_vip, v -> {
                    // Opening requires the agreement box ticked; otherwise a toast asks the user
                    // to read and tick the member service agreement and the dialog stays open.
                    if (agreementCheckBox != null && agreementCheckBox.isChecked()) {
                        showPayTypeDialog(vipId[0]);
                        vipDialog.dismiss();
                    } else {
                        ToastUtils.showShort("请阅读并勾选" + mActivity.getResources().getString(R.string.member_service_agreement));
                    }
                })
                .setOnClickListener(R.id.tv_invite_right, v -> {
                    // Checks the same "ON" flag that sets this button's label below, so the label
                    // and destination agree: invite details when on, VIP details when off.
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
                .setText(R.id.tv_invite_day, "每成功邀请" + user.getInviteFriendsGetNumber()+"位即可解锁VIP权限7天")
                .setGravity(Gravity.BOTTOM)
                .setFromBottom(true)
                .setFullWidth()
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        // Views are looked up only after build(), and agreementCheckBox is switched to this
        // dialog's box.
        agreementCheckBox = vipDialog.findView(R.id.checkbox);
        TextView checkBoxText = vipDialog.findView(R.id.checkbox_tv);

        LinearLayout llOne = vipDialog.findView(R.id.ll_one);
        LinearLayout llTwo = vipDialog.findView(R.id.ll_two);
        LinearLayout llThree = vipDialog.findView(R.id.ll_three);
        TextView moneyOne = vipDialog.findView(R.id.tv_money_one);
        TextView moneyTwo = vipDialog.findView(R.id.tv_money_two);
        TextView moneyThree = vipDialog.findView(R.id.tv_money_three);
        TextView hintOne = vipDialog.findView(R.id.tv_hint_one);
        TextView hintTwo = vipDialog.findView(R.id.tv_hint_two);
        TextView hintThree = vipDialog.findView(R.id.tv_hint_three);

        // Row one is filled but its visibility is left as the layout sets it; rows two and three
        // become visible only when the list has that entry, so a two-item list fills rows one and
        // two and leaves row three untouched.
        if (vipModelList != null && vipModelList.size() > 0 && vipModelList.get(0) != null) {
            moneyOne.setText(vipModelList.get(0).getMoney());
            hintOne.setText(vipModelList.get(0).getMessage());
        }
        if (vipModelList != null && vipModelList.size() > 1 && vipModelList.get(1) != null) {
            llTwo.setVisibility(View.VISIBLE);
            moneyTwo.setText(vipModelList.get(1).getMoney());
            hintTwo.setText(vipModelList.get(1).getMessage());
        }
        if (vipModelList != null && vipModelList.size() > 2 && vipModelList.get(2) != null) {
            llThree.setVisibility(View.VISIBLE);
            moneyThree.setText(vipModelList.get(2).getMoney());
            hintThree.setText(vipModelList.get(2).getMessage());
        }
        // Tapping the agreement label opens a web page titled with the member service agreement
        // string.
        checkBoxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toCommonWebviewActivity(mActivity, "http://www.app.example/uagreement.html",
                        mActivity.getResources().getString(R.string.member_service_agreement));
            }
        });

        // 选择套餐
        llOne.setOnClickListener(v -> {
            vipId[0] = vipModelList.get(0).getId();
            llOne.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
            llTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            llThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
        });
        llTwo.setOnClickListener(v -> {
            vipId[0] = vipModelList.get(1).getId();
            llOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            llTwo.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
            llThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
        });
        llThree.setOnClickListener(v -> {
            vipId[0] = vipModelList.get(2).getId();
            llOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            llTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            llThree.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
        });

        // Horizontal list with PagerSnapHelper so it snaps one item per page, plus a dot indicator
        // decoration; its data comes from getVipdtolist, not the package list.
        RecyclerView rightList = vipDialog.findView(R.id.rv_right);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        rightList.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(rightList);
        rightList.addItemDecoration(new DotIndicatorDecoration());
        BaseQuickAdapter<VipModel, BaseViewHolder> adapter = new VipRightAdapter(R.layout.adapter_vip_right_item);
        rightList.setAdapter(adapter);
        adapter.setNewData(user.getVipdtolist());

        // The invite hint row and the button style follow the "ON" flag: visible hint with "邀请好友"
        // when on, hidden hint with "查看特权" otherwise.
        RelativeLayout inviteHintLayout = vipDialog.findView(R.id.rl_invite_hint);
        TextView inviteRightText = vipDialog.findView(R.id.tv_invite_right);
        if ("ON".equals(user.getInviteFriendsGetVip())) {
            inviteHintLayout.setVisibility(View.VISIBLE);
            inviteRightText.setText("邀请好友");
            inviteRightText.setBackgroundResource(R.drawable.color_02d7ff_24dp_solid_shape);
        } else {
            inviteHintLayout.setVisibility(View.GONE);
            inviteRightText.setText("查看特权");
            inviteRightText.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
        }
        // Scrolls only when the index exists: fromWhere 5 with seven rights opens at item 5, while
        // with four rights the carousel stays at the start.
        if (user.getVipdtolist().size() > fromWhere) {
            rightList.scrollToPosition(fromWhere);
        }
        vipDialog.show();
    }

    @Override
    public UserCenterPresenterImpl createPresenter() {
        return new UserCenterPresenterImpl(mActivity, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * POSTING delivery runs on the poster's thread, so loadProfile is called from there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetUserInfo(GetUserInfoEvent event) {
        getPresenter().loadProfile();
    }

    /**
     * Receives every String event; only TAG_UPDATE_USER_INFO marks the user info as edited and
     * reloads, so the next showProfile syncs IM.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetBirthday(String birthday) {
        if (TAG_UPDATE_USER_INFO.equals(birthday)) {
            userInfoChanged = true;
            getPresenter().loadProfile();
        }
    }

    /**
     * MAIN delivery because a dialog is shown; only source 5, the value showPayTypeDialog passes
     * to createOrder, reacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(OpenVipResultEvent event) {
        if (event != null && event.fromWhere == 5) {
            getPresenter().loadProfile();
            showPaySuccessDialog();
        }
    }

    /**
     * 选择支付方式
     */
    private void showPayTypeDialog(String vipId) {
        // Both payment buttons call createOrder with the chosen package id, "VIP" and source 5,
        // differing only in the payment type string, then dismiss; the back icon dismisses without
        // ordering.
        payTypeDialog = CustomDialog.Builder.createDefault(mActivity)
                .setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, v -> payTypeDialog.dismiss())
                .setOnClickListener(R.id.tv_alipay_type, v -> {
                    new OrderUtils().createOrder(mActivity, vipId, "VIP", "ALIPAY", 5);
                    payTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, v -> {
                    new OrderUtils().createOrder(mActivity, vipId, "VIP", "WECHART", 5);
                    payTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        payTypeDialog.show();
    }

    /**
     * 购买成功的弹框
     */
    private void showPaySuccessDialog() {
        // Built on first use and reused afterwards; it is not cancelable, so the tv_ok button is
        // the way the layout provides to close it.
        if (paySuccessDialog == null) {
            paySuccessDialog = CustomDialog.Builder.createDefault(mActivity)
                    .setLayoutRes(R.layout.dialog_common_type_two)
                    .setText(R.id.tv_title, "您已成功开通VIP会员")
                    .setText(R.id.tv_content, "您可享受所有会员权益")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, v -> paySuccessDialog.dismiss())
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
            ImageView ivHint = paySuccessDialog.findView(R.id.iv_hint);
            ivHint.setImageResource(R.mipmap.kaitongvipchenggong);
        }
        paySuccessDialog.show();
    }
}
