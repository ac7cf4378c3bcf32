/*
 * Hosts the app's main tabbed screen and the flows started from it. init reads OpenInstall wake-up
 * data, builds the tab bar and fragments, passes this activity into the binding, connects the
 * RongIM client and calls the presenter's cancelPay. The presenter answers through showPayResult,
 * which compares version numbers and may open an update dialog; the model is kept in
 * pendingUpdateModel so that a storage-permission result can reopen the dialog. MatchFragment's
 * data-change callback drives requestPosition, whose coordinates go to the presenter's payOrder
 * either at once or after the location permission result. The chat button opens the chat screen
 * only once four permissions are held, and the back key needs two presses within three seconds.
 */
package com.mivotia.xp.ui.activity;

import androidx.annotation.NonNull;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.address.ViewClickListener;
import app.contract.PayContract;
import app.databinding.ActivityMainBinding;
import app.dialog.SnackBarDialog;
import app.friend.ui.MainFindFragment;
import app.friend.ui.MainFriendFragment;
import app.friend.ui.MatchFragment;
import app.friend.ui.MainMyFragment;
import app.presenter.VersionPresenterImpl;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseFragmentActivity;
import com.mivotia.xp.basedata.StarApplication;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.OutParamModel;
import com.mivotia.xp.model.event.FinishMainEvent;
import com.mivotia.xp.model.event.GetUserInfoEvent;
import com.mivotia.xp.model.event.IdentityHintEvent;
import com.mivotia.xp.model.event.ToTopHintEvent;
import com.mivotia.xp.util.GPSUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.JsonUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SharedPreferenceUtil;
import com.mivotia.xp.util.TipHelperUtil;
import com.mivotia.xp.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view (PayContract.View2), the binding's click listener and
 * MatchFragment's data-change listener. binding, baseContext, getPresenter and
 * registerEventListener are not declared here and come from the base class.
 */
public class MainActivity extends BaseFragmentActivity<ActivityMainBinding, VersionPresenterImpl> implements PayContract.View2, ViewClickListener, MatchFragment.FragmentDataChangeListener {

    // 上次按返回键的时间，用于双击返回退出
    public long lastBackPressTime;

    /**
     * Request code passed to requestPermissions for the two storage permissions.
     * onRequestPermissionsResult matches on it to reopen the update dialog.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 111;

    /**
     * Holds the last CommonModel that needed an update, so the storage-permission result can show
     * the same dialog again. It is assigned only in showPayResult and is not cleared anywhere in
     * this class.
     */
    public CommonModel pendingUpdateModel;

    /**
     * Receives OpenInstall wake-up data from both init and onNewIntent. The data string is parsed
     * as JSON into OutParamModel, and only when a dynamic id is present does the dynamic list
     * screen open with the user id, index and id from that model.
     */
    public AppWakeUpAdapter openInstallWakeUpListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String data = appData.getData(); // 获取渠道数据

