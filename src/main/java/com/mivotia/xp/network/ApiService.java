/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and
 * ApiServiceFactory.createApiServiceImpl generates an implementation from it at run time. Each
 * method maps to one relative path and returns an RxJava Single that wraps either BaseResponse for
 * one model or BaseListResponse for a list. Calls made for a signed-in user pass the session value
 * in the "token" header. Sign-up, SMS, captcha, login, password recovery, nickname check, label
 * and question lists, picture upload and the system advert send no header. Paged lists send
 * currentPage and pageSize as string query values, and most POST calls send a Map that the Gson
 * converter writes as the JSON body.
 */
package com.mivotia.xp.network;

import io.reactivex.Single;

import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.model.InviteAwardModel;
import com.mivotia.xp.model.InviteFriendModel;
import com.mivotia.xp.model.InvitePrizeMode;
import com.mivotia.xp.model.InviteUserExchangeStarModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.MessageModel;
import com.mivotia.xp.model.OrderModel;
import com.mivotia.xp.model.PayModel;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Retrofit builds a proxy from these annotations, and calling a method sends nothing. The request
 * goes out only when the returned Single is subscribed, and each new subscription issues its own
 * request. The factory creates the call adapter with Schedulers.io(), so requests run on that
 * scheduler and results arrive there unless the caller adds observeOn. A non-2xx status reaches
 * the subscriber as an HttpException error and a network failure as an IOException, so every
 * caller needs an onError path. No path here has a leading slash, so each is appended to the base
 * URL's path; a leading slash would drop that base path segment.
 */
public interface ApiService {
    @POST("match/dailyAttendance")
    Single<BaseResponse<CommonModel>> toSignIn(@Header("token") String token);

    /**
     * 获取星星页面信息
     */
    @GET("user/getStarPageDTO")
    Single<BaseResponse<CommonModel>> getStarPage(@Header("token") String token,
                                              @Query("currentPage") String pagenum,
                                              @Query("pageSize") String pagesize);
    /**
     * 获取当前用户星星商城信息
     */
    @GET("userWithdraw/getUserStarPage")
    Single<BaseResponse<CommonModel>> getStarStore(@Header("token") String token,
                                               @Query("currentPage") String pagenum,
                                               @Query("pageSize") String pagesize);
    /**
     * 查询账号的提现页面
     */
    @GET("userWithdraw/getUserWithdrawPage")
    Single<BaseResponse<WithdrawModel>> getWithdrawPage(@Header("token") String token,
                                                    @Query("type") String type);
    /**
     * 社区-提现-提现记录
     */
    @GET("userWithdraw/getWithdrawList")
    Single<BaseListResponse<StarAccountModel>> getWithdrawList(@Header("token") String token,
                                                           @Query("currentPage") String pagenum,
                                                           @Query("pageSize") String pagesize,
                                                           @Query("type") String type);
    /**
     * 社区-提现-删除提现账户
     */
    @POST("userWithdraw/deleteUserWithdrawAccount")
    Single<BaseResponse<CommonModel>> delWithdrawAccount(@Header("token") String token,
                                                     @Body Map<String, Object> params);
    /**
     * 社区-提现-保存提现账户
     */
    @POST("userWithdraw/saveUserWithdrawAccount")
    Single<BaseResponse<CommonModel>> saveWithdrawAccount(@Header("token") String token,
                                                      @Body Map<String, Object> params);
    /**
     * 获取邀请奖励列表
     */
    @GET("invite/getUserInviteRewardRecordList")
    Single<BaseListResponse<InviteAwardModel>> getInviteRewardList(@Header("token") String token,
                                                               @Query("currentPage") String pagenum,
                                                               @Query("pageSize") String pagesize);
    /**
     * 获取邀请的用户列表
     */
    @GET("invite/getUserInviteList")
    Single<BaseListResponse<UserModel>> getInviteUserList(@Header("token") String token,
                                                      @Query("currentPage") String pagenum,
                                                      @Query("pageSize") String pagesize);

