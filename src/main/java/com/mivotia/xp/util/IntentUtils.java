/*
 * Static helpers that each open one screen of the app. Each builds an explicit Intent for the
 * target activity class, attaches extras under string keys of the form "ClassName.tag_name", and
 * calls startActivity on the given Activity or Context. The key strings must match exactly what
 * the target activity reads, because nothing else links the two sides. Methods that take a Context
 * and add FLAG_ACTIVITY_NEW_TASK can be called from outside an activity; the Context methods
 * without that flag need an Activity, since Android requires the flag when starting an activity
 * from any other kind of context. Beyond starting the screen, toMatchSuccessActivity sets a
 * transition animation and toSettingActivity finishes the caller, while toSingleCallActivity alone
 * targets an action string rather than a class.
 */
package com.mivotia.xp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mivotia.xp.R;
import com.mivotia.xp.im.RongCallAction;
import com.mivotia.xp.model.DynamicModel;
import com.mivotia.xp.model.LabelModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.ui.activity.AboutAppActivity;
import com.mivotia.xp.ui.activity.AccountFreezeActivity;
import com.mivotia.xp.ui.activity.AddFriendListActivity;
import com.mivotia.xp.ui.activity.AdolescentModelActivity;
import com.mivotia.xp.ui.activity.BeautyActivity;
import com.mivotia.xp.ui.activity.BindCashAccountActivity;
import com.mivotia.xp.ui.activity.BlackListActivity;
import com.mivotia.xp.ui.activity.CareFansActivity;
import com.mivotia.xp.ui.activity.CommonWebviewActivity;
import com.mivotia.xp.ui.activity.DynamicListActivity;
import com.mivotia.xp.ui.activity.EditTextActivity;
import com.mivotia.xp.ui.activity.EditUserInfoActivity;
import com.mivotia.xp.ui.activity.EvaluateUserActivity;
import com.mivotia.xp.ui.activity.FindPasswordActivity;
import com.mivotia.xp.ui.activity.IdentityCenterActivity;
import com.mivotia.xp.ui.activity.IntenseChatActivity;
import com.mivotia.xp.ui.activity.InviteAwardActivity;
import com.mivotia.xp.ui.activity.InviteFriendsActivity;
import com.mivotia.xp.ui.activity.InviteFriendsDetailActivity;
import com.mivotia.xp.ui.activity.InviteRechangeEarningsActivity;
import com.mivotia.xp.ui.activity.LoginRegisterActivity;
import com.mivotia.xp.ui.activity.MainActivity;
import com.mivotia.xp.ui.activity.MainChatActivity;
import com.mivotia.xp.ui.activity.MatchFilterActivity;
import com.mivotia.xp.ui.activity.MatchSuccessActivity;
import com.mivotia.xp.ui.activity.MatchedListActivity;
import com.mivotia.xp.ui.activity.MessageActivity;
import com.mivotia.xp.ui.activity.NearbyFriendsActivity;
import com.mivotia.xp.ui.activity.NearbyFriendsAmapActivity;
import com.mivotia.xp.ui.activity.OtherQuestionActivity;
import com.mivotia.xp.ui.activity.OtherReportReasonActivity;
import com.mivotia.xp.ui.activity.OtherUserListActivity;
import com.mivotia.xp.ui.activity.OtherWithdrawActivity;
import com.mivotia.xp.ui.activity.PerfectInfoOneActivity;
import com.mivotia.xp.ui.activity.PerfectInfoThreeActivity;
import com.mivotia.xp.ui.activity.PerfectInfoTwoActivity;
import com.mivotia.xp.ui.activity.PersonalCenterActivity;
import com.mivotia.xp.ui.activity.PublishDynamicActivity;
import com.mivotia.xp.ui.activity.SearchUserActivity;
import com.mivotia.xp.ui.activity.SelectLabelActivity;
import com.mivotia.xp.ui.activity.SettingActivity;
import com.mivotia.xp.ui.activity.ShowPictureActivity;
import com.mivotia.xp.ui.activity.StarDetailActivity;
import com.mivotia.xp.ui.activity.StarStoreActivity;
import com.mivotia.xp.ui.activity.SystemMessageDetailActivity;
import com.mivotia.xp.ui.activity.SystemMessageListActivity;
import com.mivotia.xp.ui.activity.ToTopActivity;
import com.mivotia.xp.ui.activity.ValidateCodeActivity;
import com.mivotia.xp.ui.activity.VipDetailActivity;
import com.mivotia.xp.ui.activity.WaitChatListActivity;
import com.mivotia.xp.ui.activity.WithdrawCashActivity;
import com.mivotia.xp.ui.activity.WithdrawRecordActivity;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * No fields are held, so calls share no state and need no particular order.
 */