            OutParamModel outParamModel = JsonUtil.jsonToObj(data, OutParamModel.class);
            // A null parse result or an empty dynamic id ends the callback without any navigation.
            if (outParamModel != null && !TextUtils.isEmpty(outParamModel.getDynamicId())) {

                IntentUtils.toDynamicListActivity(MainActivity.this, outParamModel.getUserId(), outParamModel.getDynamicIndex(), outParamModel.getDynamicId());


            }
        }
    };

    @Override
    public VersionPresenterImpl createPresenter() {
        return new VersionPresenterImpl(this, this);
    }

    /**
     * Builds the version checker's dialog data from a fixed title plus the download URL and update
     * text taken from the server model.
     */
    private UIData buildUpdateDialog(CommonModel commonModel) {
        UIData customDialog = UIData.create();
        customDialog.setTitle("版本更新");
        customDialog.setDownloadUrl(commonModel.getUrl());
        customDialog.setContent(commonModel.getUpdateContent());
        return customDialog;
    }

    /**
     * 初始化界面
     */
    private void initView() {

        // For each tab, getTabSelectedIcon() returns the *_pre icon, getTabUnselectedIcon() the plain icon and getTabTitle() the label.
        CustomTabEntity matchTab = new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tabbar_pp_pre;
            }

            @Override
            public String getTabTitle() {
                return "匹配";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tabbar_pp;
            }
        };

        CustomTabEntity chatTab = new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tabbar_jy_pre;
            }

            @Override
            public String getTabTitle() {
                return "交友";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tabbar_jy;
            }
        };

        CustomTabEntity findTab = new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tabbar_fx_pre;
            }

            @Override
            public String getTabTitle() {
                return "发现";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tabbar_fx;
            }
        };

        CustomTabEntity mineTab = new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tabbar_wd_pre;
            }

            @Override
            public String getTabTitle() {
                return "我的";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tabbar_wd;
            }
        };

        ArrayList<Fragment> mFragments = new ArrayList<>();

        ArrayList<CustomTabEntity> mTab = new ArrayList<>();


        // Adolescent mode, read from shared preferences, decides the whole tab set. In that mode
        // there is one tab backed by MainMyFragment; otherwise there are four, backed by
        // MatchFragment, MainFriendFragment, MainFindFragment and MainMyFragment. Both lists are
        // filled in the same order, so tab index i shows mFragments entry i.
        if (SharedPreferenceUtil.getAdolescentModel()) {
            mTab.add(mineTab);
            mFragments.add(MainMyFragment.newInstance());
            // The confirm dialog's listener is empty, so the dialog only informs the user. The
            // image view is also hidden in this mode.
            SnackBarDialog.showConfirm(getSupportFragmentManager(), "提示", "已开启青少年模式，请前往设置中关闭", "", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            binding.imageView.setVisibility(View.GONE);
        } else {
            mTab.add(matchTab);
            mTab.add(chatTab);
            mTab.add(findTab);
            mTab.add(mineTab);

            mFragments.add(MatchFragment.newInstance());
            mFragments.add(MainFriendFragment.newInstance());
            mFragments.add(MainFindFragment.newInstance());
            mFragments.add(MainMyFragment.newInstance());
        }

        // Hands the tabs and fragments to the tab layout, with fl_layout as the container id. Both
        // lists must keep the same length and order for the indexes to line up.
        binding.tabLayout.setTabData(mTab, this, R.id.fl_layout, mFragments);
        // Sets the source to MATCH up front, because the listener is attached only after
        // setTabData and so cannot fire for the initial tab. This also happens in adolescent mode,
        // where no match tab exists.
        SaveModelToSPUtil.saveApplyFriendSource("MATCH");
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                // Tab indexes mean different screens in each mode, so the mode is read again on
                // every selection. In adolescent mode index 0 is MainMyFragment and posts
                // GetUserInfoEvent; in normal mode index 3 does. For example, selecting index 2 in
                // normal mode stores FIND and posts ToTopHintEvent. Reselecting a tab does
                // nothing.
                if (SharedPreferenceUtil.getAdolescentModel()) {
                    if (i == 0) {
                        EventBus.getDefault().post(new GetUserInfoEvent());
                    }
                } else {
                    // Indexes 0 to 2 also store the friend-application source (MATCH, Pick, FIND)
                    // through SaveModelToSPUtil. Index 3 leaves the previous value in place.
                    if (i == 0) {
                        SaveModelToSPUtil.saveApplyFriendSource("MATCH");
                    } else if (i == 1) {
                        SaveModelToSPUtil.saveApplyFriendSource("Pick");
                        //获取交友页 身份信息
                        EventBus.getDefault().post(new IdentityHintEvent());
                    } else if (i == 2) {
                        SaveModelToSPUtil.saveApplyFriendSource("FIND");
                        EventBus.getDefault().post(new ToTopHintEvent());
                    } else if (i == 3) {
                        EventBus.getDefault().post(new GetUserInfoEvent());
                    }
                }
            }
        });

    }

    /**
     * Configures a download-only version check from the dialog data, with a download notification
     * and a progress dialog.
     */
    private void showUpdateDialog(CommonModel commonModel) {
        DownloadBuilder updateAppBuilder = AllenVersionChecker.getInstance().downloadOnly(buildUpdateDialog(commonModel));
        // Any forceUpdate value other than "0", including null, installs a force-update listener
        // that calls requestStoragePermissions. A value of "0" leaves the update optional.
        if (!"0".equals(commonModel.getForceUpdate())) {
            updateAppBuilder.setForceUpdateListener((ForceUpdateListener) () -> requestStoragePermissions());
        }
        updateAppBuilder.setShowNotification(true);
        updateAppBuilder.setNotificationBuilder(buildUpdateConfig());
        updateAppBuilder.setShowDownloadingDialog(true);
        // With forceRedownload off, the library can reuse a file that was already downloaded
        // instead of fetching it again.
        updateAppBuilder.setForceRedownload(false);
        // Cancelling only shows a toast. pendingUpdateModel keeps its value.
        updateAppBuilder.setOnCancelListener((OnCancelListener) () -> ToastUtils.showShort("更新取消"));
        updateAppBuilder.executeMission(MainActivity.this);
    }


    /**
     * Cached outcome of requestLoaction. Because the permission request completes asynchronously,
     * the field turns true only on the early return or when onGranted reports that every
     * permission was granted.
     */
    public boolean locationPermissionsGranted; // 全局变量，异步拿到权限的缓存
    /**
     * Request code for the location permissions asked for in requestPosition. Under this code,
     * onRequestPermissionsResult reads the GPS position again.
     */
    public final int LOCATION_PERMISSION_REQUEST = 123;

    // 获取权限（先检查已有权限，再申请未有权限）
    private boolean requestLoaction() {
        // 1) 已经有了全部权限，直接标记为 true 并立即使用
        if (XXPermissions.isGranted((Context) this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO})) {
            locationPermissionsGranted = true;
            return locationPermissionsGranted;
        }

        // 2) 权限未齐，申请权限
        XXPermissions
                .with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A true second argument in onDenied means at least one permission was
                        // permanently denied. In that case the app's permission settings page
                        // opens for the listed permissions, using getLocationActivity's context.
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予获取通话记录权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getLocationActivity(MainActivity.this), permissions);
                        } else {
                            Toast.makeText(getToastActivity(MainActivity.this), "没有权限，该功能无法使用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean never) {
                        // A partial grant only shows a toast and leaves locationPermissionsGranted
                        // unchanged.
                        if (never) {
                            // 全部权限都申请通过后，将全局变量改为 true
                            setPermissionsGranted(MainActivity.this, true);
                        } else {
                            ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });
        // Returns the field's current value, not the outcome of the request just started. When
        // permissions are missing, this is false unless an earlier grant already set the field.
        return locationPermissionsGranted;
    }

    // 辅助方法：用于匿名内部类取外部 Activity 上下文
    public static boolean setPermissionsGranted(MainActivity activity, boolean granted) {
        // Static so that the anonymous callbacks can write the outer activity's field through an
        // explicit reference. It returns the value it stored.
        activity.locationPermissionsGranted = granted;
        return granted;
    }

    /**
     * All four accessors return the same inherited baseContext field, typed as an Activity. They
     * differ only in name and in which callback uses them.
     */
    public static Activity getPermissionActivity(MainActivity activity) {
        return activity.baseContext;
    }

    public static Activity getLocationActivity(MainActivity activity) {
        return activity.baseContext;
    }

    public static Activity getToastActivity(MainActivity activity) {
        return activity.baseContext;
    }

    public static Activity getChatActivity(MainActivity activity) {
        return activity.baseContext;
    }

    /**
     * Sets up the download notification with ringtone on, the launcher icon, the same title as the
     * dialog, and text from the custom_content_text string resource.
     */
    private NotificationBuilder buildUpdateConfig() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("星派")
                .setContentTitle("版本更新")
                .setContentText(getString(R.string.custom_content_text));
    }

    /**
     * Reached from the force-update listener. If both storage permissions are already held, the
     * activity finishes and returns. Otherwise, on API 23 and above the request goes out under
     * STORAGE_PERMISSION_REQUEST, and below 23 nothing happens.
     */
    private void requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        }
    }

    /**
     * Set true on the early return when every permission is already held, or once all are granted.
     */
    public boolean chatPermissionsGranted;

    /**
     * Request code checked in onRequestPermissionsResult, where a matching result either opens the
     * chat or shows a permission-failure alert.
     */
    public final int CHAT_PERMISSION_REQUEST = 134;

    // 获取权限（先检查已有权限，再申请未有权限）
    private boolean requestChatPermissions() {
        // 1) 已经有了全部权限，直接标记为 true 并立即使用
        if (XXPermissions.isGranted((Context) this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO})) {
            chatPermissionsGranted = true;
            return chatPermissionsGranted;
        }

        // 2) 权限未齐，申请权限
        XXPermissions
                .with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Permanent denial opens the permission settings page through
                        // getPermissionActivity. An ordinary denial shows a toast using
                        // getChatActivity's context.
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予获取通话记录权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getPermissionActivity(MainActivity.this), permissions);
                        } else {
                            Toast.makeText(getChatActivity(MainActivity.this), "没有权限，该功能无法使用", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean never) {
                        // On a full grant, the callback itself opens the chat screen, so callers
                        // need not use the return value. A partial grant only shows a toast.
                        if (never) {
                            // 全部权限都申请通过后，将全局变量改为 true
                            chatPermissionsGranted = true;
                            IntentUtils.toMainChatActivity(MainActivity.this);
                        } else {
                            ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });
        // As in requestLoaction, the returned flag reflects only the early-return path or an
        // earlier grant, not the request still pending.
        return chatPermissionsGranted;
    }

    @Override
    public void showPayResult(CommonModel commonModel) {
        // A null model or an empty version number ends the callback silently, before any parsing.
        if (commonModel == null || TextUtils.isEmpty(commonModel.getVersionNumber())) {
            return;
        }
        // 1. 比较版本号
        boolean needUpdate = TipHelperUtil.getVersionCode(this) < Integer.parseInt(commonModel.getVersionNumber());
        if (!needUpdate) return;

        // 2. 缓存待处理模型，供权限回调使用
        pendingUpdateModel = commonModel;

        // 3. 弹出更新对话框
        showUpdateDialog(commonModel);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // 获取携带的数据
        OpenInstall.getWakeUp(getIntent(), openInstallWakeUpListener);
        initView();
        // Passes this activity, as a ViewClickListener, into the binding's presenter variable;
        // clicks routed through it arrive in onClick.
        binding.setPresenter(this);
        registerEventListener();
        //链接融云IM
        connectRongIm(SaveModelToSPUtil.getUserIMToken());

        getPresenter().cancelPay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK after the default handling, so
        // share flows launched from this activity receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only iv_go_chat is handled. Any other view id falls through the switch with no
            // effect.
            case R.id.iv_go_chat:
                //修改并保存申请好友来源到SP中
                SaveModelToSPUtil.saveApplyFriendSource("CHAT");

                // The source is saved as CHAT before the check, so it changes even if the user
                // then declines. With all four permissions held the chat opens at once; otherwise
                // an explanation dialog comes first.
                if (!XXPermissions.isGranted((Context) baseContext, new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO})) {
                    SnackBarDialog.showMessage(getSupportFragmentManager(), "权限说明：", "需要申请相册读写权限、麦克风权限、相机权限" +
                                    "\n相机权限：需开启相机权限，以便保存您在" + StarApplication.getInstance().getResources().getString(R.string.app_name) + "中的照片、视频等内容" +
                                    "\n\n相册读写权限：需开启相册读写权限，以便存储您拍摄的照片或视频到本地" +
                                    "\n\n麦克风权限：需开启麦克风权限，以正常使用语音，视频等功能" +
                                    "\n\n", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the sure_tv button starts the permission request. Any other
                            // click reported by the dialog does nothing here.
                            if (v.getId() == R.id.sure_tv) {
                                requestChatPermissions();
                            }
                        }
                    });
                } else {
                    IntentUtils.toMainChatActivity(MainActivity.this);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops this activity's reference to the wake-up adapter, which captures the activity,
        // before the base teardown runs.
        openInstallWakeUpListener = null;
        super.onDestroy();
    }

    /**
     * Finishes this activity when a FinishMainEvent arrives, running on whichever thread posted
     * the event (POSTING mode).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventFinish(FinishMainEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // lastBackPressTime starts at 0, so a first press at time t shows the toast and stores t.
        // A second press at t + 1500 ms gives 1500 < 3000 and moves the task to the background
        // without finishing the activity. A gap of 3000 ms or more restarts the cycle.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 1. 获取当前系统时间，判断双击是否有效（3秒内连击才有效）
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime < 3000) {
                // 2. 双击有效，将应用退到后台
                moveTaskToBack(true);
            } else {
                // 3. 双击无效（第一次点击/超时），提示用户并记录点击时间
                ToastUtils.showShort("再按一次退出星派");
                lastBackPressTime = currentTime; // 更新上次点击时间
            }
            return true; // 拦截返回事件，不执行系统默认退出操作
        }
        // Other keys return false without calling super, so this override does not pass them on to
        // the default Activity handling.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reads wake-up data again for an intent delivered to an existing instance, using the same
        // adapter as init.
        super.onNewIntent(intent);
        // 获取携带的数据
        OpenInstall.getWakeUp(intent, openInstallWakeUpListener);
    }

    // 权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For the storage result, whenever results arrive and an update model is pending, the
        // update dialog is shown again regardless of the grant values.
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            // 权限结果处理
            if (grantResults != null && grantResults.length > 0) {
                for (int grantResult : grantResults) {
                }
                if (pendingUpdateModel != null) {
                    showUpdateDialog(pendingUpdateModel);
                }
            }
        } else if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // For the location result, coordinates are read again without looking at grantResults.
            // They are saved and sent to payOrder only when both are non-zero, so a reading with
            // exactly 0 on either axis is dropped.
            double lat = GPSUtil.getLat(MainActivity.this);
            double lng = GPSUtil.getLng(MainActivity.this);
            if (lat != 0 && lng != 0) {
                SaveModelToSPUtil.saveUserLAT(String.valueOf(lat));
                SaveModelToSPUtil.saveUserLNG(String.valueOf(lng));
                getPresenter().payOrder(String.valueOf(lat), String.valueOf(lng));
            }
        } else if (requestCode == CHAT_PERMISSION_REQUEST) {
            // 又回调一次判断是否满足权限
            if (PermissionCheckUtil.checkPermissions(MainActivity.this, permissions)) {
                // For the chat result, PermissionCheckUtil checks the permissions again. Success
                // opens the chat; failure shows its alert built from the permissions that were not
                // granted.
                IntentUtils.toMainChatActivity(MainActivity.this);
            } else {
                PermissionCheckUtil.showRequestPermissionFailedAlter(MainActivity.this,
                        PermissionCheckUtil.getNotGrantedPermissionMsg(MainActivity.this, permissions, grantResults));
            }
        }
        // The base handler runs after every branch, including for request codes that match none of
        // them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void requestPosition() {
        // Either fine or coarse location is enough. With one of them held, lat and lng are saved
        // even when zero but sent to payOrder only when both are non-zero; for example, 0.0 and
        // 116.4 are stored but not sent. With neither held, API 23 and above asks for both under
        // LOCATION_PERMISSION_REQUEST, and the flow continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            double lat = GPSUtil.getLat(MainActivity.this);
            double lng = GPSUtil.getLng(MainActivity.this);
            SaveModelToSPUtil.saveUserLAT(String.valueOf(lat));
            SaveModelToSPUtil.saveUserLNG(String.valueOf(lng));
            if (lat != 0 && lng != 0) {
                Log.e("TAG", "submitPosition: lat:" + lat + "  lng:" + lng);
                getPresenter().payOrder(String.valueOf(lat), String.valueOf(lng));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onFragmentDataChanged(String data) {
        // Any data change reported by MatchFragment triggers a position update; the string
        // argument is ignored.
        requestPosition();
    }

    private void connectRongIm(String token) {
        // Connects using the token passed in from init. Success and error callbacks are empty, and
        // only an incorrect token shows a long toast.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
                ToastUtils.showLong("Token错误");
            }
        });
    }

    @Override
    public int initContentView() {
        // The layout behind ActivityMainBinding, which provides the tabLayout and imageView used
        // above.
        return R.layout.activity_main;
    }
}
