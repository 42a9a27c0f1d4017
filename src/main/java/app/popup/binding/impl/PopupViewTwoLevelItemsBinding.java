/*
 * Declares the binding type for popup_view_two_level_items, exposing its RecyclerView. The static
 * factories fill in a default DataBindingComponent where none is given and pass this layout's id
 * to DataBindingUtil.inflate or ViewDataBinding.bind. The mapper turns that id into a
 * PopupViewTwoLevelItemsBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupViewTwoLevelItemsBinding extends ViewDataBinding {

  /**
   * Filled from slot 1 of the mapped views, which the Impl takes from the rcv_items id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount is 0 because the Impl observes no fields.
   */
  protected PopupViewTwoLevelItemsBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static PopupViewTwoLevelItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupViewTwoLevelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupViewTwoLevelItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The inflated root is returned unattached, with no parent.
    return (PopupViewTwoLevelItemsBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_items, null, false, bindingComponent);
  }
  @NonNull
  public static PopupViewTwoLevelItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupViewTwoLevelItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Pass a non-null root when attachToRoot is true, or there is no parent to attach to.
    return (PopupViewTwoLevelItemsBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_items, root, attachToRoot, bindingComponent);
  }
  public static PopupViewTwoLevelItemsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The mapper throws IllegalArgumentException when the view's tag is not this layout's tag.
    return (PopupViewTwoLevelItemsBinding)bind(bindingComponent, view, app.popup.binding.ResourceIds.LayoutIds.popup_view_two_level_items);
  }
}
