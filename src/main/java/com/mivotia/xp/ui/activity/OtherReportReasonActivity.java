/*
 * Collects a free-text "other" reason for reporting a user and submits it. The reported user
 * arrives as a serializable intent extra under REPORTED_USER_TAG. init shows that user's avatar
 * and nickname, then adds a text watcher that keeps the submit control disabled until the trimmed
 * reason is non-empty. A click on tv_ok sends the report through the presenter with type 2. A
 * ReportSuccessEvent on the event bus carrying fromWhere 2 then opens a success dialog, and that
 * dialog's button closes the activity.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.ReportReasonBinding;
import app.presenter.UserActionPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.ReportSuccessEvent;
import com.mivotia.xp.util.GlideUtil;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class OtherReportReasonActivity extends BaseActivity<ReportReasonBinding, UserActionPresenter> implements ViewClickListener {

    /**
     * Trimmed text of the input. It stays null until the user types, and whitespace-only input
     * becomes the empty string.
     */
    public String otherReason;
    /**
     * Built on the first success event and reused for any later ones.
     */
    public CustomDialog successDialog;
    public static final String REPORTED_USER_TAG = "OtherReportReasonActivity.tag_reported_user";
    public UserModel reportedUser;

    @Override
    public UserActionPresenter createPresenter() {
        return new UserActionPresenter(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_other_report_reason;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // May be null when the extra is absent; the header then stays blank and clicks on tv_ok do
        // nothing.
        reportedUser = (UserModel) getIntent().getSerializableExtra(REPORTED_USER_TAG);
        binding.setViewModel(this);
        binding.titleView.setLeftVisible(true);
        binding.titleView.setLeftImgBtn(R.mipmap.ym_guanbi);
        binding.titleView.setTitleContent("填写其他原因");
        binding.titleView.setLeftBackFinish(this);
        // Disabled up front because the input starts empty; the watcher below is what enables it.
        binding.reasonText2.setEnabled(false);
        if (reportedUser != null){
            GlideUtil.getInstance().loadCircleImage(this, binding.clearIcon, reportedUser.getHeadImagePath());
            binding.reasonText3.setText(reportedUser.getNickName());
        }
        //监听事件总线 接收event事件
        registerEventListener();
        bindReasonWatcher();
    }

    /**
     * 绑定其他原因的输入
     */
    private void bindReasonWatcher() {
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, typing only spaces disables the control just like an empty
                // field.
                otherReason = s.toString().trim();
                if (TextUtils.isEmpty(otherReason)) {
                    binding.reasonText2.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.reasonText2.setEnabled(false);
                } else {
                    binding.reasonText2.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.reasonText2.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (reportedUser != null) {
                    // The third argument 2 is the same value the success handler checks in
                    // event.fromWhere, which pairs this submission with its confirmation.
                    getPresenter().searchByType(reportedUser.getUserId(), otherReason, 2);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventReportSuccess(ReportSuccessEvent event) {
        // Events with any other fromWhere value belong to other report flows and are ignored here.
        if (event != null && event.fromWhere == 2) {
            showSuccessDialog();
        }
    }

    /**
     * 提交成功
     */
    private void showSuccessDialog() {
        if (this.successDialog == null) {
            this.successDialog = CustomDialog.Builder.createDefault(this)
                    .setLayoutRes(R.layout.dialog_common_type_three)
                    .setText(R.id.tv_title, "举报成功")
                    .setText(R.id.tv_content, "对于您提交的举报信息，我们会马上进行处理，谢谢您的支持")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, view -> {
                        successDialog.dismiss();
                        // Finishing happens only through this button, so cancelling the dialog
                        // with back keeps the page open.
                        finish();
                    }).setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
        }
        successDialog.show();
    }
}
