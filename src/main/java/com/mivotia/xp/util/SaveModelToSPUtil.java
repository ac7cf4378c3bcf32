/*
 * Stores and reads the signed-in user's data and app settings in SharedPreferences, each value in
 * its own private preference file under its own key. Objects such as user info, filters and
 * profile data are turned into JSON text with JsonUtil when saved and parsed back when read.
 * Tokens, coordinates and other strings, longs and booleans are stored as they are. Every method
 * goes through the shared static mContext, and a getter finds a value only when the matching saver
 * used the same file name and key. Derived getters such as getUserId read and parse the saved user
 * info again on each call.
 */
package com.mivotia.xp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.model.UserModel;

/**
 * 描述: 保存对象到SP
 */
public class SaveModelToSPUtil {

    /**
     * Read from GlobalContext once, when the class is first loaded, and shared by every method
     * here; each call opens its preference file through it.
     */
    public static Context mContext = GlobalContext.getAppContext();

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(CommonModel model) {
        // MODE_PRIVATE is a static constant reached through the instance, and it keeps the file
        // private to this app.
        SharedPreferences preferences = mContext.getSharedPreferences("save_user_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPUSERInfo", JsonUtil.toJsonObj(model));
        // commit writes to storage synchronously and returns whether it succeeded, but the result
        // is ignored here; every saver in this class commits the same way.
        editor.commit();
    }

