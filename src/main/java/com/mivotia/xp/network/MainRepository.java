/*
 * Wraps the ApiService calls into one shared object. Each method turns plain arguments into the
 * request form that the matching ApiService method takes, and returns that method's Single
 * unchanged. Most methods first read the saved user token from SaveModelToSPUtil and pass it as
 * the first argument. Many also put the saved latitude and longitude, or a saved FilterModel, into
 * a HashMap of named parameters. These reads happen when a method here is called, not when the
 * returned Single is subscribed, so a request carries the token, location and filters stored at
 * call time. The only state held here is the apiService field of the single instance that
 * getInstance returns.
 */
package com.mivotia.xp.network;

import android.os.Build;

import io.reactivex.Single;

import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.FilterModel;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.model.InviteAwardModel;
import com.mivotia.xp.model.InviteFriendModel;
import com.mivotia.xp.model.InvitePrizeMode;
import com.mivotia.xp.model.InviteUserExchangeStarModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.model.OrderModel;
import com.mivotia.xp.model.PayModel;
import com.mivotia.xp.model.PerfectInfoModel;
import com.mivotia.xp.model.SettingVideoFeeModel;
import com.mivotia.xp.model.StarAccountModel;
import com.mivotia.xp.model.UserDynamicList;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.VipDetailModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.WithdrawAccountModel;
import com.mivotia.xp.model.WithdrawModel;
import com.mivotia.xp.network.response.BaseListResponse;
import com.mivotia.xp.network.response.BaseResponse;
import com.mivotia.xp.util.KeyboardUtil;
import com.mivotia.xp.util.SaveModelToSPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The constructor is private, so the only instance is the one held by the nested holder class, and
 * every caller shares its apiService.
 */
public class MainRepository {
    /**
     * Created once, when the single instance is built, by ApiServiceFactory from the ApiService
     * interface. The field is public, so other code can call the service directly and skip the
     * parameter building done in this class.
     */
    public ApiService apiService = ApiServiceFactory.createApiServiceImpl(ApiService.class);

    /**
     * Returns the holder's INSTANCE. The JVM initializes SingletonHelper only on first access, so
     * the repository is built lazily and exactly once, and class initialization makes that
     * creation thread-safe without explicit locking.
     */
    public static MainRepository getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * 获取验证码
     */
    public Single<BaseResponse<CommonModel>> getValidateCode(String mobile) {
        // Sends the mobile number unchanged and with no token, since this request comes before any
        // login.
        return apiService.getValidateCode(mobile);
    }

    /**
     * 校验验证码
     */
    public Single<BaseResponse<CommonModel>> checkCaptcha(String mobile, String captcha, String openId) {
        // Delegates to apiService.loginByCaptcha with mobile, captcha and openId as three separate
        // arguments rather than a map, and sends no token.
        return apiService.loginByCaptcha(mobile, captcha, openId);
    }

    /**
     * 校验昵称
     */
    public Single<BaseResponse<CommonModel>> checkName(String nickName) {
        // The single nickName value is wrapped in a map because the ApiService method takes a
        // parameter map.
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", nickName);
        return apiService.checkName(params);
    }

