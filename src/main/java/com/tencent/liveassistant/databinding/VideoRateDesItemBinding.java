/*
 * Exposes the four views of the videorate_des_item_view layout as final fields: two BaseTextViews,
 * a LinearLayout and an ImageView. The binding is created by inflating that layout or by binding
 * an existing view. Default-component overloads forward to the deprecated ones, which end in the
 * base class with this layout resource.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class VideoRateDesItemBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView videorateDes;

  @NonNull
  public final BaseTextView videorateDetail;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView videorateSelect;

  /**
   * A subclass must pass the views in this parameter order; rootLayout comes third, even though
   * the implementation fills it from the layout root.
   */
  protected VideoRateDesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView videorateDes, BaseTextView videorateDetail, LinearLayout rootLayout,
      ImageView videorateSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videorateDes = videorateDes;
    this.videorateDetail = videorateDetail;
    this.rootLayout = rootLayout;
    this.videorateSelect = videorateSelect;
  }

  @NonNull
  public static VideoRateDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(); when attachToRoot is true, the new tree
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoRateDesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRateDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoRateDesItemBinding>inflateInternal(inflater, R.layout.videorate_des_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRateDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRateDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoRateDesItemBinding>inflateInternal(inflater, R.layout.videorate_des_item_view, null, false, component);
  }

  @Deprecated
  public static VideoRateDesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from videorate_des_item_view.
    return (VideoRateDesItemBinding)bind(component, view, R.layout.videorate_des_item_view);
  }
}
