/*
 * Declares the binding for the live_lm_multi_selected_item layout, which has an avatar view and a
 * bindable AnchorItemViewModel held in item. Subclasses supply setItem; getItem returns whatever
 * was last stored, or null before any set. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and hand off to ViewDataBinding with
 * R.layout.live_lm_multi_selected_item, casting the result to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.binding.lianmai.AnchorItemViewModel;

public abstract class MultiSelectedItemBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final SimpleDraweeView avatar;

  /**
   * Protected so the subclass's setItem can write it directly; onClick and executeBindings read it
   * at the time they run.
   */
  @Bindable
  protected AnchorItemViewModel item;
  protected MultiSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  @androidx.annotation.NonNull
  public static MultiSelectedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MultiSelectedItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations must store the model, mark the binding dirty and request a rebind for the
   * avatar to change.
   */
  public abstract void setItem(@androidx.annotation.Nullable AnchorItemViewModel item);

  @androidx.annotation.Nullable
  public AnchorItemViewModel getItem() {
    return item;
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MultiSelectedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes that the binding registered for this layout is a MultiSelectedItemBinding
    // subclass.
    return (MultiSelectedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_multi_selected_item, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static MultiSelectedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MultiSelectedItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false returns the item view detached, as list adapters
    // usually need.
    return (MultiSelectedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_multi_selected_item, null, false, component);
  }

  @Deprecated
  public static MultiSelectedItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view that is already inflated; it must come from live_lm_multi_selected_item for the
    // cast to succeed.
    return (MultiSelectedItemBinding)bind(component, view, R.layout.live_lm_multi_selected_item);
  }
}
