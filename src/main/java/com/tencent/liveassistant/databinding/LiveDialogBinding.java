/*
 * Binds the dialog layout whose views carry the ids dialogTitle, dialogText and dialogRightBtn,
 * with no variables or observables to track. The public constructor maps the root into a four-slot
 * array, and the private one passes those slots up to DialogStyleBinding. A single dirty flag
 * records a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class LiveDialogBinding extends DialogStyleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 3 are listed
   * here, and slot 0 is read below as a RelativeLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialogTitle, 1);
    sViewsWithIds.put(R.id.dialogText, 2);
    sViewsWithIds.put(R.id.dialogRightBtn, 3);
  }

  /**
   * The constructor's invalidateAll replaces this -1 with 1. executeBindings then resets it to 0,
   * and hasPendingBindings reports any non-zero value.
   */
  private long mDirtyFlags = -1L;

  public LiveDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LiveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BaseTextView) bindings[3]
        , (BaseTextView) bindings[2]
        , (BaseTextView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Clears the mapped view's binding tag, and setRootTag then tags root with this binding.
    this.dialogRoot.setTag(null);
    setRootTag(root);
    // invalidate flag
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered and there is no change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
