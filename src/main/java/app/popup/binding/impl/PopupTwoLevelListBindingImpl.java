/*
 * Concrete binding for popup_two_level_list with no variables or observed fields. The public
 * constructor maps the inflated tree into a three-slot array, and the private constructor hands
 * slots 1 and 2 to the base class and keeps slot 0 as the root FrameLayout. The dirty flag only
 * records whether a rebind is pending; executeBindings changes no view.
 */
package app.popup.binding.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PopupTwoLevelListBindingImpl extends PopupTwoLevelListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.popup.binding.ResourceIds.ViewIds.container, 1);
    // Slot numbers must match the casts in the private constructor: 1 is cast to LinearLayout and
    // 2 to RecyclerView.
    sViewsWithIds.put(app.popup.binding.ResourceIds.ViewIds.rcv_content, 2);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public PopupTwoLevelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PopupTwoLevelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Replaced by invalidateAll in the constructor, so a new binding starts with 0x1 pending.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 makes hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, since no expression drives these views.
      mDirtyFlags = 0;
    }
  }
}
