/*
 * Exposes the views of the camera-button layout shown before going live as final fields, and
 * inflates or binds that layout through the default or a given binding component. The subclass
 * constructor receives the views that were already found and stores each one under two names, so
 * code using either set of names reaches the same view objects. Only btnMore is looked up by id in
 * the root view. Every static inflate and bind method ends in ViewDataBinding with the
 * activity_live_camera_buttons_before_live layout id, which is what ties this class to its XML.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CameraButtonsBeforeLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView beautyButton;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView liveStartIcon;

  @NonNull
  public final ImageView musicButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout toolsLayout;

  // The same views under the names LiveCameraActivity reads (previewToolbar.x); btnMore is the
  // layout's btn_more, which no slot holds.
  @NonNull public final ImageView btnBeauty, btnRotate, btnSticker, btnSwitchCamera, btnMore;
  @NonNull public final View beautyRedDot;
  @NonNull public final LinearLayout toolbarLayout;

  /**
   * Arguments come in a fixed order that differs from the field order, with divider before
   * buttonsContainer. A subclass must pass the views in exactly this order, because each parameter
   * is stored by position and both the plain and alias fields follow from it.
   */
  protected CameraButtonsBeforeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView beautyButton, View divider, RelativeLayout buttonsContainer, ImageView filterButton,
      ImageView liveStartIcon, ImageView musicButton, ImageView shareButton, LinearLayout toolsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beautyButton = beautyButton;
    this.buttonsContainer = buttonsContainer;
    this.divider = divider;
    this.filterButton = filterButton;
    this.liveStartIcon = liveStartIcon;
    this.musicButton = musicButton;
    this.shareButton = shareButton;
    this.toolsLayout = toolsLayout;
    // Each alias holds the same object as its counterpart, so a listener or visibility change made
    // through beautyButton is seen through btnBeauty too.
    this.btnBeauty = beautyButton;
    this.btnRotate = liveStartIcon;
    this.btnSticker = musicButton;
    this.btnSwitchCamera = shareButton;
    // Unlike the other fields, this one is found by searching the tree under _root for btn_more at
    // construction time, so it is whichever view carries that id under _root at that moment.
    this.btnMore = _root.findViewById(com.tencent.liveassistant.R.id.btn_more);
    this.beautyRedDot = divider;
    this.toolbarLayout = toolsLayout;
  }

  @NonNull
  public static CameraButtonsBeforeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default component and forwards to the four-argument overload. Under
    // LayoutInflater rules, attachToRoot has effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraButtonsBeforeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CameraButtonsBeforeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraButtonsBeforeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tencent.liveassistant.R.layout.activity_live_camera_buttons_before_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CameraButtonsBeforeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tencent.liveassistant.R.layout.activity_live_camera_buttons_before_live, null, false, component);
  }

  @Deprecated
  public static CameraButtonsBeforeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for view having been created for this layout id; bind
    // looks the binding up by that id.
    return (CameraButtonsBeforeLiveBinding)ViewDataBinding.bind(component, view, com.tencent.liveassistant.R.layout.activity_live_camera_buttons_before_live);
  }
}