    /**
     * 获取当前用户的提现账户列表
     */
    @POST("userWithdraw/getUserWithdrawAccountList")
    Single<BaseListResponse<WithdrawAccountModel>> getAccountList(@Header("token") String token);
    /**
     * 社区-提现-申请提现
     */
    @POST("userWithdraw/applyWithdraw")
    Single<BaseResponse<CommonModel>> applyWithdraw(@Header("token") String token,
                                                @Body Map<String, Object> params);
    /**
     * 获取当前用户个人中心
     */
    @POST("user/getUserCenter")
    Single<BaseResponse<UserModel>> getUserCenterInfo(@Header("token") String token);
    /**
     * 邀请-奖励情况
     */
    @POST("invite/getInvitePrizePage")
    Single<BaseResponse<InvitePrizeMode>> getInvitePrize(@Header("token") String token);

    /**
     * 邀请奖励兑换星星
     */
    @POST("invite/inviteBonusExchangeStar")
    Single<BaseResponse<CommonModel>> inviteBonusExchangeStar(@Header("token") String token,
                                                          @Body Map<String, Object> params);

    /**
     * 邀请-用户兑换星星情况
     */
    @POST("invite/getUserExchangeStarPage")
    Single<BaseResponse<InviteUserExchangeStarModel>> getUserRexchangeStar(@Header("token") String token);
    /**
     * 获取附近用户列表
     */
    @POST("pick/getNearbyList")
    Single<BaseListResponse<UserModel>> getNearByList(@Header("token") String token,
                                                  @Body Map<String, Object> params);
    /**
     * 社区头部搜索用户
     */
    @POST("find/findUser")
    Single<BaseListResponse<UserModel>> findSearchUser(@Header("token") String token,
                                                   @Body Map<String, Object> params);
    /**
     * 获取用户设置
     */
    @POST("userSet/getUserSet")
    Single<BaseResponse<SettingVideoFeeModel>> getUserSet(@Header("token") String token);
    /**
     * 保存用户设置
     */
    @POST("userSet/saveUserSet")
    Single<BaseResponse<SettingVideoFeeModel>> saveUserSetting(@Header("token") String token,
                                                           @Body Map<String, Object> params);
    /**
     * 获取邀请好友页面
     */
    @POST("invite/getInviteFriendPage")
    Single<BaseResponse<InviteFriendModel>> getInviteFriend(@Header("token") String token);
    /**
     * 获取喜欢列表
     */
    @GET("user/getLikeList")
    Single<BaseListResponse<UserDynamicList>> getLikeList(@Header("token") String token,
                                                      @Query("currentPage") String pagenum,
                                                      @Query("pageSize") String pagesize);
    /**
     * 获取点赞列表
     */
    @GET("user/getPraiseList")
    Single<BaseListResponse<UserModel>> getPraiseList(@Header("token") String token,
                                                  @Query("currentPage") String pagenum,
                                                  @Query("pageSize") String pagesize);

    /**
     * 获取访客列表
     */
    @POST("user/getVisitorList")
    Single<BaseListResponse<UserModel>> getVisitorList(@Header("token") String token,
                                                   @Body Map<String, Object> params);
    /**
     * 获取验证码
     */
    @GET("common/sendSMS")
    Single<BaseResponse<CommonModel>> getValidateCode(@Query("mobile") String phoneNo);

    /**
     * 校验验证码
     */
    @GET("common/checkSMS")
    Single<BaseResponse<CommonModel>> checkCode(@Query("mobile") String phoneNo,
                                            @Query("code") String code);
    /**
     * 校验验证码票据
     */
    @GET("captcha/verifyTicket")
    Single<BaseResponse<CommonModel>> loginByCaptcha(@Query("ticket") String ticket,
                                                 @Query("userIp") String userIp,
                                                 @Query("randStr") String randStr);
    /**
     * 获取版本信息
     */
    @GET("common/queryVersion")
    Single<BaseResponse<CommonModel>> getVersionInfo(@Header("token") String token,
                                                 @Query("deviceType") String deviceType);
    /**
     * 手机号注册
     */
    @POST("login/registerByMobile")
    Single<BaseResponse<CommonModel>> register(@Body Map<String, Object> params);

