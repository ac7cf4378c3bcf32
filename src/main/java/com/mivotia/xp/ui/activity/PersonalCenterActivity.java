/*
 * Shows one user's profile screen. It reads the user id from the launching intent, asks the
 * presenter for page 1, and gets results back through the RewardContract.View2 callbacks. Page 1
 * replaces the held UserModel and fills the list header (banner, labels, details); each later page
 * comes from a pull-up load-more that first increments page, and only appends dynamic-list items.
 * onClick turns taps on the follow, like, dislike, message and menu buttons into presenter calls
 * or dialogs. likeState is posted over EventBus when the user leaves with back.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ReportPopup;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.PersonalCenterBinding;
import app.presenter.UserProfilePresenter;
import app.contract.RewardContract;
import app.recycler.adapter.AdapterViewHolder;
import app.recycler.adapter.SimpleRecyclerAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.LikeStatusEvent;
import com.mivotia.xp.ui.adapter.SelfDynamicListAdapter;
import com.mivotia.xp.util.DateUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.widget.CustomImageLoader2;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.listener.OnBannerListener;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity2<PersonalCenterBinding, UserProfilePresenter>
        implements RewardContract.View2, ViewClickListener {
    /**
     * Intent extra key whose string value is the id of the profile to show. A missing extra leaves
     * userId null, and the like and dislike handlers check for that before acting.
     */
    public final static String USER_ID_EXTRA = "PersonalCenterActivity.tag_user_id";
    public View headerView;

    /**
     * Page number of the latest request. It starts at 1 and only load-more increments it;
     * showRewardUser reads it to choose between replacing and appending. pageSize is sent as a
     * string with every request.
     */
    public int page = 1;
    public String pageSize = "10";
    public String userId;
    /**
     * Stays 0 until a like button is tapped. It becomes 1 after iv_like and 2 after iv_not_like,
     * and holds the last tap, which onBackPressed posts.
     */
    public int likeState;


    public SelfDynamicListAdapter dynamicAdapter;
    /**
     * Set only from a page-1 response and null until then. While it is null, the follow, message,
     * right-button menu and report paths do nothing.
     */
    public UserModel userModel;

    public ImageView careButton;

    /**
     * Built on the first call to showMoreDialog and reused on later calls.
     */
    public CustomDialog moreDialog;

    @Override
    public int initContentView() {
        return R.layout.activity_personal_center;
    }

    @Override
    public UserProfilePresenter createPresenter() {
        return new UserProfilePresenter(this, this);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(USER_ID_EXTRA);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The header is inflated against the list's parent so it gets matching layout params, but
        // it is not attached (false), because the adapter inserts it as the list's first row. The
        // adapter also receives the viewed user id as its source tag.
        dynamicAdapter = new SelfDynamicListAdapter(R.layout.adapter_self_dynamic_list_item);
        binding.recyclerView.setAdapter(dynamicAdapter);
        headerView = LayoutInflater.from(this).inflate(R.layout.personal_center_header_layout, (ViewGroup) binding.recyclerView.getParent(), false);
        dynamicAdapter.setHeaderView(headerView);
        dynamicAdapter.setSourceTag(userId);


        // Pushes flContent down so its top edge sits 150dp above the bottom of the screen. For
        // example, a 2000px-tall screen at 3x density gives a top margin of 2000 - 450 = 1550px.
        // The cast assumes the parent uses margin-capable layout params.
        ViewGroup.LayoutParams layoutParams = binding.flContent.getLayoutParams();
        int screenHeight = SizeUtils.getScreenHeight();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.setMargins(0, screenHeight - SizeUtils.dp2px(150), 0, 0);
        binding.flContent.setLayoutParams(marginLayoutParams);


        initRefreshLayout();

        // Requests page 1 with the trailing flag true; the load-more request passes false.
        getPresenter().payReward(userId, String.valueOf(page), pageSize,true);

    }

    @Override
    public void onBackPressed() {
        // The event is posted before super finishes the activity, so subscribers get the final
        // likeState (0, 1 or 2) as the screen closes.
        EventBus.getDefault().post(new LikeStatusEvent(likeState));
        super.onBackPressed();
    }

    /**
     * 提示对话框（拉黑确认）
     */
    public CustomDialog hintDialog;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send_message:
                // Opens a private chat keyed by userId, titled with the loaded nickname; nothing
                // happens until the profile has loaded.
                if (userModel != null && !TextUtils.isEmpty(userId)) {
                    RongIM.getInstance().startConversation(this,
                            Conversation.ConversationType.PRIVATE, userId, userModel.getNickName());
                }
                break;

            case R.id.iv_care:
                if (userModel != null) {
                    // The current follow flag picks the call: "1" sends code 2, and any other
                    // value sends code 1. Each code matches the case that showRewardCount handles
                    // for the new state.
                    if ("1".equals(userModel.getIsAttention())) {
                        getPresenter().claimReward(userModel.getUserId(),2);
                    } else {
                        getPresenter().receiveReward(userModel.getUserId(),1);
                    }
                }
                break;
            case R.id.iv_not_like:
                if (!TextUtils.isEmpty(userId)) {
                    // The icons and likeState change right after the presenter call, without
                    // waiting for its result.
                    getPresenter().refreshReward(userId);
                    showRewardDone();
                }
                break;

            case R.id.iv_like:
                if (!TextUtils.isEmpty(userId)) {
                    // Same pattern as the dislike case: the request goes out, then
                    // showRewardFailed sets likeState to 1 immediately.
                    getPresenter().loadRewardRule(userId);
                    showRewardFailed();
                }
                break;

            //返回
            case R.id.left_back_button:
                onBackPressed();
                break;

            case R.id.right_button:
                if (userModel != null) {
                    // When isFriend is "0", the report popup opens directly. Any other value,
                    // including null, opens the bottom menu, which offers blocking and reporting.
                    if ("0".equals(userModel.getIsFriend())) {
                        //举报
                        showReportDialog();
                    } else {
                        showMoreDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void showRewardCount(int count) {
        // 1 shows the followed icon and 2 the unfollowed one; other values leave the icon
        // unchanged. careButton stays null until bindUserInfo has run. The held user keeps the new
        // state, so the next tap on iv_care undoes it.
        switch (count) {
            case 1:
                careButton.setImageResource(R.mipmap.pp_yiguanzhu);
                userModel.setIsAttention("1");
                break;
            case 2:
                careButton.setImageResource(R.mipmap.pp_guanzhu);
                userModel.setIsAttention("0");
                break;
        }
    }


    @Override
    public void showRewardDone() {
        // Shows the icon pair for the iv_not_like state and records likeState 2; onBackPressed
        // reports that value.
        binding.ivHeader.setImageResource(R.mipmap.pp_zl_buxihuan_pre);
        binding.ivBackground.setImageResource(R.mipmap.pp_zl_xihuan);
        likeState = 2;
    }

    /**
     * 标记为喜欢
     */
    @Override
    public void showRewardFailed() {
        // Swaps the same two image views to the opposite pair and records likeState 1.
        binding.ivBackground.setImageResource(R.mipmap.pp_zl_xihuan_pre);
        binding.ivHeader.setImageResource(R.mipmap.pp_zl_buxihuan);
        likeState = 1;
    }

    /**
     * 显示用户信息和动态列表
     */
    @Override
    public void showRewardUser(UserModel model) {
        if (model != null) {
            // Page 1 rebinds the whole header and replaces the list. A later page only appends
            // items, so a later response never changes userModel.
            if (page == 1) {
                userModel = model;
                bindUserInfo(model);
                // A null or empty first-page list leaves the adapter's current items in place.
                if(model.getUserDynamicList()!=null&&model.getUserDynamicList().size()>0){
                    dynamicAdapter.setNewData(model.getUserDynamicList());
                }
            } else {
                // An empty later page appends nothing, but page stays incremented, so the next
                // load-more asks for the page after it.
                if(model.getUserDynamicList()!=null&&model.getUserDynamicList().size()>0){
                    dynamicAdapter.addData(model.getUserDynamicList());
                }
            }
        }
    }


    /**
     * 绑定user信息
     */
    private void bindUserInfo(UserModel model) {
        // Every view here is looked up inside the list header. The banner, flContent and
        // btnSetting come from the activity binding instead.
        TextView userName = headerView.findViewById(R.id.tv_user_name);
        TextView tvAge = headerView.findViewById(R.id.tv_age);
        TextView userSign = headerView.findViewById(R.id.tv_user_sign);
        TextView userCredit = headerView.findViewById(R.id.tv_credit);
        TextView fansCount = headerView.findViewById(R.id.tv_fans_count);
        TextView praiseCount = headerView.findViewById(R.id.tv_praise_count);
        TextView tvBirthday = headerView.findViewById(R.id.tv_birthday);
        TextView tvAddress = headerView.findViewById(R.id.tv_address);
        TextView TvBodyInfo = headerView.findViewById(R.id.tv_body_info);
        TextView userAlbum = headerView.findViewById(R.id.tv_four);
        TextView lastActiveTime = headerView.findViewById(R.id.tv_distance_time);
        ImageView ivSex = headerView.findViewById(R.id.iv_sex);
        TextView tvSex = headerView.findViewById(R.id.tv_sex);
        ImageView ivAuth = headerView.findViewById(R.id.iv_authority);
        ImageView ivVip = headerView.findViewById(R.id.iv_vip);

        // The follow and message buttons live in the header, so their listeners are attached on
        // each bind, not in init.
        careButton = headerView.findViewById(R.id.iv_care);
        ImageView sendMessageButton = headerView.findViewById(R.id.iv_send_message);
        RecyclerView labelRecyclerView = headerView.findViewById(R.id.rv_label);
        careButton.setOnClickListener(this);
        sendMessageButton.setOnClickListener(this);

        // Labels scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecyclerView.setLayoutManager(layoutManager);


        // With no labels, no adapter is set, so the label row stays empty.
        if (model.getLabelList() != null && model.getLabelList().size() > 0) {
            loadLabel(model.getLabelList(), labelRecyclerView);
        }

        // The banner is configured and started only when the user has at least one image.
        if (model.getImageList() != null && model.getImageList().size() > 0) {
            binding.banner.setIndicatorGravity(17);
            //设置图片集合
            binding.banner.setImages(model.getImageList())
                    //设置图片加载器
                    .setImageLoader(new CustomImageLoader2())
                    //设置点击监听
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The image list element at the tapped position is cast to String and
                            // opened in the picture viewer. This relies on the list holding string
                            // image paths.
                            IntentUtils.toShowPictureActivity(PersonalCenterActivity.this, (String) model.getImageList().get(position));
                        }
                    })
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        }
        userName.setText(model.getNickName());
        tvAge.setText(model.getAge());
        userSign.setText(model.getSignature());
        userCredit.setText(model.getScore());
        fansCount.setText(model.getFansNum());
        praiseCount.setText(model.getPraiseNum());
        // Null becomes an empty string so the length check and concatenation below stay valid.
        String birthdayStr = model.getBirthdayStr();
        if (birthdayStr == null) {
            birthdayStr = "";
        }
        // The displayed birthday never shows an age under 18. A birthdayStr shorter than four
        // characters is shown as is; otherwise it must begin with a four-digit year, or parseInt
        // throws. With current year C and birth year C-10, the year part becomes C-18 and the
        // month-day suffix is kept.
        if (birthdayStr.length() >= 4) {
            int currentYear = Integer.parseInt(DateUtil.getNow("yyyy-MM-dd HH:mm:ss").substring(0, 4));
            int birthdayYear = Integer.parseInt(birthdayStr.substring(0, 4));
            if (birthdayYear + 18 > currentYear) {
                currentYear -= 18;
                birthdayStr = currentYear + birthdayStr.substring(4, birthdayStr.length());
            }
        }
        tvBirthday.setText("生日   " + birthdayStr);
        // An empty or missing address still shows the label, with nothing after it.
        if (!TextUtils.isEmpty(model.getAddress())) {
            tvAddress.setText("地址   " + model.getAddress());
        } else {
            tvAddress.setText("地址   ");
        }

        TvBodyInfo.setText("体型   " + "身高" + model.getHeight() + "cm   体重" + model.getWeight() + "kg");

        // Any value other than "MALE", including null, takes the second branch.
        if ("MALE".equals(model.getSex())) {
            tvSex.setText(baseContext.getResources().getString(R.string.tp));
            ivSex.setImageResource(R.mipmap.pp_zl_nan);
        } else {
            tvSex.setText(baseContext.getResources().getString(R.string.btm));
            ivSex.setImageResource(R.mipmap.pp_zl_nv);
        }
        if ("AUTHENTICATED".equals(model.getAuthenticationState())) {
            ivAuth.setVisibility(View.VISIBLE);
        } else {
            ivAuth.setVisibility(View.GONE);
        }
        if ("VIP".equals(model.getType())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        // When the logged-in user's stored id matches the shown id, it is the user's own profile.
        // That view hides the distance line, flContent, the follow and message buttons and the
        // settings button; otherwise they are shown and the distance line is filled.
        if (SaveModelToSPUtil.getUserId().equals(userId)) {
            userAlbum.setText("我的动态");
            lastActiveTime.setVisibility(View.GONE);
            binding.flContent.setVisibility(View.GONE);
            careButton.setVisibility(View.GONE);
            sendMessageButton.setVisibility(View.GONE);
            binding.btnSetting.setVisibility(View.GONE);
        } else {
            userAlbum.setText("TA的动态");
            lastActiveTime.setVisibility(View.VISIBLE);
            lastActiveTime.setText("距离" + model.getDistanceStr() + " · " + model.getActiveTimeStr());
            binding.flContent.setVisibility(View.VISIBLE);
            careButton.setVisibility(View.VISIBLE);
            sendMessageButton.setVisibility(View.VISIBLE);
            binding.btnSetting.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 加载标签
     */
    private void loadLabel(List<LabelModel> labelList, RecyclerView labelRecyclerView) {
        // The adapter wraps the given list and binds each label's name into one text row.
        // Load-more is switched off because the labels arrive complete with the profile.
        SimpleRecyclerAdapter<LabelModel> labelAdapter = new SimpleRecyclerAdapter<LabelModel>(
                this, labelList, R.layout.single_text_item2) {
            @Override
            public void bindItem(AdapterViewHolder helper, LabelModel model) {
                helper.setText(R.id.tv_label, model.getName());
            }
        };
        labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.setLoadMoreEnabled(false);
    }


    /**
     * Each call builds a new dialog and replaces hintDialog; the OK handler reads the field, so it
     * dismisses the latest one. what 1 just closes the dialog, and what 2 calls queryReward for
     * userId before closing. Any other value leaves OK with no effect.
     */
    private void showHintDialog(String title, String content, String okButton, final int what) {
        hintDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_common_type_three)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setText(R.id.tv_ok, okButton)
                .setOnClickListener(R.id.tv_ok, view -> {
                    if (what == 1) {
                        hintDialog.dismiss();
                    }
                    if (what == 2) {
                        getPresenter().queryReward(userId);
                        hintDialog.dismiss();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        hintDialog.show();
    }


    /**
     * 三个点按钮对话框
     */
    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_chat_right_more_layout)
                    .setText(R.id.tv_hint, "确定删除？")
                    .setOnClickListener(R.id.iv_close, view -> moreDialog.dismiss())
                    .setOnClickListener(R.id.tv_cancel, view -> moreDialog.dismiss())
                    .setOnClickListener(R.id.tv_add_black_list, view -> {
                        // Opens the block confirmation with what 2, so confirming it sends the
                        // queryReward request for this user.
                        showHintDialog("确定拉黑TA？", "拉黑之后您可以在\n我的-设置-黑名单中找到TA", "确定", 2);
                        moreDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_report_user, view -> {
                        // Both menu actions close the menu after opening the next dialog or popup.
                        showReportDialog();
                        moreDialog.dismiss();
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        moreDialog.show();
    }

    /**
     * 显示举报对话框
     */
    private void showReportDialog() {
        // The popup gets the loaded user and is anchored at the bottom centre of the coordinator
        // layout.
        if (this.userModel != null)
            new ReportPopup(this, this.userModel).showAtLocation(binding.coordinatorLayout,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 初始化
     */
    private void initRefreshLayout() {
        // Gives the layout binding this activity as its model.
        binding.setModel(this);
        // Only pull-up loading is active; pull-down refresh is off, so page never resets to 1
        // while the screen is open.
        binding.refreshLayout.setEnableRefresh(false);//是否启用刷新

        binding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is incremented before the request, so showRewardUser sees page > 1 and
                // appends. finishLoadMore(2000) ends the loading indicator after 2000 ms whether
                // or not the response has arrived.
                page++;
                getPresenter().payReward(userId, String.valueOf(page), pageSize,false);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

}
