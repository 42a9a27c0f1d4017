/*
 * Declares the binding type for popup_one_level_list_item: a public label text view plus one
 * TagViewModel variable stored in item. Static inflate and bind overloads fill in the default
 * DataBindingComponent when none is given, and all of them resolve through this layout's id to a
 * PopupOneLevelListItemBindingImpl. getItem reads the stored field directly. setItem is left to
 * the Impl, which marks the binding dirty and schedules a rebind.
 */
package app.popup.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.presentation.widget.capsule.popup.TagViewModel;

public abstract class PopupOneLevelListItemBinding extends ViewDataBinding {

  /**
   * Set once from slot 1 of the mapped views; its text is written only by the Impl's
   * executeBindings.
   */
  @NonNull
  public final BaseTextView label;

  /**
   * Assigned only through setItem; it may be null, and a null item leaves the label text null on
   * the next rebind.
   */
  @Bindable
  protected TagViewModel item;

  /**
   * localFieldCount sizes the base class's table of observed fields. The Impl passes 1 because it
   * watches item.tagName as field 0.
   */
  protected PopupOneLevelListItemBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, BaseTextView label) {
    super(bindingComponent, root_, localFieldCount);
    this.label = label;
  }

  public static PopupOneLevelListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupOneLevelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupOneLevelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, using the given or default component.
    return (PopupOneLevelListItemBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list_item, null, false, bindingComponent);
  }
  @NonNull
  public static PopupOneLevelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupOneLevelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot needs a non-null root to have any effect; either way the returned binding wraps
    // the inflated layout root.
    return (PopupOneLevelListItemBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list_item, root, attachToRoot, bindingComponent);
  }
  public static PopupOneLevelListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Goes through the mapper, which throws IllegalArgumentException if the view's tag is not this
    // layout's tag.
    return (PopupOneLevelListItemBinding)bind(bindingComponent, view, app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list_item);
  }
  @Nullable
  public TagViewModel getItem() {
    return item;
  }
  /**
   * Abstract so that assignment always runs the Impl's dirty-flag and notification steps.
   */
  public abstract void setItem(@Nullable TagViewModel item);

}