    /**
     * 手机号验证码登录
     */
    @POST("login/loginByCode")
    Single<BaseResponse<CommonModel>> loginByCode(@Body Map<String, Object> params);

    /**
     * 微信登录
     */
    @POST("login/loginByWx")
    Single<BaseResponse<CommonModel>> loginByWx(@Body Map<String, Object> params);

    /**
     * 手机号密码登录
     */
    @POST("login/loginByPwd")
    Single<BaseResponse<CommonModel>> loginByPassword(@Body Map<String, Object> params);

    /**
     * 手机号找回密码
     */
    @POST("login/retrievePassword")
    Single<BaseResponse<CommonModel>> findPassword(@Body Map<String, Object> params);

    /**
     * 获取个人中心的照片
     */
    @POST("user/getUserImage")
    Single<BaseResponse<CommonModel>> getUserCenterPhotos(@Header("token") String token);

    /**
     * 更新用户信息
     */
    @POST("user/updateUserInfo")
    Single<BaseResponse<CommonModel>> updateUserInfo(@Header("token") String token,
                                                 @Body Map<String, Object> params);

    /**
     * 提交位置信息
     */
    @POST("common/init")
    Single<BaseResponse<CommonModel>> submitPosition(@Header("token") String token,
                                                 @Body Map<String, Object> params);

    /**
     * 获取匹配的人列表
     */
    @POST("videoChat/getMatchPeopleList")
    Single<BaseListResponse<UserModel>> getMatchedList(@Header("token") String token,
                                                   @Body Map<String, Object> params);

    /**
     * 喜欢用户
     */
    @POST("match/like")
    Single<BaseResponse<CommonModel>> likeUser(@Header("token") String token,
                                           @Body Map<String, Object> params);

    /**
     * 不喜欢用户
     */
    @POST("match/notLike")
    Single<BaseResponse<CommonModel>> noLikeUser(@Header("token") String token,
                                             @Body Map<String, Object> params);

    /**
     * 获取匹配列表
     */
    @POST("match/getMatchList")
    Single<BaseResponse<CommonModel>> getMatchList(@Header("token") String token,
                                               @Body Map<String, Object> params);

    /**
     * 用户注销
     */
    @POST("login/loginOut")
    Single<BaseResponse<CommonModel>> logout(@Header("token") String token);

    /**
     * 获取匹配到我的人的消息
     */
    @GET("match/getUserMatchList")
    Single<BaseListResponse<UserModel>> getMatchMessages(@Header("token") String token,
                                                     @Query("currentPage") String currentPage,
                                                     @Query("pageSize") String pageSize);

