/*
 * Connects the photo crop layout to ActivityPhotoCropBinding. The photocrop_rootview view fills
 * slot 1, and the outer root fills slot 0, kept in rootLayout2. There are no variables, so
 * invalidateAll sets one dirty bit and executeBindings only clears it.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class PhotoCropBinding extends ActivityPhotoCropBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only view id with a slot; the outer root takes slot 0.
        sViewsWithIds.put(R.id.photocrop_rootview, 1);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout2;

    private long dirtyFlags = -1L;

    public PhotoCropBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root plus photocrop_rootview.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhotoCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1, the inner photocrop_rootview layout, to the superclass. The outer root
        // stays private to this class.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Slot 0 is the root that mapBindings was given; its layout tag is cleared before
        // setRootTag stores this binding on root.
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id, although nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
