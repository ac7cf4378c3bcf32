/*
 * Resolves a layout resource id to its binding class. INTERNAL_LAYOUT_ID_LOOKUP turns the resource
 * id into a private constant 1..69, and getDataBinder switches on that constant, checks the root
 * view's tag against the layout's expected tag and constructs the matching binding. Unregistered
 * layouts return null. A registered layout whose root has no tag throws RuntimeException, and a
 * tag naming another layout throws IllegalArgumentException carrying that tag. Many layouts map to
 * binding classes whose names do not follow the layout name, so this table, not the class name,
 * says which binding a layout gets.
 */
package com.mivotia.xp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountDetailBindingImpl;
import app.databinding.ActivityAboutAppBindingImpl;
import app.databinding.ActivityBodyFilterBinding;
import app.databinding.ActivityEditAccountBindingImpl;
import app.databinding.ActivityEditNameBindingImpl;
import app.databinding.ActivityEditTextBindingImpl;
import app.databinding.ActivityIdentityCenterBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityMatchedListBindingImpl;
import app.databinding.ActivityMessageListBindingImpl;
import app.databinding.ActivityNearbyFriendsAmapBindingImpl;
import app.databinding.ActivityRechangeEarningsBindingImpl;
import app.databinding.ActivitySettingBindingImpl;
import app.databinding.ActivityToTopBindingImpl;
import app.databinding.ActivityUserProfileBinding;
import app.databinding.ActivityWebViewBinding;
import app.databinding.AddFriendListBindingImpl;
import app.databinding.AdolescentModelBindingImpl;
import app.databinding.BlackListBindingImpl;
import app.databinding.BottomTabBindingImpl;
import app.databinding.CareFansBinding2Impl;
import app.databinding.ChatBinding;
import app.databinding.EditUserInfoBindingImpl;
import app.databinding.EvaluateUserBindingImpl;
import app.databinding.FindFriendBindingImpl;
import app.databinding.FragmentFilterDialogBindingImpl;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentMainFindBindingImpl;
import app.databinding.FragmentMainFriendBindingImpl;
import app.databinding.FragmentPickBindingImpl;
import app.databinding.FriendListBindingImpl;
import app.databinding.GiftPanelBindingImpl;
import app.databinding.InviteFriendsBindingImpl;
import app.databinding.InviteFriendsDetailBindingImpl;
import app.databinding.MainTabBinding;
import app.databinding.MatchCardBinding;
import app.databinding.MatchListBinding;
import app.databinding.MessageFragmentBinding;
import app.databinding.NearbyFriendsBindingImpl;
import app.databinding.OtherQuestionBindingImpl;
import app.databinding.OtherUserListBindingImpl;
import app.databinding.PerfectInfoThreeBindingImpl;
import app.databinding.PersonalDynamicBinding;
import app.databinding.PhotoInputBinding;
import app.databinding.PhotoListBinding;
import app.databinding.PhotographBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.RandomWordBindingImpl;
import app.databinding.RecordListBinding;
import app.databinding.RefreshListBinding;
import app.databinding.ReportReasonBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SelectLabelBindingImpl;
import app.databinding.ShowPictureBindingImpl;
import app.databinding.SoulPlanetBinding;
import app.databinding.SplashBinding;
import app.databinding.StarDetailBindingImpl;
import app.databinding.TabLayoutBinding2;
import app.databinding.TabLayoutBinding;
import app.databinding.TaskDialogBindingImpl;
import app.databinding.TitleHintBinding;
import app.databinding.UserListBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VerifyCodeBinding;
import app.databinding.VideoCallBinding;
import app.databinding.VideoCallBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.WithdrawBindingImpl;
import app.shared.core.databinding.WithdrawCashBinding;

