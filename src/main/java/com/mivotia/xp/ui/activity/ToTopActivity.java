/*
 * Screen where the user picks one item to submit: in mode 1 a single photo from a three-column
 * grid, in mode 2 one of their dynamic posts from a paged grid whose star cost is checked against
 * a balance. Requests go through DynamicPresenterImpl, and results come back through the View2
 * callbacks, which fill the shared lists, the star cost, the balance and the price presets. In
 * mode 2, a balance below the cost opens a chain of dialogs: stars shortage, then tasks or a price
 * list, then pay type, then order creation. A matching recharge event then re-requests data and
 * shows a success dialog. EventBus delivers the task and recharge results on the main thread.
 */
package com.mivotia.xp.ui.activity;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.GridSpacingItemDecoration;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.ActivityToTopBinding;
import app.presenter.DynamicPresenterImpl;
import app.contract.PostDetailContract;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.PhotoModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.model.event.TopDynamicEvent;
import com.mivotia.xp.ui.adapter.StarPriceAdapter;
import com.mivotia.xp.ui.adapter.ToTopDynamicAdapter;
import com.mivotia.xp.ui.adapter.ToTopPhotoAdapter;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the click listener for the title bar and submit
 * buttons; init picks the mode once from the launching intent.
 */
public class ToTopActivity extends BaseActivity<ActivityToTopBinding, DynamicPresenterImpl>
        implements PostDetailContract.View2, ViewClickListener {
    /**
     * 1 means photo mode and 2 means dynamic mode; the default 0 matches neither branch in init,
     * so no adapter is set and nothing is requested.
     */
    public int fromWhere;//跳转来源
    public static final String TAG_FROM_WHERE = "ToTopActivity.tag_from_where";

    /**
     * One-based page counter for the dynamic list; showRelatedPosts replaces the list when it is 1
     * and appends otherwise.
     */
    public int page = 1; // 页数
    /**
     * Sent unchanged with every commentPost request.
     */
    public String typeId = "21";

    /**
     * Null until a photo is tapped; the right text button does nothing while it is empty.
     */
    public String selectedPhotoPath;//选择的照片路径
    public String selectedDynamicId;//选择的动态的ID

    public ToTopPhotoAdapter photoAdapter;
    public List<PhotoModel> photoModels = new ArrayList<>();

    public ToTopDynamicAdapter dynamicAdapter;
    public List<DynamicModel> dynamicModels = new ArrayList<>();

    /**
     * Stays empty until showCommentError supplies a value; the top button is ignored while it is
     * empty, which also guards the parseInt in onClick.
     */
    public String starCount = "";
    public String priceMessage;
    /**
     * Zero until showPostDetail parses a non-empty balance, so any positive cost counts as a
     * shortage before that.
     */
    public int starBalance;

    public CustomDialog twoButtonDialog;
    public CustomDialog starShortageDialog, starPriceDialog;
    public CustomDialog paySuccessDialog,payTypeDialog;
    public CheckBox agreementCheckBox;
    /**
     * Replaced by the list from showPostDetail; the price dialog flips its select flags in place.
     */
    public List<VipModel> vipModels = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_to_top;
    }

    @Override
    public DynamicPresenterImpl createPresenter() {
        return new DynamicPresenterImpl(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        fromWhere = getIntent().getIntExtra(TAG_FROM_WHERE, 0);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Three columns with 1dp spacing; the final true passes the edge flag to
        // GridSpacingItemDecoration.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(1), true));

        bindRefreshListeners();

        registerEventListener();

        // Photo mode loads everything in one request, so both pull-to-refresh and load-more are
        // turned off.
        if (fromWhere == 1) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("所有照片");
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);

            photoAdapter = new ToTopPhotoAdapter(R.layout.adapter_to_top_photo_item);
            binding.recyclerView.setAdapter(photoAdapter);
            photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tapped photo, then clears the first other selected photo it finds;
                    // the break means only one earlier selection is cleared per tap. Tapping the
                    // same photo again leaves it selected.
                    selectedPhotoPath = photoModels.get(position).getPath();
                    photoModels.get(position).setSelect(true);
                    photoAdapter.notifyItemChanged(position);
                    for (int i = 0; i < photoModels.size(); i++) {
                        if (i != position && photoModels.get(i).isSelect()) {
                            photoModels.get(i).setSelect(false);
                            photoAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            });

            getPresenter().refreshPost();
        } else if (fromWhere == 2) {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("选择置顶的动态");
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableRefresh(true);

            dynamicAdapter = new ToTopDynamicAdapter(R.layout.adapter_to_top_photo_item);
            binding.recyclerView.setAdapter(dynamicAdapter);
            dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same single-choice handling as the photo grid, on the check flag of the
                    // dynamic models.
                    dynamicModels.get(position).setCheck(true);
                    selectedDynamicId = dynamicModels.get(position).getId();
                    dynamicAdapter.notifyItemChanged(position);
                    for (int i = 0; i < dynamicModels.size(); i++) {
                        if (i != position && dynamicModels.get(i).isCheck()) {
                            dynamicModels.get(i).setCheck(false);
                            dynamicAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            });

            getPresenter().loadDetail();
            getPresenter().likePost();
            // Requests the first page; the refresh and load-more listeners send false in the last
            // argument instead.
            getPresenter().commentPost(String.valueOf(page), typeId, true);
        }
    }

    private void bindRefreshListeners() {
        binding.setUser(this);
        // Pull-to-refresh goes back to page 1, so the next showRelatedPosts replaces the list.
        // finishRefresh(2000) ends the animation after two seconds, whether or not a response has
        // arrived.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            page = 1;
            getPresenter().commentPost(String.valueOf(page), typeId, false);
            refreshLayout.finishRefresh(2000);
        });
        binding.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // After two load-mores the page is 3; a pull-to-refresh resets it to 1.
            page++;
            getPresenter().commentPost(String.valueOf(page), typeId, false);
            refreshLayout.finishLoadMore(2000);
        });
    }

    @Override
    public void showImages(List<String> data) {
        // Each call appends to photoModels and hands that same list to the adapter, so repeated
        // calls add to the earlier entries.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setPath(data.get(i));
                photoModels.add(photoModel);
            }
            photoAdapter.setNewData(this.photoModels);
        }
    }

    @Override
    public void showRelatedPosts(List<DynamicModel> datas) {
        if (datas != null && datas.size() > 0) {
            if (page == 1) {
                // The adapter keeps datas, and dynamicModels gets the same element references, so
                // setCheck in the click handler changes the objects the adapter draws.
                dynamicAdapter.setNewData(datas);
                dynamicModels.clear();
                dynamicModels.addAll(datas);
            } else {
                dynamicAdapter.addData(datas);
                dynamicModels.addAll(datas);
            }
        } else {
            // An empty first page clears both lists and shows the no-data view. An empty later
            // page changes nothing, although page has already been incremented.
            if (page == 1) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null, false);
                ((TextView) view.findViewById(R.id.tv_hint)).setText("还没有发布动态呦！");
                dynamicAdapter.setNewData(new ArrayList<>());
                dynamicModels.clear();
                dynamicAdapter.setEmptyView(view);
            }
        }
    }

    @Override
    public void showPostDetail(CommonModel data) {
        if (data != null) {
            // The preset list is replaced even when null; showStarShortageDialog checks for null
            // and empty before opening the price list.
            vipModels = data.getStarMoneyDTOList();
            // An empty balance keeps the previous starBalance.
            if (!TextUtils.isEmpty(data.getBalance())) {
                starBalance = Integer.parseInt(data.getBalance());
            }
        }
    }

    @Override
    public void showCommentError(String data) {
        // For example, "5" is stored as the per-item cost and shown as "5星星 / 张".
        if (!TextUtils.isEmpty(data)) {
            starCount = data;
            binding.tvCount.setText(data + "星星 / 张");
        }
    }

    @Override
    public void showLiked() {
        // Shown after a photo submission; the dialog's OK button closes the screen.
        showTwoButtonDialog("发布成功，正在审核中", "您的照片将在通过审核后进行发布");
    }

    @Override
    public void showUnliked() {
        // Posts TopDynamicEvent before the dialog so that other subscribers can react to the
        // pinned post.
        EventBus.getDefault().post(new TopDynamicEvent());
        showTwoButtonDialog("置顶成功", "您的动态已经置顶成功，快去看看吧～");
    }

    @Override
    public void showNoPost() {
        showStarShortageDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_btn://返回
                finish();
                break;
            case R.id.right_text_btn:
                // Submits only when a photo has been chosen.
                if (!TextUtils.isEmpty(selectedPhotoPath)) {
                    getPresenter().reportPost(selectedPhotoPath);
                }
                break;
            case R.id.tv_top_dynamic://动态置顶
                // Example: a starCount of "10" with a balance of 6 opens the shortage dialog; with
                // a balance of 12 and a selected post, deletePost runs with that post's id.
                // Without a selection nothing happens.
                if (TextUtils.isEmpty(starCount)) {
                    break;
                }
                if (starBalance < Integer.parseInt(starCount)) {
                    showStarShortageDialog();
                } else {
                    if (!TextUtils.isEmpty(selectedDynamicId)) {
                        getPresenter().deletePost(selectedDynamicId);
                    }
                }
                break;
        }
    }

    /**
     * Re-issues the likePost request each time a ManageTaskEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageTask(ManageTaskEvent event) {
        getPresenter().likePost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(RechargeResultEvent event) {
        // Reacts only to recharge events with fromWhere 11, the value showChargeType passes to
        // createOrder; it re-requests likePost and shows the stars gained.
        if (event != null && event.fromWhere == 11) {
            getPresenter().likePost();
            paySuccessHint();
        }
    }

    /**
     * 星星不足对话框
     */
    private void showStarShortageDialog() {
        // Built once; the hint text keeps the starCount from the first call.
        if (starShortageDialog == null) {
            starShortageDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_six)
                    .setText(R.id.tv_title, "星星余额不足")
                    .setText(R.id.tv_hint, "置顶动态需要" + starCount + "星星，您的星星不足\n星星可以通过做任务或充值来获得")
                    .setOnClickListener(R.id.iv_close, view -> starShortageDialog.dismiss())
                    .setOnClickListener(R.id.tv_ok, view -> {
                        // OK opens the task dialog. Cancel opens the price list, but only if
                        // presets exist.
                        showTaskWindow();
                        starShortageDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_cancel, view -> {
                        if (vipModels != null && vipModels.size() > 0) {
                            showStarPrice(vipModels);
                        }
                        starShortageDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    })
                    .build();
        }
        starShortageDialog.show();
    }

    /**
     * 星星价格表
     */
    private void showStarPrice(List<VipModel> vipModels) {
        // One-element holder, so the lambdas and the click listener can change the chosen id; it
        // starts at the first preset.
        String[] selectedId = new String[1];
        selectedId[0] = vipModels.get(0).getId();
        // The dialog, its adapter and its listeners are built only on the first call; later calls
        // just show it again, with the price chosen before.
        if (starPriceDialog == null) {
            // Preset for the success dialog's "+" text; price taps update it.
            priceMessage = vipModels.get(0).getMessage();
            starPriceDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_star_price_list_layout)
                    .setOnClickListener(R.id.iv_close, view -> starPriceDialog.dismiss())
                    .setOnClickListener(R.id.tv_go_buy, v -> {
                        // Buying needs the agreement box checked; otherwise a toast asks the user
                        // to read and tick the member service agreement.
                        if (agreementCheckBox != null && agreementCheckBox.isChecked()) {
                            showChargeType(selectedId[0]);
                            starPriceDialog.dismiss();
                        } else {
                            ToastUtils.showShort("请阅读并勾选" + baseContext.getResources().getString(R.string.member_service_agreement));
                        }
                    })
                    .setGravity(Gravity.BOTTOM)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    })
                    .build();
            // These views exist only after build(), so they are looked up from the built dialog.
            agreementCheckBox = (CheckBox) starPriceDialog.findView(R.id.checkbox);
            TextView agreementTextView = (TextView) starPriceDialog.findView(R.id.checkbox_tv);
            RecyclerView priceRecyclerView = (RecyclerView) starPriceDialog.findView(R.id.rv_price_list);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            priceRecyclerView.setLayoutManager(mLinearLayoutManager);
            BaseQuickAdapter priceAdapter = new StarPriceAdapter(R.layout.adapter_star_price_item);
            priceRecyclerView.setAdapter(priceAdapter);
            priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice over all presets: tapping position 2 of three sets only index
                    // 2 selected, stores its id and message, and redraws the whole list.
                    for (int i = 0; i < vipModels.size(); i++) {
                        if (i == position) {
                            vipModels.get(i).setSelect(true);
                            selectedId[0] = vipModels.get(i).getId();
                            priceMessage = vipModels.get(i).getMessage();
                        } else {
                            vipModels.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            // Preselects the first preset, which matches the initial selectedId[0] and
            // priceMessage.
            vipModels.get(0).setSelect(true);
            priceAdapter.setNewData(vipModels);

            // Tapping the agreement text opens it in the common web view activity, titled with the
            // same string resource.
            agreementTextView.setOnClickListener(view -> {
                IntentUtils.toCommonWebviewActivity(baseContext, "http://app.example/uagreement.html"
                        , baseContext.getResources().getString(R.string.member_service_agreement));
            });

        }
        starPriceDialog.show();
    }

    /**
     * 充值方式选择
     */
    private void showChargeType(String id) {
        // Unlike the other dialogs, this one is rebuilt on every call, so it always uses the id
        // passed in.
        payTypeDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, view -> payTypeDialog.dismiss())
                .setOnClickListener(R.id.tv_alipay_type, view -> {//支付宝支付
                    OrderUtils orderUtils = new OrderUtils();
                    // Creates a recharge order for the chosen preset, paid by the chosen method;
                    // the result comes back through onEventPaySuccess.
                    orderUtils.createOrder(this, id, "RECHARGE", "ALIPAY", 11);
                    payTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, view -> {//微信支付
                    OrderUtils orderUtils = new OrderUtils();
                    orderUtils.createOrder(this, id, "RECHARGE", "WECHART", 11);
                    payTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    return false;
                })
                .build();
        payTypeDialog.show();
    }

    /**
     * 充值成功
     */
    private void paySuccessHint() {
        // The text is set at build time and again before each show, since priceMessage may change
        // after the first build.
        if (paySuccessDialog == null) {
            paySuccessDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_pay_success_layout)
                    .setOnClickListener(R.id.tv_ok, view -> paySuccessDialog.dismiss())
                    .setText(R.id.tv_star_count, "+" + priceMessage)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    })
                    .build();
        }
        ((TextView) paySuccessDialog.findView(R.id.tv_star_count)).setText("+" + priceMessage);

        paySuccessDialog.show();
    }

    private void showTwoButtonDialog(String title, String content) {
        // Built once, so later calls reuse the title and content from the first call.
        if (twoButtonDialog == null) {
            twoButtonDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_two)
                    .setText(R.id.tv_title, title)
                    .setText(R.id.tv_content, content)
                    .setOnClickListener(R.id.tv_ok, view -> {
                        // Not cancelable, so OK is the only way out; it also finishes the
                        // activity.
                        twoButtonDialog.dismiss();
                        finish();
                    })
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> {
                        return false;
                    })
                    .build();
        }
        twoButtonDialog.show();
    }

    /**
     * 跳转去做任务
     */
    public void showTaskWindow() {
        // Task dialog shown after the user chooses to earn stars; setCancelable(false) keeps it
        // open until its own controls close it.
        FragmentManager fragmentManager = getFragmentManager();
        DialogFragment dialogFragment = TaskDialogFragment.newInstance();
        dialogFragment.show(fragmentManager, "task_dialog_fragment");
        dialogFragment.setCancelable(false);
    }
}
