/*
 * Builds the live camera screen binding. It maps three id-tagged views plus the root into a
 * four-slot array, hands them to LiveCameraBinding, and runs a dirty-flag cycle that only records
 * whether a rebind is pending.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveCameraBindingImpl extends LiveCameraBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold push_view, pk_view and gift_banner. Slot 0 is the root RelativeLayout,
        // which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.liveassistant.R.id.push_view, 1);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.pk_view, 2);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.gift_banner, 3);
    }

    public LiveCameraBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 3 (gift_banner) comes first, then
        // slots 2 and 1, and the root in slot 0 comes last. A change on either side must be
        // mirrored on the other.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.tencent.liveassistant.widget.pk.EgameVideoView) bindings[2]
            , (com.tencent.liveassistant.widget.pk.EgameVideoView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tag on controlsLayout before setRootTag attaches this binding to root.
        this.controlsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
