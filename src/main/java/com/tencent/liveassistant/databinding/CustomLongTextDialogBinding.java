/*
 * Declares the typed binding for the custom_dialog_long_text layout, which holds a single
 * TextView, with static helpers to inflate a new view tree or bind an existing one. Every helper
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts
 * the result, so the generated mapper must produce this type for the layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class CustomLongTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLongText;

  /**
   * Called by a generated subclass once it has mapped the views; _localFieldCount is the number of
   * observable slots that subclass tracks, and the view is stored as given.
   */
  protected CustomLongTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLongText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLongText = tvLongText;
  }

  @NonNull
  public static CustomLongTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CustomLongTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLongTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomLongTextDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_long_text, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLongTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLongTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is detached until the caller
    // adds it somewhere.
    return (CustomLongTextDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_long_text, null, false, component);
  }

  @Deprecated
  public static CustomLongTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomLongTextDialogBinding)ViewDataBinding.bind(component, view, R.layout.custom_dialog_long_text);
  }
}
