/*
 * Binds a layout whose one mapped view, a SimpleDraweeView in slot 0, is handed to the superclass
 * as its avatar field. No data is bound, so the dirty flag only records whether a bind pass is
 * still due. The public constructor maps the view tree and passes the array to the private one,
 * which clears the view's tag, links the root to this binding and schedules the first pass.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AvatarBindingImpl extends LmMultiInviteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public AvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // A count of 1 makes mapBindings return a one-slot array, which the private constructor
        // reads at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
        );
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
