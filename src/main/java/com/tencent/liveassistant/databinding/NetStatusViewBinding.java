/*
 * Declares the typed binding for the live_net_status_view layout, exposing two TextViews, an
 * ImageView and a LinearLayout, with static helpers to inflate or bind it. Every helper passes
 * that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result,
 * so the generated mapper must return this type for the layout. Overloads that take no component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class NetStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final ImageView ivNetStatusIcon;

  @NonNull
  public final LinearLayout layoutNetStatus;

  @NonNull
  public final TextView tvNetStatusHint;

  /**
   * A generated subclass calls this once the views are mapped, passing them in parameter order;
   * each is stored unchanged in its final field, and _localFieldCount is the number of observable
   * slots the subclass tracks.
   */
  protected NetStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNetStatus, ImageView ivNetStatusIcon, LinearLayout layoutNetStatus,
      TextView tvNetStatusHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNetStatus = tvNetStatus;
    this.ivNetStatusIcon = ivNetStatusIcon;
    this.layoutNetStatus = layoutNetStatus;
    this.tvNetStatusHint = tvNetStatusHint;
  }

  @NonNull
  public static NetStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new tree.
   */
  public static NetStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NetStatusViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_net_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static NetStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, for the caller to attach.
    return (NetStatusViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_net_status_view, null, false, component);
  }

  @Deprecated
  public static NetStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (NetStatusViewBinding)ViewDataBinding.bind(component, view, R.layout.live_net_status_view);
  }
}