/**
 * Layout id -> binding class table that DataBindingUtil looks up by this class name: each
 * data-bound layout maps to the concrete binding for it, checked against its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats anything not above 0 as unregistered.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;
  /**
   * Constants are numbered in layout-file-name order, activity layouts first (1 to 51); inserting
   * a layout means renumbering those after it here and in the table.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTFREEZE = 2;
  private static final int LAYOUT_ACTIVITYADDFRIENDLIST = 3;
  private static final int LAYOUT_ACTIVITYADOLESCENTMODEL = 4;
  private static final int LAYOUT_ACTIVITYBEAUTY = 5;
  private static final int LAYOUT_ACTIVITYBINDCASHACCOUNT = 6;
  private static final int LAYOUT_ACTIVITYBLACKLIST = 7;
  private static final int LAYOUT_ACTIVITYCAREFANS = 8;
  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 9;
  private static final int LAYOUT_ACTIVITYDYNAMICLIST = 10;
  private static final int LAYOUT_ACTIVITYEDITTEXT = 11;
  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 12;
  private static final int LAYOUT_ACTIVITYEVALUATEUSER = 13;
  private static final int LAYOUT_ACTIVITYIDENTITYCENTER = 14;
  private static final int LAYOUT_ACTIVITYINTENSECHAT = 15;
  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 16;
  private static final int LAYOUT_ACTIVITYINVITEFRIENDSDETAIL = 17;
  private static final int LAYOUT_ACTIVITYLAUNCH = 18;
  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 19;
  private static final int LAYOUT_ACTIVITYMAIN = 20;
  private static final int LAYOUT_ACTIVITYMAINCHAT = 21;
  private static final int LAYOUT_ACTIVITYMATCHFILTER = 22;
  private static final int LAYOUT_ACTIVITYMATCHSUCCESS = 23;
  /**
   * Comes after match_success because ordering is by layout file name, where the underscore sorts
   * before the letter e.
   */
  private static final int LAYOUT_ACTIVITYMATCHEDLIST = 24;
  private static final int LAYOUT_ACTIVITYMESSAGE = 25;
  private static final int LAYOUT_ACTIVITYNEARBYFRIENDS = 26;
  private static final int LAYOUT_ACTIVITYNEARBYFRIENDSAMAP = 27;
  private static final int LAYOUT_ACTIVITYOTHERQUESTION = 28;
  private static final int LAYOUT_ACTIVITYOTHERREPORTREASON = 29;
  private static final int LAYOUT_ACTIVITYOTHERUSERLIST = 30;
  private static final int LAYOUT_ACTIVITYOTHERWITHDRAW = 31;
  private static final int LAYOUT_ACTIVITYPERFECTINFOONE = 32;
  private static final int LAYOUT_ACTIVITYPERFECTINFOTHREE = 33;
  private static final int LAYOUT_ACTIVITYPERFECTINFOTWO = 34;
  private static final int LAYOUT_ACTIVITYPERSONALCENTER = 35;
  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 36;
  private static final int LAYOUT_ACTIVITYRECHANGEEARNINGS = 37;
  private static final int LAYOUT_ACTIVITYSEARCHCAREFANS = 38;
  private static final int LAYOUT_ACTIVITYSELECTLABEL = 39;
  private static final int LAYOUT_ACTIVITYSETTING = 40;
  private static final int LAYOUT_ACTIVITYSHOWPICTURE = 41;
  private static final int LAYOUT_ACTIVITYSTARDETAIL = 42;
  private static final int LAYOUT_ACTIVITYSTARSTORE = 43;
  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGEDETAIL = 44;
  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGELIST = 45;
  private static final int LAYOUT_ACTIVITYTOTOP = 46;
  private static final int LAYOUT_ACTIVITYVALIDATECODE = 47;
  private static final int LAYOUT_ACTIVITYVIPDETAIL = 48;
  private static final int LAYOUT_ACTIVITYWAITCHATLIST = 49;
  /**
   * The constant for activity_withdraw_cash, whose case builds WithdrawCashBinding from another
   * package.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWCASH = 50;
  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 51;
  /**
   * Fragment layouts continue the numbering at 52 after the 51 activity layouts, again in name
   * order.
   */
  private static final int LAYOUT_FRAGMENTCAREFANS = 52;
  private static final int LAYOUT_FRAGMENTFILTERDIALOG = 53;
  private static final int LAYOUT_FRAGMENTFINDFRIEND = 54;
  private static final int LAYOUT_FRAGMENTFRIENDLIST = 55;
  private static final int LAYOUT_FRAGMENTGIFTDIALOG = 56;
  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 57;
  private static final int LAYOUT_FRAGMENTMAINFIND = 58;
  private static final int LAYOUT_FRAGMENTMAINFRIEND = 59;
  private static final int LAYOUT_FRAGMENTMAINMATCH = 60;
  private static final int LAYOUT_FRAGMENTMAINMY = 61;
  private static final int LAYOUT_FRAGMENTMATCHMESSAGE = 62;
  private static final int LAYOUT_FRAGMENTMESSAGE = 63;
  private static final int LAYOUT_FRAGMENTNEARBYFRIEND = 64;
  private static final int LAYOUT_FRAGMENTOTHERWITHDRAW = 65;
  private static final int LAYOUT_FRAGMENTPICK = 66;
  private static final int LAYOUT_FRAGMENTRECOMMENDNEARBY = 67;
  private static final int LAYOUT_FRAGMENTTASKDIALOG = 68;
  /**
   * 69 is both the highest internal id and the number of entries in the table below.
   */
  private static final int LAYOUT_FRAGMENTWORDDIALOG = 69;

  /**
   * The initial capacity equals the 69 entries put below, so filling the table should need no
   * resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Keys are the app's generated layout resource ids, and values are the constants above; each
    // resource id is put once, so each maps to exactly one case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_account_freeze, LAYOUT_ACTIVITYACCOUNTFREEZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_add_friend_list, LAYOUT_ACTIVITYADDFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_adolescent_model, LAYOUT_ACTIVITYADOLESCENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_beauty, LAYOUT_ACTIVITYBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_bind_cash_account, LAYOUT_ACTIVITYBINDCASHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_care_fans, LAYOUT_ACTIVITYCAREFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_dynamic_list, LAYOUT_ACTIVITYDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_edit_text, LAYOUT_ACTIVITYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_evaluate_user, LAYOUT_ACTIVITYEVALUATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_identity_center, LAYOUT_ACTIVITYIDENTITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_intense_chat, LAYOUT_ACTIVITYINTENSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_invite_friends_detail, LAYOUT_ACTIVITYINVITEFRIENDSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_main_chat, LAYOUT_ACTIVITYMAINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_match_filter, LAYOUT_ACTIVITYMATCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_match_success, LAYOUT_ACTIVITYMATCHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_matched_list, LAYOUT_ACTIVITYMATCHEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_nearby_friends, LAYOUT_ACTIVITYNEARBYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_nearbyfriends_amap, LAYOUT_ACTIVITYNEARBYFRIENDSAMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_other_question, LAYOUT_ACTIVITYOTHERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_other_report_reason, LAYOUT_ACTIVITYOTHERREPORTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_other_user_list, LAYOUT_ACTIVITYOTHERUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_other_withdraw, LAYOUT_ACTIVITYOTHERWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_perfect_info_one, LAYOUT_ACTIVITYPERFECTINFOONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_perfect_info_three, LAYOUT_ACTIVITYPERFECTINFOTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_perfect_info_two, LAYOUT_ACTIVITYPERFECTINFOTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_rechange_earnings, LAYOUT_ACTIVITYRECHANGEEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_search_care_fans, LAYOUT_ACTIVITYSEARCHCAREFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_select_label, LAYOUT_ACTIVITYSELECTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_show_picture, LAYOUT_ACTIVITYSHOWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_star_detail, LAYOUT_ACTIVITYSTARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_star_store, LAYOUT_ACTIVITYSTARSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_system_message_detail, LAYOUT_ACTIVITYSYSTEMMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_system_message_list, LAYOUT_ACTIVITYSYSTEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_to_top, LAYOUT_ACTIVITYTOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_validate_code, LAYOUT_ACTIVITYVALIDATECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_vip_detail, LAYOUT_ACTIVITYVIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_wait_chat_list, LAYOUT_ACTIVITYWAITCHATLIST);
    // Registers the withdraw-cash layout under 50; without this line getDataBinder would return
    // null for it instead of WithdrawCashBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_withdraw_cash, LAYOUT_ACTIVITYWITHDRAWCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_care_fans, LAYOUT_FRAGMENTCAREFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_filter_dialog, LAYOUT_FRAGMENTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_find_friend, LAYOUT_FRAGMENTFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_gift_dialog, LAYOUT_FRAGMENTGIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_main_find, LAYOUT_FRAGMENTMAINFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_main_friend, LAYOUT_FRAGMENTMAINFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_main_match, LAYOUT_FRAGMENTMAINMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_main_my, LAYOUT_FRAGMENTMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_match_message, LAYOUT_FRAGMENTMATCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_nearby_friend, LAYOUT_FRAGMENTNEARBYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_other_withdraw, LAYOUT_FRAGMENTOTHERWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_pick, LAYOUT_FRAGMENTPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_recommend_nearby, LAYOUT_FRAGMENTRECOMMENDNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_task_dialog, LAYOUT_FRAGMENTTASKDIALOG);
    // The last of the 69 entries; a new data-bound layout needs an entry here, a constant above
    // and a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivotia.xp.R.layout.fragment_word_dialog, LAYOUT_FRAGMENTWORDDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any layout not registered here, SparseIntArray.get yields 0, so such ids skip everything
    // and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag takes the form "layout/<name>_0"; comparing it checks that the inflated
      // root came from the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be checked, so this fails rather than picking a binding
        // blindly.
        throw new RuntimeException("view 必须带 tag");
      }
      // Every case either returns a binding or throws, so the null at the end is reached only for
      // unregistered layouts.
      switch(localizedLayoutId) {
        // Constant 1, activity_about_app: a root tagged for this layout yields
        // ActivityAboutAppBindingImpl, and any other non-null tag throws with that tag in the
        // message.
        case  LAYOUT_ACTIVITYABOUTAPP: {
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_about_app 的 tag 无效，收到：" + tag);
        }
        // activity_account_freeze is served by TitleHintBinding, whose name does not follow the
        // layout name, so search this table rather than by class name when changing that layout.
        case  LAYOUT_ACTIVITYACCOUNTFREEZE: {
          if ("layout/activity_account_freeze_0".equals(tag)) {
            return new TitleHintBinding(component, view);
          }
          throw new IllegalArgumentException("activity_account_freeze 的 tag 无效，收到：" + tag);
        }
        // activity_add_friend_list yields AddFriendListBindingImpl. The tag must match exactly,
        // since equals compares the whole expected text.
        case  LAYOUT_ACTIVITYADDFRIENDLIST: {
          if ("layout/activity_add_friend_list_0".equals(tag)) {
            return new AddFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_add_friend_list 的 tag 无效，收到：" + tag);
        }
        // activity_adolescent_model yields AdolescentModelBindingImpl. The component is passed
        // through unchanged, as in every case here.
        case  LAYOUT_ACTIVITYADOLESCENTMODEL: {
          if ("layout/activity_adolescent_model_0".equals(tag)) {
            return new AdolescentModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_adolescent_model 的 tag 无效，收到：" + tag);
        }
        // activity_beauty yields VideoCallBinding, a different class from the VideoCallBindingImpl
        // that activity_intense_chat gets; both are imported here.
        case  LAYOUT_ACTIVITYBEAUTY: {
          if ("layout/activity_beauty_0".equals(tag)) {
            return new VideoCallBinding(component, view);
          }
          throw new IllegalArgumentException("activity_beauty 的 tag 无效，收到：" + tag);
        }
        // activity_bind_cash_account is bound by ActivityEditAccountBindingImpl, whose name does
        // not follow the layout name.
        case  LAYOUT_ACTIVITYBINDCASHACCOUNT: {
          if ("layout/activity_bind_cash_account_0".equals(tag)) {
            return new ActivityEditAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_bind_cash_account 的 tag 无效，收到：" + tag);
        }
        // activity_black_list yields BlackListBindingImpl; a mismatched tag throws with the layout
        // name in the message.
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new BlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_black_list 的 tag 无效，收到：" + tag);
        }
        // activity_care_fans yields TabLayoutBinding. activity_message gets the separate
        // TabLayoutBinding2, and fragment_care_fans gets CareFansBinding2Impl.
        case  LAYOUT_ACTIVITYCAREFANS: {
          if ("layout/activity_care_fans_0".equals(tag)) {
            return new TabLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("activity_care_fans 的 tag 无效，收到：" + tag);
        }
        // activity_common_webview yields ActivityWebViewBinding, while
        // activity_system_message_detail gets WebPageBinding.
        case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
          if ("layout/activity_common_webview_0".equals(tag)) {
            return new ActivityWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("activity_common_webview 的 tag 无效，收到：" + tag);
        }
        // activity_dynamic_list is bound by PersonalDynamicBinding, whose name does not follow the
        // layout name.
        case  LAYOUT_ACTIVITYDYNAMICLIST: {
          if ("layout/activity_dynamic_list_0".equals(tag)) {
            return new PersonalDynamicBinding(component, view);
          }
          throw new IllegalArgumentException("activity_dynamic_list 的 tag 无效，收到：" + tag);
        }
        // activity_edit_text yields ActivityEditTextBindingImpl; the similar-looking
        // activity_bind_cash_account and activity_perfect_info_one use other edit bindings.
        case  LAYOUT_ACTIVITYEDITTEXT: {
          if ("layout/activity_edit_text_0".equals(tag)) {
            return new ActivityEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_edit_text 的 tag 无效，收到：" + tag);
        }
        // activity_edit_user_info yields EditUserInfoBindingImpl, whereas
        // activity_perfect_info_two gets ProfileEditBinding.
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new EditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_edit_user_info 的 tag 无效，收到：" + tag);
        }
        // activity_evaluate_user yields EvaluateUserBindingImpl.
        case  LAYOUT_ACTIVITYEVALUATEUSER: {
          if ("layout/activity_evaluate_user_0".equals(tag)) {
            return new EvaluateUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_evaluate_user 的 tag 无效，收到：" + tag);
        }
        // activity_identity_center yields ActivityIdentityCenterBindingImpl.
        case  LAYOUT_ACTIVITYIDENTITYCENTER: {
          if ("layout/activity_identity_center_0".equals(tag)) {
            return new ActivityIdentityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_identity_center 的 tag 无效，收到：" + tag);
        }
        // activity_intense_chat yields VideoCallBindingImpl; activity_beauty above uses the other
        // video-call class.
        case  LAYOUT_ACTIVITYINTENSECHAT: {
          if ("layout/activity_intense_chat_0".equals(tag)) {
            return new VideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_intense_chat 的 tag 无效，收到：" + tag);
        }
        // activity_invite_friends yields InviteFriendsBindingImpl. fragment_invite_friends gets
        // RefreshListBinding, and activity_invite_friends_detail has its own class.
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new InviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_invite_friends 的 tag 无效，收到：" + tag);
        }
        // activity_invite_friends_detail yields InviteFriendsDetailBindingImpl.
        case  LAYOUT_ACTIVITYINVITEFRIENDSDETAIL: {
          if ("layout/activity_invite_friends_detail_0".equals(tag)) {
            return new InviteFriendsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_invite_friends_detail 的 tag 无效，收到：" + tag);
        }
        // activity_launch is bound by SplashBinding.
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("activity_launch 的 tag 无效，收到：" + tag);
        }
        // activity_login_register yields ActivityLoginBindingImpl, named after only part of the
        // layout name.
        case  LAYOUT_ACTIVITYLOGINREGISTER: {
          if ("layout/activity_login_register_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_login_register 的 tag 无效，收到：" + tag);
        }
        // activity_main yields BottomTabBindingImpl, while activity_other_withdraw gets
        // MainTabBinding; the two names should not be confused.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new BottomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_main 的 tag 无效，收到：" + tag);
        }
        // activity_main_chat is bound by PhotographBinding, whose name does not follow the layout
        // name.
        case  LAYOUT_ACTIVITYMAINCHAT: {
          if ("layout/activity_main_chat_0".equals(tag)) {
            return new PhotographBinding(component, view);
          }
          throw new IllegalArgumentException("activity_main_chat 的 tag 无效，收到：" + tag);
        }
        // activity_match_filter yields ActivityBodyFilterBinding; fragment_filter_dialog has its
        // own binding.
        case  LAYOUT_ACTIVITYMATCHFILTER: {
          if ("layout/activity_match_filter_0".equals(tag)) {
            return new ActivityBodyFilterBinding(component, view);
          }
          throw new IllegalArgumentException("activity_match_filter 的 tag 无效，收到：" + tag);
        }
        // activity_match_success is bound by ChatBinding.
        case  LAYOUT_ACTIVITYMATCHSUCCESS: {
          if ("layout/activity_match_success_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("activity_match_success 的 tag 无效，收到：" + tag);
        }
        // activity_matched_list yields ActivityMatchedListBindingImpl, while
        // fragment_match_message gets MatchListBinding.
        case  LAYOUT_ACTIVITYMATCHEDLIST: {
          if ("layout/activity_matched_list_0".equals(tag)) {
            return new ActivityMatchedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_matched_list 的 tag 无效，收到：" + tag);
        }
        // activity_message yields TabLayoutBinding2, distinct from the TabLayoutBinding used by
        // activity_care_fans.
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new TabLayoutBinding2(component, view);
          }
          throw new IllegalArgumentException("activity_message 的 tag 无效，收到：" + tag);
        }
        // activity_nearby_friends yields NearbyFriendsBindingImpl, whereas fragment_nearby_friend
        // gets SoulPlanetBinding.
        case  LAYOUT_ACTIVITYNEARBYFRIENDS: {
          if ("layout/activity_nearby_friends_0".equals(tag)) {
            return new NearbyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_nearby_friends 的 tag 无效，收到：" + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYFRIENDSAMAP: {
          if ("layout/activity_nearbyfriends_amap_0".equals(tag)) {
            return new ActivityNearbyFriendsAmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_nearbyfriends_amap 的 tag 无效，收到：" + tag);
        }
        // activity_other_question yields OtherQuestionBindingImpl.
        case  LAYOUT_ACTIVITYOTHERQUESTION: {
          if ("layout/activity_other_question_0".equals(tag)) {
            return new OtherQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_other_question 的 tag 无效，收到：" + tag);
        }
        // activity_other_report_reason yields ReportReasonBindingImpl.
        case  LAYOUT_ACTIVITYOTHERREPORTREASON: {
          if ("layout/activity_other_report_reason_0".equals(tag)) {
            return new ReportReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_other_report_reason 的 tag 无效，收到：" + tag);
        }
        // activity_other_user_list yields OtherUserListBindingImpl.
        case  LAYOUT_ACTIVITYOTHERUSERLIST: {
          if ("layout/activity_other_user_list_0".equals(tag)) {
            return new OtherUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_other_user_list 的 tag 无效，收到：" + tag);
        }
        // activity_other_withdraw yields MainTabBinding. fragment_other_withdraw gets
        // WithdrawBindingImpl, and activity_withdraw_cash gets WithdrawCashBinding.
        case  LAYOUT_ACTIVITYOTHERWITHDRAW: {
          if ("layout/activity_other_withdraw_0".equals(tag)) {
            return new MainTabBinding(component, view);
          }
          throw new IllegalArgumentException("activity_other_withdraw 的 tag 无效，收到：" + tag);
        }
        // activity_perfect_info_one yields ActivityEditNameBindingImpl; the three perfect_info
        // layouts each use an unrelated class.
        case  LAYOUT_ACTIVITYPERFECTINFOONE: {
          if ("layout/activity_perfect_info_one_0".equals(tag)) {
            return new ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_perfect_info_one 的 tag 无效，收到：" + tag);
        }
        // activity_perfect_info_three yields PerfectInfoThreeBindingImpl.
        case  LAYOUT_ACTIVITYPERFECTINFOTHREE: {
          if ("layout/activity_perfect_info_three_0".equals(tag)) {
            return new PerfectInfoThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_perfect_info_three 的 tag 无效，收到：" + tag);
        }
        // activity_perfect_info_two yields ProfileEditBinding.
        case  LAYOUT_ACTIVITYPERFECTINFOTWO: {
          if ("layout/activity_perfect_info_two_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("activity_perfect_info_two 的 tag 无效，收到：" + tag);
        }
        // activity_personal_center is bound by FragmentHomeBinding, even though it is an activity
        // layout.
        case  LAYOUT_ACTIVITYPERSONALCENTER: {
          if ("layout/activity_personal_center_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("activity_personal_center 的 tag 无效，收到：" + tag);
        }
        // activity_publish_dynamic is bound by PhotoInputBinding.
        case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
          if ("layout/activity_publish_dynamic_0".equals(tag)) {
            return new PhotoInputBinding(component, view);
          }
          throw new IllegalArgumentException("activity_publish_dynamic 的 tag 无效，收到：" + tag);
        }
        // activity_rechange_earnings yields ActivityRechangeEarningsBindingImpl.
        case  LAYOUT_ACTIVITYRECHANGEEARNINGS: {
          if ("layout/activity_rechange_earnings_0".equals(tag)) {
            return new ActivityRechangeEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_rechange_earnings 的 tag 无效，收到：" + tag);
        }
        // activity_search_care_fans is bound by SearchBinding.
        case  LAYOUT_ACTIVITYSEARCHCAREFANS: {
          if ("layout/activity_search_care_fans_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("activity_search_care_fans 的 tag 无效，收到：" + tag);
        }
        // activity_select_label yields SelectLabelBindingImpl.
        case  LAYOUT_ACTIVITYSELECTLABEL: {
          if ("layout/activity_select_label_0".equals(tag)) {
            return new SelectLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_select_label 的 tag 无效，收到：" + tag);
        }
        // activity_setting yields ActivitySettingBindingImpl.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_setting 的 tag 无效，收到：" + tag);
        }
        // activity_show_picture yields ShowPictureBindingImpl.
        case  LAYOUT_ACTIVITYSHOWPICTURE: {
          if ("layout/activity_show_picture_0".equals(tag)) {
            return new ShowPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_show_picture 的 tag 无效，收到：" + tag);
        }
        // activity_star_detail yields StarDetailBindingImpl, while activity_star_store gets
        // AccountDetailBindingImpl.
        case  LAYOUT_ACTIVITYSTARDETAIL: {
          if ("layout/activity_star_detail_0".equals(tag)) {
            return new StarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_star_detail 的 tag 无效，收到：" + tag);
        }
        // activity_star_store is bound by AccountDetailBindingImpl, whose name does not follow the
        // layout name.
        case  LAYOUT_ACTIVITYSTARSTORE: {
          if ("layout/activity_star_store_0".equals(tag)) {
            return new AccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_star_store 的 tag 无效，收到：" + tag);
        }
        // activity_system_message_detail yields WebPageBinding, a different class from the
        // ActivityWebViewBinding of activity_common_webview.
        case  LAYOUT_ACTIVITYSYSTEMMESSAGEDETAIL: {
          if ("layout/activity_system_message_detail_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("activity_system_message_detail 的 tag 无效，收到：" + tag);
        }
        // activity_system_message_list yields ActivityMessageListBindingImpl, not the
        // TabLayoutBinding2 used by activity_message.
        case  LAYOUT_ACTIVITYSYSTEMMESSAGELIST: {
          if ("layout/activity_system_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_system_message_list 的 tag 无效，收到：" + tag);
        }
        // activity_to_top yields ActivityToTopBindingImpl.
        case  LAYOUT_ACTIVITYTOTOP: {
          if ("layout/activity_to_top_0".equals(tag)) {
            return new ActivityToTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("activity_to_top 的 tag 无效，收到：" + tag);
        }
        // activity_validate_code is bound by VerifyCodeBinding.
        case  LAYOUT_ACTIVITYVALIDATECODE: {
          if ("layout/activity_validate_code_0".equals(tag)) {
            return new VerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("activity_validate_code 的 tag 无效，收到：" + tag);
        }
        // activity_vip_detail yields ActivityUserProfileBinding, while fragment_main_my gets the
        // separate UserProfileBinding.
        case  LAYOUT_ACTIVITYVIPDETAIL: {
          if ("layout/activity_vip_detail_0".equals(tag)) {
            return new ActivityUserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("activity_vip_detail 的 tag 无效，收到：" + tag);
        }
        // activity_wait_chat_list is bound by UserListBinding.
        case  LAYOUT_ACTIVITYWAITCHATLIST: {
          if ("layout/activity_wait_chat_list_0".equals(tag)) {
            return new UserListBinding(component, view);
          }
          throw new IllegalArgumentException("activity_wait_chat_list 的 tag 无效，收到：" + tag);
        }
        // activity_withdraw_cash yields WithdrawCashBinding, whose two-argument constructor maps
        // the views itself.
        case  LAYOUT_ACTIVITYWITHDRAWCASH: {
          if ("layout/activity_withdraw_cash_0".equals(tag)) {
            return new WithdrawCashBinding(component, view);
          }
          throw new IllegalArgumentException("activity_withdraw_cash 的 tag 无效，收到：" + tag);
        }
        // activity_withdraw_record is bound by RecordListBinding.
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_withdraw_record_0".equals(tag)) {
            return new RecordListBinding(component, view);
          }
          throw new IllegalArgumentException("activity_withdraw_record 的 tag 无效，收到：" + tag);
        }
        // fragment_care_fans yields CareFansBinding2Impl, distinct from activity_care_fans'
        // TabLayoutBinding.
        case  LAYOUT_FRAGMENTCAREFANS: {
          if ("layout/fragment_care_fans_0".equals(tag)) {
            return new CareFansBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("fragment_care_fans 的 tag 无效，收到：" + tag);
        }
        // fragment_filter_dialog yields FragmentFilterDialogBindingImpl.
        case  LAYOUT_FRAGMENTFILTERDIALOG: {
          if ("layout/fragment_filter_dialog_0".equals(tag)) {
            return new FragmentFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_filter_dialog 的 tag 无效，收到：" + tag);
        }
        // fragment_find_friend yields FindFriendBindingImpl, while fragment_main_find gets
        // FragmentMainFindBindingImpl.
        case  LAYOUT_FRAGMENTFINDFRIEND: {
          if ("layout/fragment_find_friend_0".equals(tag)) {
            return new FindFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_find_friend 的 tag 无效，收到：" + tag);
        }
        // fragment_friend_list yields FriendListBindingImpl.
        case  LAYOUT_FRAGMENTFRIENDLIST: {
          if ("layout/fragment_friend_list_0".equals(tag)) {
            return new FriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_friend_list 的 tag 无效，收到：" + tag);
        }
        // fragment_gift_dialog is bound by GiftPanelBindingImpl.
        case  LAYOUT_FRAGMENTGIFTDIALOG: {
          if ("layout/fragment_gift_dialog_0".equals(tag)) {
            return new GiftPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_gift_dialog 的 tag 无效，收到：" + tag);
        }
        // fragment_invite_friends is bound by RefreshListBinding, not by the invite-friends
        // binding of the activity layout.
        case  LAYOUT_FRAGMENTINVITEFRIENDS: {
          if ("layout/fragment_invite_friends_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_invite_friends 的 tag 无效，收到：" + tag);
        }
        // fragment_main_find yields FragmentMainFindBindingImpl.
        case  LAYOUT_FRAGMENTMAINFIND: {
          if ("layout/fragment_main_find_0".equals(tag)) {
            return new FragmentMainFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_main_find 的 tag 无效，收到：" + tag);
        }
        // fragment_main_friend yields FragmentMainFriendBindingImpl.
        case  LAYOUT_FRAGMENTMAINFRIEND: {
          if ("layout/fragment_main_friend_0".equals(tag)) {
            return new FragmentMainFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_main_friend 的 tag 无效，收到：" + tag);
        }
        // fragment_main_match is bound by MatchCardBinding.
        case  LAYOUT_FRAGMENTMAINMATCH: {
          if ("layout/fragment_main_match_0".equals(tag)) {
            return new MatchCardBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_main_match 的 tag 无效，收到：" + tag);
        }
        // fragment_main_my is bound by UserProfileBinding; activity_vip_detail uses
        // ActivityUserProfileBinding instead.
        case  LAYOUT_FRAGMENTMAINMY: {
          if ("layout/fragment_main_my_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_main_my 的 tag 无效，收到：" + tag);
        }
        // fragment_match_message is bound by MatchListBinding.
        case  LAYOUT_FRAGMENTMATCHMESSAGE: {
          if ("layout/fragment_match_message_0".equals(tag)) {
            return new MatchListBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_match_message 的 tag 无效，收到：" + tag);
        }
        // fragment_message yields MessageFragmentBinding, unlike activity_message's
        // TabLayoutBinding2.
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new MessageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_message 的 tag 无效，收到：" + tag);
        }
        // fragment_nearby_friend is bound by SoulPlanetBinding.
        case  LAYOUT_FRAGMENTNEARBYFRIEND: {
          if ("layout/fragment_nearby_friend_0".equals(tag)) {
            return new SoulPlanetBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_nearby_friend 的 tag 无效，收到：" + tag);
        }
        // fragment_other_withdraw yields WithdrawBindingImpl, while activity_other_withdraw gets
        // MainTabBinding.
        case  LAYOUT_FRAGMENTOTHERWITHDRAW: {
          if ("layout/fragment_other_withdraw_0".equals(tag)) {
            return new WithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_other_withdraw 的 tag 无效，收到：" + tag);
        }
        // fragment_pick yields FragmentPickBindingImpl.
        case  LAYOUT_FRAGMENTPICK: {
          if ("layout/fragment_pick_0".equals(tag)) {
            return new FragmentPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_pick 的 tag 无效，收到：" + tag);
        }
        // fragment_recommend_nearby is bound by PhotoListBinding.
        case  LAYOUT_FRAGMENTRECOMMENDNEARBY: {
          if ("layout/fragment_recommend_nearby_0".equals(tag)) {
            return new PhotoListBinding(component, view);
          }
          throw new IllegalArgumentException("fragment_recommend_nearby 的 tag 无效，收到：" + tag);
        }
        // fragment_task_dialog yields TaskDialogBindingImpl.
        case  LAYOUT_FRAGMENTTASKDIALOG: {
          if ("layout/fragment_task_dialog_0".equals(tag)) {
            return new TaskDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_task_dialog 的 tag 无效，收到：" + tag);
        }
        // Constant 69, the last case: fragment_word_dialog is bound by RandomWordBindingImpl.
        case  LAYOUT_FRAGMENTWORDDIALOG: {
          if ("layout/fragment_word_dialog_0".equals(tag)) {
            return new RandomWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("fragment_word_dialog 的 tag 无效，收到：" + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table; callers get null rather than an
    // exception.
    return null;
  }
}
