/*
 * Declares the binding type for the custom_dialog_lm_multi_invite_item layout, exposing its
 * SimpleDraweeView avatar. Static factories inflate that layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which go through ViewDataBinding and cast to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public abstract class LmMultiInviteItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * A subclass passes in the avatar view it located; the local field count goes straight to
   * ViewDataBinding.
   */
  protected LmMultiInviteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  @NonNull
  public static LmMultiInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LmMultiInviteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmMultiInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the item layout, optionally into root. The cast fails with ClassCastException if
    // the binding created for that layout is not this type.
    return (LmMultiInviteItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_lm_multi_invite_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LmMultiInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LmMultiInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return (LmMultiInviteItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_lm_multi_invite_item, null, false, bindingComponent);
  }

  @Deprecated
  public static LmMultiInviteItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view by layout id instead of inflating a fresh one.
    return (LmMultiInviteItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.custom_dialog_lm_multi_invite_item);
  }
}
