/*
 * Declares the binding type for popup_two_level_list, exposing its LinearLayout container and its
 * RecyclerView. The static inflate and bind overloads differ only in whether the caller supplies a
 * parent, attach flag and component. Missing components become
 * DataBindingUtil.getDefaultComponent(), and every path passes this layout's id so the mapper
 * builds a PopupTwoLevelListBindingImpl.
 */
package app.popup.binding.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupTwoLevelListBinding extends ViewDataBinding {

  /**
   * Comes from slot 1 of the mapped views, found by the container id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Comes from slot 2, found by the rcv_content id rather than a matching name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount is 0 here because the Impl observes no fields.
   */
  protected PopupTwoLevelListBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, LinearLayout container, RecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public static PopupTwoLevelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupTwoLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupTwoLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return (PopupTwoLevelListBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_two_level_list, null, false, bindingComponent);
  }
  @NonNull
  public static PopupTwoLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopupTwoLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the mapper returning PopupTwoLevelListBindingImpl for this layout id.
    return (PopupTwoLevelListBinding)DataBindingUtil.inflate(inflater, app.popup.binding.ResourceIds.LayoutIds.popup_two_level_list, root, attachToRoot, bindingComponent);
  }
  public static PopupTwoLevelListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's tag makes the mapper throw IllegalArgumentException; a
    // view with no tag throws RuntimeException.
    return (PopupTwoLevelListBinding)bind(bindingComponent, view, app.popup.binding.ResourceIds.LayoutIds.popup_two_level_list);
  }
}
