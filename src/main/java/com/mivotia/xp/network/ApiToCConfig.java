/*
 * Defines the relative paths of the app's server endpoints as string constants, grouped by their
 * first segment: common, login, captcha, user, userMessage, pick, match, invite, userWithdraw,
 * userSet, order, find, gift, dynamic and videoChat. No value carries a scheme, host or leading
 * slash, so each is a path fragment rather than a full address. The class has no methods and keeps
 * no state apart from these constants, so nothing here depends on the order of calls.
 */
package com.mivotia.xp.network;

/**
 * Every field is a static final String with a literal initializer, which makes it a compile-time
 * constant that javac copies into each class reading it; after a path is changed, those classes
 * must be rebuilt or they keep the old value.
 */
public class ApiToCConfig {

    /**
     * Shares the common/ segment with URL_CHECK_CODE; sending and checking are two separate paths,
     * sendSMS and checkSMS, and neither sits under the login/ segment.
     */
    public static final String URL_SEND_CODE = "common/sendSMS";
    /**
     * With no protocol or host, a value like this fails if passed straight to
     * HttpUrlHelper.getValidUrl: new URL throws for the missing protocol, and getValidUrl turns
     * that into its network_error IOException.
     */
    public static final String URL_CHECK_CODE = "common/checkSMS";

    //===============================user==========================================
    //注册
    public static final String URL_REGISTER = "login/registerByMobile";

    //登录
    public static final String URL_LOGIN_BY_PASSWORD = "login/loginByPwd";
    /**
     * Differs from the password login only in the last segment, loginByCode versus loginByPwd; URL
     * paths are case-sensitive under the URI standard, so mixed case in segments like these must
     * be kept exactly.
     */
    public static final String URL_LOGIN_BY_CODE = "login/loginByCode";
    //找回密码
    public static final String URL_FIND_PASSWORD = "login/retrievePassword";

    //退出登录
    public static final String URL_LOGOUT = "login/loginOut";

    //微信登录
    public static final String URL_LOGIN_LOGINBYWX = "login/loginByWx";

    //拼图验证
    public static final String URL_LOGIN_BY_CAPTCHA = "captcha/verifyTicket";

    //上传照片
    public static final String URL_UPLOAD_PHOTO = "common/uploadPic";

    //获取头像昵称随机字
    public static final String URL_GET_RANDOM_WORD = "common/getRandomChinaString";

    //更新用户资料完成信息
    public static final String URL_UPDATE_USER_INFO = "user/updateUserInfo";

    //检测昵称是否可以用
    public static final String URL_CHECK_NAME = "user/checkNickname";

    //获取app公用信息（关于我们）
    public static final String URL_GET_APP_INFO = "common/getAboutUs";

    //获取系统广告
    public static final String URL_GET_SYSTEM_AD = "common/getSysAdvertise";

    //查看系统通知列表
    public static final String URL_GET_SYSTEM_MESSAGE_LIST = "userMessage/listUserMessage";

    //一进系统消息
    public static final String URL_FIRST_SYSTEM_INVITE = "userMessage/getFirstSystemAndFriend";

    //查看系统通知详细
    public static final String URL_GET_SYSTEM_MESSAGE_DETAIL = "userMessage/getUserMessageDetail";

    //查询app最新版本信息
    public static final String URL_QUERY_VERSION = "common/queryVersion";

    //═════════════════════════pick apis══════════════════
    //话题列表
    public static final String URL_GET_PICK_LIST = "pick/getPickList";

    //发布话题
    public static final String URL_TO_TOP_PICK = "pick/releasePick";

    //获取附近列表
    public static final String URL_GET_NEARBY_LIST = "pick/getNearbyList";


    //═════════════════════════match apis══════════════════
    //获取匹配列表
    public static final String URL_GET_MATCH_LIST = "match/getMatchList";

    //取消心动
    public static final String URL_REMOVE_MATCH = "match/removeMatch";

    //心动名单
    public static final String URL_GET_LIKE_LIST = "user/getLikeList";

    //─────────user apis──────────────
    //获取用户信息
    public static final String URL_GET_USER_INFO = "user/getUserInfo";
    //根据id获取用户信息
    public static final String URL_GET_USER_BY_ID = "user/getUserById";

    //获取访客列表信息
    public static final String URL_GET_VISITOR_LIST = "user/getVisitorList";

    //获取点赞列表信息
    public static final String URL_GET_PRAISE_LIST = "user/getPraiseList";

    //提交反馈
    public static final String URL_USER_FEEDBACK = "user/saveUserFeedback";

    //获取用户标签信息
    public static final String URL_GET_LABEL = "user/getSysLabelList";

    //获取用户中心页信息
    public static final String URL_GET_USER_CENTER_PAGE = "user/getHomepage";

    //获取用户中心信息
    public static final String URL_GET_USER_CENTER_INFO = "user/getUserCenter";

