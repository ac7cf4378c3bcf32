/*
 * Lets the user pick a match filter (sex, a label and four slider values) and stores it. init
 * loads the last saved FilterModel through restoreFilter and moves the sliders to it with
 * simulated touches posted after a delay, and each slider's listener copies its values into text
 * views. Sex taps reload labels through the presenter, and label taps keep at most one LabelModel
 * selected in labelList and record its id in labelId. submitFilter builds the model from sex,
 * labelId and the text views rather than the sliders, saves it, posts FilterMatchEvent and closes
 * the screen.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.address.ViewClickListener;
import app.contract.LabelContract;
import app.databinding.MatchFilterBinding;
import app.presenter.LabelPresenterImpl;

import com.pelrinix.BidirectionalSeekBar;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.event.FilterMatchEvent;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.widget.AutoFillLayout;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * @desc: 匹配筛选页面
 */
public class MatchFilterActivity extends BaseActivity<MatchFilterBinding, LabelPresenterImpl> implements
        LabelContract.LabelView, ViewClickListener {
    /**
     * Sex tabs in the order selectSex uses: index 0 is all, 1 male and 2 female, matching the
     * positions onClick passes.
     */
    public List<TextView> tabViews = new ArrayList<>();
    public List<LabelModel> labelList = new ArrayList<>();
    /**
     * Screen width in pixels, read in init before restoreFilter; the slider helpers divide it into
     * steps when they compute touch positions.
     */
    public int screenWidth;
    public String maleText;
    public String femaleText;

    public FilterModel filterModel;
    /**
     * Starts as "ALL" and is replaced only by selectSex; submitFilter stores it as it is.
     */
    public String sex = "ALL";
    /**
     * Holds the id of the last tapped label, "ALL" after a reset, or null after a sex change.
     * submitFilter saves "ALL" when this is null or empty.
     */
    public String labelId;

    @Override
    public int initContentView() {
        return R.layout.activity_match_filter;
    }

    @Override
    public LabelPresenterImpl createPresenter() {
        return new LabelPresenterImpl(this, this);
    }

    @Override
    public void init(Bundle bundle) {
        maleText = baseContext.getResources().getString(R.string.MALE);
        femaleText = baseContext.getResources().getString(R.string.FEMALE);

        binding.titleBar.setLeftVisible(true);
        binding.titleBar.setTitleContent("筛选");
        tabViews.add(binding.tvOption9);
        tabViews.add(binding.tvOption10);
        tabViews.add(binding.tvOption11);
        screenWidth = SizeUtils.getScreenWidth();
        bindListeners();
        restoreFilter();
    }

    private void bindListeners() {
        binding.setModel(this);
        binding.titleBar.setLeftBackFinish(this);
        binding.titleBar.setLeftImgBtn(R.mipmap.ym_guanbi);

        // In the code here the value text views change only through these listeners, and
        // submitFilter reads those texts, so a slider whose listener never fired saves whatever
        // its text views already held.
        binding.seekBarDistance.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int minValue, int maxValue) {
                binding.tvOption6.setText(minValue + "");
                binding.tvOption5.setText(maxValue + "");
            }
        });

        // Only the lower value is shown. submitFilter saves tvOption4 as the distance, and
        // restoreFilter feeds the saved distance back into this slider as its start.
        binding.seekBarHeight.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int minValue, int maxValue) {
                binding.tvOption4.setText(minValue + "");
            }
        });

        binding.seekBarIncome.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int minValue, int maxValue) {
                binding.tvOption13.setText(minValue + "");
                binding.tvOption12.setText(maxValue + "");
            }
        });

        binding.seekBarAge.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int minValue, int maxValue) {
                binding.tvOption2.setText(minValue + "");
                binding.tvOption1.setText(maxValue + "");
            }
        });

        // The tapped item is highlighted and its id is kept in labelId, and every other item is
        // cleared. A position outside labelList clears all items and leaves labelId unchanged.
        binding.filterLayout.setOnItemClickListener(new AutoFillLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                for (int i = 0; i < labelList.size(); i++) {
                    if (i == position) {
                        labelList.get(i).setSelect(true);
                        binding.filterLayout.highlightItem(i);
                        labelId = labelList.get(i).getId();
                    } else {
                        labelList.get(i).setSelect(false);
                        binding.filterLayout.resetItem(i);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetFilter();
                break;

            case R.id.tv_ok:
                submitFilter();
                break;

            case R.id.tv_sex_all:
                selectSex(0, "ALL");
                break;

            case R.id.tv_sex_boy:
                selectSex(1, "MALE");
                break;

            case R.id.tv_sex_girl:
                selectSex(2, "FEMALE");
                break;

            default:
                break;
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetFilter() {
        // Taps the first sex tab through its click handling. labelId is assigned after the tap, so
        // "ALL" is what stays even if that handling clears labelId.
        binding.tvOption9.performClick();
        labelId = "ALL";
        // Each reset is posted with a 0 ms delay, so the sliders move on a later pass of the
        // message loop, after this method returns.
        resetSeekBarRange(binding.seekBarHeight, 1, 100, 0);
        resetSeekBarRange(binding.seekBarDistance, 0, 300, 0);
        resetSeekBarRange(binding.seekBarIncome, 0, 300, 0);
        resetSeekBarRange(binding.seekBarAge, 18, 99, 0);
    }

    /**
     * 显示上一次的筛选项
     */
    private void restoreFilter() {
        // When no filter was saved, nothing is moved and the sliders keep their layout state.
        filterModel = SaveModelToSPUtil.getMatchFilterInfo();
        if (null != filterModel) {
            // Each saved field must be an integer string, or Integer.parseInt throws
            // NumberFormatException here. Because the delay is 1000 ms, the delayedMillis == 0
            // branch in setSeekBarRange does not run, so the listeners end on the restored values.
            setSeekBarRange(binding.seekBarHeight, 1, 100, Integer.parseInt(filterModel.getDistance()), 100, 1000);
            setSeekBarRange(binding.seekBarDistance, 0, 300, Integer.parseInt(filterModel.getHeightStart()), Integer.parseInt(filterModel.getHeightEnd()), 1000);
            setSeekBarRange(binding.seekBarIncome, 0, 300, Integer.parseInt(filterModel.getWeightStart()), Integer.parseInt(filterModel.getWeightEnd()), 1000);
            setSeekBarRange(binding.seekBarAge, 18, 99, Integer.parseInt(filterModel.getAgeStart()), Integer.parseInt(filterModel.getAgeEnd()), 1000);
        }
        // 需要延时操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after init, before the 1000 ms slider runnables, so the first sex
                // tab's click handling happens before the sliders move.
                binding.tvOption9.performClick();
            }
        }, 200);
    }

    /**
     * 保存筛选信息
     */
    private void submitFilter() {
        // Uses the model loaded by restoreFilter, or a new one when none was saved.
        if (null == filterModel) {
            filterModel = new FilterModel();
        }
        filterModel.setSex(sex);
        // A null or empty labelId is saved as "ALL". This covers a sex change with no label tapped
        // since.
        if (!TextUtils.isEmpty(labelId)) {
            filterModel.setLabelId(labelId);
        } else {
            filterModel.setLabelId("ALL");
        }
        // The field names differ from the sliders. tvOption4 (height slider) is saved as distance,
        // tvOption6 and tvOption5 (distance slider) as height start and end, and tvOption13 and
        // tvOption12 (income slider) as weight start and end.
        filterModel.setDistance(binding.tvOption4.getText().toString());
        filterModel.setHeightStart(binding.tvOption6.getText().toString());
        filterModel.setHeightEnd(binding.tvOption5.getText().toString());

        filterModel.setWeightStart(binding.tvOption13.getText().toString());
        filterModel.setWeightEnd(binding.tvOption12.getText().toString());

        filterModel.setAgeStart(binding.tvOption2.getText().toString());
        filterModel.setAgeEnd(binding.tvOption1.getText().toString());

        // The filter is saved before the event is posted, so a subscriber that reads the stored
        // filter on FilterMatchEvent sees the new values.
        SaveModelToSPUtil.saveMatchFilterInfo(filterModel);
        EventBus.getDefault().post(new FilterMatchEvent());
        finish();
    }

    /**
     * 展示标签
     * @param labelModels
     */
    @Override
    public void showLabels(List<LabelModel> labelModels) {
        this.labelList = labelModels;
        binding.filterLayout.setAdapter(new AutoFillLayout.LabelAdapter());
        binding.filterLayout.setData(this, this.labelList);
    }

    /**
     * 选择性别
     * @param position
     * @param sexSelected
     */
    private void selectSex(int position, String sexSelected) {
        for (int i=0; i<tabViews.size(); i++) {
            if (i == position) {
                tabViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_27E08B));
                tabViews.get(i).setBackgroundResource(R.drawable.color_27e08b_10dp_stroke_shape);
            } else {
                tabViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_3D4145));
                tabViews.get(i).setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            }
        }
        // labelId is cleared when the sex changes, since the label list is reloaded.
        labelId = null;
        // sex is set before the label request, so submitFilter saves the new sex even if the new
        // labels have not arrived yet.
        sex = sexSelected;
        getPresenter().loadLabels(sexSelected);
    }

    /**
     * 设置seekBar的最大值，最小值，起始值，末尾值 -- 双向滑动
     *
     * @param seekBar    滑动条
     * @param minValue   data level 中的最小值
     * @param maxValue   data level 中的最大值
     * @param startValue 设置显示选中区间起始值
     * @param endValue   设置显示选中区间末尾值
     * @param delayedMillis 延时毫秒数
     */
    private void setSeekBarRange(final com.mivotia.xp.widget.BidirectionalSeekBar seekBar, final int minValue,
                                 final int maxValue, int startValue, int endValue, int delayedMillis) {
        // Values become offsets from minValue. For age (18 to 99, span 81) restored to 25–60 on a
        // 1080 px screen where 30 dp is 90 px: startVal is 7 and endVal 42. The step is (1080 −
        // 90) / 81 = 12 by integer division, so the start thumb is dragged to 84 and the end thumb
        // to 504.
        final int startVal = startValue - minValue;
        final int endVal = endValue - minValue;
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A start equal to minValue (startVal 0) leaves the start thumb alone. Likewise,
                // the end thumb moves only when endVal is below the full span.
                if (startVal > 0) {
                    seekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                    seekBar.simulateTouch(startVal * ((screenWidth - SizeUtils.dp2px(30.0F)) / (maxValue - minValue)), 2, 16);
                }
                if (endVal < maxValue - minValue) {
                    seekBar.simulateTouch(screenWidth - SizeUtils.dp2px(10.0F), 0, 17);
                    seekBar.simulateTouch(endVal * ((screenWidth - SizeUtils.dp2px(30.0F)) / (maxValue - minValue)), 2, 17);
                }
                // The listener gets the requested values, not values read back from the bar, so
                // the text views show exactly startValue and endValue.
                if (startVal > 0 || endVal < maxValue - minValue) {
                    seekBar.rangeListener.onRangeChanged(startValue, endValue);
                }
                // With a 0 ms delay the listener is called again with the full range, which
                // overrides the values reported just above.
                if (delayedMillis == 0) {
                    seekBar.rangeListener.onRangeChanged(minValue, maxValue);
                }
            }
        }, delayedMillis);

    }

    /**
     * 设置seekBar的最大值，最小值，起始值，末尾值 -- 单向滑动
     *
     * @param seekBar 滑动条
     * @param minValue    data level 中的最小值
     * @param maxValue    data level 中的最大值
     * @param startValue 设置显示选中区间起始值
     * @param endValue   设置显示选中区间末尾值
     * @param delayedMillis 延时毫秒数
     */
    private void setSeekBarRange(final SingleRectionalSeekBar seekBar, final int minValue,
                                 final int maxValue, int startValue, int endValue, int delayedMillis) {
        // Only the start value moves the thumb; endValue is only passed on to the listener. A
        // start equal to minValue leaves both the bar and the text views untouched.
        final int startVal = startValue - minValue;
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (startVal > 0) {
                    seekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                    seekBar.simulateTouch(startVal * ((screenWidth - SizeUtils.dp2px(30.0F)) / (maxValue - minValue)), 2, 16);
                    seekBar.rangeListener.onRangeChanged(startValue, endValue);
                }
            }
        }, delayedMillis);

    }

    /**
     * 重置seekBar -- 双向滑动
     *
     * @param seekBar 滑动条
     * @param minValue    data level 中的最小值
     * @param maxValue    data level 中的最大值
     * @param delayedMillis 延时毫秒数
     */
    private void resetSeekBarRange(final com.mivotia.xp.widget.BidirectionalSeekBar seekBar, final int minValue,
                                   final int maxValue, int delayedMillis) {
        // Drags the start thumb to screenWidth and the end thumb to a negative position. For age,
        // with span 81 and a 12 px step, that target is −81 × 12 = −972. The listener then reports
        // minValue and maxValue whatever the bar ends up showing.
        final int fixedValue = maxValue - minValue;
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                seekBar.simulateTouch(screenWidth, 2, 16);
                seekBar.simulateTouch(screenWidth - SizeUtils.dp2px(10.0F), 0, 17);
                seekBar.simulateTouch(-fixedValue * ((screenWidth - SizeUtils.dp2px(30.0F)) / (maxValue - minValue)), 2, 17);
                seekBar.rangeListener.onRangeChanged(minValue, maxValue);
            }
        }, delayedMillis);
    }

    /**
     * 重置seekBar -- 单向滑动
     *
     * @param seekBar 滑动条
     * @param minValue    data level 中的最小值
     * @param maxValue    data level 中的最大值
     * @param delayedMillis 延时毫秒数
     */
    private void resetSeekBarRange(final SingleRectionalSeekBar seekBar, final int minValue,
                                   final int maxValue, int delayedMillis) {
        // Drags the single thumb to span × step, which is 81 × 12 = 972 for age, then reports the
        // full range to the listener.
        final int fixedValue = maxValue - minValue;
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                seekBar.simulateTouch(fixedValue * ((screenWidth - SizeUtils.dp2px(30.0F)) / (maxValue - minValue)), 2, 16);
                seekBar.rangeListener.onRangeChanged(minValue, maxValue);
            }
        }, delayedMillis);
    }
}
