/*
 * Shows a list of common questions from QuestionPresenter and opens each entry's content URL in a
 * web view titled with a fixed label. init sets up the title and list, then makes two presenter
 * requests. The showLabels and showMessage callbacks fill labelList and phoneNumber, which the
 * click handlers later read. The phone row opens a confirm dialog that hands the number to the
 * dialer. The feedback title button and the service row both open the publish screen with code 2.
 */
package com.mivotia.xp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.OtherQuestionBinding;
import app.presenter.QuestionPresenter;
import app.contract.QuestionContract;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.ui.adapter.OtherQuestionAdapter;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherQuestionActivity extends BaseActivity<OtherQuestionBinding, QuestionPresenter>
        implements QuestionContract.View2, ViewClickListener {
    /**
     * Replaced together with the adapter's data in showLabels, so an adapter position indexes the
     * same item here. It starts empty.
     */
    public List<LabelModel> labelList = new ArrayList<>();
    public OtherQuestionAdapter adapter;
    /**
     * Set only when the presenter calls showMessage. A call tap before that does nothing.
     */
    public String phoneNumber;
    public CustomDialog callDialog;

    @Override
    public int initContentView() {
        return R.layout.activity_other_question;
    }

    private void showCallDialog(final String phoneNumber) {
        // Each call builds a new dialog and replaces the stored reference that the button handlers
        // dismiss.
        callDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_common_type_one)
                .setText(R.id.tv_title, "人工电话")
                .setText(R.id.tv_hint, "拨打电话  " + phoneNumber)
                .setText(R.id.tv_ok, "确定")
                .setOnClickListener(R.id.tv_ok, view -> {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    this.startActivity(intent);
                    callDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_cancel, view -> {
                    callDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false).build();
        callDialog.show();
    }

    private void setupListeners() {
        binding.setViewModel(this);
        binding.titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPublishDynamicActivity(OtherQuestionActivity.this, 2);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the position from the adapter against labelList, which match because
                // showLabels sets both at once.
                IntentUtils.toCommonWebviewActivity(OtherQuestionActivity.this, labelList.get(position).getContentUrl(), "问题详情");
            }

        });
    }

    @Override
    public void showMessage(String phoneNumber) {
        // Only stores the number; the dialog appears when the phone row is tapped.
        this.phoneNumber = phoneNumber;

    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setPadding(true);
        binding.titleView.setTitleContent("常见问题");
        binding.titleView.setRightText2("反馈");
        binding.titleView.setLeftBackFinish(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new OtherQuestionAdapter(R.layout.adapter_other_question_item);
        binding.recyclerView.setAdapter(adapter);
        setupListeners();
        getPresenter().refreshQuestions();
        getPresenter().getQuestionList("-1", "-1");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_custom_call:
                // A tap before showMessage has delivered a number does nothing.
                if (phoneNumber != null) {
                    showCallDialog(phoneNumber);
                }
                break;
            case R.id.rl_custom_service:
                IntentUtils.toPublishDynamicActivity(this, 2);
                break;
        }
    }

    @Override
    public void showLabels(List<LabelModel> labelList) {
        // Null or empty results keep the previous list and adapter data.
        if (labelList != null && labelList.size() > 0) {
            adapter.setNewData(labelList);
            this.labelList = labelList;
        }
    }

    @Override
    public QuestionPresenter createPresenter() {
        return new QuestionPresenter(this, this);
    }
}
