/*
 * Gives typed, final access to the views of the live_lm_panel layout, among them three
 * SimpleDraweeView images, a RecyclerView and several layout containers. The static factories
 * either inflate that layout or wrap an existing view of it. Each factory resolves a binding
 * component (the default from DataBindingUtil unless one is passed) and lets ViewDataBinding
 * create the concrete subclass. That subclass fills every field once through the protected
 * constructor.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

/**
 * Base class for the View Binding classes. Associates variables with the IDs in the View defined in XML.
 * In this way, you can refer to Views directly by variable in the corresponding binding
 * class instead of calling findViewById.
 */
public abstract class LiveLmPanelBinding extends ViewDataBinding {

  /**
   * android.widget.FrameLayout
   */
  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;
  /**
   * androidx.recyclerview.widget.RecyclerView
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView titleText;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView iconImage;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView subtitleText;
  /**
   * android.view.View
   */
  @androidx.annotation.NonNull
  public final View divider;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView arrowImage;
  /**
   * com.facebook.drawee.view.SimpleDraweeView
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView avatarImage;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;
  /**
   * com.facebook.drawee.view.SimpleDraweeView
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView giftImage;
  /**
   * com.facebook.drawee.view.SimpleDraweeView
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView bannerImage;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout topLayout;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout middleLayout;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout bottomLayout;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView closeImage;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView micImage;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView cameraImage;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView settingImage;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView countText;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout panelLayout;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView hintText;
  /**
   * android.view.View
   */
  @androidx.annotation.NonNull
  public final View overlayView;

  /**
   * Parameters map to fields purely by position. avatarImage, giftImage and bannerImage share the
   * SimpleDraweeView type, and six parameters are ImageViews, so swapping two of them compiles and
   * silently binds the wrong view.
   */
  protected LiveLmPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, TextView titleText, ImageView iconImage,
      TextView subtitleText, View divider, ImageView arrowImage, SimpleDraweeView avatarImage,
      LinearLayout contentLayout, SimpleDraweeView giftImage, SimpleDraweeView bannerImage,
      RelativeLayout topLayout, RelativeLayout middleLayout, RelativeLayout bottomLayout,
      ImageView closeImage, ImageView micImage, ImageView cameraImage, ImageView settingImage,
      TextView countText, RelativeLayout panelLayout, TextView hintText, View overlayView) {
    // Hands the component, root and observed-field count to ViewDataBinding; each view field is
    // then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.arrowImage = arrowImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.giftImage = giftImage;
    this.bannerImage = bannerImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.micImage = micImage;
    this.cameraImage = cameraImage;
    this.settingImage = settingImage;
    this.countText = countText;
    this.panelLayout = panelLayout;
    this.hintText = hintText;
    this.overlayView = overlayView;
  }

  /**
   * Inflates with the default component. If attachToRoot is true and root is non-null, the new
   * view is added to root.
   */
  @androidx.annotation.NonNull
  public static LiveLmPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated live_lm_panel view with the default component rather than inflating
   * again.
   */
  public static LiveLmPanelBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component variant that the three-argument inflate delegates to. The cast
   * throws ClassCastException if the binding made for live_lm_panel is not a LiveLmPanelBinding.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static LiveLmPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (LiveLmPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_panel, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and the default component. Under LayoutInflater's rules, the
   * XML root's layout parameters wait until the caller attaches the view.
   */
  @androidx.annotation.NonNull
  public static LiveLmPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: inflates detached, with root fixed to null and attachToRoot to false, using the
   * given component.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static LiveLmPanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (LiveLmPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_panel, null, false, component);
  }

  /**
   * Deprecated: binds an existing view with an explicit component, using the live_lm_panel id to
   * pick the binding class.
   */
  @Deprecated
  public static LiveLmPanelBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (LiveLmPanelBinding)ViewDataBinding.bind(component, view, R.layout.live_lm_panel);
  }
}
