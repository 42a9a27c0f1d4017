/*
 * Wraps one row of a date-choice list, made up of a container, a check box and a date label. The
 * row is obtained either by inflating live_date_choose_item or by binding a row view that was
 * already inflated. The short forms take the default binding component and forward to the
 * deprecated overloads carrying the layout id. The constructor only records the views, in the
 * order its subclass supplies them.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class LiveDateChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView dateText;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final CheckBox itemCheckBox;

  /**
   * The check box comes first and the label last, the reverse of the field order. A subclass
   * passing views by position must follow this signature.
   */
  protected LiveDateChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox itemCheckBox, RelativeLayout itemContainer, BaseTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.itemContainer = itemContainer;
    this.itemCheckBox = itemCheckBox;
  }

  @NonNull
  public static LiveDateChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater takes layout params from root
    // but leaves the row unattached, for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveDateChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiveDateChooseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveDateChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tencent.liveassistant.R.layout.live_date_choose_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveDateChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tencent.liveassistant.R.layout.live_date_choose_item, null, false, component);
  }

  @Deprecated
  public static LiveDateChooseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a row view already inflated from live_date_choose_item. The cast
    // depends on the view having been bound with that layout id.
    return (LiveDateChooseItemBinding)ViewDataBinding.bind(component, view, com.tencent.liveassistant.R.layout.live_date_choose_item);
  }
}
