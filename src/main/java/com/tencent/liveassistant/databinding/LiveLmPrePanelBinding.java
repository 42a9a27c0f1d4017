/*
 * Declares the typed view references for the live_lm_pre_panel layout and the static entry points
 * that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.live_lm_pre_panel, and bind ends in
 * ViewDataBinding.bind; the non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent(). A subclass passes each view into the protected
 * constructor, which stores it in a final field.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class LiveLmPrePanelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  protected LiveLmPrePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot, TextView titleText, Button leftButton, Button rightButton,
      View divider, ImageView iconLeft, ImageView iconRight, RelativeLayout headerLayout,
      RelativeLayout bottomLayout, RelativeLayout contentLayout, ImageView closeIcon,
      TextView hintText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.divider = divider;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static LiveLmPrePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveLmPrePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, so the root's layout_ attributes are not
    // applied until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveLmPrePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding created for R.layout.live_lm_pre_panel is a
    // LiveLmPrePanelBinding; otherwise it throws ClassCastException.
    return (LiveLmPrePanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_pre_panel, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LiveLmPrePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return (LiveLmPrePanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_pre_panel, null, false, bindingComponent);
  }

  public static LiveLmPrePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveLmPrePanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view should be the root of an inflated live_lm_pre_panel layout; the same cast assumption as
    // inflate applies.
    return (LiveLmPrePanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.live_lm_pre_panel);
  }
}
