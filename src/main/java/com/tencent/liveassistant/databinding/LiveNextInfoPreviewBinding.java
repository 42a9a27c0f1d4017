/*
 * Exposes six typed views of the live_next_info_preview layout, a RelativeLayout and five
 * TextViews, as final fields. The binding is built by inflating that layout or by binding to an
 * existing view. Overloads without a component fill in the default one and forward to the
 * deprecated overloads, which call the base class with the layout resource.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class LiveNextInfoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * Called only by a subclass, which must pass the views in this order; _localFieldCount goes
   * unchanged to the base class.
   */
  protected LiveNextInfoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText,
      TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @NonNull
  public static LiveNextInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveNextInfoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveNextInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveNextInfoPreviewBinding>inflateInternal(inflater, R.layout.live_next_info_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LiveNextInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveNextInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveNextInfoPreviewBinding>inflateInternal(inflater, R.layout.live_next_info_preview, null, false, component);
  }

  @Deprecated
  public static LiveNextInfoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result; this is valid only if the view was inflated from
    // live_next_info_preview.
    return (LiveNextInfoPreviewBinding)bind(component, view, R.layout.live_next_info_preview);
  }
}
