/*
 * Builds Android data-binding objects for this app's layouts. A layout resource id is first turned
 * into a local number from 1 to 58 through layoutCodes. getDataBinder then uses that number and
 * the root view's tag string to pick one concrete ViewDataBinding class and construct it. The tag
 * chooses between the default ("layout/...") variant and the landscape ("layout-land/...")
 * variant, and for 13 layouts these give different binding classes. getLayoutId runs the other
 * way, from a tag string to the resource id; convertBrIdToString turns a binding-variable index
 * into its name, and collectDependencies returns five further mappers. All three lookup tables are
 * static and are filled once, when their class is initialized.
 */
package com.tencent.liveassistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.databinding.LiveCameraViewsBindingLandImpl;
import com.tencent.liveassistant.databinding.ActivityLiveNextInfoBindingImpl;
import com.tencent.liveassistant.databinding.ActivityLiveStickerBindingImpl;
import com.tencent.liveassistant.databinding.EgameVideoViewBindingImpl;
import com.tencent.liveassistant.databinding.AnchorPanelBinding;
import com.tencent.liveassistant.databinding.ArrowTipBinding;
import com.tencent.liveassistant.databinding.AvatarBindingImpl;
import com.tencent.liveassistant.databinding.BeautyPanelBinding;
import com.tencent.liveassistant.databinding.LiveCameraBeautyPanelBindingLandImpl;
import com.tencent.liveassistant.databinding.LiveDateChooseBindingImpl;
import com.tencent.liveassistant.databinding.ContractItemBinding;
import com.tencent.liveassistant.databinding.CustomDialogPkcardBindingImpl;
import com.tencent.liveassistant.databinding.GiftBannerLayoutBindingImpl;
import com.tencent.liveassistant.databinding.LiveSendDanmakuBindingImpl;
import com.tencent.liveassistant.databinding.DateItemBinding;
import com.tencent.liveassistant.databinding.DebugSettingsBinding;
import com.tencent.liveassistant.databinding.LmInviteFriendItemBindingImpl;
import com.tencent.liveassistant.databinding.FeedbackBindingImpl;
import com.tencent.liveassistant.databinding.FriendPanelBinding;
import com.tencent.liveassistant.databinding.GameChooserBindingImpl;
import com.tencent.liveassistant.databinding.GameItemBindingImpl;
import com.tencent.liveassistant.databinding.GameTagBindingImpl;
import com.tencent.liveassistant.databinding.KickOwnerMenuBinding;
import com.tencent.liveassistant.databinding.LinkListBinding;
import com.tencent.liveassistant.databinding.ListPageBinding;
import com.tencent.liveassistant.databinding.LiveCameraBottomBindingImpl;
import com.tencent.liveassistant.databinding.LiveCameraButtonsBinding;
import com.tencent.liveassistant.databinding.LiveCameraViewsBindingImpl;
import com.tencent.liveassistant.databinding.LiveDialogBinding;
import com.tencent.liveassistant.databinding.LiveEndShareBinding;
import com.tencent.liveassistant.databinding.LiveMorePanelAltBinding;
import com.tencent.liveassistant.databinding.LiveMorePanelBindingImpl;
import com.tencent.liveassistant.databinding.LiveMultiPanelBinding;
import com.tencent.liveassistant.databinding.LivePkPanelBindingLandImpl;
import com.tencent.liveassistant.databinding.LivePrePanelBinding;
import com.tencent.liveassistant.databinding.LiveRoomBinding;
import com.tencent.liveassistant.databinding.CreateLiveBroadcastBindingImpl;
import com.tencent.liveassistant.databinding.MultiInviteFriendItemBindingImpl;
import com.tencent.liveassistant.databinding.LiveToolbarBinding;
import com.tencent.liveassistant.databinding.LmPanelAltBinding;
import com.tencent.liveassistant.databinding.LmPanelBinding;
import com.tencent.liveassistant.databinding.LmPrePanelBindingImpl;
import com.tencent.liveassistant.databinding.ItemBinding;
import com.tencent.liveassistant.databinding.MorePanelBinding;
import com.tencent.liveassistant.databinding.CameraMorePanelBindingLandImpl;
import com.tencent.liveassistant.databinding.MultiSelectedItemBindingImpl;
import com.tencent.liveassistant.databinding.NetStatusBindingImpl;
import com.tencent.liveassistant.databinding.NewsLooperViewBindingImpl;
import com.tencent.liveassistant.databinding.PanelItemBinding;
import com.tencent.liveassistant.databinding.PermissionDialogBindingImpl;
import com.tencent.liveassistant.databinding.PhotoCropBinding;
import com.tencent.liveassistant.databinding.PkCardBinding;
import com.tencent.liveassistant.databinding.LiveMultiConnectItemBindingImpl;
import com.tencent.liveassistant.databinding.PkDialogBinding;
import com.tencent.liveassistant.databinding.PkPannelLayoutBinding;
import com.tencent.liveassistant.databinding.LiveCameraBindingImpl;
import com.tencent.liveassistant.databinding.PreviewTextBinding;
import com.tencent.liveassistant.databinding.PrivacySettingBindingImpl;
import com.tencent.liveassistant.databinding.RankDayListBindingImpl;
import com.tencent.liveassistant.databinding.RankDayListLandBindingImpl;
import com.tencent.liveassistant.databinding.PkInviteFriendItemBindingImpl;
import com.tencent.liveassistant.databinding.RoomPushBinding;
import com.tencent.liveassistant.databinding.SettingsBindingImpl;
import com.tencent.liveassistant.databinding.StickerQaBindingLandImpl;
import com.tencent.liveassistant.databinding.SingleTextBindingImpl;
import com.tencent.liveassistant.databinding.StickerPanelBindingImpl;
import com.tencent.liveassistant.databinding.StickerPanelBindingLandImpl;
import com.tencent.liveassistant.databinding.StickerQaBindingImpl;
import com.tencent.liveassistant.databinding.TipsPopupBinding;
import com.tencent.liveassistant.databinding.ToolbarBindingImpl;
import com.tencent.liveassistant.databinding.VideoRateDesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends androidx's DataBinderMapper, so an instance can be used wherever that abstract mapper is
 * expected. The class declares no instance fields, and every override reads only the static tables
 * below, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 58 in layout-name order. The value 0 is never
   * assigned, and that matters because layoutCodes returns 0 for a resource id it does not hold;
   * getDataBinder treats only values above 0 as layouts of this mapper.
   */
  private static final int LAYOUT_ACTIVITYCREATELIVEBROADCAST = 1;

  private static final int LAYOUT_ACTIVITYDEBUG = 2;

  private static final int LAYOUT_ACTIVITYDIALOGSTYLE = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYGAMECHOOSER = 5;

  private static final int LAYOUT_ACTIVITYLIVE = 6;

  private static final int LAYOUT_ACTIVITYLIVECAMERA = 7;

  /**
   * Numbers 8 and 9 each stand for a layout that has both a default file and a landscape file. The
   * number identifies the layout resource, not the variant; the variant is picked later from the
   * tag.
   */
  private static final int LAYOUT_ACTIVITYLIVECAMERABUTTONSAFTERLIVE = 8;

  private static final int LAYOUT_ACTIVITYLIVECAMERABUTTONSBEFORELIVE = 9;

  private static final int LAYOUT_ACTIVITYLIVECAMERAVIEWS = 10;

  private static final int LAYOUT_ACTIVITYLIVEDATECHOOSE = 11;

  private static final int LAYOUT_ACTIVITYLIVEENDINGFORSHARE = 12;

  private static final int LAYOUT_ACTIVITYLIVENEXTINFO = 13;

  private static final int LAYOUT_ACTIVITYLIVESTICKER = 14;

  private static final int LAYOUT_ACTIVITYLIVETHRIDPARTY = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMYPERSONALLIST = 17;

  private static final int LAYOUT_ACTIVITYPHOTOCROP = 18;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_CUSTOMDIALOGCONTRACT = 21;

  private static final int LAYOUT_CUSTOMDIALOGLMMULTIINVITE = 22;

  private static final int LAYOUT_CUSTOMDIALOGLMMULTIINVITEITEM = 23;

  private static final int LAYOUT_CUSTOMDIALOGLONGTEXT = 24;

  private static final int LAYOUT_CUSTOMDIALOGPKBEINVITED = 25;

  private static final int LAYOUT_CUSTOMDIALOGPKCARD = 26;

  private static final int LAYOUT_DIALOGPKCARDDETAILITEMLAYOUT = 27;

  private static final int LAYOUT_EGAMEVIDEOVIEW = 28;

  private static final int LAYOUT_GAMEITEMVIEW = 29;

  private static final int LAYOUT_GIFTBANNERLAYOUT = 30;

  private static final int LAYOUT_LIVECAMERABEAUTYPANEL = 31;

  private static final int LAYOUT_LIVECAMERAMOREPANEL = 32;

  private static final int LAYOUT_LIVEDATECHOOSEITEM = 33;

  private static final int LAYOUT_LIVEGAMETAG = 34;

  private static final int LAYOUT_LIVEGIFTRANKPANNEL = 35;

  private static final int LAYOUT_LIVELMANCHORITEM = 36;

  private static final int LAYOUT_LIVELMINVITEFRIENDITEM = 37;

  private static final int LAYOUT_LIVELMMULTICONNECTITEM = 38;

  private static final int LAYOUT_LIVELMMULTIINVITEFRIENDITEM = 39;

  private static final int LAYOUT_LIVELMMULTIMENU = 40;

  private static final int LAYOUT_LIVELMMULTIPANEL = 41;

  private static final int LAYOUT_LIVELMMULTISELECTEDITEM = 42;

  private static final int LAYOUT_LIVELMPANEL = 43;

  private static final int LAYOUT_LIVELMPREPANEL = 44;

  private static final int LAYOUT_LIVEMOREPANEL = 45;

  private static final int LAYOUT_LIVENETSTATUSVIEW = 46;

  private static final int LAYOUT_LIVENEXTINFOPREVIEW = 47;

  private static final int LAYOUT_LIVEPKINVITEFRIENDITEM = 48;

  private static final int LAYOUT_LIVEPKPANEL = 49;

  /**
   * Number 50 is the last one handled by createBindingForFirstRange, because (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_LIVESENDDANMAKULAYOUT = 50;

  /**
   * Number 51 is the first one routed to createBindingForSecondRange, because (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_MAINTIPSMESSAGE = 51;

  private static final int LAYOUT_MESSAGEITEMVIEW = 52;

  private static final int LAYOUT_NEWSLOOPERVIEW = 53;

  private static final int LAYOUT_POPUPWINDOWSONEARROW = 54;

  private static final int LAYOUT_STICKERPANEL = 55;

  private static final int LAYOUT_STICKERQA = 56;

  private static final int LAYOUT_USERGRANTDIALOG = 57;

  /**
   * Number 58 is the highest. (58 - 1) / 50 is still 1, so the second helper covers 51 through 58.
   * A number 101 would give (101 - 1) / 50 = 2, which no case in getDataBinder handles, so that
   * layout would get null.
   */
  private static final int LAYOUT_VIDEORATEDESITEMVIEW = 58;

  /**
   * Maps R.layout resource ids, whose values this class does not choose, to the dense local
   * numbers. SparseIntArray stores int keys without boxing and returns 0 for a missing key. The
   * capacity of 58 equals the number of puts in the static block.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(58);

  static {
    // There is exactly one put per layout resource, even for layouts with a landscape file. Both
    // variants share one R.layout id, as the paired sKeys entries also show, so the variants are
    // told apart only by the view tag.
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_create_live_broadcast, LAYOUT_ACTIVITYCREATELIVEBROADCAST);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_dialog_style, LAYOUT_ACTIVITYDIALOGSTYLE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_game_chooser, LAYOUT_ACTIVITYGAMECHOOSER);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_camera, LAYOUT_ACTIVITYLIVECAMERA);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_camera_buttons_after_live, LAYOUT_ACTIVITYLIVECAMERABUTTONSAFTERLIVE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_camera_buttons_before_live, LAYOUT_ACTIVITYLIVECAMERABUTTONSBEFORELIVE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_camera_views, LAYOUT_ACTIVITYLIVECAMERAVIEWS);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_date_choose, LAYOUT_ACTIVITYLIVEDATECHOOSE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_ending_for_share, LAYOUT_ACTIVITYLIVEENDINGFORSHARE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_next_info, LAYOUT_ACTIVITYLIVENEXTINFO);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_sticker, LAYOUT_ACTIVITYLIVESTICKER);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_live_thrid_party, LAYOUT_ACTIVITYLIVETHRIDPARTY);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_my_personal_list, LAYOUT_ACTIVITYMYPERSONALLIST);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_photo_crop, LAYOUT_ACTIVITYPHOTOCROP);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    layoutCodes.put(com.tencent.liveassistant.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutCodes.put(com.tencent.liveassistant.R.layout.custom_dialog_contract, LAYOUT_CUSTOMDIALOGCONTRACT);
    layoutCodes.put(com.tencent.liveassistant.R.layout.custom_dialog_lm_multi_invite, LAYOUT_CUSTOMDIALOGLMMULTIINVITE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.custom_dialog_lm_multi_invite_item, LAYOUT_CUSTOMDIALOGLMMULTIINVITEITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.custom_dialog_long_text, LAYOUT_CUSTOMDIALOGLONGTEXT);
    layoutCodes.put(com.tencent.liveassistant.R.layout.custom_dialog_pk_be_invited, LAYOUT_CUSTOMDIALOGPKBEINVITED);
    layoutCodes.put(com.tencent.liveassistant.R.layout.custom_dialog_pkcard, LAYOUT_CUSTOMDIALOGPKCARD);
    layoutCodes.put(com.tencent.liveassistant.R.layout.dialog_pk_card_detail_item_layout, LAYOUT_DIALOGPKCARDDETAILITEMLAYOUT);
    layoutCodes.put(com.tencent.liveassistant.R.layout.egame_video_view, LAYOUT_EGAMEVIDEOVIEW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.game_item_view, LAYOUT_GAMEITEMVIEW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.gift_banner_layout, LAYOUT_GIFTBANNERLAYOUT);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_camera_beauty_panel, LAYOUT_LIVECAMERABEAUTYPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_camera_more_panel, LAYOUT_LIVECAMERAMOREPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_date_choose_item, LAYOUT_LIVEDATECHOOSEITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_game_tag, LAYOUT_LIVEGAMETAG);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_gift_rank_pannel, LAYOUT_LIVEGIFTRANKPANNEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_anchor_item, LAYOUT_LIVELMANCHORITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_invite_friend_item, LAYOUT_LIVELMINVITEFRIENDITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_multi_connect_item, LAYOUT_LIVELMMULTICONNECTITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_multi_invite_friend_item, LAYOUT_LIVELMMULTIINVITEFRIENDITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_multi_menu, LAYOUT_LIVELMMULTIMENU);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_multi_panel, LAYOUT_LIVELMMULTIPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_multi_selected_item, LAYOUT_LIVELMMULTISELECTEDITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_panel, LAYOUT_LIVELMPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_lm_pre_panel, LAYOUT_LIVELMPREPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_more_panel, LAYOUT_LIVEMOREPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_net_status_view, LAYOUT_LIVENETSTATUSVIEW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_next_info_preview, LAYOUT_LIVENEXTINFOPREVIEW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_pk_invite_friend_item, LAYOUT_LIVEPKINVITEFRIENDITEM);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_pk_panel, LAYOUT_LIVEPKPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.live_send_danmaku_layout, LAYOUT_LIVESENDDANMAKULAYOUT);
    layoutCodes.put(com.tencent.liveassistant.R.layout.main_tips_message, LAYOUT_MAINTIPSMESSAGE);
    layoutCodes.put(com.tencent.liveassistant.R.layout.message_item_view, LAYOUT_MESSAGEITEMVIEW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.news_looper_view, LAYOUT_NEWSLOOPERVIEW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.popup_windows_one_arrow, LAYOUT_POPUPWINDOWSONEARROW);
    layoutCodes.put(com.tencent.liveassistant.R.layout.sticker_panel, LAYOUT_STICKERPANEL);
    layoutCodes.put(com.tencent.liveassistant.R.layout.sticker_qa, LAYOUT_STICKERQA);
    layoutCodes.put(com.tencent.liveassistant.R.layout.user_grant_dialog, LAYOUT_USERGRANTDIALOG);
    layoutCodes.put(com.tencent.liveassistant.R.layout.videorate_des_item_view, LAYOUT_VIDEORATEDESITEMVIEW);
  }

  /**
   * Builds the binding for local numbers 1 through 50. Each case compares the tag, which
   * getDataBinder has already checked is not null, with the exact tag strings of that one layout
   * and constructs the matching class with the given component and root view. A tag that matches
   * none of them throws IllegalArgumentException, which names the layout and quotes the tag
   * received, so a mismatch fails loudly instead of producing a binding of the wrong type.
   */
  private final ViewDataBinding createBindingForFirstRange(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each check calls equals on the string literal with the Object tag as the argument. A tag
    // that is not a String therefore just fails to match and reaches the throw, instead of causing
    // a ClassCastException.
    switch(localizedLayoutId) {
      // Example: a view inflated from activity_create_live_broadcast gives local number 1 through
      // layoutCodes. Its tag must be exactly "layout/activity_create_live_broadcast_0" to produce
      // CreateLiveBroadcastBindingImpl; any other string throws below.
      case  LAYOUT_ACTIVITYCREATELIVEBROADCAST: {
        if ("layout/activity_create_live_broadcast_0".equals(tag)) {
          return new CreateLiveBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_live_broadcast is invalid. Received: " + tag);
      }
      // The class built for each layout is set by this switch alone. In every case the constant,
      // the tag literal and the error text name the same layout, and the same literal must appear
      // in InnerLayoutIdLookup for getLayoutId to map that tag back to its resource id.
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new DebugSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIALOGSTYLE: {
        if ("layout/activity_dialog_style_0".equals(tag)) {
          return new LiveDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dialog_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMECHOOSER: {
        if ("layout/activity_game_chooser_0".equals(tag)) {
          return new GameChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_chooser is invalid. Received: " + tag);
      }
      // A tag that belongs to a different layout, for example "layout/activity_main_0" arriving
      // with the activity_live resource id, ends in this case's throw. Each case checks only its
      // own layout's strings and never falls through to another case.
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new LiveRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECAMERA: {
        if ("layout/activity_live_camera_0".equals(tag)) {
          return new LiveCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_camera is invalid. Received: " + tag);
      }
      // This is the first layout with two variants. The default tag yields
      // LiveCameraButtonsBinding and the landscape tag yields LiveCameraBottomBindingImpl, two
      // different classes returned as ViewDataBinding, so a caller that casts the result has to
      // know which variant was inflated.
      case  LAYOUT_ACTIVITYLIVECAMERABUTTONSAFTERLIVE: {
        if ("layout/activity_live_camera_buttons_after_live_0".equals(tag)) {
          return new LiveCameraButtonsBinding(component, view);
        }
        if ("layout-land/activity_live_camera_buttons_after_live_0".equals(tag)) {
          return new LiveCameraBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_camera_buttons_after_live is invalid. Received: " + tag);
      }
      // Here the landscape tag is tested first. The order of the two checks has no effect, because
      // the literals differ and each one can match only its own string.
      case  LAYOUT_ACTIVITYLIVECAMERABUTTONSBEFORELIVE: {
        if ("layout-land/activity_live_camera_buttons_before_live_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        if ("layout/activity_live_camera_buttons_before_live_0".equals(tag)) {
          return new LiveToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_camera_buttons_before_live is invalid. Received: " + tag);
      }
      // The default tag gives LiveCameraViewsBindingImpl and the landscape tag gives
      // LiveCameraViewsBindingLandImpl. Both variants reach this case through the same local
      // number 10, since they share the resource id.
      case  LAYOUT_ACTIVITYLIVECAMERAVIEWS: {
        if ("layout/activity_live_camera_views_0".equals(tag)) {
          return new LiveCameraViewsBindingImpl(component, view);
        }
        if ("layout-land/activity_live_camera_views_0".equals(tag)) {
          return new LiveCameraViewsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_camera_views is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEDATECHOOSE: {
        if ("layout/activity_live_date_choose_0".equals(tag)) {
          return new LiveDateChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_date_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEENDINGFORSHARE: {
        if ("layout/activity_live_ending_for_share_0".equals(tag)) {
          return new LiveEndShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_ending_for_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVENEXTINFO: {
        if ("layout/activity_live_next_info_0".equals(tag)) {
          return new ActivityLiveNextInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_next_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESTICKER: {
        if ("layout/activity_live_sticker_0".equals(tag)) {
          return new ActivityLiveStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVETHRIDPARTY: {
        if ("layout/activity_live_thrid_party_0".equals(tag)) {
          return new RoomPushBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_thrid_party is invalid. Received: " + tag);
      }
      // The returned class name need not resemble the layout name: activity_main yields
      // AnchorPanelBinding. Search this switch, not the class names, to find which binding a
      // layout produces.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new AnchorPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPERSONALLIST: {
        if ("layout/activity_my_personal_list_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_personal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCROP: {
        if ("layout/activity_photo_crop_0".equals(tag)) {
          return new PhotoCropBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYSETTING: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new PrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Dialog layouts, numbers 21 to 27, follow the same single-variant pattern: one accepted tag
      // string each, one binding class each, and a throw for anything else.
      case  LAYOUT_CUSTOMDIALOGCONTRACT: {
        if ("layout/custom_dialog_contract_0".equals(tag)) {
          return new ContractItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGLMMULTIINVITE: {
        if ("layout/custom_dialog_lm_multi_invite_0".equals(tag)) {
          return new LinkListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_lm_multi_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGLMMULTIINVITEITEM: {
        if ("layout/custom_dialog_lm_multi_invite_item_0".equals(tag)) {
          return new AvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_lm_multi_invite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGLONGTEXT: {
        if ("layout/custom_dialog_long_text_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_long_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGPKBEINVITED: {
        if ("layout/custom_dialog_pk_be_invited_0".equals(tag)) {
          return new PkDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_pk_be_invited is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGPKCARD: {
        if ("layout/custom_dialog_pkcard_0".equals(tag)) {
          return new CustomDialogPkcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_pkcard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPKCARDDETAILITEMLAYOUT: {
        if ("layout/dialog_pk_card_detail_item_layout_0".equals(tag)) {
          return new PkCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pk_card_detail_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EGAMEVIDEOVIEW: {
        if ("layout/egame_video_view_0".equals(tag)) {
          return new EgameVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for egame_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMVIEW: {
        if ("layout/game_item_view_0".equals(tag)) {
          return new GameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTBANNERLAYOUT: {
        if ("layout/gift_banner_layout_0".equals(tag)) {
          return new GiftBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_banner_layout is invalid. Received: " + tag);
      }
      // Landscape is checked first and gives LiveCameraBeautyPanelBindingLandImpl; the default
      // file gives BeautyPanelBinding. Neither check depends on the device's current orientation,
      // only on the tag stored on the inflated view.
      case  LAYOUT_LIVECAMERABEAUTYPANEL: {
        if ("layout-land/live_camera_beauty_panel_0".equals(tag)) {
          return new LiveCameraBeautyPanelBindingLandImpl(component, view);
        }
        if ("layout/live_camera_beauty_panel_0".equals(tag)) {
          return new BeautyPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_camera_beauty_panel is invalid. Received: " + tag);
      }
      // The more-panel layout has two variants: landscape yields CameraMorePanelBindingLandImpl
      // and default yields MorePanelBinding.
      case  LAYOUT_LIVECAMERAMOREPANEL: {
        if ("layout-land/live_camera_more_panel_0".equals(tag)) {
          return new CameraMorePanelBindingLandImpl(component, view);
        }
        if ("layout/live_camera_more_panel_0".equals(tag)) {
          return new MorePanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_camera_more_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEDATECHOOSEITEM: {
        if ("layout/live_date_choose_item_0".equals(tag)) {
          return new DateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_date_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEGAMETAG: {
        if ("layout/live_game_tag_0".equals(tag)) {
          return new GameTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_game_tag is invalid. Received: " + tag);
      }
      // The gift rank layout has two variants: landscape yields RankDayListLandBindingImpl and
      // default yields RankDayListBindingImpl. The tag literal keeps the resource's file name
      // exactly as written, because the comparison is character by character.
      case  LAYOUT_LIVEGIFTRANKPANNEL: {
        if ("layout-land/live_gift_rank_pannel_0".equals(tag)) {
          return new RankDayListLandBindingImpl(component, view);
        }
        if ("layout/live_gift_rank_pannel_0".equals(tag)) {
          return new RankDayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_gift_rank_pannel is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELMANCHORITEM: {
        if ("layout/live_lm_anchor_item_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_anchor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELMINVITEFRIENDITEM: {
        if ("layout/live_lm_invite_friend_item_0".equals(tag)) {
          return new LmInviteFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_invite_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELMMULTICONNECTITEM: {
        if ("layout/live_lm_multi_connect_item_0".equals(tag)) {
          return new LiveMultiConnectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_multi_connect_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELMMULTIINVITEFRIENDITEM: {
        if ("layout/live_lm_multi_invite_friend_item_0".equals(tag)) {
          return new MultiInviteFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_multi_invite_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELMMULTIMENU: {
        if ("layout/live_lm_multi_menu_0".equals(tag)) {
          return new KickOwnerMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_multi_menu is invalid. Received: " + tag);
      }
      // Landscape yields LiveMultiPanelBinding and default yields FriendPanelBinding. Both names
      // are used here exactly as the classes are declared.
      case  LAYOUT_LIVELMMULTIPANEL: {
        if ("layout-land/live_lm_multi_panel_0".equals(tag)) {
          return new LiveMultiPanelBinding(component, view);
        }
        if ("layout/live_lm_multi_panel_0".equals(tag)) {
          return new FriendPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_multi_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVELMMULTISELECTEDITEM: {
        if ("layout/live_lm_multi_selected_item_0".equals(tag)) {
          return new MultiSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_multi_selected_item is invalid. Received: " + tag);
      }
      // The link panel has two variants: landscape yields LmPanelAltBinding and default yields
      // LmPanelBinding.
      case  LAYOUT_LIVELMPANEL: {
        if ("layout-land/live_lm_panel_0".equals(tag)) {
          return new LmPanelAltBinding(component, view);
        }
        if ("layout/live_lm_panel_0".equals(tag)) {
          return new LmPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_panel is invalid. Received: " + tag);
      }
      // The default tag is checked first here and gives LivePrePanelBinding; landscape gives
      // LmPrePanelBindingImpl.
      case  LAYOUT_LIVELMPREPANEL: {
        if ("layout/live_lm_pre_panel_0".equals(tag)) {
          return new LivePrePanelBinding(component, view);
        }
        if ("layout-land/live_lm_pre_panel_0".equals(tag)) {
          return new LmPrePanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_lm_pre_panel is invalid. Received: " + tag);
      }
      // The default tag gives LiveMorePanelBindingImpl and the landscape tag gives
      // LiveMorePanelAltBinding. The same resource name also has two entries in
      // InnerLayoutIdLookup that point to one id.
      case  LAYOUT_LIVEMOREPANEL: {
        if ("layout/live_more_panel_0".equals(tag)) {
          return new LiveMorePanelBindingImpl(component, view);
        }
        if ("layout-land/live_more_panel_0".equals(tag)) {
          return new LiveMorePanelAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_more_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVENETSTATUSVIEW: {
        if ("layout/live_net_status_view_0".equals(tag)) {
          return new NetStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_net_status_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVENEXTINFOPREVIEW: {
        if ("layout/live_next_info_preview_0".equals(tag)) {
          return new PreviewTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_next_info_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPKINVITEFRIENDITEM: {
        if ("layout/live_pk_invite_friend_item_0".equals(tag)) {
          return new PkInviteFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_pk_invite_friend_item is invalid. Received: " + tag);
      }
      // Landscape yields LivePkPanelBindingLandImpl and default yields PkPannelLayoutBinding.
      case  LAYOUT_LIVEPKPANEL: {
        if ("layout-land/live_pk_panel_0".equals(tag)) {
          return new LivePkPanelBindingLandImpl(component, view);
        }
        if ("layout/live_pk_panel_0".equals(tag)) {
          return new PkPannelLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_pk_panel is invalid. Received: " + tag);
      }
      // Local number 50 is the last case this helper can receive. A layout numbered after it goes
      // to createBindingForSecondRange instead.
      case  LAYOUT_LIVESENDDANMAKULAYOUT: {
        if ("layout/live_send_danmaku_layout_0".equals(tag)) {
          return new LiveSendDanmakuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_send_danmaku_layout is invalid. Received: " + tag);
      }
    }
    // Returns null for a number that has no case above, and getDataBinder passes that null
    // straight back to its own caller.
    return null;
  }

  /**
   * Uses the same scheme as createBindingForFirstRange for local numbers 51 through 58. An exact
   * tag match constructs the binding, a tag that matches nothing throws IllegalArgumentException,
   * and a number with no case returns null.
   */
  private final ViewDataBinding createBindingForSecondRange(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: main_tips_message maps to 51 in layoutCodes. (51 - 1) / 50 = 1 sends it to this
      // helper, and the tag "layout/main_tips_message_0" yields TipsPopupBinding.
      case  LAYOUT_MAINTIPSMESSAGE: {
        if ("layout/main_tips_message_0".equals(tag)) {
          return new TipsPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_tips_message is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEITEMVIEW: {
        if ("layout/message_item_view_0".equals(tag)) {
          return new PanelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLOOPERVIEW: {
        if ("layout/news_looper_view_0".equals(tag)) {
          return new NewsLooperViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_looper_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWSONEARROW: {
        if ("layout/popup_windows_one_arrow_0".equals(tag)) {
          return new ArrowTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_windows_one_arrow is invalid. Received: " + tag);
      }
      // The sticker panel has two variants: landscape yields StickerPanelBindingLandImpl and
      // default yields StickerPanelBindingImpl.
      case  LAYOUT_STICKERPANEL: {
        if ("layout-land/sticker_panel_0".equals(tag)) {
          return new StickerPanelBindingLandImpl(component, view);
        }
        if ("layout/sticker_panel_0".equals(tag)) {
          return new StickerPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_panel is invalid. Received: " + tag);
      }
      // The default tag gives StickerQaBindingImpl and the landscape tag gives
      // StickerQaBindingLandImpl.
      case  LAYOUT_STICKERQA: {
        if ("layout/sticker_qa_0".equals(tag)) {
          return new StickerQaBindingImpl(component, view);
        }
        if ("layout-land/sticker_qa_0".equals(tag)) {
          return new StickerQaBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_USERGRANTDIALOG: {
        if ("layout/user_grant_dialog_0".equals(tag)) {
          return new PermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_grant_dialog is invalid. Received: " + tag);
      }
      // Local number 58 is the last case in the whole mapping, matching the highest constant and
      // the last put in layoutCodes.
      case  LAYOUT_VIDEORATEDESITEMVIEW: {
        if ("layout/videorate_des_item_view_0".equals(tag)) {
          return new VideoRateDesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videorate_des_item_view is invalid. Received: " + tag);
      }
    }
    // Returns null for numbers 59 to 100, which have no case here, so the caller receives null for
    // them.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. An id missing from
   * layoutCodes gives 0, and the method returns null without reading the tag, so this mapper
   * declines layouts it does not hold. For a known id, a missing tag throws RuntimeException here,
   * and a tag that is present but wrong throws IllegalArgumentException inside the chosen helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key and every local number is at least 1, so this
    // single comparison is the membership check.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper. The helpers compare
      // it against strings of the form "layout/<name>_0" or "layout-land/<name>_0".
      Object tag = view.getTag();
      // Without a tag there is no way to pick a variant, so the method throws instead of guessing.
      // This RuntimeException is separate from the IllegalArgumentException the helpers raise for
      // a tag they do not recognise.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: local 1 gives 0 / 50 = 0, local 50 gives 49 / 50 = 0, local 51 gives 50
        // / 50 = 1 and local 58 gives 57 / 50 = 1. Subtracting 1 is what keeps 50 in the first
        // group, since 50 / 50 alone would be 1.
        case 0: {
          return createBindingForFirstRange(component, view, localizedLayoutId, tag);
        }
        // Case 1 covers local numbers 51 through 100. The switch has no default, so a quotient of
        // 2 or more falls out of it to the final return.
        case 1: {
          return createBindingForSecondRange(component, view, localizedLayoutId, tag);
        }
      }
    }
    // null here means the resource id is not in layoutCodes or the quotient matched no case. Both
    // outcomes are silent, unlike a missing or unknown tag, which throws.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null at
   * once. For a known resource id only the first view's tag is checked, and a missing tag throws.
   * No binding is constructed on any path, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same membership test as the single-view overload: 0 from layoutCodes means the id
    // is unknown, and the tag check is skipped.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. The default and landscape tags of a
   * layout map to the same id; for example, "layout/sticker_qa_0" and "layout-land/sticker_qa_0"
   * both give R.layout.sticker_qa. The first call to this method triggers initialization of
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not initialized by
    // a call that passes null.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer. The next line turns that into 0, because returning it
    // directly would unbox null and throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses the argument as an index into InnerBrLookup, not into layoutCodes, and returns the stored
   * name; for example, 9 gives "panelModel". An index outside 0 to 14 gets null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localizedLayoutId) {
    return InnerBrLookup.SPARSE_INTS.get(localizedLayoutId);
  }

  /**
   * Creates a new list and five new mapper instances on every call, in the order added. The
   * capacity of 5 matches the five adds. The list does not include this mapper, and nothing in
   * this class reads the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.danmaku.binding.layouts.PanelDataBinderMapper());
    result.add(new app.danmaku.binding.AppDataBinderMapper());
    result.add(new jallera.GiftBannerDataBinderMapper());
    result.add(new app.popup.binding.PopupDataBinderMapper());
    return result;
  }

  /**
   * Holds the table of binding-variable names indexed by int. As a nested static class, it is
   * initialized only when convertBrIdToString first reads SPARSE_INTS, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> SPARSE_INTS;

    static {
      // The capacity of 15 matches indexes 0 through 14 put below. The field is assigned before it
      // is filled, but Java completes static initialization before another thread can use the
      // class, so no caller sees a half-filled table.
      SparseArray<String> result = new SparseArray<String>(15);
      SPARSE_INTS = result;
      // Index 0 holds "_all", and the names after it are in ascending string order. "panelModel"
      // and "panel_model" are separate entries at 9 and 10, so a lookup must use the exact index
      // of the spelling it needs.
      SPARSE_INTS.put(0, "_all");
      SPARSE_INTS.put(1, "anchorItem");
      SPARSE_INTS.put(2, "bannerViewModel");
      SPARSE_INTS.put(3, "chatItem");
      SPARSE_INTS.put(4, "connectItem");
      SPARSE_INTS.put(5, "enterItem");
      SPARSE_INTS.put(6, "jalleraViewModel");
      SPARSE_INTS.put(7, "messageItem");
      SPARSE_INTS.put(8, "mode");
      SPARSE_INTS.put(9, "panelModel");
      SPARSE_INTS.put(10, "panel_model");
      SPARSE_INTS.put(11, "selectedItem");
      SPARSE_INTS.put(12, "stickItem");
      SPARSE_INTS.put(13, "tagData");
      SPARSE_INTS.put(14, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. It has 71 entries: one default
   * tag for each of the 58 layouts plus 13 landscape tags. That is why its capacity is 71 while
   * layoutCodes holds 58.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is created here and filled in the static block that follows. Java's class
     * initialization finishes both before getLayoutId can read any key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key here is also a literal in one of the two helper switches. A literal added to a
      // switch without a matching entry here would still bind through getDataBinder, but
      // getLayoutId would return 0 for that tag.
      sKeys.put("layout/activity_create_live_broadcast_0", com.tencent.liveassistant.R.layout.activity_create_live_broadcast);
      sKeys.put("layout/activity_debug_0", com.tencent.liveassistant.R.layout.activity_debug);
      sKeys.put("layout/activity_dialog_style_0", com.tencent.liveassistant.R.layout.activity_dialog_style);
      sKeys.put("layout/activity_feedback_0", com.tencent.liveassistant.R.layout.activity_feedback);
      sKeys.put("layout/activity_game_chooser_0", com.tencent.liveassistant.R.layout.activity_game_chooser);
      sKeys.put("layout/activity_live_0", com.tencent.liveassistant.R.layout.activity_live);
      sKeys.put("layout/activity_live_camera_0", com.tencent.liveassistant.R.layout.activity_live_camera);
      sKeys.put("layout/activity_live_camera_buttons_after_live_0", com.tencent.liveassistant.R.layout.activity_live_camera_buttons_after_live);
      // This landscape tag points to the same R.layout id as the default tag on the line above.
      // getLayoutId therefore cannot tell the two variants apart; only the helpers do, by
      // comparing the tag itself.
      sKeys.put("layout-land/activity_live_camera_buttons_after_live_0", com.tencent.liveassistant.R.layout.activity_live_camera_buttons_after_live);
      sKeys.put("layout-land/activity_live_camera_buttons_before_live_0", com.tencent.liveassistant.R.layout.activity_live_camera_buttons_before_live);
      sKeys.put("layout/activity_live_camera_buttons_before_live_0", com.tencent.liveassistant.R.layout.activity_live_camera_buttons_before_live);
      sKeys.put("layout/activity_live_camera_views_0", com.tencent.liveassistant.R.layout.activity_live_camera_views);
      sKeys.put("layout-land/activity_live_camera_views_0", com.tencent.liveassistant.R.layout.activity_live_camera_views);
      sKeys.put("layout/activity_live_date_choose_0", com.tencent.liveassistant.R.layout.activity_live_date_choose);
      sKeys.put("layout/activity_live_ending_for_share_0", com.tencent.liveassistant.R.layout.activity_live_ending_for_share);
      sKeys.put("layout/activity_live_next_info_0", com.tencent.liveassistant.R.layout.activity_live_next_info);
      sKeys.put("layout/activity_live_sticker_0", com.tencent.liveassistant.R.layout.activity_live_sticker);
      sKeys.put("layout/activity_live_thrid_party_0", com.tencent.liveassistant.R.layout.activity_live_thrid_party);
      sKeys.put("layout/activity_main_0", com.tencent.liveassistant.R.layout.activity_main);
      sKeys.put("layout/activity_my_personal_list_0", com.tencent.liveassistant.R.layout.activity_my_personal_list);
      sKeys.put("layout/activity_photo_crop_0", com.tencent.liveassistant.R.layout.activity_photo_crop);
      sKeys.put("layout/activity_privacy_setting_0", com.tencent.liveassistant.R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_setting_0", com.tencent.liveassistant.R.layout.activity_setting);
      sKeys.put("layout/custom_dialog_contract_0", com.tencent.liveassistant.R.layout.custom_dialog_contract);
      sKeys.put("layout/custom_dialog_lm_multi_invite_0", com.tencent.liveassistant.R.layout.custom_dialog_lm_multi_invite);
      sKeys.put("layout/custom_dialog_lm_multi_invite_item_0", com.tencent.liveassistant.R.layout.custom_dialog_lm_multi_invite_item);
      sKeys.put("layout/custom_dialog_long_text_0", com.tencent.liveassistant.R.layout.custom_dialog_long_text);
      sKeys.put("layout/custom_dialog_pk_be_invited_0", com.tencent.liveassistant.R.layout.custom_dialog_pk_be_invited);
      sKeys.put("layout/custom_dialog_pkcard_0", com.tencent.liveassistant.R.layout.custom_dialog_pkcard);
      sKeys.put("layout/dialog_pk_card_detail_item_layout_0", com.tencent.liveassistant.R.layout.dialog_pk_card_detail_item_layout);
      sKeys.put("layout/egame_video_view_0", com.tencent.liveassistant.R.layout.egame_video_view);
      sKeys.put("layout/game_item_view_0", com.tencent.liveassistant.R.layout.game_item_view);
      sKeys.put("layout/gift_banner_layout_0", com.tencent.liveassistant.R.layout.gift_banner_layout);
      sKeys.put("layout-land/live_camera_beauty_panel_0", com.tencent.liveassistant.R.layout.live_camera_beauty_panel);
      sKeys.put("layout/live_camera_beauty_panel_0", com.tencent.liveassistant.R.layout.live_camera_beauty_panel);
      sKeys.put("layout-land/live_camera_more_panel_0", com.tencent.liveassistant.R.layout.live_camera_more_panel);
      sKeys.put("layout/live_camera_more_panel_0", com.tencent.liveassistant.R.layout.live_camera_more_panel);
      sKeys.put("layout/live_date_choose_item_0", com.tencent.liveassistant.R.layout.live_date_choose_item);
      sKeys.put("layout/live_game_tag_0", com.tencent.liveassistant.R.layout.live_game_tag);
      sKeys.put("layout-land/live_gift_rank_pannel_0", com.tencent.liveassistant.R.layout.live_gift_rank_pannel);
      sKeys.put("layout/live_gift_rank_pannel_0", com.tencent.liveassistant.R.layout.live_gift_rank_pannel);
      sKeys.put("layout/live_lm_anchor_item_0", com.tencent.liveassistant.R.layout.live_lm_anchor_item);
      sKeys.put("layout/live_lm_invite_friend_item_0", com.tencent.liveassistant.R.layout.live_lm_invite_friend_item);
      sKeys.put("layout/live_lm_multi_connect_item_0", com.tencent.liveassistant.R.layout.live_lm_multi_connect_item);
      sKeys.put("layout/live_lm_multi_invite_friend_item_0", com.tencent.liveassistant.R.layout.live_lm_multi_invite_friend_item);
      sKeys.put("layout/live_lm_multi_menu_0", com.tencent.liveassistant.R.layout.live_lm_multi_menu);
      sKeys.put("layout-land/live_lm_multi_panel_0", com.tencent.liveassistant.R.layout.live_lm_multi_panel);
      sKeys.put("layout/live_lm_multi_panel_0", com.tencent.liveassistant.R.layout.live_lm_multi_panel);
      sKeys.put("layout/live_lm_multi_selected_item_0", com.tencent.liveassistant.R.layout.live_lm_multi_selected_item);
      sKeys.put("layout-land/live_lm_panel_0", com.tencent.liveassistant.R.layout.live_lm_panel);
      sKeys.put("layout/live_lm_panel_0", com.tencent.liveassistant.R.layout.live_lm_panel);
      sKeys.put("layout/live_lm_pre_panel_0", com.tencent.liveassistant.R.layout.live_lm_pre_panel);
      sKeys.put("layout-land/live_lm_pre_panel_0", com.tencent.liveassistant.R.layout.live_lm_pre_panel);
      sKeys.put("layout/live_more_panel_0", com.tencent.liveassistant.R.layout.live_more_panel);
      sKeys.put("layout-land/live_more_panel_0", com.tencent.liveassistant.R.layout.live_more_panel);
      sKeys.put("layout/live_net_status_view_0", com.tencent.liveassistant.R.layout.live_net_status_view);
      sKeys.put("layout/live_next_info_preview_0", com.tencent.liveassistant.R.layout.live_next_info_preview);
      sKeys.put("layout/live_pk_invite_friend_item_0", com.tencent.liveassistant.R.layout.live_pk_invite_friend_item);
      sKeys.put("layout-land/live_pk_panel_0", com.tencent.liveassistant.R.layout.live_pk_panel);
      sKeys.put("layout/live_pk_panel_0", com.tencent.liveassistant.R.layout.live_pk_panel);
      sKeys.put("layout/live_send_danmaku_layout_0", com.tencent.liveassistant.R.layout.live_send_danmaku_layout);
      sKeys.put("layout/main_tips_message_0", com.tencent.liveassistant.R.layout.main_tips_message);
      sKeys.put("layout/message_item_view_0", com.tencent.liveassistant.R.layout.message_item_view);
      sKeys.put("layout/news_looper_view_0", com.tencent.liveassistant.R.layout.news_looper_view);
      sKeys.put("layout/popup_windows_one_arrow_0", com.tencent.liveassistant.R.layout.popup_windows_one_arrow);
      // The landscape and default sticker panel tags both resolve to R.layout.sticker_panel. The
      // order of the two puts has no effect, because the keys differ and neither overwrites the
      // other.
      sKeys.put("layout-land/sticker_panel_0", com.tencent.liveassistant.R.layout.sticker_panel);
      sKeys.put("layout/sticker_panel_0", com.tencent.liveassistant.R.layout.sticker_panel);
      sKeys.put("layout/sticker_qa_0", com.tencent.liveassistant.R.layout.sticker_qa);
      sKeys.put("layout-land/sticker_qa_0", com.tencent.liveassistant.R.layout.sticker_qa);
      sKeys.put("layout/user_grant_dialog_0", com.tencent.liveassistant.R.layout.user_grant_dialog);
      // Final entry. Combined with the 70 above it, each of the 71 tag literals accepted by the
      // two helper switches has exactly one key here.
      sKeys.put("layout/videorate_des_item_view_0", com.tencent.liveassistant.R.layout.videorate_des_item_view);
    }
  }
}