    //获取会员特权信息
    public static final String URL_VIP_DETAIL = "user/getVIPRightsPage";

    //获取星爷值页面信息
    public static final String URL_USER_STAR_PAGE = "user/getStarPageDTO";

    //获取用户中心照片信息
    public static final String URL_GET_USER_CENTER_PHOTOS = "user/getUserImage";

    //举报用户
    public static final String URL_REPORT_USER = "user/saveUserReport";

    //其他问题列表
    public static final String URL_OTHER_QUESTION_LIST = "common/getSysQuestionList";

    //邀请好友列表
    public static final String URL_GET_INVITE_FEIRND_PAGE = "invite/getInviteFriendPage";

    //邀请奖励列表
    public static final String URL_GET_INVITE_PRIZE_PAGE = "invite/getInvitePrizePage";

    //星爷商店页接口
    public static final String URL_USER_STAR_STORE = "userWithdraw/getUserStarPage";

    //邀请用户兑换星爷值统计接口
    public static final String URL_GET_USER_EXCHANGE_STAR_PAGE = "invite/getUserExchangeStarPage";

    //邀请用户兑换星爷值接口
    public static final String URL_INVITE_BONUS_EXCHANGE_STAR = "invite/inviteBonusExchangeStar";

    //邀请码邀请列表
    public static final String URL_GET_USER_INVITE_LIST = "invite/getUserInviteList";

    //邀请奖励记录列表
    public static final String URL_GET_USER_INVITE_REWARD_RECORD_LIST = "invite/getUserInviteRewardRecordList";

    //获取用户提现列表
    public static final String URL_USER_WITHDRAW_LIST = "userWithdraw/getWithdrawList";

    //获取提现页信息
    public static final String URL_USER_WITHDRAW_PAGE = "userWithdraw/getUserWithdrawPage";

    //提交提现申请
    public static final String URL_USER_APPLY_WITHDRAW = "userWithdraw/applyWithdraw";

    //获取提现账号列表
    public static final String URL_USER_ACCOUNT_LIST = "userWithdraw/getUserWithdrawAccountList";

    //添加提现账号
    public static final String URL_SAVE_WITHDRAW_ACCOUNT = "userWithdraw/saveUserWithdrawAccount";

    //删除提现账号
    public static final String URL_DELETE_WITHDRAW_ACCOUNT = "userWithdraw/deleteUserWithdrawAccount";


    //─────────设置 apis──────────────
    public static final String URL_GET_USER_SET = "userSet/getUserSet";
    /**
     * Settings are read and stored through two separate paths in the userSet segment, getUserSet
     * and saveUserSet.
     */
    public static final String URL_SAVE_USER_SETTING = "userSet/saveUserSet";
    /**
     * Undo counterpart of URL_CARE_USER; the path words are cancelAttentionUser and attentionUser,
     * while the constant names use CARE.
     */
    public static final String URL_CANCEL_CARE_USER = "userSet/cancelAttentionUser";
    public static final String URL_CARE_USER = "userSet/attentionUser";
    /**
     * The lowercase "list" in getUserFriendlist, getBlacklist, getAttentionUserlist, getFanslist
     * and getApplyUserFriendlist differs from the "List" that most other paths use, so each
     * spelling has to be kept as it stands.
     */
    public static final String URL_GET_FRIEND_LIST = "userSet/getUserFriendlist";
    public static final String URL_REMOVE_FRIEND = "userSet/removeUserFriend";
    /**
     * Blacklist entries are read here, removed through removeBlacklist and added through
     * saveUserBlack, so adding and removing use unlike path words.
     */
    public static final String URL_GET_BLACK_LIST = "userSet/getBlacklist";
    public static final String URL_REMOVE_BLACK_LIST = "userSet/removeBlacklist";
    public static final String URL_GET_CARE_LIST = "userSet/getAttentionUserlist";
    public static final String URL_ADD_BLACK_LIST = "userSet/saveUserBlack";
    public static final String URL_GET_FANS_LIST = "userSet/getFanslist";
    public static final String URL_REMOVE_FANS = "userSet/removeFan";
    /**
     * Pending friend requests are listed here; URL_APPLY_FRIEND sends one and
     * URL_APPROVE_FRIEND_INVITE approves one, while URL_REMOVE_FRIEND drops an existing friend.
     */
    public static final String URL_GET_FRIEND_INVITE_LIST = "userSet/getApplyUserFriendlist";
    public static final String URL_APPLY_FRIEND = "userSet/applyUserFriend";
    public static final String URL_APPROVE_FRIEND_INVITE = "userSet/approveFriendRequest";

    //─────────其他接口──────────────
    public static final String URL_GET_CUSTOMER_MOBILE = "common/getCustomerServiceMobile";

    /**
     * The path is common/init, which shares no word with the constant name, so a search for this
     * endpoint has to use the value.
     */
    public static final String URL_SUBMIT_POSITION = "common/init";

