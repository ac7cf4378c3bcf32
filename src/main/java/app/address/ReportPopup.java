/*
 * Popup that lets the user pick one report reason for another user and submit it. The constructor
 * inflates the layout, wires four text buttons, configures a full-width transparent focusable
 * window, adds five entries to reportList and then builds a vertical list over them. Tapping an
 * entry marks it as the only selected one and keeps its name in selectedReason; confirming sends
 * that reason for the user through UserActionPresenter. The "other" button opens a separate reason
 * screen. Every button path ends in the overridden dismiss, which restores the activity window
 * alpha that was set to 0.7 on show.
 */
package app.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.UserActionPresenter;
import app.recycler.adapter.AdapterViewHolder;
import app.recycler.adapter.SimpleRecyclerAdapter;
import app.recycler.adapter.listener.OnRecyclerItemClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.model.ReportModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class ReportPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Entries are kept in list order, and item click positions index straight into this list, so
     * its order must match what the adapter shows.
     */
    public List<ReportModel> reportList = new ArrayList<>();
    public View contentView;
    public TextView tvHint;
    public TextView tvOther;
    public TextView tvOk;
    public TextView tvCancel;
    public RecyclerView recyclerView;
    public Activity activity;
    public SimpleRecyclerAdapter<ReportModel> adapter;
    /**
     * The user being reported; when null, confirm sends nothing.
     */
    public UserModel user;
    public UserActionPresenter presenter;
    /**
     * Name of the most recently tapped entry; it stays null until an item is tapped.
     */
    public String selectedReason;

    public ReportPopup(Activity activity, UserModel user) {
        super(activity);
        this.activity = activity;
        this.user = user;
        // One presenter per popup, bound to the host activity.
        presenter = new UserActionPresenter(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 绑定布局
        contentView = inflater.inflate(R.layout.pop_window_report, null);

        tvHint = (TextView) ViewUtils.findView(contentView, R.id.tv_hint);
        tvOther = (TextView) ViewUtils.findView(contentView, R.id.tv_other);
        tvOk = (TextView) ViewUtils.findView(contentView, R.id.tv_ok);
        tvCancel = (TextView) ViewUtils.findView(contentView, R.id.tv_cancel);
        recyclerView = (RecyclerView) ViewUtils.findView(contentView, R.id.rv_content);

        tvHint.setOnClickListener(this);
        tvOther.setOnClickListener(this);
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
                // Releasing a touch on the content view closes the popup; returning true consumes
                // the events.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        // Entries must be added before initRecyclerView builds the adapter over reportList.
        addReport("");
        addReport("");
        addReport("");
        addReport("");
        addReport("");

        initRecyclerView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hint:
            // The hint text and cancel both just close the popup.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_other:
                // Opens the separate reason screen for the same user, then closes this popup.
                IntentUtils.toOtherReportReasonActivity(activity, user);
                dismiss();
                break;
            case R.id.tv_ok:
                // Submits only when a user is set and selectedReason is non-empty; the popup
                // closes either way.
                if (user != null && !TextUtils.isEmpty(selectedReason)) {
                    presenter.searchByType(user.getUserId(), selectedReason, 1);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the host window before showing; dismiss restores it.
        ViewUtils.setWindowAlpha(activity, 0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // All button paths and the touch release call this override, so the alpha is reset on
        // every close.
        ViewUtils.setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    /**
     * Wraps a name in a new ReportModel and appends it, so entries appear in call order.
     */
    private void addReport(String name) {
        ReportModel report = new ReportModel();
        report.setName(name);
        reportList.add(report);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SimpleRecyclerAdapter<ReportModel>(activity,
                reportList, R.layout.adapter_report_item) {

            @Override
            public void bindItem(AdapterViewHolder holder, ReportModel report) {
                // tvName is looked up only for recoloring; setText below fills in its text.
                TextView tvName = (TextView) holder.getView(R.id.tv_name);

                holder.setText(R.id.tv_name, report.getName());

                // The selected entry is highlighted and all others get the normal color, so a
                // rebind after notifyDataSetChanged reflects the new selection.
                if (report.isSelected()) {
                    tvName.setTextColor(activity.getResources().getColor(R.color.color_27E08B));
                } else {
                    tvName.setTextColor(activity.getResources().getColor(R.color.color_232625));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: the clicked position is set and every other entry is cleared,
                // so at most one entry is selected after a tap.
                for (int i = 0; i < reportList.size(); i++) {
                    if (i == position) {
                        reportList.get(i).setSelected(true);
                    } else {
                        reportList.get(i).setSelected(false);
                    }
                }
                selectedReason = reportList.get(position).getName();
                // Rebinds every row so that the old and new highlights both update.
                adapter.notifyDataSetChanged();
            }
        });

        // The list is fixed, with nothing more to load.
        adapter.setLoadMoreEnabled(false);
    }
}
