/*
 * Bottom-sheet picker for a birth date. The constructor inflates the layout, wires the confirm and
 * cancel buttons, configures the window, then fills three wheels with years, months and days.
 * Confirming reads each wheel's index back out of the matching list, clamps the day to the chosen
 * month's length, posts the formatted date string on the default EventBus, and closes. Showing
 * dims the host activity's window to 0.7 alpha, and every close goes through the overridden
 * dismiss, which restores it to 1.
 */
package app.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.mivotia.xp.R;
import com.mivotia.xp.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("ResourceAsColor")
public class BirthdayPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Backing lists for the three wheels. onClick indexes them with each wheel's current item, so
     * their order must match the adapters built from them in initWheels.
     */
    public List<String> yearList = new ArrayList<>();
    public List<String> monthList = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();
    public View contentView;
    public TextView tvOk;
    public TextView tvCancel;
    public WheelView wvYear;
    public WheelView wvMonth;
    public WheelView wvDay;
    /**
     * Host activity, used for color lookups and for dimming and restoring its window alpha.
     */
    public Activity activity;

    public BirthdayPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 绑定布局
        contentView = inflater.inflate(R.layout.select_birthday_info, null);

        tvOk = (TextView) ViewUtils.findView(contentView, R.id.tv_ok);
        tvCancel = (TextView) ViewUtils.findView(contentView, R.id.tv_cancel);

        wvYear = (WheelView) ViewUtils.findView(contentView, R.id.wv_year);
        wvMonth = (WheelView) ViewUtils.findView(contentView, R.id.wv_month);
        wvDay = (WheelView) ViewUtils.findView(contentView, R.id.wv_day);

        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);

        this.setAnimationStyle(R.style.popwin_anim_style);

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 手指抬起时关闭弹出框
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event that reaches the content view, so a finger
                // release there closes the popup through the overridden dismiss.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        initWheels();
    }

    private void initWheels() {
        String nowDate = DateUtil.getNow("yyyy-MM-dd HH:mm:ss");
        // The year is the first four characters of the "yyyy-MM-dd HH:mm:ss" timestamp, so the
        // format passed here must keep the year at the start.
        int currentYear = Integer.parseInt(nowDate.substring(0, 4));
        int endYear = currentYear - 18;
        // If the current year is Y, the list holds 1960 through Y − 18 inclusive, which is Y −
        // 1977 entries.
        for (int i = 1960; i <= endYear; i++) {
            yearList.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }
        for (int i = 1; i <= 31; i++) {
            dayList.add(String.valueOf(i));
        }

        wvYear.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_27E08B));
        wvYear.setTextColorOut(ContextCompat.getColor(activity, R.color.color_3D4145));
        wvYear.setDividerColor(ContextCompat.getColor(activity, R.color.color_E9E9E9));
        wvYear.setDividerType(WheelView.DividerType.WRAP);
        wvYear.setGravity(Gravity.CENTER);
        wvYear.setTextSize(15);
        wvYear.setCyclic(false);
        wvYear.setItemsVisibleCount(5);
        wvYear.setLineSpacingMultiplier(3.0f);
        wvYear.setAdapter(new ArrayWheelAdapter<>(yearList));
        // Index 30 preselects 1990, because the list starts at 1960 and index i holds 1960 + i.
        wvYear.setCurrentItem(30);

        wvMonth.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_27E08B));
        wvMonth.setTextColorOut(ContextCompat.getColor(activity, R.color.color_3D4145));
        wvMonth.setDividerColor(ContextCompat.getColor(activity, R.color.color_E9E9E9));
        wvMonth.setDividerType(WheelView.DividerType.WRAP);
        wvMonth.setGravity(Gravity.CENTER);
        wvMonth.setLineSpacingMultiplier(3.0f);
        wvMonth.setTextSize(15);
        // The month and day wheels wrap around, while the year wheel stops at its ends.
        wvMonth.setCyclic(true);
        wvMonth.setItemsVisibleCount(5);
        wvMonth.setAdapter(new ArrayWheelAdapter<>(monthList));
        // Index 0 shows "1" and is read in onClick as Calendar.JANUARY.
        wvMonth.setCurrentItem(0);

        wvDay.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_27E08B));
        wvDay.setTextColorOut(ContextCompat.getColor(activity, R.color.color_3D4145));
        wvDay.setDividerColor(ContextCompat.getColor(activity, R.color.color_E9E9E9));
        wvDay.setDividerType(WheelView.DividerType.WRAP);
        wvDay.setGravity(Gravity.CENTER);
        wvDay.setTextSize(15);
        wvDay.setCyclic(true);
        wvDay.setItemsVisibleCount(5);
        wvDay.setLineSpacingMultiplier(3.0f);
        wvDay.setAdapter(new ArrayWheelAdapter<>(dayList));
        wvDay.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The day wheel always lists 31 days; a day past the chosen month's end becomes
                // its last day (February follows leap years).
                Calendar month = Calendar.getInstance();
                // The month wheel index is used directly as the Calendar month, since index 0
                // equals Calendar.JANUARY. Pinning the day to 1 keeps the lenient Calendar from
                // rolling into the next month before the maximum is read.
                month.set(Integer.parseInt(yearList.get(wvYear.getCurrentItem())), wvMonth.getCurrentItem(), 1);
                // For example, year 1990, month index 1 and day index 30 give min(31, 28) = 28.
                int day = Math.min(wvDay.getCurrentItem() + 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
                // The day text comes from dayList at the clamped day minus one, so 28 reads "28";
                // the three parts are joined with dots padded by spaces.
                String birthdayStr = yearList.get(wvYear.getCurrentItem()) + "      ." +
                        "      " + monthList.get(wvMonth.getCurrentItem()) + "      ." +
                        "      " + dayList.get(day - 1);
                // The event is a plain String, so subscribers to String events on the default bus
                // receive it.
                EventBus.getDefault().post(birthdayStr);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The host window is dimmed before the popup appears.
        ViewUtils.setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // The buttons and the touch listener all call this override, so the alpha returns to 1
        // whichever way the popup closes.
        ViewUtils.setWindowAlpha(activity, 1f);
        super.dismiss();
    }
}
