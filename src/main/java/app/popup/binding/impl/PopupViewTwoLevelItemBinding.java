/*
 * Declares the binding type for popup_view_two_level_item, exposing its text view. Overloads
 * without a DataBindingComponent use DataBindingUtil.getDefaultComponent(). Each inflate or bind
 * call passes this layout's id, and the mapper answers with a PopupViewTwoLevelItemBindingImpl.
 */
package app.popup.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class PopupViewTwoLevelItemBinding extends ViewDataBinding {

  /**
   * Taken from slot 1 of the mapped views, which the Impl fills from the tv_item id.
   */
  @NonNull
  public final BaseTextView textView;

  /**
   * localFieldCount is 0 because nothing on this layout is observed.
   */
  protected PopupViewTwoLevelItemBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, BaseTextView textView) {
    super(bindingComponent, root_, localFieldCount);
    this.textView = textView;
  }

  public static PopupViewTwoLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupViewTwoLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupViewTwoLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent is given and attachToRoot is false.
    return (PopupViewTwoLevelItemBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_item, null, false, bindingComponent);
  }
  @NonNull
  public static PopupViewTwoLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupViewTwoLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot true leaves nothing to attach to, so pass a parent when
    // attaching.
    return (PopupViewTwoLevelItemBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_item, root, attachToRoot, bindingComponent);
  }
  public static PopupViewTwoLevelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Succeeds only when the view's tag matches this layout's tag in the mapper; otherwise the
    // mapper throws.
    return (PopupViewTwoLevelItemBinding)bind(bindingComponent, view, app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_item);
  }
}
