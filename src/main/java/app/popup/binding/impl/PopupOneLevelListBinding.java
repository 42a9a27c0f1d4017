/*
 * Declares the binding type for the popup_one_level_list layout: a public handle on its
 * RecyclerView plus static inflate and bind entry points. Each overload that takes no
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent(). All of them end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout's id, and the mapper turns that
 * id into a PopupOneLevelListBindingImpl.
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

public abstract class PopupOneLevelListBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; the Impl passes the view it mapped from the list_container id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
   */
  protected PopupOneLevelListBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static PopupOneLevelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupOneLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupOneLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and attachToRoot false, so the inflated root comes back detached and its layout
    // parameters are not resolved against a parent.
    return (PopupOneLevelListBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list, null, false, bindingComponent);
  }
  @NonNull
  public static PopupOneLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupOneLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, root must be non-null for the inflated view to be added to it.
    return (PopupOneLevelListBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list, root, attachToRoot, bindingComponent);
  }
  public static PopupOneLevelListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the mapper returns a PopupOneLevelListBindingImpl for this layout id;
    // a view with a different tag makes the mapper throw.
    return (PopupOneLevelListBinding)bind(bindingComponent, view, app.popup.binding.ResourceIds.LayoutIds.popup_one_level_list);
  }
}
