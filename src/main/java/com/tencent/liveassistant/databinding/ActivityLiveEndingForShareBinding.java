/*
 * Gives typed access to the views of the activity_live_ending_for_share layout. The binding is
 * created either by inflating that layout or by attaching to a view that is already inflated. A
 * concrete subclass looks up each view and hands them all to the protected constructor, which
 * stores them in final public fields so callers reach a view without findViewById. Each public
 * factory without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload that takes one. So every inflate path ends in inflateInternal, and
 * every bind path ends in the base class bind, both with this one layout resource.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.scrollnumber.MultiScrollNumber;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class ActivityLiveEndingForShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Held as the MultiScrollNumber widget type rather than a plain TextView, so callers can use
   * that widget's own methods without a cast.
   */
  @NonNull
  public final MultiScrollNumber fansNumber;

  @NonNull
  public final RelativeLayout fansPanel;

  @NonNull
  public final View fansDivider;

  @NonNull
  public final RelativeLayout giftPanel;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final SimpleDraweeView giftIcon;

  @NonNull
  public final ImageView giftBadge;

  @NonNull
  public final SimpleDraweeView guestAvatar;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView viewerText;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final View statsDivider;

  @NonNull
  public final LinearLayout rankContainer;

  @NonNull
  public final Button rankButton;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final MultiScrollNumber totalNumber;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final RelativeLayout rewardPanel;

  @NonNull
  public final View rewardDivider;

  @NonNull
  public final Button followButton;

  @NonNull
  public final GridView recommendGrid;

  @NonNull
  public final RelativeLayout recommendPanel;

  @NonNull
  public final RelativeLayout recommendFooter;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final RelativeLayout sharePanel;

  @NonNull
  public final RelativeLayout shareFooter;

  /**
   * Typed as BaseTextView from the common UI component, not as android.widget.TextView.
   */
  @NonNull
  public final BaseTextView description;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView feedbackText;

  /**
   * Only a subclass can call this, and it must pass the views in exactly this parameter order.
   * Each argument goes into the field of the same name, with no check beyond the declared
   * parameter types. _localFieldCount tells the base class how many observable local fields it
   * must track for change listeners.
   */
  protected ActivityLiveEndingForShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, Button shareButton, Button closeButton,
      Button replayButton, ImageView avatarImage, RelativeLayout topPanel,
      RelativeLayout bottomPanel, TextView titleText, ImageView logoImage,
      MultiScrollNumber fansNumber, RelativeLayout fansPanel, View fansDivider,
      RelativeLayout giftPanel, RecyclerView giftList, TextView giftTitle,
      LinearLayout giftContainer, TextView giftCount, SimpleDraweeView giftIcon,
      ImageView giftBadge, SimpleDraweeView guestAvatar, ScrollView contentScroll,
      TextView durationText, TextView viewerText, LinearLayout statsContainer,
      View statsDivider, LinearLayout rankContainer, Button rankButton,
      LinearLayout tagContainer, LinearLayout actionContainer, ImageView actionIcon,
      LinearLayout footerContainer, MultiScrollNumber totalNumber, TextView totalLabel,
      TextView rewardText, RelativeLayout rewardPanel, View rewardDivider, Button followButton,
      GridView recommendGrid, RelativeLayout recommendPanel, RelativeLayout recommendFooter,
      Button exitButton, TextView hintText, TextView noticeText, RelativeLayout sharePanel,
      RelativeLayout shareFooter, BaseTextView description, TextView reportText,
      TextView feedbackText) {
    // The base class must be set up first, since Java requires super() before the fields below are
    // assigned; after this, each field is written once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
    this.replayButton = replayButton;
    this.avatarImage = avatarImage;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.fansNumber = fansNumber;
    this.fansPanel = fansPanel;
    this.fansDivider = fansDivider;
    this.giftPanel = giftPanel;
    this.giftList = giftList;
    this.giftTitle = giftTitle;
    this.giftContainer = giftContainer;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftBadge = giftBadge;
    this.guestAvatar = guestAvatar;
    this.contentScroll = contentScroll;
    this.durationText = durationText;
    this.viewerText = viewerText;
    this.statsContainer = statsContainer;
    this.statsDivider = statsDivider;
    this.rankContainer = rankContainer;
    this.rankButton = rankButton;
    this.tagContainer = tagContainer;
    this.actionContainer = actionContainer;
    this.actionIcon = actionIcon;
    this.footerContainer = footerContainer;
    this.totalNumber = totalNumber;
    this.totalLabel = totalLabel;
    this.rewardText = rewardText;
    this.rewardPanel = rewardPanel;
    this.rewardDivider = rewardDivider;
    this.followButton = followButton;
    this.recommendGrid = recommendGrid;
    this.recommendPanel = recommendPanel;
    this.recommendFooter = recommendFooter;
    this.exitButton = exitButton;
    this.hintText = hintText;
    this.noticeText = noticeText;
    this.sharePanel = sharePanel;
    this.shareFooter = shareFooter;
    this.description = description;
    this.reportText = reportText;
    this.feedbackText = feedbackText;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityLiveEndingForShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that already holds this layout, using the default component.
   */
  public static ActivityLiveEndingForShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the non-deprecated three-argument overload above still delegates here, so
   * changing this changes it too.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveEndingForShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_live_ending_for_share through the base class, which builds the
    // concrete binding; component may be null.
    return ViewDataBinding.<ActivityLiveEndingForShareBinding>inflateInternal(inflater, R.layout.activity_live_ending_for_share, root, attachToRoot, component);
  }

  /**
   * No parent is given, so parent-dependent layout_ attributes on the layout root are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityLiveEndingForShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEndingForShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is left detached.
    return ViewDataBinding.<ActivityLiveEndingForShareBinding>inflateInternal(inflater, R.layout.activity_live_ending_for_share, null, false, component);
  }

  @Deprecated
  public static ActivityLiveEndingForShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns the binding made for this layout resource; component
    // is passed through unchanged, in the order bind(component, view, layoutId).
    return (ActivityLiveEndingForShareBinding)bind(component, view, R.layout.activity_live_ending_for_share);
  }
}
