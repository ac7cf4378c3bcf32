/*
 * Lets the user rate another user with a score from 1 to 5 and up to three labels, then submits
 * both through the presenter. init wires the score markers and the label layout and asks the
 * presenter for labels filtered by the sex passed in the intent. showLabelList later supplies the
 * list that the label click handler indexes into. The chosen labels stay in selectedLabels and the
 * chosen score in score until the confirm button sends them.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.address.ViewClickListener;
import app.databinding.EvaluateUserBinding;
import app.presenter.EvaluationPresenter;
import app.contract.LabelSelectContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.AutoFillLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluateUserActivity extends BaseActivity<EvaluateUserBinding, EvaluationPresenter> implements LabelSelectContract.View2, ViewClickListener {
    /**
     * Intent extra key for the rated user's sex, read in init and passed to loadLabelsByType.
     */
    public static final String userSexExtraKey = "EvaluateUserActivity.tag_user_sex";
    public List<ImageView> scoreViews = new ArrayList<>();
    /**
     * Score as a string "1" to "5"; it stays null until chosen, which blocks submission.
     */
    public String score;
    public List<LabelModel> selectedLabels = new ArrayList<>();
    /**
     * Replaced as a whole by showLabelList; positions reported by the label layout index into this
     * list.
     */
    public List<LabelModel> labelList = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_evaluate_user;
    }

    @Override
    public EvaluationPresenter createPresenter() {
        return new EvaluationPresenter(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Insertion order sets the score indices: highlightScore(0) shows imageViewFour for score
        // 1, up to index 4 (imageViewOne) for score 5.
        scoreViews.add(binding.imageViewFour);
        scoreViews.add(binding.imageViewSix);
        scoreViews.add(binding.imageViewFive);
        scoreViews.add(binding.imageViewTwo);
        scoreViews.add(binding.imageViewOne);
        binding.autoFillLayout.setAdapter(new AutoFillLayout.LabelAdapter());
        setupLabelLayout();
        getPresenter().clearLabels();
        //获取标签列表，传入用户性别
        getPresenter().loadLabelsByType(getIntent().getStringExtra(userSexExtraKey));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ll_five:
                this.score = "5";
                highlightScore(4);
                break;
            case R.id.ll_four:
                this.score = "4";
                highlightScore(3);
                break;
            case R.id.ll_one:
                this.score = "1";
                highlightScore(0);
                break;
            case R.id.ll_three:
                this.score = "3";
                highlightScore(2);
                break;
            case R.id.ll_two:
                this.score = "2";
                highlightScore(1);
                break;
            case R.id.tv_ok:
                if (!TextUtils.isEmpty(score)) {
                    String labelStr = "";
                    // Builds a comma-separated id list and then drops the trailing comma; e.g. ids
                    // 7 and 12 give "7,12," and then "7,12". With no labels selected, null is sent
                    // instead.
                    for (LabelModel label : selectedLabels) {
                        labelStr = labelStr + label.getId() + ",";
                    }
                    if (!TextUtils.isEmpty(labelStr)) {
                        getPresenter().saveLabels(score, labelStr.substring(0, labelStr.length() - 1));
                    } else {
                        getPresenter().saveLabels(score, null);
                    }
                } else {
                    ToastUtils.showShort("请选择评分！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the marker at position and hides the others with INVISIBLE, so they keep their
     * space in the layout.
     */
    private void highlightScore(int position) {
        for (int i = 0; i < scoreViews.size(); i++) {
            if (position == i) {
                scoreViews.get(i).setVisibility(View.VISIBLE);
            } else {
                scoreViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setupLabelLayout() {
        binding.setPresenter(this);
        binding.autoFillLayout.setOnItemClickListener(new AutoFillLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // A tap toggles the label: a selected one is cleared and restyled, and an
                // unselected one is added only while fewer than three are chosen; otherwise a
                // toast states the limit.
                if (labelList.get(position).isSelect()) {
                    labelList.get(position).setSelect(false);
                    textView.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    textView.setTextColor(getResources().getColor(R.color.color_3D4145));
                    // The object removed is the same instance from labelList that was added on
                    // selection, so remove finds it.
                    selectedLabels.remove(labelList.get(position));
                } else {
                    if(selectedLabels.size()<3){
                        labelList.get(position).setSelect(true);
                        textView.setBackgroundResource(R.drawable.color_27e08b_10dp_solid_shape);
                        textView.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        selectedLabels.add(labelList.get(position));
                    }else{
                        ToastUtils.showShort("最多选三个标签");
                    }
                }
            }
        });
    }

    @Override
    public void showSelectedUser(UserModel userModel) {
        if (userModel != null) {
            GlideUtil.getInstance().loadCircleImage(this, binding.imageViewSeven, userModel.getHeadImagePath());
            binding.textViewFour.setText(userModel.getNickName());
            binding.textViewOne.setText(userModel.getStar());
            binding.textViewThree.setText(userModel.getTime());
        }
    }

    @Override
    public void showLabelList(List<LabelModel> results) {
        // Keeps the given list itself, so click positions match what setData displays.
        labelList = results;
        binding.autoFillLayout.setData(this, labelList);
    }
}
