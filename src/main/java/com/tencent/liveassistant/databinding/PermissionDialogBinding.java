/*
 * Declares the typed binding for the user_grant_dialog layout: three RelativeLayouts, three
 * ImageViews and four TextViews, exposed as non-null final fields, plus static helpers that
 * inflate the layout or bind an existing view. All helpers hand that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result, which requires the
 * generated mapper to return this type. Overloads with no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class PermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraHasOpen;

  @NonNull
  public final RelativeLayout cameraSetting;

  @NonNull
  public final ImageView microHasOpen;

  @NonNull
  public final RelativeLayout microSetting;

  @NonNull
  public final ImageView overlayHasOpen;

  @NonNull
  public final RelativeLayout overlaySetting;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMicro;

  @NonNull
  public final TextView tvOverlay;

  /**
   * Parameters are stored one to one, in this order; PermissionDialogBindingImpl passes its mapped
   * slots in the same order, so reordering parameters here means reordering its arguments too.
   * _localFieldCount is the number of observable slots the subclass watches, 0 for that subclass.
   */
  protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraHasOpen, RelativeLayout cameraSetting, ImageView microHasOpen,
      RelativeLayout microSetting, ImageView overlayHasOpen, RelativeLayout overlaySetting,
      TextView tvCamera, TextView tvDialogTitle, TextView tvMicro, TextView tvOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraHasOpen = cameraHasOpen;
    this.cameraSetting = cameraSetting;
    this.microHasOpen = microHasOpen;
    this.microSetting = microSetting;
    this.overlayHasOpen = overlayHasOpen;
    this.overlaySetting = overlaySetting;
    this.tvCamera = tvCamera;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMicro = tvMicro;
    this.tvOverlay = tvOverlay;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from user_grant_dialog rather than inflating a new one.
   */
  public static PermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PermissionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_grant_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the dialog root is returned detached.
    return (PermissionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_grant_dialog, null, false, component);
  }

  @Deprecated
  public static PermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionDialogBinding)ViewDataBinding.bind(component, view, R.layout.user_grant_dialog);
  }
}
