/*
 * Collects sex, birthday, height and weight for the second profile step and saves them into the
 * stored PerfectInfoModel before opening the third step. Sex comes from two image taps in onClick.
 * Birthday and body size arrive through EventBus subscriber methods while the BirthdayPopup and
 * BodyInfoPopup pickers are shown from here. Every input change calls updateNextButtonState, which
 * enables tvLabelThree only when all four values are non-empty. A "tag_close_page" String event
 * finishes the page.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.address.BirthdayPopup;
import app.address.BodyInfoPopup;
import app.address.ViewClickListener;
import app.databinding.ActivityPerfectInfoTwoBinding;
import app.presenter.ProfileListPresenter;
import app.contract.BlankContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.model.event.PerfectInfoEvent;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PerfectInfoTwoActivity extends BaseActivity<ActivityPerfectInfoTwoBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {

    /**
     * Null until onEventGetBody runs; these four fields together gate the next button.
     */
    public String height;
    public String weight;
    public String birthday;
    /**
     * Set to "MALE" or "FEMALE" by the image taps.
     */
    public String sex;

    @Override
    public int initContentView() {
        return R.layout.activity_perfect_info_two;
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this,this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.titleView.setLeftImgBtn(R.mipmap.ym_fanhui);
        binding.titleView.setLeftVisible(true);
        // Disabled at start because all four fields are still null.
        binding.tvLabelThree.setEnabled(false);
        initListeners();
        registerEventListener();
    }

    private void initListeners() {
        binding.titleView.setLeftBackFinish(this);
        binding.setViewModel(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
            case R.id.iv_boy:
                sex = "MALE";
                // The two label colours mark the active choice: male highlights tvNext, female
                // highlights tvSkip.
                binding.tvNext.setTextColor(baseContext.getResources().getColor(R.color.colorAccent));
                binding.tvSkip.setTextColor(baseContext.getResources().getColor(R.color.color_CCD5D9));
                updateNextButtonState();
                break;
            case R.id.iv_girl:
                binding.tvSkip.setTextColor(baseContext.getResources().getColor(R.color.colorAccent));
                binding.tvNext.setTextColor(baseContext.getResources().getColor(R.color.color_CCD5D9));
                sex = "FEMALE";
                updateNextButtonState();
                break;
            case R.id.layout_select_birth://选择出生日期
                showBirthdayPicker();
                break;
            case R.id.layout_select_body://选择体型
                showBodyPicker();
                break;
            case R.id.tv_next_operate://下一步
                PerfectInfoModel infoModel = SaveModelToSPUtil.getPerfectData();
                if(infoModel != null){
                    infoModel.setSex(sex);
                    // Normalises the picked date by turning dots into dashes and removing spaces,
                    // e.g. "1995. 06. 12" becomes "1995-06-12".
                    infoModel.setBirthday(birthday.replace(".", "-").replace(" ",""));
                    infoModel.setHeight(height);
                    infoModel.setWeight(weight);
                    SaveModelToSPUtil.savePerfectData(infoModel);
                    // Moves to the next step only when a stored model exists.
                    IntentUtils.toPerfectInfoThreeActivity(this);
                }
                break;
        }
    }

    /**
     * 显示出生日期选择器
     */
    private void showBirthdayPicker() {
        final BirthdayPopup birthdayPopup = new BirthdayPopup(PerfectInfoTwoActivity.this);
        // Anchored to the bottom centre of scrollContent with zero offsets.
        birthdayPopup.showAtLocation(binding.scrollContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    /**
     * 显示体型选择器
     */
    private void showBodyPicker() {
        final BodyInfoPopup bodyInfoPopup = new BodyInfoPopup(this);
        bodyInfoPopup.showAtLocation(binding.scrollContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    private void updateNextButtonState() {
        // TextUtils.isEmpty counts both null and "" as missing, so a single unset field keeps the
        // button disabled.
        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight) &&
                !TextUtils.isEmpty(sex) && !TextUtils.isEmpty(birthday)) {

            binding.tvLabelThree.setEnabled(true);
            binding.tvLabelThree.setBackgroundResource(R.drawable.color_27e08b_24dp_solid_shape);
        } else {
            binding.tvLabelThree.setEnabled(false);
            binding.tvLabelThree.setBackgroundResource(R.drawable.color_dae0e3_24dp_solid_shape);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventClosePage(String message) {
        if("tag_close_page".equals(message)){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetBirthday(String content) {
        if(content != null){
            birthday = content;
            binding.tvLabelOne.setText(birthday);
            binding.tvLabelOne.setTextColor(ContextCompat.getColor(this, R.color.color_3D4145));
            updateNextButtonState();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventGetBody(PerfectInfoEvent infoEvent) {
        if(infoEvent != null){
            height = infoEvent.height;
            weight = infoEvent.weight;
            // Shows both values in one label, e.g. 170 and 60 give "170CM      .      60KG".
            binding.tvLabelTwo.setText(height + "CM      .      " + weight + "KG");
            binding.tvLabelTwo.setTextColor(ContextCompat.getColor(this, R.color.color_3D4145));
            updateNextButtonState();
        }
    }
}
