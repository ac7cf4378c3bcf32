/*
 * Entry screen that gates first launch behind a privacy dialog, then runs a timed splash that may
 * show a system ad before routing on. Two Timers drive the flow: after splashDelay, adTask checks
 * whether showSystemAd has stored an ad; if so the ad image is shown and fallbackTask is scheduled
 * adDuration later, otherwise the user is routed at once. Routing goes to the main screen when a
 * user token is stored and to login/register otherwise. Tapping the ad routes early and opens its
 * link, and onDestroy cancels both timers.
 */
package com.mivotia.xp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.address.ViewClickListener;
import app.contract.SystemAdContract;
import app.databinding.LaunchActivityBinding;
import app.dialog.PrivacyDialog;
import app.presenter.SystemAdPresenter;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.basedata.StarApplication;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.util.DateUtil;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SharedPreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */

public class LaunchActivity extends BaseActivity2<LaunchActivityBinding, SystemAdPresenter> implements SystemAdContract.View2, ViewClickListener {

    /**
     * Milliseconds before the ad decision; an ad reply arriving after this is never shown.
     */
    public static long splashDelay = 2000;
    /**
     * Milliseconds the ad stays up, so with an ad the splash lasts about 2000 + 3000 = 5000 ms.
     */
    public static long adDuration = 3000;
    public Timer splashTimer;
    public Timer adTimer;
    public TimerTask fallbackTask;
    public MessageModel adModel;
    public PrivacyDialog privacyDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        binding.setViewModel(this);
        // Until the user agrees, app initialization and the splash are held back; refusing closes
        // this screen without running either.
        if (SharedPreferenceUtil.getIsFirst()){
            // 隐私政策
             privacyDialog = new PrivacyDialog(LaunchActivity.this, 0, this);
            privacyDialog.setCancelable(false);
            privacyDialog.setTitleText(StarApplication.getInstance().getResources().getString(R.string.app_name)+"隐私政策");
            privacyDialog.setRefuseButton("不同意", new PrivacyDialog.RefuseListener() {
                @Override
                public void onRefuse() {
                    privacyDialog.dismiss();
                    finish();
                }
            });
            privacyDialog.setAgreeButton("同意", new PrivacyDialog.AgreeListener() {
                @Override
                public void onAgree() {
                    // Cleared before init so the dialog is not shown on the next launch.
                    SharedPreferenceUtil.settIsFirst(false);
                    privacyDialog.dismiss();
                    StarApplication.getInstance().init();
                    startSplash();
                }
            });
            privacyDialog.show();
        }else {
            StarApplication.getInstance().init();
            startSplash();
        }
        // Only logs the day count between the install date and today; nothing else depends on it.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstallTime())){
            Log.e("TAG", "init: "+ DateUtil.daysBetween(SharedPreferenceUtil.getInstallTime(),DateUtil.getNow("yyyy-MM-dd")) );
        }
    }



    private void startSplash() {

        // 广告显示
        TimerTask adTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // adModel is set only by showSystemAd with a non-empty image, so this branch
                    // means the ad reply came within splashDelay.
                    if (adModel != null && !TextUtils.isEmpty(adModel.getImg())) {
                        binding.imageViewTwo.setVisibility(View.GONE);
                        binding.imageViewOne.setVisibility(View.VISIBLE);
                        adTimer = new Timer();
                        // fallbackTask is assigned just after adTask is scheduled, so it is set by
                        // the time this runs 2000 ms later; it routes on once the ad has been
                        // shown for adDuration.
                        adTimer.schedule(fallbackTask, adDuration);
                    } else {
                        if (!TextUtils.isEmpty(SaveModelToSPUtil.getUserToken())) {
                            IntentUtils.toMainActivity(LaunchActivity.this);
                        } else {
                            IntentUtils.toLoginRegisterActivity(LaunchActivity.this, 1);
                        }
                        finish();
                    }
                });
            }
        };
        splashTimer = new Timer();
        splashTimer.schedule(adTask, splashDelay);
        // 延迟任务兜底
        fallbackTask = new TimerTask() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(SaveModelToSPUtil.getUserToken())){
                    IntentUtils.toMainActivity(LaunchActivity.this);
                }else {
                    IntentUtils.toLoginRegisterActivity(LaunchActivity.this, 1);
                }
                finish();
            }
        };
        // Requested last; its reply fills adModel through showSystemAd and races the 2000 ms
        // splash timer.
        getPresenter().getSystemAd();
    }

    /**
     * Empty body swallows the back key so the timed flow cannot be interrupted.
     */
    @Override
    public void onBackPressed() {
        // 启动页屏蔽返回键
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ad) {
            // Taps do nothing until an ad with a link has arrived; the timers keep running.
            if (adModel == null || TextUtils.isEmpty(adModel.getUrl())) return;
            if (!TextUtils.isEmpty(SaveModelToSPUtil.getUserToken())){
                IntentUtils.toMainActivity(LaunchActivity.this);
            }else {
                IntentUtils.toLoginRegisterActivity(LaunchActivity.this, 1);
            }
            // Started after the main or login screen so the web page opens on top and back returns
            // to that screen.
            IntentUtils.toCommonWebviewActivity(this, adModel.getUrl(), "");
            // Cancelling stops fallbackTask from routing a second time.
            if (adTimer != null) {
                adTimer.cancel();
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps pending tasks from starting screens after this one is gone.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
        // Dismissing avoids leaking the dialog's window when the screen is destroyed before the
        // user answers.
        if (privacyDialog!=null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }


    @Override
    public SystemAdPresenter createPresenter() {
        return new SystemAdPresenter(LaunchActivity.this, this);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_launch;
    }

    @Override
    public void showSystemAd(MessageModel systemAdModel) {
        // Ignored replies leave adModel null, so adTask routes straight on without the ad.
        if (systemAdModel == null) return;
        if (TextUtils.isEmpty(systemAdModel.getImg())) return;
        adModel = systemAdModel;
        // The image is loaded into imageViewOne while it is still hidden; adTask makes it visible.
        GlideUtil.getInstance().loadImage(this, binding.imageViewOne, systemAdModel.getImg(), false);

    }

}
