/*
 * Picker popup for height and weight. The constructor inflates its layout, wires confirm and
 * cancel, sets up a full-width transparent focusable window, and fills two wheels. Confirming
 * posts a PerfectInfoEvent with the selected height and weight strings on the default EventBus,
 * then closes. Showing dims the host activity window to 0.7 alpha, and the overridden dismiss
 * restores it.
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
import com.mivotia.xp.model.event.PerfectInfoEvent;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("ResourceAsColor")
public class BodyInfoPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Both lists hold "0" through "299", so a wheel index equals the number it shows.
     */
    public List<String> heightList = new ArrayList<>();
    public List<String> weightList = new ArrayList<>();
    public View contentView;
    public TextView tvOk;
    public TextView tvCancel;
    public WheelView wvHeight;
    public WheelView wvWeight;
    public Activity activity;

    public BodyInfoPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 绑定布局
        contentView = inflater.inflate(R.layout.select_body_info, null);

        tvOk = (TextView) ViewUtils.findView(contentView, R.id.tv_ok);
        tvCancel = (TextView) ViewUtils.findView(contentView, R.id.tv_cancel);

        wvHeight = (WheelView) ViewUtils.findView(contentView, R.id.wv_height);
        wvWeight = (WheelView) ViewUtils.findView(contentView, R.id.wv_weight);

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
                // A finger release on the content view closes the popup; returning true consumes
                // the events there.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        initWheels();
    }

    private void initWheels() {
        // There are 300 entries each, at indices 0 to 299, so the preselected indices below must
        // stay under 300.
        for (int i = 0; i < 300; i++) {
            heightList.add(String.valueOf(i));
        }
        for (int i = 0; i < 300; i++) {
            weightList.add(String.valueOf(i));
        }

        wvHeight.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_27E08B));
        wvHeight.setTextColorOut(ContextCompat.getColor(activity, R.color.color_3D4145));
        wvHeight.setDividerColor(ContextCompat.getColor(activity, R.color.color_E9E9E9));
        wvHeight.setDividerType(WheelView.DividerType.WRAP);
        wvHeight.setGravity(Gravity.CENTER);
        wvHeight.setLineSpacingMultiplier(3.0f);
        wvHeight.setTextSize(15);
        // Neither wheel wraps, so scrolling stops at 0 and at 299.
        wvHeight.setCyclic(false);
        wvHeight.setItemsVisibleCount(5);
        wvHeight.setAdapter(new ArrayWheelAdapter<>(heightList));
        // Preselects "160", because the value at each index equals the index.
        wvHeight.setCurrentItem(160);

        wvWeight.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_27E08B));
        wvWeight.setTextColorOut(ContextCompat.getColor(activity, R.color.color_3D4145));
        wvWeight.setDividerColor(ContextCompat.getColor(activity, R.color.color_E9E9E9));
        wvWeight.setDividerType(WheelView.DividerType.WRAP);
        wvWeight.setGravity(Gravity.CENTER);
        wvWeight.setLineSpacingMultiplier(3.0f);
        wvWeight.setTextSize(15);
        wvWeight.setCyclic(false);
        wvWeight.setItemsVisibleCount(5);
        wvWeight.setAdapter(new ArrayWheelAdapter<>(weightList));
        // Preselects "55" on the weight wheel by the same index-equals-value rule.
        wvWeight.setCurrentItem(55);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The event carries height first, then weight, each read from its list at the
                // wheel's current index.
                EventBus.getDefault().post(new PerfectInfoEvent(String.valueOf(heightList.get(wvHeight.getCurrentItem())),
                        String.valueOf(weightList.get(wvWeight.getCurrentItem()))));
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
        // The host window is dimmed before the popup appears; dismiss sets it back to 1.
        ViewUtils.setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Confirm, cancel and the touch release all route through this override, so the dimming is
        // undone on every close.
        ViewUtils.setWindowAlpha(activity, 1f);
        super.dismiss();
    }
}
