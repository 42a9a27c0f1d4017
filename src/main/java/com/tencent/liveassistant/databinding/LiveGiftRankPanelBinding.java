/*
 * Declares the binding type for the live_gift_rank_pannel layout, holding its FadingRecyclerView
 * and ImageView. Static factories either inflate that layout or wrap a view already inflated from
 * it. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding and cast the result to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.live.FadingRecyclerView;

public abstract class LiveGiftRankPanelBinding extends ViewDataBinding {
  @NonNull
  public final FadingRecyclerView list;

  @NonNull
  public final ImageView icon;

  /**
   * Subclasses supply the two views they found in the layout. The local field count goes to
   * ViewDataBinding unchanged.
   */
  protected LiveGiftRankPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FadingRecyclerView list, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.icon = icon;
  }

  @NonNull
  public static LiveGiftRankPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveGiftRankPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveGiftRankPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates by layout id. The cast only succeeds if the binding built for that layout is a
    // subclass of this type; otherwise it throws ClassCastException.
    return (LiveGiftRankPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_gift_rank_pannel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiveGiftRankPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveGiftRankPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Like the overload above, but with no parent and attachToRoot false, so the returned root is
    // not added to any ViewGroup.
    return (LiveGiftRankPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_gift_rank_pannel, null, false, bindingComponent);
  }

  @Deprecated
  public static LiveGiftRankPanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from live_gift_rank_pannel instead of inflating a new one. The
    // layout id tells ViewDataBinding which binding to build.
    return (LiveGiftRankPanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.live_gift_rank_pannel);
  }
}