    /**
     * Order creation and payment are two separate paths in the order segment.
     */
    public static final String URL_CREATE_ORDER = "order/createOrder";

    public static final String URL_PAY_ORDER = "order/payOrder";

    /**
     * Both dynamic feeds here live under find/, while the user's own dynamic list and its actions
     * use the dynamic/ segment.
     */
    public static final String URL_GET_NEARBY_DYNAMIC = "find/findNearbyDynamic";

    public static final String URL_GET_RECOMMEND_DYNAMIC = "find/findRecommendDynamic";

    public static final String URL_FIND_SEARCH_USER = "find/findUser";

    /**
     * Distinct from URL_GET_MATCH_LIST, whose path is match/getMatchList; both sit in the match
     * segment and differ only by the word User, so they are easy to swap by mistake.
     */
    public static final String URL_GET_USER_MATCH_LIST = "match/getUserMatchList";

    public static final String URL_LIKE_USER = "match/like";

    public static final String URL_NOT_LIKE_USER = "match/notLike";

    /**
     * The check-in path and its query path differ only by the getIf prefix; the constant names say
     * SIGN_IN while the paths say Attendance.
     */
    public static final String URL_DAILY_SIGN_IN = "match/dailyAttendance";

    public static final String URL_IF_DAILY_SIGN_IN = "match/getIfDailyAttendance";

    /**
     * These three identity paths sit under common/ rather than user/.
     */
    public static final String URL_GET_FACE_TOKEN = "common/getCheckFaceVerifyToken";

    public static final String URL_MAN_IDENTITY = "common/manualCertification";

    public static final String URL_QUERY_IDENTITY_RESULT = "common/queryAuthenticationResult";

    //─────────礼物相关接口──────────────
    public static final String URL_GET_GIFT_LIST = "gift/getGiftList";
    public static final String URL_SEND_GIFT = "gift/sendGift";
    public static final String URL_GET_RECEIVER_GIFE_LIST = "gift/getReceiveGiftList";

    //─────────用户动态相关接口──────────────
    public static final String URL_GET_DYNAMIC_LIST = "dynamic/getDynamicList";
    /**
     * The dynamic segment names its actions differently from the constants: releaseDynamic for
     * PUBLISH and stickyDynamic for TOP.
     */
    public static final String URL_PUBLISH_DYNAMIC = "dynamic/releaseDynamic";
    public static final String URL_DELETE_DYNAMIC = "dynamic/deleteDynamic";
    public static final String URL_PRAISE_DYNAMIC = "dynamic/praiseDynamic";
    /**
     * Cancelling a praise uses cancelPraise, without the Dynamic suffix that praiseDynamic
     * carries.
     */
    public static final String URL_CANCEL_DYNAMIC_PRAISE = "dynamic/cancelPraise";
    public static final String URL_TOP_DYNAMIC = "dynamic/stickyDynamic";
    public static final String URL_GET_TOP_DYNAMIC_STAR = "dynamic/getStickyDynamicStars";
    public static final String URL_GET_FRIEND_DYNAMIC_LIST = "dynamic/getFriendDynamicList";

    //─────vchat────────
    public static final String URL_INIT_CHAT = "videoChat/randomChatInit";
    /**
     * randomChatInit, randomChatMatch and randomChatClean share a prefix, but the other videoChat
     * paths drop it, except getRandomChatSet.
     */
    public static final String URL_MATCH_CHAT = "videoChat/randomChatMatch";
    public static final String URL_CLEAN_CHAT_MATCH = "videoChat/randomChatClean";
    public static final String URL_GET_MATCHED_LIST = "videoChat/getMatchPeopleList";
    public static final String URL_EVALUATION_USER = "videoChat/evaluation";
    public static final String URL_EXCEED_FREE_NUMBER = "videoChat/exceedFreeNumber";
    public static final String URL_GET_CHAT_SET = "videoChat/getRandomChatSet";
    /**
     * The constant says GIVE_COIN while the path is chatGift.
     */
    public static final String URL_GET_GIVE_COIN = "videoChat/chatGift";
    public static final String URL_GET_EVALUATION_PAGE = "videoChat/getEvaluatePage";

    //─────────记录相关接口──────────────
    public static final String URL_RECORD_MESSAGE_COUNT = "userMessage/recordStrangersMessage";

    //─────────call相关接口──────────────
    public static final String URL_CALL_FRIEND = "userMessage/callFriend";
    /**
     * Calling a friend and listing called friends both live in the userMessage segment, as do the
     * stranger-message record and read-count paths.
     */
    public static final String URL_CALL_FRIEND_LIST = "userMessage/getCallFriendList";

    //─────────用户VIP相关接口──────────────
    public static final String URL_GET_VIP_REWARD = "match/receiveVipReward";

    //─────────用户未读消息相关接口──────────────
    public static final String URL_GET_READED_COUNT = "userMessage/getReadMessageNum";
}
