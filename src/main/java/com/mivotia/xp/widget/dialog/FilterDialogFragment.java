/*
 * Presents a bottom-anchored dialog where the user picks a sex filter and sets a distance, two
 * numeric ranges and an age range on seek bars, then saves the choice. initView loads the stored
 * FilterModel for the calling screen (pick when fromWhere is 1, nearby otherwise), wires each
 * bar's listener to echo its values into text views, and restores the saved values. Restoring
 * writes the texts at once and, after a delay, moves the bar thumbs through simulated touches;
 * resetting moves them to their extremes. On OK the texts are read back into the model, persisted,
 * announced through EventBus, and the dialog closes.
 */
package com.mivotia.xp.widget.dialog;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.contract.BlankContract;
import app.databinding.FragmentFilterDialogBinding;
import app.presenter.ProfileListPresenter;
import app.address.ViewClickListener;

import com.pelrinix.BidirectionalSeekBar;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseDialogFragment;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.event.FilterNearbyEvent;
import com.mivotia.xp.model.event.FilterPickEvent;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FilterDialogFragment extends BaseDialogFragment<FragmentFilterDialogBinding, ProfileListPresenter> implements BlankContract.View2, ViewClickListener {

    /**
     * Bundle key under which newInstance stores fromWhere.
     */
    public static final String TAG_FROM_WHERE = "FilterDialogFragment.tag_from_where";

    /**
     * Calling-screen code: 1 uses the pick filter store and event, 3 hides the filter content and
     * skips the distance bar, and any other value uses the nearby store.
     */
    public int fromWhere;

    /**
     * Sex options in index order, 0 all, 1 male and 2 female, as selectSex uses them.
     */
    public List<TextView> sexTextViews = new ArrayList<>();

    public String allSexLabel = "ALL";
    public String maleLabel = "MALE";
    public String femaleLabel = "FEMALE";

    /**
     * selectedSex holds whatever label selectSex last received (a localized label after restoring,
     * the literal word after a tap) and is saved as the model's sex; selectedFilter is saved as
     * the model's filter.
     */
    public String selectedSex;
    public String selectedFilter;

    public int screenWidth;
    public FilterModel filterModel;

    /**
     * Set by resetFilters so any delayed restore runnables still pending return without moving the
     * bars back over the reset; restoreFilters clears it.
     */
    private boolean restoreCancelled;

    public static FilterDialogFragment newInstance(int fromWhere) {

        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_FROM_WHERE, fromWhere);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_filter_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        binding.setPageModel(this);

        // The defaults are replaced by localized strings. onClick stores the literal "ALL", "MALE"
        // or "FEMALE", and restoreFilters compares against those literal words.
        allSexLabel = mActivity.getResources().getString(R.string.all);
        maleLabel = mActivity.getResources().getString(R.string.MALE);
        femaleLabel = mActivity.getResources().getString(R.string.FEMALE);

        sexTextViews.add(binding.tvLable_00);
        sexTextViews.add(binding.tvLable_01);
        sexTextViews.add(binding.tvLable_02);

        screenWidth = SizeUtils.getScreenWidth();

        if (fromWhere == 3) {
            binding.llFilterContent.setVisibility(View.GONE);

        }
        if (fromWhere == 1) {
            filterModel = SaveModelToSPUtil.getPickFilterInfo();
        } else {
            filterModel = SaveModelToSPUtil.getNearbyFilterInfo();
        }

        // Each listener only copies the bar's values into its text views; saveFilters later reads
        // those texts, not the bars.
        binding.ageRangeBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftValue, int rightValue) {
                binding.tvConsumeNo1.setText("" + leftValue);
                binding.tvConsumeNo2.setText("" + rightValue);
            }
        });

        // The distance bar shows only its left value.
        binding.distanceBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftValue, int rightValue) {
                binding.tvConsumeNo0.setText("" + leftValue);
            }

        });
        binding.heightRangeBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftValue, int rightValue) {
                binding.tvConsumeNo3.setText("" + leftValue);
                binding.tvCons_4000.setText("" + rightValue);
            }
        });


        binding.valueBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int leftValue, int rightValue) {
                binding.tvOnline.setText("" + leftValue);
                binding.tvLable_03.setText("" + rightValue);
            }

        });

        // Runs after the listeners are set, because restoring works by calling them.
        restoreFilters();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window attributes are changed in place: an animation style, full screen width at the
        // current height, and anchoring to the bottom.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
        getDialog().getWindow().setLayout(SizeUtils.getScreenWidth(), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments fromWhere stays 0, which takes the nearby branches.
            fromWhere = getArguments().getInt(TAG_FROM_WHERE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close dismisses without saving; reset changes the bars but keeps the dialog open and
            // stores nothing until OK.
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                saveFilters();
                break;
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.tv_sex_all:
                selectedFilter = "ALL";
                selectSex(0, selectedFilter);
                break;
            case R.id.tv_sex_boy:
                selectedFilter = "MALE";
                selectSex(1, selectedFilter);
                break;
            case R.id.tv_sex_girl:
                selectedFilter = "FEMALE";
                selectSex(2, selectedFilter);
                break;
            default:
                break;
        }
    }

    private void resetFilters() {
        restoreCancelled = true;
        // Clicks the first sex label so its click handler returns the selection to "all".
        binding.tvLable_00.performClick();
        if (fromWhere != 3) {
            // Zero delays post the resets to run on the next pass of the message queue, ahead of
            // the 1000 ms restore runnables, which the flag then stops.
            applySingleReset(binding.distanceBar, 1, 100, 0);
        }
        applySeekReset(binding.ageRangeBar, 0, 300, 0);
        applySeekReset(binding.heightRangeBar, 0, 300, 0);
        applySeekReset(binding.valueBar, 18, 99, 0);
    }

    private void saveFilters() {
        // Texts from ageRangeBar are stored as height, from heightRangeBar as weight, and from
        // valueBar as age. restoreFilters feeds the same fields back into the same bars,
        // so a round trip is consistent.
        filterModel.setSex(selectedSex);
        filterModel.setDistance(binding.tvConsumeNo0.getText().toString());
        filterModel.setHeightStart(binding.tvConsumeNo1.getText().toString());
        filterModel.setHeightEnd(binding.tvConsumeNo2.getText().toString());
        filterModel.setWeightStart(binding.tvConsumeNo3.getText().toString());
        filterModel.setWeightEnd(binding.tvCons_4000.getText().toString());
        filterModel.setAgeStart(binding.tvOnline.getText().toString());
        filterModel.setAgeEnd(binding.tvLable_03.getText().toString());
        filterModel.setFilter(selectedFilter);

        if (fromWhere == 1) {
            SaveModelToSPUtil.savePickFilterInfo(filterModel);
            EventBus.getDefault().post(new FilterPickEvent());
        } else {
            SaveModelToSPUtil.saveNearbyFilterInfo(filterModel);
            EventBus.getDefault().post(new FilterNearbyEvent(fromWhere));
        }
        dismiss();
    }

    private void restoreFilters() {
        if (filterModel != null) {
            restoreCancelled = false;
            selectedFilter = filterModel.getFilter();
            // The stored filter word picks the highlighted option; null or any other word falls
            // back to "all".
            if ("MALE".equals(selectedFilter)) {
                selectSex(1, maleLabel);
            } else if ("FEMALE".equals(selectedFilter)) {
                selectSex(2, femaleLabel);
            } else {
                selectSex(0, allSexLabel);
            }

            if (fromWhere != 3) {
                // Stored values must parse as integers, or Integer.parseInt throws
                // NumberFormatException; distance is passed with an end of 100 and a 1000 ms
                // delay.
                applySingleRange(binding.distanceBar, 1, 100, Integer.parseInt(filterModel.getDistance()), 100, 1000);
            }
            applySeekRange(binding.ageRangeBar, 0, 300, Integer.parseInt(filterModel.getHeightStart()), Integer.parseInt(filterModel.getHeightEnd()), 1000);
            applySeekRange(binding.heightRangeBar, 0, 300, Integer.parseInt(filterModel.getWeightStart()), Integer.parseInt(filterModel.getWeightEnd()), 1000);
            applySeekRange(binding.valueBar, 18, 99, Integer.parseInt(filterModel.getAgeStart()), Integer.parseInt(filterModel.getAgeEnd()), 1000);
        }
    }

    @Override
    public ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(mActivity, this);
    }

    /**
     * Highlights option id with the accent colour and outlined background and greys the others; an
     * id outside 0 to 2 leaves none highlighted.
     */
    private void selectSex(int id, String sex) {
        for (int i = 0; i < sexTextViews.size(); i++) {
            if (i == id) {
                sexTextViews.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_27E08B));
                sexTextViews.get(i).setBackgroundResource(R.drawable.color_27e08b_10dp_stroke_shape);
            } else {
                sexTextViews.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_3D4145));
                sexTextViews.get(i).setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            }
        }
        selectedSex = sex;
    }

    private void applySeekReset(com.mivotia.xp.widget.BidirectionalSeekBar seekBar, int min, int max, int duration) {
        int margin = max - min;
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pixels per unit come from integer division: with screenWidth 1080 and 30 dp
                // equal to 90 px, a 0–300 bar uses (1080 − 90) / 300 = 3 px, so the last move here
                // is −300 × 3 = −900; for 18–99 it is 990 / 81 = 12 px.
                seekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                seekBar.simulateTouch(screenWidth, 2, 16);
                seekBar.simulateTouch(screenWidth - SizeUtils.dp2px(10.0F), 0, 17);
                seekBar.simulateTouch(-1 * margin * ((screenWidth - SizeUtils.dp2px(30.0F)) / (max - min)), 2, 17);
                // Writes min and max straight to the texts, for example 18 and 99 for the value
                // bar.
                seekBar.changeListener.onRangeChanged(min, max);
            }
        }, duration);
    }

    private void applySeekRange(com.mivotia.xp.widget.BidirectionalSeekBar seekBar, int min, int max, int start, int end, int duration) {
        // Offsets of the stored values from min; the left thumb moves only when start is above min
        // and the right only when end is below max, so 50–300 on a 0–300 bar moves just the left
        // thumb, by 50 × 3 = 150 px.
        int minMargin = start - min;
        int maxMargin = end - min;

        // The texts show the stored values right away, before the delayed moves.
        if (minMargin > 0 || maxMargin < max - min) {
            seekBar.changeListener.onRangeChanged(start, end);
        }

        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A reset made during the delay takes precedence over the restore.
                if (restoreCancelled) {
                    return;
                }
                if (minMargin > 0) {
                    seekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                    seekBar.simulateTouch(minMargin * ((screenWidth - SizeUtils.dp2px(30.0F)) / (max - min)), 2, 16);
                }

                if (maxMargin < max - min) {
                    seekBar.simulateTouch(screenWidth - SizeUtils.dp2px(10.0F), 0, 17);
                    seekBar.simulateTouch(maxMargin * ((screenWidth - SizeUtils.dp2px(30.0F)) / (max - min)), 2, 17);

                }

                // Rewrites the stored numbers after the simulated moves.
                if (minMargin > 0 || maxMargin < max - min) {
                    seekBar.changeListener.onRangeChanged(start, end);
                }

                // With a zero delay the texts end at min and max instead.
                if (duration == 0) {
                    seekBar.changeListener.onRangeChanged(min, max);
                }

            }


        }, duration);
    }


    private void applySingleReset(SingleRectionalSeekBar rangeSeekBar, int min, int max, int duration) {
        int margin = max - min;
        rangeSeekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                rangeSeekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                rangeSeekBar.simulateTouch(margin * ((screenWidth - SizeUtils.dp2px(30.0F)) / (max - min)), 2, 16);
                // The distance listener shows only the left value, so a reset shows 1.
                rangeSeekBar.changeListener.onRangeChanged(min, max);
            }
        }, duration);
    }

    private void applySingleRange(SingleRectionalSeekBar rangeSeekBar, int min, int max, int start, int end, int duration) {
        int margin = start - min;
        // Writes the stored distance at once; the thumb moves after the delay unless a reset came
        // first.
        rangeSeekBar.changeListener.onRangeChanged(start, end);
        rangeSeekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (restoreCancelled) {
                    return;
                }
                // When start equals min, nothing moves; the text was written when the dialog opened.
                if (margin > 0) {
                    rangeSeekBar.simulateTouch(SizeUtils.dp2px(20.0F), 0, 16);
                    rangeSeekBar.simulateTouch(margin * ((screenWidth - SizeUtils.dp2px(30.0F)) / (max - min)), 2, 16);
                    rangeSeekBar.changeListener.onRangeChanged(start, end);
                }
            }
        }, duration);
    }
}
