/*
 * Fills PermissionDialogBinding from a dialog layout in which no data is bound: mapBindings finds
 * ten views by id plus the root, and the private constructor passes them to the superclass. The
 * single dirty flag only records whether a bind pass is still due. invalidateAll sets it and
 * schedules a pass, and executeBindings clears it with nothing else to do.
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

public class PermissionDialogBindingImpl extends PermissionDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout root;

    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 10; slot 0 is the root, which is why the constructor asks
        // mapBindings for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.micro_setting, 2);
        sViewsWithIds.put(R.id.tv_micro, 3);
        sViewsWithIds.put(R.id.micro_has_open, 4);
        sViewsWithIds.put(R.id.camera_setting, 5);
        sViewsWithIds.put(R.id.tv_camera, 6);
        sViewsWithIds.put(R.id.camera_has_open, 7);
        sViewsWithIds.put(R.id.overlay_setting, 8);
        sViewsWithIds.put(R.id.tv_overlay, 9);
        sViewsWithIds.put(R.id.overlay_has_open, 10);
    }
    /**
     * All bits are set at start, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public PermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
        // The superclass was given 0 local fields, so there is nothing to observe and no change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private PermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map back through sViewsWithIds: R.id.camera_has_open was put at 7, and bindings[7]
        // is the first argument, cameraHasOpen, so each cast must follow the id table.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
