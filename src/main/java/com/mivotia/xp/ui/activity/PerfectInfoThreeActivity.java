/*
 * Lets the user choose up to three profile labels in the last profile step and saves the chosen
 * label ids into the stored PerfectInfoModel. On start it asks the presenter for labels, filtered
 * by the sex saved in the previous step, and the presenter delivers them back through
 * showLabelManage into an AutoFillLayout. Each tap toggles a label, keeping selectedLabels in step
 * with each LabelModel's select flag and enabling tvSecond only while something is selected. A
 * click on tv_next_operate joins the selected ids, saves them and calls the presenter's
 * resetLabels. OpenInstall install data can also write an inviter id into the same stored model.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.address.ViewClickListener;
import app.databinding.PerfectInfoThreeBinding;
import app.presenter.PerfectInfoPresenter;
import app.contract.LabelManageContract;

import com.fm.openinstall.listener.AppInstallAdapter;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.OutParamModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.util.JsonUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.AutoFillLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PerfectInfoThreeActivity extends BaseActivity<PerfectInfoThreeBinding, PerfectInfoPresenter> implements LabelManageContract.View2, ViewClickListener {

    /**
     * Holds the same LabelModel instances as allLabels, so remove() in the click handler finds the
     * exact object that add() put in.
     */
    public List<LabelModel> selectedLabels = new ArrayList<>();
    /**
     * Positions reported by fillLayout index into this list, which showLabelManage replaces whole.
     */
    public List<LabelModel> allLabels = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_perfect_info_three;
    }

    @Override
    public PerfectInfoPresenter createPresenter() {
        return new PerfectInfoPresenter(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setLeftVisible(true);
        binding.fillLayout.setAdapter(new AutoFillLayout.LabelAdapter());
        // Starts disabled because no label is selected yet.
        binding.tvSecond.setEnabled(false);
        registerEventListener();

        initListeners();

        // Filters labels by the sex saved in the previous step; when no model or no sex is stored
        // it asks for "ALL".
        PerfectInfoModel infoModel = SaveModelToSPUtil.getPerfectData();
        if(infoModel != null && !TextUtils.isEmpty(infoModel.getSex())){
            getPresenter().getLabels(infoModel.getSex());
        }else{
            getPresenter().getLabels("ALL");
        }

        // If the install data parses to a model with a non-empty uid, the stored profile is read,
        // given that uid as inviter id and written back.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                OutParamModel outParamModel = JsonUtil.jsonToObj(appData.getData(),OutParamModel.class);
                if(outParamModel != null && !TextUtils.isEmpty(outParamModel.getUid())){
                    PerfectInfoModel infoModel = SaveModelToSPUtil.getPerfectData();
                    infoModel.setInviterId(outParamModel.getUid());
                    SaveModelToSPUtil.savePerfectData(infoModel);
                }
            }
        });
    }

    private void initListeners() {
        binding.titleView.setLeftBackFinish(this);
        binding.setUser(this);
        binding.fillLayout.setOnItemClickListener(new AutoFillLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView view) {
                // A selected label is always deselected and restyled grey; an unselected one is
                // selected only while fewer than three are chosen. With three already selected, a
                // fourth tap shows a toast and changes nothing.
                if(allLabels.get(position).isSelect()){
                    allLabels.get(position).setSelect(false);
                    view.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                    view.setTextColor(getResources().getColor(R.color.color_3D4145));
                    selectedLabels.remove(allLabels.get(position));
                }else{
                    if(selectedLabels.size() < 3){
                        allLabels.get(position).setSelect(true);
                        view.setBackgroundResource(R.drawable.color_27e08b_10dp_solid_shape);
                        view.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        selectedLabels.add(allLabels.get(position));
                    }else{
                        ToastUtils.showShort("最多选三个标签");
                    }
                }
                // Recomputed after every tap from the list size, so deselecting the last label
                // disables the button again.
                if(selectedLabels.size() > 0){
                    binding.tvSecond.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
                    binding.tvSecond.setEnabled(true);
                }else{
                    binding.tvSecond.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
                    binding.tvSecond.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void showLabelManage(List<LabelModel> list) {
        // Only the reference is replaced; selectedLabels keeps whatever it held before.
        allLabels = list;
        binding.fillLayout.setData(this, allLabels);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventClosePage(String message) {
        // Only this exact string finishes the page; other String events are ignored here.
        if("tag_close_page".equals(message)){
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
            case R.id.tv_next_operate:
                // Each id gets a trailing comma, e.g. ids 4 and 9 give "4,9,", and the substring
                // below drops the last character to store "4,9".
                String selectTags = "";
                for(LabelModel label : selectedLabels){
                    selectTags += label.getId() + ",";
                }
                PerfectInfoModel infoModel = SaveModelToSPUtil.getPerfectData();
                if(infoModel != null){
                    infoModel.setLabel(selectTags.substring(0,selectTags.length() - 1));
                    SaveModelToSPUtil.savePerfectData(infoModel);
                    // Called only after the label string has been saved.
                    getPresenter().resetLabels();
                }
                break;
        }
    }
}
