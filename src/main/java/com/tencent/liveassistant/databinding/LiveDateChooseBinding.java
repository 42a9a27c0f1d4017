/*
 * Declares the typed binding for the activity_live_date_choose layout, exposing a Button and a
 * LinearLayout, with static helpers to inflate or bind it. All helpers pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result, so the generated
 * mapper must yield this type for the layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class LiveDateChooseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutDateOptions;

  /**
   * A generated subclass calls this after mapping the views; both view arguments are stored as
   * given in the final fields, and _localFieldCount is the number of observable slots it tracks.
   */
  protected LiveDateChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, LinearLayout layoutDateOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.layoutDateOptions = layoutDateOptions;
  }

  @NonNull
  public static LiveDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static LiveDateChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveDateChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_date_choose, root, attachToRoot, component);
  }

  @NonNull
  public static LiveDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
    return (LiveDateChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_date_choose, null, false, component);
  }

  @Deprecated
  public static LiveDateChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveDateChooseBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_date_choose);
  }
}
