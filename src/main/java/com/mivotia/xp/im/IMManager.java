/*
 * Process-wide singleton around the IM SDK. init must run first. It keeps the application context,
 * starts the SDK, registers the contact notification message type, and replaces the default input
 * extension with one that adds the video plugin in private chats. The same context backs a
 * preferences file that holds the remind flag and the user's quiet hours. Every quiet-hours change
 * goes to the SDK first, and the returned LiveData reports the callback's outcome as a Resource.
 */
package com.mivotia.xp.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 融云 IM 的初始化与本地设置: 自定义消息、会话输入栏的视频插件、用户信息缓存、当前会话记录、新消息提醒和免打扰时段
 */
public class IMManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile IMManager instance;

    /**
     * Application context; null until init, and getPreferences dereferences it.
     */
    public Context context;
    /**
     * 正在查看的会话
     */
    public ConversationRecord lastConversationRecord;

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * 同意隐私政策后由 StarApplication 调用
     */
    public void init(Context context) {
        // Keeps the application context so that the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        RongIM.init(this.context);
        RongIM.registerMessageType(SealContactNotificationMessage.class);
        // Runs after RongIM.init. If no DefaultExtensionModule is registered, the modules stay as
        // they are.
        initExtensionModule();
    }

    /**
     * 用默认模块加上视频通话插件的模块替换默认模块
     */
    private void initExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        for (IExtensionModule module : moduleList) {
            if (module instanceof DefaultExtensionModule) {
                defaultModule = module;
                // Only the first default module found is replaced.
                break;
            }
        }
        if (defaultModule != null) {
            // Unregistered before the subclass is registered, so the input bar does not list the
            // default plugins twice.
            RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule() {
                @Override
                public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                    // Starts from the default plugin list, so the existing plugins are kept and
                    // video is appended last.
                    List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
                    // 视频通话只在单聊里
                    if (conversationType == Conversation.ConversationType.PRIVATE) {
                        pluginModules.add(new VideoPlugin());
                    }
                    return pluginModules;
                }
            });
        }
    }

    /**
     * 更新 IM 中缓存的用户昵称和头像
     */
    public void updateUserInfoCache(String userId, String userName, Uri portraitUri) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userName, portraitUri));
    }

    public void setLastConversationRecord(String targetId, Conversation.ConversationType conversationType) {
        ConversationRecord record = new ConversationRecord();
        record.targetId = targetId;
        record.conversationType = conversationType;
        // A new record replaces the old object rather than changing it in place.
        lastConversationRecord = record;
    }

    /**
     * 离开的是记录中的会话时清除记录
     */
    public void clearConversationRecord(String targetId) {
        // Clears only when the conversation being left is the recorded one. Example: open A, then
        // B; when A closes, the record stays B.
        if (lastConversationRecord != null && lastConversationRecord.targetId.equals(targetId)) {
            lastConversationRecord = null;
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("im_notify_settings", Context.MODE_PRIVATE);
    }

    /**
     * 新消息提醒是否打开 (默认打开)
     */
    public boolean getRemindStatus() {
        return getPreferences().getBoolean("remind_status", true);
    }

    /**
     * 关闭提醒即全天免打扰; 打开时恢复设置过的免打扰时段
     */
    public void setRemindStatus(boolean status) {
        // commit writes synchronously, so the flag is stored before the SDK calls below.
        getPreferences().edit().putBoolean("remind_status", status).commit();
        // Read before any change. The calls below pass isSetting false, so the user's saved period
        // is never overwritten by the all-day window.
        QuietHours quietHours = getNotifiQuietHours();
        if (!status) {
            // Start 00:00:00 with 1439 minutes (24 × 60 − 1) covers the whole day.
            setNotificationQuietHours("00:00:00", 1439, false);
        } else if (quietHours != null) {
            // Turning reminders back on reapplies the user's saved period.
            setNotificationQuietHours(quietHours.startTime, quietHours.spanMinutes, false);
        } else {
            // With reminders on and no saved period, all quiet hours are removed in the SDK.
            removeNotificationQuietHours();
        }
    }

    /**
     * 设置过的免打扰时段，没有时为 null
     */
    public QuietHours getNotifiQuietHours() {
        SharedPreferences preferences = getPreferences();
        String startTime = preferences.getString("quiet_start_time", null);
        // A missing start time means no period was saved. The span falls back to 0 only if a start
        // time exists without it.
        if (startTime == null) {
            return null;
        }
        return new QuietHours(startTime, preferences.getInt("quiet_span_minutes", 0));
    }

    /**
     * @param isSetting 为 true 时保存为用户设置的免打扰时段
     */
    public LiveData<Resource<QuietHours>> setNotificationQuietHours(final String startTime, final int spanMinutes, final boolean isSetting) {
        // The value is set only when the SDK callback runs, so observers see nothing before then.
        final MutableLiveData<Resource<QuietHours>> result = new MutableLiveData<>();
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (isSetting) {
                    // Stored only after the SDK accepts the period, and only for user-chosen
                    // periods, so the preferences never hold a period the SDK rejected.
                    getPreferences().edit().putString("quiet_start_time", startTime).putInt("quiet_span_minutes", spanMinutes).commit();
                }
                result.setValue(Resource.success(new QuietHours(startTime, spanMinutes)));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The error carries the SDK's numeric code and no data.
                result.setValue(Resource.<QuietHours>error(errorCode.getValue(), null));
            }
        });
        return result;
    }

    public LiveData<Resource<Boolean>> removeNotificationQuietHours() {
        final MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        RongIMClient.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Also clears the saved period, so getNotifiQuietHours returns null afterwards.
                getPreferences().edit().remove("quiet_start_time").remove("quiet_span_minutes").commit();
                result.setValue(Resource.success(true));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Failure carries data false together with the SDK's code.
                result.setValue(Resource.error(errorCode.getValue(), false));
            }
        });
        return result;
    }
}