    /**
     * 用户匹配
     */
    @POST("videoChat/randomChatMatch")
    Single<BaseResponse<UserModel>> matchChat(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 随机匹配聊天初始化
     */
    @POST("videoChat/randomChatInit")
    Single<BaseResponse<CommonModel>> initChat(@Header("token") String token);

    /**
     * 判断是否超出免费数量
     */
    @POST("videoChat/exceedFreeNumber")
    Single<BaseResponse<CommonModel>> exceedFreeNumber(@Header("token") String token);

    /**
     * 获取聊天室随机单词
     */
    @GET("common/getRandomChinaString")
    Single<BaseResponse<UserModel>> getRandomWord(@Header("token") String token);

    /**
     * 获取sys标签列表
     */
    @GET("user/getSysLabelList")
    Single<BaseListResponse<LabelModel>> getLabels(@Query("type") String type);

    /**
     * Unlike the paged token-based lists, this query sends no token header, and like getLabels it
     * reads each item into LabelModel. Both paging values are strings: page 1 with size 20 goes
     * out as currentPage=1 and pageSize=20. A null argument makes Retrofit omit that query pair
     * instead of sending it empty.
     */
    @GET("common/getSysQuestionList")
    Single<BaseListResponse<LabelModel>> getQuestionList(@Query("currentPage") String currentPage,
                                                     @Query("pageSize") String pageSize);

    /**
     * 获取vip的相关信息
     */
    @POST("user/getVIPRightsPage")
    Single<BaseResponse<VipDetailModel>> getVipDetail(@Header("token") String token);

    /**
     * 领取vip奖励
     */
    @POST("match/receiveVipReward")
    Single<BaseResponse<CommonModel>> getVipReward(@Header("token") String token);

    /**
     * 查询实名认证结果
     */
    @POST("common/queryAuthenticationResult")
    Single<BaseResponse<CommonModel>> getIdentityResult(@Header("token") String token,
                                                    @Body Map<String, Object> params);

    /**
     * 获取人脸识别的token
     */
    @POST("common/getCheckFaceVerifyToken")
    Single<BaseResponse<CommonModel>> getFaceToken(@Header("token") String token);

    /**
     * 人工认证
     */
    @POST("common/manualCertification")
    Single<BaseResponse<CommonModel>> manIdentity(@Header("token") String token,
                                              @Body Map<String, Object> params);

    /**
     * 获取动态列表
     */
    @POST("dynamic/getDynamicList")
    Single<BaseListResponse<DynamicModel>> getDynamicList(@Header("token") String token,
                                                      @Body Map<String, Object> params);

    /**
     * 获取好友动态列表
     */
    @POST("dynamic/getFriendDynamicList")
    Single<BaseListResponse<DynamicModel>> getFriendDyList(@Header("token") String token,
                                                       @Body Map<String, Object> params);

    /**
     * 记录陌生人消息
     */
    @GET("userMessage/recordStrangersMessage")
    Single<BaseResponse<CommonModel>> recordMessageCount(@Header("token") String token,
                                                     @Query("userId") String userId);

    /**
     * 发布动态
     */
    @POST("dynamic/releaseDynamic")
    Single<BaseResponse<CommonModel>> publishDynamic(@Header("token") String token,
                                                 @Body Map<String, Object> params);

    /**
     * 删除动态
     */
    @GET("dynamic/deleteDynamic")
    Single<BaseResponse<CommonModel>> deletelDynamic(@Header("token") String token,
                                                 @Query("id") String id);

    /**
     * 取消动态点赞
     */
    @GET("dynamic/cancelPraise")
    Single<BaseResponse<CommonModel>> cancelDyPraise(@Header("token") String token,
                                                 @Query("id") String id);

    /**
     * 动态点赞
     */
    @GET("dynamic/praiseDynamic")
    Single<BaseResponse<CommonModel>> praiseDynamic(@Header("token") String token,
                                                @Query("id") String id);

    /**
     * 获取随机聊天的设置
     */
    @POST("videoChat/getRandomChatSet")
    Single<BaseResponse<CommonModel>> getChatSet(@Header("token") String token);

    /**
     * 获取聊天赠送
     */
    @POST("videoChat/chatGift")
    Single<BaseResponse<CommonModel>> getGiveCoin(@Header("token") String token);

    /**
     * 提交评价
     */
    @POST("videoChat/evaluation")
    Single<BaseResponse<CommonModel>> submitEvaluation(@Header("token") String token,
                                                   @Body Map<String, Object> map);

    /**
     * 获取查询个人的信息
     */
    @POST("user/getUserInfo")
    Single<BaseResponse<UserModel>> getUserInfo(@Header("token") String token);

    /**
     * 获取完成评价的页面
     */
    @POST("videoChat/getEvaluatePage")
    Single<BaseResponse<UserModel>> getEvaluationPage(@Header("token") String token);

    /**
     * 获取首页消息
     */
    @POST("userMessage/getFirstSystemAndFriend")
    Single<BaseResponse<CommonModel>> getFirstSystemInvite(@Header("token") String token);

    /**
     * 获取附近动态
     */
    @POST("find/findNearbyDynamic")
    Single<BaseListResponse<DynamicModel>> getNearbyDynamic(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * Has the same request shape as getNearbyDynamic: the token header plus a Map that Gson writes
     * as a JSON object. The keys the server reads are therefore set entirely by the caller, and
     * nothing adds paging keys here; an empty Map is still sent as {}. The reply is a
     * BaseListResponse of DynamicModel, the same element type that getDynamicList, getFriendDyList
     * and getPickList use.
     */
    @POST("find/findRecommendDynamic")
    Single<BaseListResponse<DynamicModel>> getRecommendDynamic(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * Sits under the pick/ path with getNearByList and with toTopPick, which posts to
     * pick/releasePick, yet its items are read into DynamicModel rather than UserModel. The JSON
     * field names must match DynamicModel's for Gson to fill them; Gson ignores JSON keys with no
     * matching field and leaves unmatched fields unset.
     */
    @POST("pick/getPickList")
    Single<BaseListResponse<DynamicModel>> getPickList(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 取消关注
     */
    @POST("userSet/cancelAttentionUser")
    Single<BaseResponse<CommonModel>> cancelCareUser(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 关注
     */
    @POST("userSet/attentionUser")
    Single<BaseResponse<CommonModel>> careUser(@Header("token") String token, @Body Map<String, Object> params);
    /**
     * 关注列表
     */
    @POST("userSet/getAttentionUserlist")
    Single<BaseListResponse<UserModel>> getCareList(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 赠送礼物
     */
    @POST("gift/sendGift")
    Single<BaseResponse<CommonModel>> sendGift(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 获取礼物列表
     */
    @GET("gift/getGiftList")
    Single<BaseListResponse<GiftModel>> getGiftList(@Header("token") String token,
                                                @Query("currentPage") String pagenum,
                                                @Query("pageSize") String pagesize);


    /**
     * 获取收到的礼物列表
     */
    @POST("gift/getReceiveGiftList")
    Single<BaseListResponse<GiftModel>> getReceiverGiftList(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 单张图片上传
     */
    @Multipart
    @POST("common/uploadPic")
    Single<BaseResponse<CommonModel>> singleUploadPhoto(@Part MultipartBody.Part file);

    /**
     * 多张图片上传
     */
    @Multipart
    @POST("common/uploadPic")
    Single<BaseResponse<CommonModel>> multiUploadPhoto(@Part List<MultipartBody.Part> files);

    /**
     * 提交举报内容
     */
    @POST("user/saveUserReport")
    Single<BaseResponse<CommonModel>> reportUser(@Header("token") String token,
                                             @Body Map<String, Object> params);

    /**
     * 提交反馈内容
     */
    @POST("user/saveUserFeedback")
    Single<BaseResponse<CommonModel>> submitFeedback(@Header("token") String token,
                                                 @Body Map<String, Object> params);
    /**
     * 移除粉丝
     */
    @POST("userSet/removeFan")
    Single<BaseResponse<CommonModel>> removeFans(@Header("token") String token,
                                             @Body Map<String, Object> params);

    /**
     * 删除匹配信息
     */
    @GET("match/removeMatch")
    Single<BaseResponse<CommonModel>> removeMatch(@Header("token") String token,
                                              @Query("userId") String userId);

    /**
     * 获取粉丝列表
     */
    @POST("userSet/getFanslist")
    Single<BaseListResponse<UserModel>> getFansList(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 支付订单
     */
    @POST("order/payOrder")
    Single<BaseResponse<PayModel>> payOrder(@Header("token") String token, @Body Map<String, Object> params);
    /**
     * 创建订单
     */
    @POST("order/createOrder")
    Single<BaseResponse<OrderModel>> createOrder(@Header("token") String token, @Body Map<String, Object> params);
    /**
     * 获取关于我们信息
     */
    @GET("common/getAboutUs")
    Single<BaseResponse<CommonModel>> getAppInfo(@Header("token") String token);
    /**
     * 根据用户id获取用户信息
     */
    @POST("user/getUserById")
    Single<BaseResponse<UserModel>> getUserById(@Header("token") String token, @Body Map<String, Object> params);
    /**
     * 获取是否签到
     */
    @POST("match/getIfDailyAttendance")
    Single<BaseResponse<CommonModel>> getIfSignIn(@Header("token") String token);

    /**
     * 获取个人主页的数据
     */
    @POST("user/getHomepage")
    Single<BaseResponse<UserModel>> getPersonalPage(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 获取好友列表
     */
    @POST("userSet/getUserFriendlist")
    Single<BaseListResponse<UserModel>> getFriendList(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 移出黑名单
     */
    @POST("userSet/removeBlacklist")
    Single<BaseResponse<CommonModel>> removeBlack(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 获取黑名单列表
     */
    @GET("userSet/getBlacklist")
    Single<BaseListResponse<UserModel>> getBlackList(@Header("token") String token,
                                                 @Query("currentPage") String currentPage,
                                                 @Query("pageSize") String pageSize);
    /**
     * 同意或者拒绝好友申请
     */
    @POST("userSet/approveFriendRequest")
    Single<BaseResponse<CommonModel>> approveFriendInvite(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 拉黑用户
     */
    @POST("userSet/saveUserBlack")
    Single<BaseResponse<CommonModel>> addBlack(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 删除好友
     */
    @POST("userSet/removeUserFriend")
    Single<BaseResponse<CommonModel>> removeFriend(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 申请好友
     */
    @POST("userSet/applyUserFriend")
    Single<BaseResponse<CommonModel>> applyFriend(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 获取置顶动态所需星星
     */
    @POST("dynamic/getStickyDynamicStars")
    Single<BaseResponse<VipModel>> getTopDynamicStar(@Header("token") String token);
    /**
     * 呼唤好友
     */
    @POST("userMessage/callFriend")
    Single<BaseResponse<CommonModel>> callFriend(@Header("token") String token);

    /**
     * 获取呼唤好友列表
     */
    @POST("userMessage/getCallFriendList")
    Single<BaseListResponse<UserModel>> callFriendList(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 置顶动态
     */
    @POST("dynamic/stickyDynamic")
    Single<BaseResponse<CommonModel>> toTopDynamic(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 发布Pick
     */
    @POST("pick/releasePick")
    Single<BaseResponse<CommonModel>> toTopPick(@Header("token") String token, @Body Map<String, Object> params);

    /**
     * 校验昵称
     */
    @POST("user/checkNickname")
    Single<BaseResponse<CommonModel>> checkName(@Body Map<String, Object> params);

    /**
     * 清除随机聊天匹配
     */
    @POST("videoChat/randomChatClean")
    Single<BaseResponse<CommonModel>> cleanChatMatch(@Header("token") String token);

    /**
     * 获取系统消息列表
     */
    @GET("userMessage/listUserMessage")
    Single<BaseListResponse<MessageModel>> getSysMessageList(@Header("token") String token,
                                                         @Query("currentPage") String pagenum,
                                                         @Query("pageSize") String pagesize);

    /**
     * 查看详情
     */
    @GET("userMessage/getUserMessageDetail")
    Single<BaseResponse<MessageModel>> getSysMessageDetail(@Header("token") String token,
                                                       @Query("id") String id);

    /**
     * 获取已读消息数量
     */
    @POST("userMessage/getReadMessageNum")
    Single<BaseResponse<CommonModel>> getReadedCount(@Header("token") String token);

    /**
     * 获取好友申请列表
     */
    @POST("userSet/getApplyUserFriendlist")
    Single<BaseResponse<CommonModel>> getFriendInviteList(@Header("token") String token);

    /**
     * A GET with only the token header, whose reply is read into UserModel instead of CommonModel,
     * so the returned value must match a UserModel field for Gson to fill it. getSystemAd below
     * takes no arguments, so its request carries neither a header nor a query.
     */
    @GET("common/getCustomerServiceMobile")
    Single<BaseResponse<UserModel>> getCustomerMobile(@Header("token") String token);
    /**
     * 获取系统广告
     */
    @GET("common/getSysAdvertise")
    Single<BaseResponse<MessageModel>> getSystemAd();

}
