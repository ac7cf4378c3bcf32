/*
 * Runs the settings screen, whose main job is the video fee and three privacy switches loaded from
 * and saved through the presenter. queryVideoFee leads to showVideoFee, which fills the fee seek
 * bar and sets the switches. The switch callbacks then mirror each switch into an "ON"/"OFF"
 * field, and saveSettings sends those fields with the fee text on back press. The screen also
 * clears the local cache, stores the chat vibration preference locally, opens the app store page
 * and other screens, and confirms account cancellation through a dialog.
 */
package com.mivotia.xp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.ActivitySettingBinding;
import app.presenter.SettingPresenter;
import app.contract.VideoFeeContract;

import com.pelrinix.BidirectionalSeekBar;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity;
import com.mivotia.xp.model.SettingVideoFeeModel;
import com.mivotia.xp.util.CacheCleanManager;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SharedPreferenceUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.TipHelperUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingPresenter> implements VideoFeeContract.View2, ViewClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These defaults hold until a switch's checked state actually changes, because CompoundButton
     * fires its listener only on a real change.
     */
    public String addFriendState = "ON";
    public String strangeDisturbState = "OFF";
    public String videoDisturbState = "OFF";
    public CustomDialog commonDialog;
    /**
     * Measured once in init, and reset to empty after a successful clear; the value "0K" counts
     * the same as no cache.
     */
    public String cacheSize;
    /**
     * Used only to turn the fee into a horizontal pixel offset when placing the seek bar thumb.
     */
    public int screenWidth;

    @Override
    public int initContentView() {
        return R.layout.activity_setting;
    }


    @Override
    public void init(Bundle savedInstanceState) {

        // Listeners are attached before showVideoFee can call setChecked, so the values loaded
        // from the server flow into the state fields.
        bindListeners();
        screenWidth = SizeUtils.getScreenWidth();

        binding.tvSettingThree.setText("v" + TipHelperUtil.getVersionName(this));//信息版本管理
        binding.switchThree.setChecked(SaveModelToSPUtil.getChatVibrate());
        // 初始化状态
        showCacheSize();

        getPresenter().queryVideoFee();

    }

    private void bindListeners() {
        binding.setPageModel(this);
        binding.switchOne.setOnCheckedChangeListener(this);
        binding.switchFour.setOnCheckedChangeListener(this);
        binding.switchTwo.setOnCheckedChangeListener(this);
        binding.switchThree.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is refreshed on every resume so the label is correct after returning from the
        // adolescent mode screen.
        if (SharedPreferenceUtil.getAdolescentModel()) {
            binding.tvSettingTwo.setText("已开启");
        } else {
            binding.tvSettingTwo.setText("已关闭");
        }
    }

    @Override
    public void  onBackPressed(){

        // The fee is taken from the tvSettingEight text, not from the seek bar, together with the
        // three current switch states.
        saveSettings();
        super.onBackPressed();
        IntentUtils.toMainActivity(this);
        finish();
    }


    private void clearCache() {
        if (!TextUtils.isEmpty(cacheSize) && !cacheSize.equals("0K")) {
            CacheCleanManager.clearAllCache(this);
            // The dialog reports the size measured before the clear.
            showResultDialog("清除缓存成功", "已清理缓存" + cacheSize);
        } else {
            ToastUtils.showShort("暂无缓存");
        }
    }

    private void saveSettings(){
        //设置选择后保存
        getPresenter().saveVideoFee(binding.tvSettingEight.getText().toString().trim(),
                addFriendState,
                strangeDisturbState,
                videoDisturbState);
    }

    @Override
    public void showSaveSuccess() {

        IntentUtils.toLoginRegisterActivity(this, 1);
        finish();

    }
    /**
     * The three privacy switches only update fields that are sent later by saveSettings, while the
     * vibration switch is stored locally at once.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.sw_add_friend://添加好友验证开关
                if (isChecked) {
                    addFriendState = "ON";
                } else {
                    addFriendState = "OFF";
                }
                break;
            case R.id.sw_video_disturb://视频打扰开关
                if (isChecked) {
                    videoDisturbState = "ON";
                } else {
                    videoDisturbState = "OFF";
                }
                break;
            case R.id.sw_strange_disturb://陌生人打扰开关
                if (isChecked) {
                    strangeDisturbState = "ON";
                } else {
                    strangeDisturbState = "OFF";
                }
                break;
            case R.id.sw_vibrator:
                if(isChecked){
                    // A sample vibration is given only when the switch is turned on.
                    TipHelperUtil.Vibrate(this, new long[]{800L, 1000L}, false);
                }
                SaveModelToSPUtil.saveChatVibrate(isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // This back button goes to the main screen without calling saveSettings, unlike
            // onBackPressed.
            case R.id.left_img_btn:
                IntentUtils.toMainActivity(this);
                finish();
                break;
            case R.id.rl_go_comment:
                // The store package is left empty, so no specific store app is forced and the
                // system resolves the market link.
                openMarket("com.mivotia.xp", "");
                break;
            case R.id.rl_feedback:
                IntentUtils.toPublishDynamicActivity(this, 2);
                break;
            case R.id.rl_about_app:
                IntentUtils.toAboutAppActivity(this);
                break;
            case R.id.rl_adolescent_model:
                IntentUtils.toAdolescentModelActivity(this);
                break;
            case R.id.rl_black_list:
                IntentUtils.toBlackListActivity(this);
                break;
            case R.id.rl_clean_cache:
                clearCache();
                break;
            case R.id.tv_cancel:
                showLogoutDialog();
                break;
            case R.id.tv_quit:
                getPresenter().resetVideoFee();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showLogoutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
        builder.setTitle("账号注销");

        builder.setIcon(android.R.drawable.ic_dialog_info);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().loadVideoFee();
            }
        });

        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    /**
     * The method does nothing for an empty app package, and any failure to start the activity,
     * such as no app handling market links, is caught and only logged.
     */
    public void openMarket(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCacheSize() {
        cacheSize = CacheCleanManager.getTotalCacheSize(this);
        // With no cache or "0K", the label keeps its layout text.
        if (!TextUtils.isEmpty(cacheSize) && !cacheSize.equals("0K")) {
            binding.tvSettingFour.setText(cacheSize);
        }
    }

    private void showResultDialog(String title, String content) {

        // Pressing OK clears the displayed size and cacheSize, so tapping clear again shows the
        // no-cache toast until the screen is reopened.
        commonDialog = CustomDialog.Builder.createDefault(this)
                .setLayoutRes(R.layout.dialog_common_type_three)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setOnClickListener(R.id.tv_ok, view -> {
                    binding.tvSettingFour.setText("");
                    cacheSize = "";
                    commonDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false)
                .build();
        commonDialog.show();
    }

    @Override
    public void showVideoFee(SettingVideoFeeModel model) {

        // Integer.valueOf throws NumberFormatException if the server sends a non-integer value.
        final int max = Integer.valueOf(model.getVideoMax());
        final int min = Integer.valueOf(model.getVideoMin());


        binding.appCompatSeekBar.setText_left_num(min);
        binding.appCompatSeekBar.setText_right_num(max);
        // The text starts at the minimum fee and then follows the left value of the seek bar.
        binding.tvSettingEight.setText(model.getVideoMin());
        binding.appCompatSeekBar.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int pro1, int process2) {
                binding.tvSettingEight.setText(pro1 + "");
            }
        });


        // The current fee is passed as range, with max as the upper value and a 1000 ms delay.
        setupSeekBar(binding.appCompatSeekBar, min, max, Integer.parseInt(model.getVideoFees()), max, 1000);

        //视频开关设置
        if ("ON".equals(model.getAddFriendVerification())) {
            binding.switchOne.setChecked(true);
        } else {
            binding.switchOne.setChecked(false);
        }
        if ("ON".equals(model.getVideoNotFaze())) {
            binding.switchFour.setChecked(true);
        } else {
            binding.switchFour.setChecked(false);
        }
        if ("ON".equals(model.getDmsNotFaze())) {
            binding.switchTwo.setChecked(true);
        } else {
            binding.switchTwo.setChecked(false);
        }


    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this, this);
    }


    /**
     * The thumb is placed by simulated touches: first at 10dp, then at offset times the pixels per
     * fee unit. For example, with a width of 1080 px, 20dp as 60 px, min 10 and max 110,
     * (1080-60)/100 gives 10 by integer division, so a fee of 35 lands at 250 px. This requires
     * max greater than min whenever the fee exceeds min.
     */
    private void setupSeekBar(final SingleRectionalSeekBar seekBar, final int min, final int max, final int range, int upperBounds, int delay) {


        final int offset = range - min;

        // Moves the thumb to the current fee once the view has been laid out
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fee at or below the minimum leaves the thumb where it starts.
                if (offset > 0) {
                    seekBar.simulateTouch(SizeUtils.dp2px(10), 0, 16);
                    seekBar.simulateTouch(offset * ((screenWidth - SizeUtils.dp2px(20)) / (max - min)), 2, 16);
                    // Calling the listener with the exact fee fixes the text, since the pixel
                    // position may round to a slightly different value.
                    seekBar.seekBarListener.onRangeChanged(range, upperBounds);
                }
            }
        }, delay);

    }
}
