/*
 * Holds the binding for a list item whose only mapped view is its root RelativeLayout, with a
 * Position and an AnchorInfo variable stored in fields of the LiveAnchorItemBinding superclass.
 * The public constructor maps the root into a one-slot array, the private one takes the view from
 * slot 0 and marks the binding dirty, and executeBindings then clears the dirty flags without
 * touching any view.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.binding.lianmai.AnchorItemModel;

public class ItemBinding extends LiveAnchorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll call overwrites it with 0x4, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one slot, which holds the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags nonzero, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 8 goes to setPosition and id 1 to setAnchorInfo; any other id returns false. A
            // value of the wrong type throws ClassCastException at the cast.
            if (8 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (1 == variableId) {
                setAnchorInfo((AnchorItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mPosition = Position;
    }

    @Override
    public void setAnchorInfo(@Nullable AnchorItemModel AnchorInfo) {
        this.mAnchorInfo = AnchorInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view reads mPosition or mAnchorInfo here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