public class IntentUtils {

	/**打开APP关于APP界面*/
	public static void toAboutAppActivity(Activity activity) {
		Intent intent = new Intent(activity, AboutAppActivity.class);
		activity.startActivity(intent);
	}

	/**打开账号冻结界面*/
	public static void toAccountFreezeActivity(Context context, String showMessage) {
		Intent intent = new Intent(context, AccountFreezeActivity.class);
		// The message is handed over as-is for the freeze screen to display.
		// FLAG_ACTIVITY_NEW_TASK below lets this run with an application or service context, not
		// only an Activity.
		intent.putExtra("AccountFreezeActivity.tag_show_message", showMessage);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**打开添加好友列表界面*/
	public static void toAddFriendListActivity(Activity activity) {
		Intent intent = new Intent(activity, AddFriendListActivity.class);
		activity.startActivity(intent);
	}

	/**打开青少年模式界面*/
	public static void toAdolescentModelActivity(SettingActivity activity) {
		Intent intent = new Intent(activity, AdolescentModelActivity.class);
		activity.startActivity(intent);
	}

	/**打开美颜界面*/
	public static void toBeautyActivity(Context context, String userId) {
		Intent intent = new Intent(context, BeautyActivity.class);
		// This follows the same rule as toAccountFreezeActivity: the NEW_TASK flag lets a
		// non-activity context start the beauty screen with this user id.
		intent.putExtra("BeautyActivity.tag_user_id", userId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**打开绑定提现账号界面*/
	public static void toBindCashAccountActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, BindCashAccountActivity.class);
		// fromWhere is an int tag that the target reads to choose its behaviour. Its values are
		// agreed between callers and the target and are not checked here; the other fromWhere
		// methods in this class pass it the same way.
		intent.putExtra("BindCashAccountActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开黑名单界面*/
	public static void toBlackListActivity(Activity activity) {
		Intent intent = new Intent(activity, BlackListActivity.class);
		activity.startActivity(intent);
	}

	/**打开关注粉丝列表界面*/
	public static void toCareFansActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, CareFansActivity.class);
		intent.putExtra("CareFansActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开普遍的Webview界面*/
	public static void toCommonWebviewActivity(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, CommonWebviewActivity.class);
		intent.putExtra("CommonWebviewActivity.tag_url", url);
		intent.putExtra("CommonWebviewActivity.tag_title", title);
		activity.startActivity(intent);
	}

	/**打开动态列表界面*/
	public static void toDynamicListActivity(Context context, String userId, DynamicModel dynamicModel) {
		// This method takes a Context but adds no NEW_TASK flag, so callers must pass an Activity.
		Intent intent = new Intent(context, DynamicListActivity.class);
		intent.putExtra("DynamicListActivity.tag_user_id", userId);
		// The model object goes in as an extra, so its type must fit one of Intent.putExtra's
		// overloads. The list screen reads it back under this key with the matching getter.
		intent.putExtra("DynamicListActivity.tag_dynamic_model", dynamicModel);
		context.startActivity(intent);
	}

	/**打开编辑文字界面*/
	public static void toEditTextActivity(Activity activity, int fromWhere, String content) {
		Intent intent = new Intent(activity, EditTextActivity.class);
		intent.putExtra("EditTextActivity.tag_from_where", fromWhere);
		// content is the text handed to the edit screen. A null String is stored as a null extra
		// and reads back as null.
		intent.putExtra("EditTextActivity.tag_content", content);
		activity.startActivity(intent);
	}

	/**打开编辑用户信息界面*/
	public static void toEditUserInfoActivity(Activity activity) {
		Intent intent = new Intent(activity, EditUserInfoActivity.class);
		activity.startActivity(intent);
	}

	/**打开评价用户界面*/
	public static void toEvaluateUserActivity(Activity activity, String userSex) {
		Intent intent = new Intent(activity, EvaluateUserActivity.class);
		intent.putExtra("EvaluateUserActivity.tag_user_sex", userSex);
		activity.startActivity(intent);
	}

	/**打开找回密码界面*/
	public static void toFindPasswordActivity(Context context, int fromWhere) {
		Intent intent = new Intent(context, FindPasswordActivity.class);
		intent.putExtra("FindPasswordActivity.tag_from_where", fromWhere);
		context.startActivity(intent);
	}

	/**打开认证中心界面*/
	public static void toIdentityCenterActivity(Activity activity, String identityStatus) {
		Intent intent = new Intent(activity, IdentityCenterActivity.class);
		intent.putExtra("IdentityCenterActivity.tag_identity_status", identityStatus);
		activity.startActivity(intent);
	}

	/**打开激情聊天界面*/
	public static void toIntenseChatActivity(Activity activity, String roomId, String userId,
											String userPortrait, String watchCount) {
		Intent intent = new Intent(activity, IntenseChatActivity.class);
		// The four values are stored under the keys written beside them. The chat screen reads by
		// key, not by parameter name, so an edit must keep each key paired with the value the
		// receiver expects under it.
		intent.putExtra("IntenseChatActivity.tag_room_id", roomId);
		intent.putExtra("IntenseChatActivity.tag_user_id", userId);
		intent.putExtra("IntenseChatActivity.tag_give_money", userPortrait);
		intent.putExtra("IntenseChatActivity.tag_chat_time", watchCount);
		activity.startActivity(intent);
	}

	/**打开邀请奖励界面*/
	public static void toInviteAwardActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, InviteAwardActivity.class);
		intent.putExtra("InviteAwardActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开邀请好友界面*/
	public static void toInviteFriendsActivity(Activity activity) {
		Intent intent = new Intent(activity, InviteFriendsActivity.class);
		activity.startActivity(intent);
	}

	/**打开邀请好友明细界面*/
	public static void toInviteFriendsDetailActivity(Activity activity) {
		Intent intent = new Intent(activity, InviteFriendsDetailActivity.class);
		activity.startActivity(intent);
	}

	/**打开邀请充值收益界面*/
	public static void toInviteRechangeEarningsActivity(Activity activity) {
		Intent intent = new Intent(activity, InviteRechangeEarningsActivity.class);
		activity.startActivity(intent);
	}

	/**打开登录注册界面*/
	public static void toLoginRegisterActivity(Context context, int fromWhere) {
		Intent intent = new Intent(context, LoginRegisterActivity.class);
		intent.putExtra("LoginRegisterActivity.tag_from_where", fromWhere);
		// NEW_TASK lets the login screen be opened from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**打开主界面*/
	public static void toMainActivity(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
	}

	/**打开即时聊天主界面*/
	public static void toMainChatActivity(Activity activity) {
		Intent intent = new Intent(activity, MainChatActivity.class);
		activity.startActivity(intent);
	}

	/**打开匹配筛选界面*/
	public static void toMatchFilterActivity(Activity activity) {
		Intent intent = new Intent(activity, MatchFilterActivity.class);
		activity.startActivity(intent);
	}

	/**打开匹配成功界面*/
	public static void toMatchSuccessActivity(Activity activity, String otherPortrait, String otherName,
											  String otherUserId) {
		Intent intent = new Intent(activity, MatchSuccessActivity.class);
		intent.putExtra("MatchSuccessActivity.tag_other_portrait", otherPortrait);
		intent.putExtra("MatchSuccessActivity.tag_other_name", otherName);
		intent.putExtra("MatchSuccessActivity.tag_other_user_id", otherUserId);
		activity.startActivity(intent);
		// overridePendingTransition must come right after startActivity to replace the default
		// animation with the zoom-in/zoom-out pair for this one launch.
		activity.overridePendingTransition(R.anim.single_info_zoom_in, R.anim.single_info_zoom_out);
	}

	/**打开匹配记录界面*/
	public static void toMatchedListActivity(Activity activity) {
		Intent intent = new Intent(activity, MatchedListActivity.class);
		activity.startActivity(intent);
	}

	/**打开信息界面*/
	public static void toMessageActivity(Activity activity) {
		Intent intent = new Intent(activity, MessageActivity.class);
		activity.startActivity(intent);
	}

	/**打开附近的人界面*/
	public static void toNearbyFriendsActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, NearbyFriendsActivity.class);
		intent.putExtra("NearByFriendsActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开高德地图版附近的人界面*/
	public static void toNearbyFriendsAmapActivity(Activity activity) {
		Intent intent = new Intent(activity, NearbyFriendsAmapActivity.class);
		activity.startActivity(intent);
	}

	/**打开其他问题界面*/
	public static void toOtherQuestionActivity(Activity activity) {
		Intent intent = new Intent(activity, OtherQuestionActivity.class);
		activity.startActivity(intent);
	}

	/**打开举报用户原因界面*/
	public static void toOtherReportReasonActivity(Activity activity, UserModel reportedUser) {
		Intent intent = new Intent(activity, OtherReportReasonActivity.class);
		// The whole UserModel is put in as an extra, so everything it holds must be writable into
		// the Intent when the activity is started.
		intent.putExtra("OtherReportReasonActivity.tag_reported_user", reportedUser);
		activity.startActivity(intent);
	}

	/**打开其他用户列表界面*/
	public static void toOtherUserListActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, OtherUserListActivity.class);
		intent.putExtra("OtherUserListActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开其他提现界面*/
	public static void toOtherWithdrawActivity(Activity activity) {
		Intent intent = new Intent(activity, OtherWithdrawActivity.class);
		activity.startActivity(intent);
	}

	/**打开完善信息一界面*/
	public static void toPerfectInfoOneActivity(Activity activity) {
		Intent intent = new Intent(activity, PerfectInfoOneActivity.class);
		activity.startActivity(intent);
	}

	/**打开完善信息三界面*/
	public static void toPerfectInfoThreeActivity(Activity activity) {
		Intent intent = new Intent(activity, PerfectInfoThreeActivity.class);
		activity.startActivity(intent);
	}

	/**打开完善信息二界面*/
	public static void toPerfectInfoTwoActivity(Activity activity) {
		Intent intent = new Intent(activity, PerfectInfoTwoActivity.class);
		activity.startActivity(intent);
	}

	/**打开个人中心界面*/
	public static void toPersonalCenterActivity(Context context, String userId) {
		// This is a Context variant with no NEW_TASK flag, so the Context must be an Activity.
		Intent intent = new Intent(context, PersonalCenterActivity.class);
		intent.putExtra("PersonalCenterActivity.tag_user_id", userId);
		context.startActivity(intent);
	}

	/**打开发布动态界面*/
	public static void toPublishDynamicActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, PublishDynamicActivity.class);
		intent.putExtra("PublishDynamicActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开搜索用户界面*/
	public static void toSearchUserActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, SearchUserActivity.class);
		intent.putExtra("SearchUserActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开选择标签界面*/
	public static void toSelectLabelActivity(Activity activity, List<LabelModel> labels, String sex) {
		Intent intent = new Intent(activity, SelectLabelActivity.class);
		Bundle bundle = new Bundle();
		// Bundle.putSerializable needs a Serializable value, and List is only an interface type,
		// so the list is wrapped as the single element of an ArrayList. SelectLabelActivity has to
		// take element 0 of the outer list. The inner list and each LabelModel must still
		// serialize at run time, or starting the activity throws.
		ArrayList<List<LabelModel>> labelLists = new ArrayList<>();
		labelLists.add(labels);
		bundle.putSerializable("SelectLabelActivity.tag_labels", labelLists);
		intent.putExtras(bundle);
		// putExtra after putExtras adds to the same extras, so the sex string sits beside the
		// wrapped label list.
		intent.putExtra("SelectLabelActivity.tag_sex", sex);
		activity.startActivity(intent);
	}

	/**打开设置界面*/
	public static void toSettingActivity(Activity activity) {
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
		// finish() right after startActivity closes the calling screen, so Back in settings does
		// not return to it.
		activity.finish();
	}

	/**打开显示图片界面*/
	public static void toShowPictureActivity(Context context, String photoUrl) {
		Intent intent = new Intent(context, ShowPictureActivity.class);
		intent.putExtra("ShowPictureActivity.tag_photo_url", photoUrl);
		context.startActivity(intent);
	}

	/**发起一对一视频通话*/
	public static void toSingleCallActivity(Context context, String otherUserId) {
		// This is an implicit action string handled by the io.rong call component rather than a
		// class reference; setPackage below limits resolution to activities in this app's own
		// package.
		Intent intent = new Intent("io.rong.intent.action.voip.SINGLEVIDEO");
		// The type name is lower-cased with Locale.US so the value does not depend on the device
		// language; a Turkish locale, for example, would map "I" to a dotless i.
		intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US));
		intent.putExtra("targetId", otherUserId);
		// callAction marks this as an outgoing call placed by this device.
		intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage(context.getPackageName());
		// The application context has no task of its own, which is why FLAG_ACTIVITY_NEW_TASK is
		// added above. Without it, this start would throw.
		context.getApplicationContext().startActivity(intent);
	}

	/**打开明星详情界面*/
	public static void toStarDetailActivity(Activity activity) {
		Intent intent = new Intent(activity, StarDetailActivity.class);
		activity.startActivity(intent);
	}

	/**打开明星商店界面*/
	public static void toStarStoreActivity(Activity activity) {
		Intent intent = new Intent(activity, StarStoreActivity.class);
		activity.startActivity(intent);
	}

	/**打开系统消息详情界面*/
	public static void toSystemMessageDetailActivity(Context context, String messageId) {
		// This is a Context variant with no NEW_TASK flag, so an Activity must be passed.
		Intent intent = new Intent(context, SystemMessageDetailActivity.class);
		intent.putExtra("SystemMessageDetailActivity.tag_message_id", messageId);
		context.startActivity(intent);
	}

	/**打开系统消息列表界面*/
	public static void toSystemMessageListActivity(Activity activity) {
		Intent intent = new Intent(activity, SystemMessageListActivity.class);
		activity.startActivity(intent);
	}

	/**打开置顶界面*/
	public static void toToTopActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, ToTopActivity.class);
		intent.putExtra("ToTopActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开验证码界面*/
	public static void toValidateCodeActivity(Activity activity, String userPhone, int fromWhere) {
		Intent intent = new Intent(activity, ValidateCodeActivity.class);
		intent.putExtra("ValidateCodeActivity.tag_user_phone", userPhone);
		intent.putExtra("ValidateCodeActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开VIP特权界面*/
	public static void toVipDetailActivity(Activity activity) {
		Intent intent = new Intent(activity, VipDetailActivity.class);
		activity.startActivity(intent);
	}

	/**打开等待聊天列表界面*/
	public static void toWaitChatListActivity(Context context, String needStar) {
		Intent intent = new Intent(context, WaitChatListActivity.class);
		intent.putExtra("WaitChatListActivity.tag_need_star", needStar);
		context.startActivity(intent);
	}

	/**打开提现界面*/
	public static void toWithdrawCashActivity(Activity activity) {
		Intent intent = new Intent(activity, WithdrawCashActivity.class);
		activity.startActivity(intent);
	}

	/**打开提现记录界面*/
	public static void toWithdrawRecordActivity(Activity activity, int fromWhere) {
		Intent intent = new Intent(activity, WithdrawRecordActivity.class);
		intent.putExtra("WithdrawRecordActivity.tag_from_where", fromWhere);
		activity.startActivity(intent);
	}

	/**打开动态列表界面*/
	public static void toDynamicListActivity(Context context, String userId, String userSex, String dynamicIndex) {
		Intent intent = new Intent(context, DynamicListActivity.class);
		intent.putExtra("DynamicListActivity.tag_user_id", userId);
		intent.putExtra("DynamicListActivity.tag_dynamic_index", userSex);
		intent.putExtra("DynamicListActivity.tag_dynamic_id", dynamicIndex);
		context.startActivity(intent);
	}

}
