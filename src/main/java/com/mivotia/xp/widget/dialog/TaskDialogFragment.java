/*
 * Dialog listing three star-earning tasks (invite, VIP and daily check-in) with each reward and
 * whether it can still be claimed. initView asks the presenter for the task record; showRecord
 * fills in rewards and icons and stores the attendance and VIP statuses. onClick reads those
 * statuses to decide whether a tap claims, navigates or does nothing, and showRecordEmpty and
 * showLoading each mark one task as claimed. Closing posts ManageTaskEvent.
 */
package com.mivotia.xp.widget.dialog;

import android.view.View;

import app.databinding.TaskDialogBinding;
import app.presenter.SignInPresenter;
import app.address.ViewClickListener;
import app.contract.WalletContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseDialogFragment;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.util.IntentUtils;

import org.greenrobot.eventbus.EventBus;

public class TaskDialogFragment extends BaseDialogFragment<TaskDialogBinding, SignInPresenter> implements WalletContract.View2, ViewClickListener {
    /**
     * Null sends a tap to the VIP page, "0" makes a tap claim the reward, and any other value
     * makes the tap do nothing.
     */
    public String vipTaskStatus;
    /**
     * Only "0" lets a tap run the check-in call; while null, before a record arrives, taps do
     * nothing.
     */
    public String attendanceStatus;

    public static TaskDialogFragment newInstance() {
        return new TaskDialogFragment();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_task_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        binding.setViewModel(this);
        getPresenter().loadWalletLog();
    }
    @Override
    public void showRecord(final CommonModel result) {
        if(null!=result){
            attendanceStatus = result.getIsAttendance();
            binding.labelText3.setText("+"+result.getDailyAttendanceStar());
            binding.labelText2.setText("+"+result.getVipTaskStar());
            binding.labelText1.setText("+"+result.getInviteStar());
            //完成状态
            if("1".equals(result.getIsAttendance())) {
                binding.iconImage3.setImageResource(R.mipmap.renwu_yilingqv);
            }else{
                binding.iconImage3.setImageResource(R.mipmap.renwu_lingqv);
            }
            // Null shows the icon for opening VIP, "1" claimed and "0" claimable; any other value
            // leaves the icon unchanged.
            if(null==result.getIsReceiveVipTask()){
                binding.iconImage2.setImageResource(R.mipmap.renwu_kaitong);
            }else{
                if("1".equals(result.getIsReceiveVipTask())) {
                    binding.iconImage2.setImageResource(R.mipmap.renwu_yilingqv);
                }else if("0".equals(result.getIsReceiveVipTask())) {
                    binding.iconImage2.setImageResource(R.mipmap.renwu_lingqv);
                }
            }
            vipTaskStatus = result.getIsReceiveVipTask();
            // The options layout becomes visible only once a non-null record has arrived.
            binding.optionLayout1.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showRecordEmpty() {
        // Marks the VIP task claimed, so later taps on it do nothing.
        binding.iconImage2.setImageResource(R.mipmap.renwu_yilingqv);
        vipTaskStatus = "1";
    }

    @Override
    public void showLoading() {
        // Marks check-in claimed, so a second tap does not call loadBalance again.
        binding.iconImage3.setImageResource(R.mipmap.renwu_yilingqv);
        attendanceStatus = "1";
    }
    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(mActivity, this);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                EventBus.getDefault().post(new ManageTaskEvent());
                dismiss();
                break;
            case R.id.rl_three:
                //邀请好友
                IntentUtils.toInviteFriendsDetailActivity(mActivity);
                break;
            case R.id.rl_two:
                //vip跳转
                if (null == vipTaskStatus) {
                    IntentUtils.toVipDetailActivity(mActivity);
                } else {
                    if ("0".equals(vipTaskStatus)) {
                        getPresenter().withdrawAll();
                    }
                }
                break;
            case R.id.rl_one:
                //签到
                if ("0".equals(attendanceStatus)) {
                    getPresenter().loadBalance();
                }
                break;
            default:
                break;
        }
    }
}
