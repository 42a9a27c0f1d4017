/*
 * Binds the live_lm_anchor_item layout to two variables, an AnchorItemModel and a boxed position,
 * and supplies inflate and bind factories for that layout. Both fields are marked @Bindable and
 * read back by plain getters, while writing them is left to the abstract setters of a concrete
 * subclass.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class LiveAnchorItemBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass setter stores a value; the getter below returns it as is.
   */
  @Bindable
  protected com.tencent.liveassistant.binding.lianmai.AnchorItemModel mAnchorInfo;

  /**
   * A boxed Integer, so it can be null, which is its value before anything is set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Takes no view arguments, so this type exposes no views as fields; only the root and the two
   * variables are reachable through it.
   */
  protected LiveAnchorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAnchorInfo(
      @Nullable com.tencent.liveassistant.binding.lianmai.AnchorItemModel anchorInfo);

  @Nullable
  public com.tencent.liveassistant.binding.lianmai.AnchorItemModel getAnchorInfo() {
    return mAnchorInfo;
  }

  /**
   * getPosition reads mPosition directly, so it only sees what the implementing setter wrote
   * there.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LiveAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveAnchorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveAnchorItemBinding>inflateInternal(inflater, R.layout.live_lm_anchor_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveAnchorItemBinding>inflateInternal(inflater, R.layout.live_lm_anchor_item, null, false, component);
  }

  @Deprecated
  public static LiveAnchorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveAnchorItemBinding)bind(component, view, R.layout.live_lm_anchor_item);
  }
}
