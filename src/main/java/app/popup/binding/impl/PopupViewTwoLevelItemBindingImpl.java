/*
 * Concrete binding for popup_view_two_level_item, whose root is a LinearLayout rather than a
 * FrameLayout. The constructors map the tree into two slots, give slot 1 to the base class as
 * textView and keep slot 0 as the root. The dirty flag is set on construction and cleared by
 * executeBindings, and no view content is written.
 */
package app.popup.binding.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qgame.component.common.ui.BaseTextView;

public class PopupViewTwoLevelItemBindingImpl extends PopupViewTwoLevelItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 receives the view with id tv_item, which is cast to BaseTextView.
    sViewsWithIds.put(app.popup.binding.ResourceIds.ViewIds.tv_item, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PopupViewTwoLevelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root in 0 and the text view in 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PopupViewTwoLevelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BaseTextView) bindings[1]
        );
    // The cast must agree with the layout's root type, which is a LinearLayout for this layout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Replaced by 1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings stays true until the next executeBindings resets this to 0.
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
      // Nothing is bound, so clearing the flag finishes the rebind.
      mDirtyFlags = 0;
    }
  }
}