    /**
     * 获取用户信息
     */
    public static CommonModel getUserInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_user_info", mContext.MODE_PRIVATE);
        // When nothing was saved, the empty-string default is handed to JsonUtil, so what comes
        // back on a fresh install depends on how jsonToObj treats empty input. The getters below
        // guard against a null result.
        return JsonUtil.jsonToObj(sharedPreferences.getString("SPUSERInfo", ""), CommonModel.class);
    }

    /**
     * 获取 token
     */
    public static String getUserToken() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_token_info", mContext.MODE_PRIVATE);
        // Returns an empty string, not null, when no token was saved. The token lives in its own
        // file, apart from the user info JSON.
        return sharedPreferences.getString("SPUserToken", "");
    }

    /**
     * 保存 token
     */
    public static void saveUserToken(String token) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_token_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPUserToken", token);
        editor.commit();
    }

    /**
     * 获取 userId
     */
    public static String getUserId() {
        // getUserInfo runs twice here, reading and parsing the stored JSON each time; the first
        // call only decides whether null is returned. getUserIMToken and getUserSex follow the
        // same pattern.
        return getUserInfo() == null ? null : getUserInfo().getUserId();
    }

    /**
     * 获取 IM token
     */
    public static String getUserIMToken() {
        return getUserInfo() == null ? null : getUserInfo().getImToken();
    }

    /**
     * 获取性别
     */
    public static String getUserSex() {
        return getUserInfo() == null ? null : getUserInfo().getSex();
    }

    /**
     * 获取头像
     */
    public static String getUserPortrait() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_user_portrait_info", mContext.MODE_PRIVATE);
        // A separately saved portrait takes priority over the head image stored inside the user
        // info.
        String portrait = sharedPreferences.getString("SPUserPortraitInfo", "");
        // Example: after saveUserPortrait with a path, that path is returned. Before any save, or
        // after saving an empty string, the head image path from the user info is used instead, or
        // null if there is no user info.
        return !TextUtils.isEmpty(portrait) ? portrait : (getUserInfo() == null ? null : getUserInfo().getHeadImagePath());
    }

    /**
     * 保存头像
     */
    public static void saveUserPortrait(String portrait) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_user_portrait_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPUserPortraitInfo", portrait);
        editor.commit();
    }

    /**
     * 获取 LAT
     */
    public static String getUserLAT() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_user_lat_info", mContext.MODE_PRIVATE);
        // Latitude is kept as a string, and an unset value comes back as an empty string, so
        // parsing it as a number needs a check first.
        return sharedPreferences.getString("SPUserLAT", "");
    }

    /**
     * 保存 LAT
     */
    public static void saveUserLAT(String lat) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_user_lat_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPUserLAT", lat);
        editor.commit();
    }

    /**
     * 获取 LNG
     */
    public static String getUserLNG() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_user_lng_info", mContext.MODE_PRIVATE);
        // Longitude has its own file and key, apart from latitude, so the two are saved and read
        // independently.
        return sharedPreferences.getString("SPUserLNG", "");
    }

    /**
     * 保存 LNG
     */
    public static void saveUserLNG(String lng) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_user_lng_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPUserLNG", lng);
        editor.commit();
    }

    /**
     * 保存通过好友申请渠道
     */
    public static void saveApplyFriendSource(String model) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_apply_friend_source_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPApplyFriendSource", model);
        editor.commit();
    }

    /**
     * 获取通过好友申请渠道
     */
    public static String getApplyFriendSource() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_apply_friend_source_info", mContext.MODE_PRIVATE);
        // Returns an empty string when no source was saved.
        return sharedPreferences.getString("SPApplyFriendSource", "");
    }

    /**
     * 保存筛选条件
     */
    public static void saveNearbyFilterInfo(FilterModel model) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_nearby_filter_data_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The whole FilterModel is stored as one JSON string, so a later save replaces every field
        // at once.
        editor.putString("SPNearbyFilterInfo", JsonUtil.toJsonObj(model));
        editor.commit();
    }

    /**
     * 获取筛选条件
     */
    public static FilterModel getNearbyFilterInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_nearby_filter_data_info", mContext.MODE_PRIVATE);
        // The nearby, pick and match filters use three separate files, so saving one filter leaves
        // the other two unchanged.
        return JsonUtil.jsonToObj(sharedPreferences.getString("SPNearbyFilterInfo", ""), FilterModel.class);
    }

    /**
     * 保存拣一拣筛选条件
     */
    public static void savePickFilterInfo(FilterModel model) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_pick_filter_data_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPPickFilterInfo", JsonUtil.toJsonObj(model));
        editor.commit();
    }

    /**
     * 获取拣一拣筛选条件
     */
    public static FilterModel getPickFilterInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_pick_filter_data_info", mContext.MODE_PRIVATE);
        return JsonUtil.jsonToObj(sharedPreferences.getString("SPPickFilterInfo", ""), FilterModel.class);
    }

    /**
     * 保存匹配筛选条件
     */
    public static void saveMatchFilterInfo(FilterModel model) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_match_filter_data_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPMatchFilterInfo", JsonUtil.toJsonObj(model));
        editor.commit();
    }

    /**
     * 获取匹配筛选条件
     */
    public static FilterModel getMatchFilterInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_match_filter_data_info", mContext.MODE_PRIVATE);
        return JsonUtil.jsonToObj(sharedPreferences.getString("SPMatchFilterInfo", ""), FilterModel.class);
    }

    /**
     * 保存拣一拣匹配规则提示
     */
    public static void saveChatRuleHint(long time) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_chat_match_rule_hint", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The value is a long time as given by the caller; reading back before any save yields 0.
        editor.putLong("SPChatMatchRuleHint", time);
        editor.commit();
    }

    /**
     * 获取拣一拣匹配规则提示
     */
    public static long getChatRuleHint() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_chat_match_rule_hint", mContext.MODE_PRIVATE);
        // 0 means no time was ever saved. The to-top, identity and call-friend hint getters below
        // use the same default.
        return sharedPreferences.getLong("SPChatMatchRuleHint", 0);
    }

    /**
     * 保存拣一拣系统通知是否震动
     */
    public static void saveChatVibrate(boolean vibrate) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_chat_vibrate", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SPChatVibrate", vibrate);
        editor.commit();
    }

    /**
     * 获取拣一拣系统通知是否震动
     */
    public static boolean getChatVibrate() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_chat_vibrate", mContext.MODE_PRIVATE);
        // Vibration reads as off until saveChatVibrate(true) has been called.
        return sharedPreferences.getBoolean("SPChatVibrate", false);
    }

    /**
     * 保存拣一拣置顶会话提示
     */
    public static void saveToTopHint(long time) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_to_top_hint", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SPToTopHint", time);
        editor.commit();
    }

    /**
     * 获取拣一拣置顶会话提示
     */
    public static long getToTopHint() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_to_top_hint", mContext.MODE_PRIVATE);
        return sharedPreferences.getLong("SPToTopHint", 0);
    }

    /**
     * 保存拣一拣身份认证状态
     */
    public static void saveIdentityStatus(String saveIdentityStatus) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_identity_status_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPIdentityStatus", saveIdentityStatus);
        editor.commit();
    }

    /**
     * 获取拣一拣身份认证状态
     */
    public static String getIdentityStatus() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_identity_status_info", mContext.MODE_PRIVATE);
        // Returns an empty string when no status was saved.
        return sharedPreferences.getString("SPIdentityStatus", "");
    }

    /**
     * 保存拣一拣身份认证提示
     */
    public static void saveIdentityHint(long time) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_identity_hint", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SPIdentityHint", time);
        editor.commit();
    }

    /**
     * 获取拣一拣身份认证提示
     */
    public static long getIdentityHint() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_identity_hint", mContext.MODE_PRIVATE);
        return sharedPreferences.getLong("SPIdentityHint", 0);
    }

    /**
     * 保存拣一拣好友身份提示
     */
    public static void saveCallFriendHint(long time) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_call_friend_hint", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SPCallFriendHint", time);
        editor.commit();
    }

    /**
     * 获取拣一拣好友身份提示
     */
    public static long getCallFriendHint() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_call_friend_hint", mContext.MODE_PRIVATE);
        return sharedPreferences.getLong("SPCallFriendHint", 0);
    }

    /**
     * 保存拣一拣个人信息
     */
    public static void savePerfectData(PerfectInfoModel model) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_perfect_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Profile data is serialized to JSON like the user info, in its own file.
        editor.putString("SPPerfectData", JsonUtil.toJsonObj(model));
        editor.commit();
    }

    /**
     * 获取拣一拣个人信息
     */
    public static PerfectInfoModel getPerfectData() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_perfect_info", mContext.MODE_PRIVATE);
        // Parsed back with the same JsonUtil call as the other object getters, so an empty default
        // is handled the same way.
        return JsonUtil.jsonToObj(sharedPreferences.getString("SPPerfectData", ""), PerfectInfoModel.class);
    }

    /**
     * 保存拣一拣匹配性别
     */
    public static void saveChatMatchSex(String sex) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_chat_match_sex", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPChatMatchSex", sex);
        editor.commit();
    }

    /**
     * 获取拣一拣匹配性别
     */
    public static String getChatMatchSex() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_chat_match_sex", mContext.MODE_PRIVATE);
        // Returns an empty string when no match sex was chosen.
        return sharedPreferences.getString("SPChatMatchSex", "");
    }

    /**
     * 保存拣一拣当前与你聊天的好友
     */
    public static void saveCallUserInfo(UserModel model) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_call_user_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only one chat partner is kept; each save overwrites the previous one.
        editor.putString("SPCallUserInfo", JsonUtil.toJsonObj(model));
        editor.commit();
    }

    /**
     * 获取拣一拣当前与你聊天的好友
     */
    public static UserModel getCallUserInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_call_user_info", mContext.MODE_PRIVATE);
        return JsonUtil.jsonToObj(sharedPreferences.getString("SPCallUserInfo", ""), UserModel.class);
    }

    /**
     * 保存用户的vip等级
     */
    public static void saveUserVip(String vip) {
        SharedPreferences preferences = mContext.getSharedPreferences("save_user_vip_info", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SPUserVip", vip);
        editor.commit();
    }

    /**
     * 获取用户的vip等级
     */
    public static String getUserVip() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("save_user_vip_info", mContext.MODE_PRIVATE);
        // The VIP level is stored as a string, separately from the user info, and reads as empty
        // when unset.
        return sharedPreferences.getString("SPUserVip", "");
    }
}
