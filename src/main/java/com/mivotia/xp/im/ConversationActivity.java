/*
 * Opens a one-to-one chat screen from an intent URI, reading the target id and title from its
 * query and the conversation type from its last path segment, and hosts a ChatConversationFragment
 * in R.id.fl_chat_content. The title bar, the typing indicator and the dialogs are driven from
 * three places: a ConversationViewModel observed for typing status, EventBus handlers registered
 * in onCreate, and calls on a UserActionPresenter. A star purchase runs as a chain of dialogs: the
 * no-star hint, then the price list, then the payment type, then order creation with fromWhere 9,
 * which onEventPaySuccess is the only handler to react to. Location permission is checked at
 * start, and coordinates are saved before the presenter's searchTopic call.
 */
package com.mivotia.xp.im;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.main.friend.ui.ChatConversationFragment;
import app.presenter.UserActionPresenter;
import app.address.ReportPopup;
import app.dialog2.CustomDialog;
import com.mivotia.xp.util.BarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivotia.xp.R;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.ChatUserEvent;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.model.event.NoStarHintEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.model.event.ReportSuccessEvent;
import com.mivotia.xp.model.event.SelfStarEvent;
import com.mivotia.xp.ui.adapter.StarPriceAdapter;
import com.mivotia.xp.util.CheckPermissionUtils;
import com.mivotia.xp.util.GPSUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends TitleBaseActivity{
    public String                                  TAG = ConversationActivity.class.getSimpleName();
    public String                                  mTargetId;
    public String title;
    /**
     * Parsed from the URI's last path segment, upper-cased with Locale.US, so a segment of private
     * gives PRIVATE.
     */
    public Conversation.ConversationType         conversationType;
    public ImageView ivLeft;
    public ImageView ivRight;
    public TextView tvUserName;
    public ChatConversationFragment fragment;
    public LinearLayout llTitle;
    public TextView tvTyping;
    public ConversationViewModel conversationViewModel;
    public LinearLayout llChatActivity;
    /**
     * Null until a ChatUserEvent arrives, and while it is null the right-icon click and
     * onEventSelfStarEvent do nothing.
     */
    public UserModel mTargetModel;
    public CustomDialog mRightMoreDialog;
    public ImageView ivAddFriend;
    public TextView tvDistanceTime;
    public UserActionPresenter mPresenter = new UserActionPresenter(this);
    /**
     * Set when a ReportSuccessEvent with fromWhere 3 arrives and never cleared here; after that
     * the add-friend icon only shows the pending toast.
     */
    public boolean mIsAdd;
    public CustomDialog mHintDialog;
    /**
     * Both request codes are matched in onRequestPermissionsResult; requestPosition passes 123.
     */
    public final int REQUEST_POSITION_PERMISSIONS = 123;
    public final int REQUEST_CODE_PERMISSION = 118;
    /**
     * Price list from the latest SelfStarEvent; the no-star dialog's cancel button opens the price
     * list only when this has items.
     */
    public List<VipModel> mPriceDatas = new ArrayList<>();
    /**
     * mPriceListDialog, mPaySuccessDialog and mNoStarDialog are built once and reused, while
     * mShowChargeTypeDialog is rebuilt on each showChargeType call.
     */
    public CustomDialog mPriceListDialog, mShowChargeTypeDialog, mPaySuccessDialog, mNoStarDialog;
    /**
     * Message of the currently selected price item, shown with a plus sign in the pay-success
     * dialog.
     */
    public String mBuyStar;
    /**
     * Agreement checkbox looked up in the price list dialog; the buy button goes on to payment
     * only while it is checked.
     */
    public CheckBox checkBox;

    /**
     * Hides the soft keyboard for the focused view's window, and skips when the input method is
     * inactive, when nothing has focus or when the view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Looks up a fragment under the class's canonical name, such as one restored after the
     * activity was recreated, and re-attaches it; only when there is none does it add a new one,
     * so recreation does not put a second chat fragment in the container.
     */
    private void initConversationFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag(ChatConversationFragment.class.getCanonicalName());
        if (fragment != null) {
            this.fragment = (ChatConversationFragment) fragment;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.attach(this.fragment);
            transaction.commit();
        } else {
            this.fragment = new ChatConversationFragment();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_chat_content, this.fragment, ChatConversationFragment.class.getCanonicalName());
            transaction.commit();
        }
    }

    /**
     * Must run after setContentView, because every view here is found by id. The title is set only
     * when the URI carried one.
     */
    private void initTitleBar() {


        ivLeft = findViewById(R.id.iv_left_back);
        ivRight = findViewById(R.id.iv_right);
        ivAddFriend = findViewById(R.id.iv_add_friend);
        tvUserName = findViewById(R.id.tv_user_name);
        tvDistanceTime = findViewById(R.id.tv_distance_time);
        tvTyping = findViewById(R.id.tv_typing);
        llTitle = findViewById(R.id.ll_title);
        llChatActivity = findViewById(R.id.ll_chat_activity);
        if (title != null) {
            tvUserName.setText(title);
        }
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment gets the first chance at the back press. If it does not consume it
                // and location sharing is active, the quit-sharing dialog is shown and the screen
                // stays open; otherwise the keyboard is hidden. finish runs in every other case,
                // including when the fragment consumed the press or is null.
                if (fragment != null && !fragment.onBackPressed()) {
                    if (fragment.isLocationSharing()) {
                        fragment.showQuitLocationSharingDialog(ConversationActivity.this);
                        return;
                    } else {
                        hintKbTwo();
                    }
                }
                // 返回
                finish();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTargetModel != null) {
                    // When getIsFriend returns "0", the report popup opens directly; any other
                    // value opens the more dialog with its blacklist and report options.
                    if ("0".equals(mTargetModel.getIsFriend())) {
                        new ReportPopup(ConversationActivity.this, mTargetModel).showAtLocation(llChatActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        showMoreDialog();
                    }
                }
            }
        });
        ivAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once mIsAdd is set, taps only show the pending toast; before that each tap calls
                // saveKeyword with the target id.
                if (mIsAdd) {
                    ToastUtils.showShort("已申请，等待验证中…");
                } else {
                    mPresenter.saveKeyword(mTargetId);
                }
            }
        });

    }

    /**
     * Builds the bottom sheet on the first call and reuses it afterwards. Blacklist opens a hint
     * dialog with fromWhere 2, whose confirm button calls deleteKeyword; report opens the same
     * ReportPopup as the right icon.
     */
    private void showMoreDialog() {
        if (mRightMoreDialog == null) {
            mRightMoreDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_chat_right_more_layout)
                    .setText(R.id.tv_hint, "确定删除？")
                    .setOnClickListener(R.id.iv_close, v -> mRightMoreDialog.dismiss())
                    .setOnClickListener(R.id.tv_cancel, v -> mRightMoreDialog.dismiss())
                    .setOnClickListener(R.id.tv_add_black_list, v -> {
                        showHintDialog("确定拉黑TA？", "拉黑之后您可以在\n我的-设置-黑名单中找到TA", "确定", 2);
                        mRightMoreDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_report_user, v -> {
                        new ReportPopup(ConversationActivity.this, mTargetModel).showAtLocation(llChatActivity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        mRightMoreDialog.dismiss();
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        mRightMoreDialog.show();
    }


    /**
     * The order of steps matters. The content view must exist before views are looked up, and the
     * three URI values must be parsed before initViewModel hands them to the factory. Without
     * intent data the activity finishes before it registers with EventBus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        Intent intent = getIntent();
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        // For example, a URI whose path ends in private and whose query is targetId=42&title=Chat
        // gives mTargetId 42, title Chat and type PRIVATE.
        mTargetId = intent.getData().getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        EventBus.getDefault().register(this);
        setListenerToRootView();
        initViewModel();
        initView();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_FFFFFF), getResources().getColor(R.color.color_E9E9E9));
        requestPosition();
    }

    private void initView() {
        initTitleBar();
        initConversationFragment();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        IMManager.getInstance().clearConversationRecord(mTargetId);
    }

    /**
     * POSTING mode runs the handler on the thread that posted the event, so these view updates
     * expect the event to be posted on the main thread. The add-friend icon shows only when
     * isFriend is "0", and the distance and active-time strings are joined as "A · B".
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventChatUser(ChatUserEvent event) {
        if (event != null && event.model != null) {
            mTargetModel = event.model;
            mPresenter.clearHistory();
            if ("0".equals(event.model.getIsFriend())) {
                ivAddFriend.setVisibility(View.VISIBLE);
            } else {
                ivAddFriend.setVisibility(View.GONE);
            }
            tvDistanceTime.setText(event.model.getDistanceStr() + " · " + event.model.getActiveTimeStr());
        }
    }

    /**
     * fromWhere 1 shows the result dialog, whose confirm button only dismisses it. fromWhere 3
     * sets mIsAdd and toasts. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventReportSuccess(ReportSuccessEvent event) {
        if (event != null) {
            if (event.fromWhere == 1) {
                showHintDialog("举报成功", "对于您提交的举报信息，我们会马上进行处理，谢谢您的支持", "确定", 1);
            } else if (event.fromWhere == 3) {
                mIsAdd = true;
                ToastUtils.showShort("已申请，等待验证中…");
            }
        }
    }

    /**
     * Builds a new dialog on every call and overwrites mHintDialog. The confirm button dismisses
     * for fromWhere 1, calls deleteKeyword and then dismisses for 2, and does nothing for any
     * other value.
     */
    private void showHintDialog(String title, String content, String ok, int fromWhere) {

        mHintDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_common_type_three)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_ok, ok)
                .setOnClickListener(R.id.tv_ok, v -> {
                    if (fromWhere == 1) {
                        mHintDialog.dismiss();
                    } else if (fromWhere == 2) {
                        mPresenter.deleteKeyword(mTargetId);
                        mHintDialog.dismiss();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        mHintDialog.show();
    }

    /**
     * The body is empty, so this activity does nothing at this hook.
     */
    @Override
    public void clearAllFragmentExistBeforeCreate() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageTask(ManageTaskEvent event) {
        mPresenter.clearHistory();
    }

    /**
     * Reacts only to fromWhere 9, the value that showChargeType passes to createOrder; it
     * refreshes through clearHistory and then shows the success dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(RechargeResultEvent event) {
        if (event != null && event.fromWhere == 9) {
            mPresenter.clearHistory();
            paySuccessHint();
        }
    }

    /**
     * The star count text is set only when the dialog is first built, so it shows mBuyStar as it
     * stood at that moment.
     */
    private void paySuccessHint() {
        if (mPaySuccessDialog == null) {
            mPaySuccessDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_pay_success_layout)
                    .setOnClickListener(R.id.tv_ok, v -> {
                        mPaySuccessDialog.dismiss();
                    })
                    .setText(R.id.tv_star_count, "+" + mBuyStar)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        mPaySuccessDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoStarHint(NoStarHintEvent event) {
        showNoStarDialog();
    }

    /**
     * A non-cancelable prompt built once. OK opens the task dialog, and cancel opens the price
     * list only when mPriceDatas has items; both buttons then dismiss the prompt.
     */
    private void showNoStarDialog() {
        if (mNoStarDialog == null) {
            mNoStarDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_six)
                    .setText(R.id.tv_title, "星星余额不足")
                    .setText(R.id.tv_hint, "您的星星不足，已不能使用视频聊天功能\n星星可以通过做任务或充值来获得")
                    .setOnClickListener(R.id.iv_close, v -> mNoStarDialog.dismiss())
                    .setOnClickListener(R.id.tv_ok, v -> {
                        showTaskWindow();
                        mNoStarDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_cancel, v -> {
                        if (mPriceDatas != null && mPriceDatas.size() > 0) {
                            showStarPrice(mPriceDatas);
                        }
                        mNoStarDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        mNoStarDialog.show();
    }

    /**
     * Ignored until mTargetModel is known. A non-empty balance is parsed with Integer.parseInt,
     * which throws on non-numeric text, before the fragment is refreshed, so the fragment must
     * already exist. The price list is replaced even when the balance is empty.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventSelfStarEvent(SelfStarEvent event) {
        if (event != null && mTargetModel != null) {
            if (event.model != null) {
                if (!TextUtils.isEmpty(event.model.getBalance())) {
                    mTargetModel.setSelfStar(Integer.parseInt(event.model.getBalance()));
                }
                fragment.updateUser(mTargetModel);
                // 价格表
                mPriceDatas = event.model.getStarMoneyDTOList();
            }
        }
    }

    /**
     * Handles back the same way as the title icon, but returns true only when the location-sharing
     * dialog was shown. When the fragment consumes the press, nothing is finished here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (fragment != null && !fragment.onBackPressed()) {
                if (fragment.isLocationSharing()) {
                    fragment.showQuitLocationSharingDialog(this);
                    return true;
                }
                finish();
            }
        }
        return false;
    }


    /**
     * Requests both location permissions only when neither fine nor coarse location is granted,
     * and then returns; the REQUEST_POSITION_PERMISSIONS branch of the result handler repeats the
     * save-and-search steps. With a permission held, coordinates are stored only when both are
     * non-zero, so lat 0 with lng 116.4 is skipped; searchTopic then runs with the target id and
     * 1.
     */
    private void requestPosition() {
        boolean netLocationRet = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED);
        if (netLocationRet) {
            // without any location permission ask for it; the result handler saves and reports
            int sdkInt = Build.VERSION.SDK_INT;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_POSITION_PERMISSIONS);
            return;
        }
        double lat = GPSUtil.getLat(this);
        double lng = GPSUtil.getLng(this);
        if (lat != 0 && lng != 0) {
            SaveModelToSPUtil.saveUserLAT(String.valueOf(lat));
            SaveModelToSPUtil.saveUserLNG(String.valueOf(lng));
        }

        mPresenter.searchTopic(mTargetId,1);
    }

    /**
     * The location case saves coordinates and calls searchTopic whether or not anything was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_POSITION_PERMISSIONS: {
                double lat = GPSUtil.getLat(this);
                double lng = GPSUtil.getLng(this);
                if (lat != 0 && lng != 0) {
                    SaveModelToSPUtil.saveUserLAT(String.valueOf(lat));
                    SaveModelToSPUtil.saveUserLNG(String.valueOf(lng));
                }

               mPresenter.searchTopic(mTargetId,1);
            }
            break;
            case REQUEST_CODE_PERMISSION:
                // After a denial, permissions for which Android reports that no rationale should
                // be shown, as after don't-ask-again, are collected. If any are found, an alert
                // offers the app's settings page, which is started with the same request code.
                if (!CheckPermissionUtils.allPermissionGranted(grantResults)) {
                    List<String> permissionList = new ArrayList<>();
                    for (String permission : permissions) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            permissionList.add(permission);
                        }
                    }
                    if (permissionList.size() > 0) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        Intent intent =
                                                new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivityForResult(intent, requestCode);
                                        break;
                                }
                            }
                        };
                        CheckPermissionUtils.showPermissionAlert(this, getResources().getString(R.string
                                .seal_grant_permissions) + CheckPermissionUtils.getNotGrantedPermissionMsg(this, permissionList), listener);
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
        * 保存最后一个会话的相关信息
        */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the record follows the chat shown most recently; onDestroy
        // clears it by target id.
        IMManager.getInstance().setLastConversationRecord(mTargetId, conversationType);
    }

    /**
     * Written by the layout listener: true while the root view is more than 100 px taller than the
     * content view.
     */
    public boolean isSoftKeyOpened = false;

    /**
        * 监听键盘状态
        **/
    public void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measures how far the root view is taller than the content view; for example 1920
                // minus 1200 is 720, which is over 100, so the keyboard counts as open. This check
                // runs on every layout pass.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > 100) {
                    isSoftKeyOpened = true;
                } else {
                    if (isSoftKeyOpened) {
                        isSoftKeyOpened = false;

                    }
                }
            }
        });
    }

    /**
     * TaskDialogFragment is held as a framework android.app.DialogFragment, so it is shown through
     * getFragmentManager rather than the support manager used for the chat fragment.
     */
    public void showTaskWindow() {
        android.app.FragmentManager manager = getFragmentManager();
        DialogFragment taskDialogFragment = TaskDialogFragment.newInstance();
        taskDialogFragment.show(manager, "task_dialog_fragment");
        taskDialogFragment.setCancelable(false);
    }

    /**
     * datas must not be empty, because item 0 is preselected. The dialog, its adapter and the
     * click listeners are built only on the first call and keep the list captured then; later
     * calls reset mBuyStar to the first item and show the existing dialog again.
     */
    private void showStarPrice(final List<VipModel> datas) {
        // A one-element array lets the lambdas below change the selected id, since a captured
        // local variable must be effectively final.
        final String[] orderId = {datas.get(0).getId()};
        mBuyStar = datas.get(0).getMessage();
        if (mPriceListDialog == null) {
            mPriceListDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_star_price_list_layout)
                    .setOnClickListener(R.id.iv_close, v -> {
                        mPriceListDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_go_buy, v -> {
                        if (checkBox != null && checkBox.isChecked()) {
                            showChargeType(orderId[0]);
                            mPriceListDialog.dismiss();
                        } else {
                            ToastUtils.showShort("请阅读并勾选" + getResources().getString(R.string.member_service_agreement));
                        }
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();

            checkBox = mPriceListDialog.findView(R.id.checkbox);
            TextView checkBoxText = mPriceListDialog.findView(R.id.checkbox_tv);
            RecyclerView recyclerView = mPriceListDialog.findView(R.id.rv_price_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter<VipModel, BaseViewHolder> priceAdapter = new StarPriceAdapter(R.layout.adapter_star_price_item);
            recyclerView.setAdapter(priceAdapter);
            priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Marks only the tapped item as selected and records its id and message; for
                    // example, tapping position 2 of 4 clears 0, 1 and 3.
                    for (int i = 0; i < datas.size(); i++) {
                        if (i == position) {
                            datas.get(i).setSelect(true);
                            orderId[0] = datas.get(i).getId();
                            mBuyStar = datas.get(i).getMessage();
                        } else {
                            datas.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            datas.get(0).setSelect(true);
            priceAdapter.setNewData(datas);
            checkBoxText.setOnClickListener(v -> {
                IntentUtils.toCommonWebviewActivity(ConversationActivity.this, "http://app.example/uagreement.html", getResources().getString(R.string.member_service_agreement));

            });
        }

        mPriceListDialog.show();
    }

    /**
     * Builds a fresh dialog on each call. Either payment button creates a RECHARGE order for the
     * chosen price id with fromWhere 9, the value onEventPaySuccess matches.
     */
    private void showChargeType(final String s) {
        mShowChargeTypeDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, v -> {
                    mShowChargeTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_alipay_type, v -> {
                    new OrderUtils().createOrder(this, s, "RECHARGE", "ALIPAY",9);
                    mShowChargeTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, v -> {
                    new OrderUtils().createOrder(this, s, "RECHARGE", "WECHART",9);
                    mShowChargeTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        mShowChargeTypeDialog.show();
    }

    /**
     * The factory takes the target id, type and title, so these must be set first;
     * ViewModelProvider keeps the same instance across configuration changes of this activity.
     */
    private void initViewModel() {
        ConversationViewModel.Factory factory = new ConversationViewModel.Factory(mTargetId, conversationType, title, getApplication());
        conversationViewModel = new ViewModelProvider(this, factory).get(ConversationViewModel.class);
        //会话标题显示正在输入
        conversationViewModel.getTypingStatusInfo().observe(this, new Observer<TypingInfo>() {
            @Override
            public void onChanged(TypingInfo typingInfo) {
                if (typingInfo == null) {
                    return;
                }

                // Typing info for other conversations is ignored. A null list restores the title.
                // Otherwise the list must be non-empty and its last entry picks the text: text
                // shows typing, voice shows speaking, and any other type leaves the earlier text
                // in place.
                if (typingInfo.conversationType == conversationType && typingInfo.targetId.equals(mTargetId)) {
                    List<TypingInfo.Typing> typingList = typingInfo.typingList;

                    if (typingList == null) {
                        llTitle.setVisibility(View.VISIBLE);
                        tvTyping.setVisibility(View.GONE);
                    } else {
                        TypingInfo.Typing lastTyping = typingList.get(typingList.size() - 1);
                        llTitle.setVisibility(View.GONE);
                        tvTyping.setVisibility(View.VISIBLE);
                        if (lastTyping.type == TypingInfo.Typing.Type.text) {
                            tvTyping.setText(R.string.seal_conversation_remote_side_is_typing);
                        } else if (lastTyping.type == TypingInfo.Typing.Type.voice) {
                            tvTyping.setText(R.string.seal_conversation_remote_side_speaking);
                        }
                    }

                }
            }
        });
    }
}