    /**
     * 多图上传
     */
    public Single<BaseResponse<CommonModel>> multiUploadPhoto(List<String> filePaths) {

        // Builds one part per path, in list order. An empty list gives an empty parts list, and
        // the upload call is still made.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String filePath : filePaths) {
            // new File does not check that the path exists. OkHttp reads a file body only when the
            // request body is written, so a missing or unreadable file fails when the request is
            // sent, not at this line.
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the same form field name, fileArr, and keeps the local file name.
            // The files therefore arrive as repeated values of one field.
            parts.add(MultipartBody.Part.createFormData("fileArr", file.getName(), requestBody));
        }
        return apiService.multiUploadPhoto(parts);

    }

    /**
     * 验证码登录
     */
    public Single<BaseResponse<CommonModel>> loginByCode(String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        // The device string is Build.BRAND, then "-Android-", then Build.VERSION.RELEASE; for
        // example, brand "Acme" with release "R" gives "Acme-Android-R". The same string is built
        // in loginByPassword, loginByWx and register.
        params.put("equipmentInformation", Build.BRAND + "-" + "Android-"+ Build.VERSION.RELEASE );
        params.put("code", code);
        params.put("mobile", mobile);
        // openId is taken from the saved perfect-info data and is added only when that data
        // exists. Otherwise the key is absent rather than mapped to null. getPerfectData is read
        // twice, once for the check and once for the value.
        if (SaveModelToSPUtil.getPerfectData()!=null){
            params.put("openId", SaveModelToSPUtil.getPerfectData().getOpenId());
        }
        return apiService.loginByCode(params);
    }

    /**
     * 密码登录
     */
    public Single<BaseResponse<CommonModel>> loginByPassword(String mobile, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("equipmentInformation", Build.BRAND + "-" + "Android-"+ Build.VERSION.RELEASE );
        // The password goes through KeyboardUtil.MD5 before it enters the map, so the raw string
        // is never one of the parameters. findPassword and register apply the same step, so every
        // path that sets or checks a password sends it in one form.
        params.put("loginPwd", KeyboardUtil.MD5(password));
        params.put("mobile", mobile);
        return apiService.loginByPassword(params);
    }

    /**
     * 微信登录
     */
    public Single<BaseResponse<CommonModel>> loginByWx(String openId) {
        Map<String, Object> params = new HashMap<>();
        params.put("equipmentInformation", Build.BRAND + "-" + "Android-"+ Build.VERSION.RELEASE );
        // Unlike loginByCode, the openId here comes from the caller rather than from saved data,
        // and it is the only credential sent.
        params.put("openId", openId);
        return apiService.loginByWx(params);
    }

    /**
     * 注册
     */
    public Single<BaseResponse<CommonModel>> register() {
        // The registration fields are not method arguments. They all come from the
        // PerfectInfoModel saved earlier, so that data must be stored before register is called.
        PerfectInfoModel model = SaveModelToSPUtil.getPerfectData();
        Map<String, Object> params = new HashMap<>();
        params.put("equipmentInformation", Build.BRAND + "-" + "Android-"+ Build.VERSION.RELEASE );
        // With no saved model, only equipmentInformation is sent. With a model, every field is put
        // even when its getter returns null, because HashMap accepts null values.
        if (model != null) {
            params.put("birthday", model.getBirthday());
            params.put("headImagePath", model.getHeadImagePath());
            params.put("height", model.getHeight());
            params.put("label", model.getLabel());
            // The saved password is passed through KeyboardUtil.MD5 here, the same step
            // loginByPassword applies to its argument.
            params.put("loginPwd", KeyboardUtil.MD5(model.getLoginPwd()));
            params.put("mobile", model.getMobile());
            params.put("nickName", model.getNickName());
            params.put("openId", model.getOpenId());
            params.put("sex", model.getSex());
            params.put("weight", model.getWeight());
            params.put("inviterId", model.getInviterId());
        }

        return apiService.register(params);
    }

    /**
     * 验证手机
     */
    public Single<BaseResponse<CommonModel>> checkCode(String mobile, String code) {
        // Sends mobile and code as two separate arguments with no token, unlike the map-based
        // login calls.
        return apiService.checkCode(mobile, code);
    }

    /**
     * 设置密码
     */
    public Single<BaseResponse<CommonModel>> findPassword(String mobile, String loginPwd) {

        Map<String, Object> params = new HashMap<>();
        // No token is sent; the account is chosen only by mobile, and the new password goes out
        // hashed by KeyboardUtil.MD5.
        params.put("loginPwd", KeyboardUtil.MD5(loginPwd));
        params.put("mobile", mobile);
        return apiService.findPassword(params);
    }

    /**
     * 获取随机昵称
     */
    public Single<BaseResponse<UserModel>> getRandomWord() {
        // Token-only requests such as this one follow one pattern: read the saved token at call
        // time and pass it as the sole argument.
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getRandomWord(userToken);
    }

    /**
     * 获取用户信息
     */
    public Single<BaseResponse<UserModel>> getUserInfo() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getUserInfo(userToken);
    }

    /**
     * 获取用户标签
     */
    public Single<BaseListResponse<LabelModel>> getLabels(String type) {
        // type is passed unchanged and no token is sent, so this call works before login.
        return apiService.getLabels(type);
    }

    /**
     * 获取自我评测题目
     */
    public Single<BaseListResponse<LabelModel>> getQuestionList(String pageSize, String currentPage) {
        // No token is sent. pageSize is passed before currentPage, the same order as this method's
        // own parameters.
        return apiService.getQuestionList(pageSize,currentPage);
    }

    /**
     * 更新用户信息
     */
    public Single<BaseResponse<CommonModel>> updateUserInfo(UserModel userModel) {
        // Every listed field of userModel is sent on each update. getLabelList and getImageList
        // must not return null, because the first is iterated and the second converted without a
        // check.
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("address", userModel.getAddress());
        params.put("birthday", userModel.getBirthdayStr());
        params.put("headImagePath", userModel.getHeadImagePath());
        params.put("height", userModel.getHeight());
        // The label ids are joined with commas by string concatenation. With ids 3 and 7 the loop
        // builds "3,7,", and the next step trims it to "3,7". An empty label list stays "" and is
        // sent as an empty string.
        String labels = "";
        for (LabelModel labelModel : userModel.getLabelList()){
            labels += labelModel.getId()+",";
        }
        // 去掉末尾的逗号
        params.put("label", labels.isEmpty() ? labels : labels.substring(0,labels.length()-1));
        params.put("nickName", userModel.getNickName());
        params.put("signature", userModel.getSignature());
        params.put("weight", userModel.getWeight());
        // toArray turns the image list into an Object[], so imageList is sent as an array value
        // rather than as the List itself.
        params.put("imageList", userModel.getImageList().toArray());
        return apiService.updateUserInfo(userToken, params);
    }

    /**
     * 获取配对页数据(筛选)
     */
    public Single<BaseResponse<CommonModel>> getMatchList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Reads the match filter. getNearByList and getPickList each read their own saved filter,
        // so the three lists keep independent filter settings.
        FilterModel filterModel = SaveModelToSPUtil.getMatchFilterInfo();
        Map<String, Object> params = new HashMap<>();
        // With no saved match filter, none of the filter keys are sent, and only location and
        // paging go out.
        if (filterModel!=null){
            params.put("ageEnd", filterModel.getAgeEnd());
            params.put("ageStart", filterModel.getAgeStart());
            params.put("distance", filterModel.getDistance());
            params.put("heightEnd", filterModel.getHeightEnd());
            params.put("heightStart", filterModel.getHeightStart());
            params.put("labelId", filterModel.getLabelId());
            params.put("sex", filterModel.getSex());
            params.put("weightEnd", filterModel.getWeightEnd());
            params.put("weightStart", filterModel.getWeightStart());
        }
        // The location here is always the saved user position, whatever the filter holds.
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        // Paging values are sent as the strings the caller gives, with no parsing or defaults.
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getMatchList(userToken, params);
    }

    /**
     * 点赞
     */
    public Single<BaseResponse<CommonModel>> likeUser(String userId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Only the target user id is put in the map; noLikeUser sends the same key to a different
        // endpoint.
        params.put("userId", userId);

        return apiService.likeUser(userToken, params);
    }

    /**
     * 不点赞
     */
    public Single<BaseResponse<CommonModel>> noLikeUser(String userId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return apiService.noLikeUser(userToken, params);
    }

    /**
     * 获取喜欢我的好友添加列表
     */
    public Single<BaseListResponse<UserDynamicList>> getLikeList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // The service receives currentPage before pageSize, the reverse of this method's parameter
        // order. Keep the swap when editing either signature.
        return apiService.getLikeList(userToken, currentPage, pageSize);
    }

    /**
     * 获取喜欢的人列表
     */
    public Single<BaseListResponse<UserModel>> getPraiseList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // As in getLikeList, currentPage is passed to the service before pageSize.
        return apiService.getPraiseList(userToken, currentPage, pageSize);
    }

    /**
     * 获取配对成功页
     */
    public Single<BaseListResponse<UserModel>> getMatchedList(String currentPage, String pageSize) {
        // This method takes currentPage first, unlike most list methods here, so callers must pass
        // the arguments in that order.
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getMatchedList(userToken, params);
    }

    /**
     * 获取配对消息
     */
    public Single<BaseListResponse<UserModel>> getMatchMessages(String currentPage, String pageSize) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Both this method and the service call take currentPage before pageSize.
        return apiService.getMatchMessages(userToken, currentPage, pageSize);
    }

    /**
     * 获取我关注的人列表
     */
    public Single<BaseListResponse<UserModel>> getCareList(String idOrNickName, String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // idOrNickName is sent unchanged, and a null value stays in the map as null. getFansList,
        // getFriendList and findSearchUser use the same search key.
        params.put("idOrNickName", idOrNickName);
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getCareList(userToken, params);
    }

    /**
     * 删除比配项
     */
    public Single<BaseResponse<CommonModel>> removeMatch(String matchUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // matchUserId is passed as its own argument rather than through a map.
        return apiService.removeMatch(userToken, matchUserId);
    }

    /**
     * 获取配对分页数据(附近)
     */
    public Single<BaseListResponse<UserModel>> getNearByList(String pageSize, String currentPage, int locationType) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Reads the nearby filter. Besides the range keys, its findLat and findLng can set the
        // search centre, depending on locationType.
        FilterModel filterModel = SaveModelToSPUtil.getNearbyFilterInfo();
        Map<String, Object> params = new HashMap<>();
        if (filterModel != null) {
            params.put("ageEnd", filterModel.getAgeEnd());
            params.put("ageStart", filterModel.getAgeStart());
            params.put("distance", filterModel.getDistance());
            params.put("heightEnd", filterModel.getHeightEnd());
            params.put("heightStart", filterModel.getHeightStart());
            // Unlike the match and pick filters, this block sends no labelId.
            params.put("sex", filterModel.getSex());
            params.put("weightEnd", filterModel.getWeightEnd());
            params.put("weightStart", filterModel.getWeightStart());
        }
        // locationType 1 sends the saved user position. locationType 2 sends the filter's findLat
        // and findLng, but only when a nearby filter is saved. Any other value, or 2 with no saved
        // filter, sends no lat or lng keys at all. For example, locationType 2 with a saved filter
        // sends the filter's chosen point together with its age, height and weight ranges.
        if (locationType == 1) {
            params.put("lat", SaveModelToSPUtil.getUserLAT());
            params.put("lng", SaveModelToSPUtil.getUserLNG());
        } else if (locationType == 2) {
            if (filterModel != null) {
                params.put("lat", filterModel.getFindLat());
                params.put("lng", filterModel.getFindLng());
            }
        }
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getNearByList(userToken, params);
    }

    /**
     * 获取配对分页数据(优选)
     */
    public Single<BaseListResponse<DynamicModel>> getPickList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // The pick list reads its own saved filter and, like the match list, includes labelId. Its
        // location always comes from the saved user position.
        FilterModel filterModel = SaveModelToSPUtil.getPickFilterInfo();
        Map<String, Object> params = new HashMap<>();
        if (filterModel != null) {
            params.put("ageEnd", filterModel.getAgeEnd());
            params.put("ageStart", filterModel.getAgeStart());
            params.put("distance", filterModel.getDistance());
            params.put("heightEnd", filterModel.getHeightEnd());
            params.put("heightStart", filterModel.getHeightStart());
            params.put("labelId", filterModel.getLabelId());
            params.put("sex", filterModel.getSex());
            params.put("weightEnd", filterModel.getWeightEnd());
            params.put("weightStart", filterModel.getWeightStart());
        }
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getPickList(userToken, params);
    }

    /**
     * 获取访客列表
     */
    public Single<BaseListResponse<UserModel>> getVisitorList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Sends only the saved location and paging values, with no filter.
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getVisitorList(userToken, params);
    }

    /**
     * 添加黑名单
     */
    public Single<BaseResponse<CommonModel>> addBlack(String blackedUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The blocked user's id goes under blackedUserId. removeBlack sends the same key to the
        // matching removal endpoint.
        params.put("blackedUserId", blackedUserId);
        return apiService.addBlack(userToken, params);
    }

    /**
     * 解除黑名单
     */
    public Single<BaseResponse<CommonModel>> removeBlack(String blackedUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("blackedUserId", blackedUserId);
        return apiService.removeBlack(userToken, params);
    }

    /**
     * 获取黑名单列表
     */
    public Single<BaseListResponse<UserModel>> getBlackList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // pageSize is passed before currentPage, the same order as this method's parameters.
        return apiService.getBlackList(userToken, pageSize, currentPage);
    }

    /**
     * 举报用户
     */
    public Single<BaseResponse<CommonModel>> reportUser(String beReportedId, String reportReason) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Both the reason text and the reported user's id are sent unchanged under their own keys.
        params.put("reportReason", reportReason);
        params.put("beReportedId", beReportedId);
        return apiService.reportUser(userToken, params);
    }

    /**
     * 匹配好友
     */
    public Single<BaseListResponse<UserModel>> getFriendList(String idOrNickName) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The viewer's saved location is sent with the search text; findSearchUser builds the same
        // map for a different endpoint.
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("idOrNickName", idOrNickName);
        return apiService.getFriendList(userToken, params);
    }

    /**
     * 搜索用户
     */
    public Single<BaseListResponse<UserModel>> findSearchUser(String idOrNickName) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("idOrNickName", idOrNickName);
        return apiService.findSearchUser(userToken, params);
    }

    /**
     * 申请加好友
     */
    public Single<BaseResponse<CommonModel>> applyFriend(String friendedUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // friendSource is not an argument but is read from saved state. It must be stored before
        // this call, or whatever value was last stored is sent.
        params.put("friendSource", SaveModelToSPUtil.getApplyFriendSource());
        params.put("friendedUserId", friendedUserId);
        return apiService.applyFriend(userToken, params);
    }

    /**
     * 审批
     */
    public Single<BaseResponse<CommonModel>> approveFriendInvite(String id, String operate) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // id and operate are sent unchanged; the values they may take are decided by the service.
        params.put("id", id);
        params.put("operate", operate);
        return apiService.approveFriendInvite(userToken, params);
    }

    /**
     * 呼叫好友
     */
    public Single<BaseResponse<CommonModel>> callFriend() {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Sends only the token; callFriendList below fetches the list with location and paging.
        return apiService.callFriend(userToken);
    }

    /**
     * 呼叫好友列表
     */
    public Single<BaseListResponse<UserModel>> callFriendList(String currentPage, String pageSize) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Sends the saved location and paging; here pageSize is put before currentPage, but map
        // order does not matter.
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.callFriendList(userToken, params);
    }

    /**
     * 关注
     */
    public Single<BaseResponse<CommonModel>> careUser(String attentionUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // careUser and cancelCareUser both send the target under attentionUserId and differ only
        // in the endpoint.
        params.put("attentionUserId", attentionUserId);
        return apiService.careUser(userToken, params);
    }

    /**
     * 取消关注
     */
    public Single<BaseResponse<CommonModel>> cancelCareUser(String attentionUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("attentionUserId", attentionUserId);
        return apiService.cancelCareUser(userToken, params);
    }

    /**
     * 获取粉丝列表
     */
    public Single<BaseListResponse<UserModel>> getFansList(String idOrNickName, String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Same map shape as getCareList: search text, saved location and paging.
        params.put("idOrNickName", idOrNickName);
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getFansList(userToken, params);
    }

    /**
     * 移除粉丝
     */
    public Single<BaseResponse<CommonModel>> removeFans(String userId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The fan to remove is sent under userId; removeFriend uses friendedUserId instead.
        params.put("userId", userId);
        return apiService.removeFans(userToken, params);
    }

    /**
     * 删除好友
     */
    public Single<BaseResponse<CommonModel>> removeFriend(String friendedUserId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("friendedUserId", friendedUserId);
        return apiService.removeFriend(userToken, params);
    }

    /**
     * 查看点赞、关注、好友、访客数
     */
    public Single<BaseResponse<CommonModel>> getReadedCount() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getReadedCount(userToken);
    }

    /**
     * 记录点赞、关注、好友、访客已读
     */
    public Single<BaseResponse<CommonModel>> recordMessageCount(String type) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // type is passed as its own argument rather than in a map.
        return apiService.recordMessageCount(userToken, type);
    }

    /**
     * 获取好友申请列表
     */
    public Single<BaseResponse<CommonModel>> getFriendInviteList() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getFriendInviteList(userToken);
    }

    /**
     * 获取匹配详细
     */
    public Single<BaseResponse<UserModel>> getPersonalPage(String userId, String currentPage, String pageSize) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Sends the viewer's saved location, the target userId and paging values together in one
        // map.
        Map<String, Object> params = new HashMap<>();
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("userId", userId);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        return apiService.getPersonalPage(userToken, params);
    }

    /**
     * 申请认证
     */
    public Single<BaseResponse<CommonModel>> applyManIdentity(String bizId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // bizId is forwarded to apiService.manIdentity. getIdentityResult later sends the same
        // bizId key, so the caller must keep that id between the two calls.
        params.put("bizId", bizId);
        return apiService.manIdentity(userToken, params);
    }

    /**
     * 获取是否签到
     */
    public Single<BaseResponse<CommonModel>> getIfSignIn() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getIfSignIn(userToken);
    }

    /**
     * 开始签到
     */
    public Single<BaseResponse<CommonModel>> toSignIn() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.toSignIn(userToken);
    }

    /**
     * 用户上传力量值
     */
    public Single<BaseResponse<CommonModel>> getStarPage(String time, String giveStarNum) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // time and giveStarNum are sent as separate string arguments after the token.
        return apiService.getStarPage(userToken, time, giveStarNum);
    }

    /**
     * 铜币使用情况
     */
    public Single<BaseResponse<CommonModel>> getStarStore(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // pageSize is passed before currentPage, matching this method's parameter order.
        return apiService.getStarStore(userToken, pageSize, currentPage);
    }

    /**
     * 获取首次系统邀请
     */
    public Single<BaseResponse<CommonModel>> getFirstSystemInvite() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getFirstSystemInvite(userToken);
    }

    /**
     * 获取送铜币信息
     */
    public Single<BaseResponse<CommonModel>> getGiveCoin() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getGiveCoin(userToken);
    }

    /**
     * 获取个人中心图列
     */
    public Single<BaseResponse<CommonModel>> getUserCenterPhotos() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getUserCenterPhotos(userToken);
    }

    /**
     * 单图上传
     */
    public Single<BaseResponse<CommonModel>> singleUploadPhoto(String filePath) {
        // Builds the part the same way as multiUploadPhoto, but for one file. The form field is
        // "file" rather than "fileArr", and no token is sent.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        return apiService.singleUploadPhoto(part);
    }

    /**
     * 获取认证结果
     */
    public Single<BaseResponse<CommonModel>> getIdentityResult(String bizId) {
        String userToken = SaveModelToSPUtil.getUserToken();

        Map<String, Object> params = new HashMap<>();
        params.put("bizId", bizId);
        return apiService.getIdentityResult(userToken, params);
    }

    /**
     * 送礼
     */
    public Single<BaseResponse<CommonModel>> sendGift(String id, String num, String userId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The three values are sent unchanged under the keys id, num and userId, with num kept as
        // a string.
        params.put("id", id);
        params.put("num", num);
        params.put("userId", userId);
        return apiService.sendGift(userToken, params);
    }

    /**
     * 获取送出礼物记录
     */
    public Single<BaseListResponse<GiftModel>> getGiftList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // pageSize is passed before currentPage, matching this method's parameter order.
        return apiService.getGiftList(userToken, pageSize, currentPage);
    }

    /**
     * 获取收到的礼物
     */
    public Single<BaseListResponse<GiftModel>> getReceiverGiftList(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under the key orderNo, not id.
        params.put("orderNo", id);
        return apiService.getReceiverGiftList(userToken, params);
    }

    /**
     * 上传定位
     */
    public Single<BaseResponse<CommonModel>> submitPosition(String lat, String lng) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The coordinates come from the caller. Nothing here changes the values SaveModelToSPUtil
        // returns for the location used by later requests.
        params.put("lat", lat);
        params.put("lng", lng);
        return apiService.submitPosition(userToken, params);
    }

    /**
     * 发布动态
     */
    public Single<BaseResponse<CommonModel>> publishDynamic(List<String> imgs, String message) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // imageList is included only for a non-null, non-empty list, so a text-only post omits the
        // key instead of sending an empty array. message is always put, even when null.
        if (imgs!=null&&imgs.size()>0){
            params.put("imageList", imgs.toArray());
        }

        params.put("message", message);
        return apiService.publishDynamic(userToken, params);
    }

    /**
     * 获取我的好友动态
     */
    public Single<BaseListResponse<DynamicModel>> getFriendDyList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Only paging is sent; the friend list behind the result is decided by the token.
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getFriendDyList(userToken, params);
    }

    /**
     * 获取发现列表
     */
    public Single<BaseListResponse<DynamicModel>> getDynamicList(String userId, String id, String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // userId and id are both put unchanged; a null value stays in the map as null.
        params.put("userId", userId);
        params.put("id", id);
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getDynamicList(userToken, params);
    }

    /**
     * 获取推荐动态
     */
    public Single<BaseListResponse<DynamicModel>> getRecommendDynamic(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getRecommendDynamic(userToken, params);
    }

    /**
     * 获取附近动态
     */
    public Single<BaseListResponse<DynamicModel>> getNearbyDynamic(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Sends the saved location with paging, unlike getRecommendDynamic, which sends paging
        // only.
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("pageSize", pageSize);
        params.put("currentPage", currentPage);
        return apiService.getNearbyDynamic(userToken, params);
    }

    /**
     * 点赞
     */
    public Single<BaseResponse<CommonModel>> praiseDynamic(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // The post id is passed directly. cancelDyPraise and deletelDynamic use the same
        // token-plus-id shape.
        return apiService.praiseDynamic(userToken, id);
    }

    /**
     * 删除动态
     */
    public Single<BaseResponse<CommonModel>> deletelDynamic(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.deletelDynamic(userToken, id);
    }

    /**
     * 取消点赞
     */
    public Single<BaseResponse<CommonModel>> cancelDyPraise(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.cancelDyPraise(userToken, id);
    }

    /**
     * 获取眼聊设置
     */
    public Single<BaseResponse<CommonModel>> getChatSet() {
        String userToken = SaveModelToSPUtil.getUserToken();
        // getChatSet, cleanChatMatch, getAppInfo and initChat each send only the saved token.
        return apiService.getChatSet(userToken);
    }

    /**
     * 清空眼聊次数
     */
    public Single<BaseResponse<CommonModel>> cleanChatMatch() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.cleanChatMatch(userToken);
    }

    /**
     * 获取AppInfo
     */
    public Single<BaseResponse<CommonModel>> getAppInfo() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getAppInfo(userToken);
    }

    /**
     * 开始聊天
     */
    public Single<BaseResponse<CommonModel>> initChat() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.initChat(userToken);
    }

    /**
     * 获取系統公告
     */
    public Single<BaseResponse<MessageModel>> getSystemAd() {
        // Sends no token. Like getLabels and the sign-in calls, it can run before the user is
        // logged in.
        return apiService.getSystemAd();
    }

    /**
     * 匹配一个聊天对象
     */
    public Single<BaseResponse<UserModel>> matchChat() {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        // type is read from the saved chat match setting, so changing that saved value changes the
        // type sent with the next match request.
        params.put("type", SaveModelToSPUtil.getChatMatchSex());
        return apiService.matchChat(userToken, params);
    }

    /**
     * 记录超过免费场次
     */
    public Single<BaseResponse<CommonModel>> exceedFreeNumber() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.exceedFreeNumber(userToken);
    }

    /**
     * 获取系统消息列表
     */
    public Single<BaseListResponse<MessageModel>> getSysMessageList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // pageSize is passed before currentPage, matching this method's parameter order.
        return apiService.getSysMessageList(userToken, pageSize, currentPage);
    }

    /**
     * 获取后台消息
     */
    public Single<BaseResponse<MessageModel>> getSysMessageDetail(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getSysMessageDetail(userToken, id);
    }

    /**
     * 获取设置视频聊天收费
     */
    public Single<BaseResponse<SettingVideoFeeModel>> getUserSet() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getUserSet(userToken);
    }

    /**
     * 保存设置视频聊天收费
     */
    public Single<BaseResponse<SettingVideoFeeModel>> toSaveUserSetting(String videoFees, String addFriendVerification, String dmsNotFaze, String videoNotFaze) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // All four settings are sent together as given strings, so a caller changing one setting
        // still supplies the other three.
        params.put("videoFees", videoFees);
        params.put("addFriendVerification", addFriendVerification);
        params.put("dmsNotFaze", dmsNotFaze);
        params.put("videoNotFaze", videoNotFaze);
        return apiService.saveUserSetting(userToken, params);
    }

    /**
     * 为用户置顶动态
     */
    public Single<BaseResponse<CommonModel>> toTopDynamic(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The id is sent under the key id.
        params.put("id", id);
        return apiService.toTopDynamic(userToken, params);
    }

    /**
     * 为用户置顶优选
     */
    public Single<BaseResponse<CommonModel>> toTopPick(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under the key image, not id, unlike toTopDynamic.
        params.put("image", id);
        return apiService.toTopPick(userToken, params);
    }

    /**
     * 判断是否第一次置顶优选
     */
    public Single<BaseResponse<VipModel>> getTopDynamicStar() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getTopDynamicStar(userToken);
    }

    /**
     * 获取vip奖励
     */
    public Single<BaseResponse<CommonModel>> getVipReward() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getVipReward(userToken);
    }

    /**
     * 退出登录
     */
    public Single<BaseResponse<CommonModel>> logout() {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Sends only the token. This method does not clear the saved token, so later calls keep
        // reading whatever SaveModelToSPUtil holds.
        return apiService.logout(userToken);
    }

    /**
     * 邀请得星光页
     */
    public Single<BaseResponse<InviteFriendModel>> getInviteFriendPage() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getInviteFriend(userToken);
    }

    /**
     * 邀请获得七折铜币页
     */
    public Single<BaseResponse<InvitePrizeMode>> getInvitePrizePage() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getInvitePrize(userToken);
    }

    /**
     * 邀请好友奖励记录
     */
    public Single<BaseListResponse<InviteAwardModel>> getInviteAwardList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Delegates to apiService.getInviteRewardList with pageSize before currentPage.
        return apiService.getInviteRewardList(userToken, pageSize, currentPage);
    }

    /**
     * 邀请好友列表
     */
    public Single<BaseListResponse<UserModel>> getInviteUserList(String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getInviteUserList(userToken, pageSize, currentPage);
    }

    /**
     * 邀请好友兑换铜币页
     */
    public Single<BaseResponse<InviteUserExchangeStarModel>> getUserExchangeStarPage() {
        String userToken = SaveModelToSPUtil.getUserToken();
        // Delegates to apiService.getUserRexchangeStar with only the token.
        return apiService.getUserRexchangeStar(userToken);
    }

    /**
     * 邀请奖励兑换星光
     */
    public Single<BaseResponse<CommonModel>> inviteExchangeStarPage(String number) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The number argument is sent under the key money.
        params.put("money", number);
        return apiService.inviteBonusExchangeStar(userToken, params);
    }

    /**
     * 创建订单
     */
    public Single<BaseResponse<OrderModel>> createOrder(String id, String type) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The type argument is sent under orderType, and id under id.
        params.put("orderType", type);
        return apiService.createOrder(userToken, params);
    }

    /**
     * 拉起支付
     */
    public Single<BaseResponse<PayModel>> payOrder(String id, String type) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The first argument is sent as orderNo and the second as payType.
        params.put("orderNo", id);
        params.put("payType", type);
        return apiService.payOrder(userToken, params);
    }

    /**
     * 意见反馈
     */
    public Single<BaseResponse<CommonModel>> submitFeedback(String content, List<String> imgs) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        if (imgs!=null&&imgs.size()>0){
            // Feedback images go under imgs and, as in publishDynamic, are omitted when the list
            // is null or empty; content is always put.
            params.put("imgs", imgs.toArray());
        }
        return apiService.submitFeedback(userToken, params);
    }

    /**
     * 客服电话
     */
    public Single<BaseResponse<UserModel>> getCustomerMobile() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getCustomerMobile(userToken);
    }

    /**
     * 保存提现账号
     */
    public Single<BaseResponse<CommonModel>> submitWithdrawAccount(String accountNo, String idNumber, String name) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Account number, id number and name are sent as given strings.
        params.put("accountNo", accountNo);
        params.put("idNumber", idNumber);
        params.put("name", name);
        return apiService.saveWithdrawAccount(userToken, params);
    }

    /**
     * 用户账号列表
     */
    public Single<BaseListResponse<WithdrawAccountModel>> getAccountList() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getAccountList(userToken);
    }

    /**
     * 删除账号
     */
    public Single<BaseResponse<CommonModel>> delWithdrawAccount(String id) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The account to delete is identified only by id, sent in the map with the token.
        params.put("id", id);
        return apiService.delWithdrawAccount(userToken, params);
    }

    /**
     * 提现页
     */
    public Single<BaseResponse<WithdrawModel>> getWithdrawPage(String type) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        return apiService.getWithdrawPage(userToken, type);
    }

    /**
     * 提现申请
     */
    public Single<BaseResponse<CommonModel>> applyWithdraw(String accountID, String money, String type) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // The account is sent under accountID, with a capital ID, and money and type are sent as
        // given strings.
        params.put("accountID", accountID);
        params.put("money", money);
        params.put("type", type);
        return apiService.applyWithdraw(userToken, params);
    }

    /**
     * 提现记录列表
     */
    public Single<BaseListResponse<StarAccountModel>> getWithdrawList(String type, String pageSize, String currentPage) {
        String userToken = SaveModelToSPUtil.getUserToken();
        // type is passed before the paging values, and pageSize before currentPage.
        return apiService.getWithdrawList(userToken, type, pageSize, currentPage);
    }

    /**
     * 获取用户中心信息
     */
    public Single<BaseResponse<UserModel>> getUserCenterInfo() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getUserCenterInfo(userToken);
    }

    /**
     * 主页人物详情
     */
    public Single<BaseResponse<UserModel>> getUserById(String userId) {
        String userToken = SaveModelToSPUtil.getUserToken();
        Map<String, Object> params = new HashMap<>();
        // Sends the viewer's saved location with the target userId.
        params.put("lat", SaveModelToSPUtil.getUserLAT());
        params.put("lng", SaveModelToSPUtil.getUserLNG());
        params.put("userId", userId);
        return apiService.getUserById(userToken, params);
    }

    /**
     * 评测页
     */
    public Single<BaseResponse<UserModel>> getEvaluationPage() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getEvaluationPage(userToken);
    }

    /**
     * 提交评测
     */
    public Single<BaseResponse<CommonModel>> submitEvaluation(String score, String label) {
        String userToken = SaveModelToSPUtil.getUserToken();

        Map<String, Object> params = new HashMap<>();
        // score and label are sent as given strings; no joining is done here, unlike
        // updateUserInfo.
        params.put("score", score);
        params.put("label", label);

        return apiService.submitEvaluation(userToken, params);
    }

    /**
     * 获取版本信息
     */
    public Single<BaseResponse<CommonModel>> getVersionInfo() {
        String userToken = SaveModelToSPUtil.getUserToken();
        // The platform argument is fixed to "ANDROID", so only the token varies between calls.
        return apiService.getVersionInfo(userToken, "ANDROID");
    }

    /**
     * vip详情
     */
    public Single<BaseResponse<VipDetailModel>> getVipDetail() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getVipDetail(userToken);
    }

    /**
     * 获取人脸识别Token
     */
    public Single<BaseResponse<CommonModel>> getFaceToken() {
        String userToken = SaveModelToSPUtil.getUserToken();
        return apiService.getFaceToken(userToken);
    }

    private MainRepository() {}

    /**
     * The holder is initialized on first use of INSTANCE. Because it is public, INSTANCE can also
     * be read directly and gives the same object as getInstance.
     */
    public static class SingletonHelper {
        public static final MainRepository INSTANCE = new MainRepository();
    }
}
