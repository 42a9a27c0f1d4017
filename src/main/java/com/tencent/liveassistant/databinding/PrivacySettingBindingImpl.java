/*
 * Builds the privacy setting binding. It maps ten id-tagged views and the root into an eleven-slot
 * array, passes them to PrivacySettingBinding, and keeps a dirty flag that only records whether a
 * rebind is pending, since nothing is bound from variables.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PrivacySettingBindingImpl extends PrivacySettingBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Odd slots hold the items and even slots hold their usage texts; for example, camera_item
        // maps to 7 and camera_usage_txt to 8. Slot 0 is the root.
        sViewsWithIds.put(com.tencent.liveassistant.R.id.location_item, 1);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.location_usage_txt, 2);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.phone_info_item, 3);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.phone_info_usage_txt, 4);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.storage_item, 5);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.storage_usage_txt, 6);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_item, 7);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_usage_txt, 8);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.mic_item, 9);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.mic_usage_txt, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrivacySettingBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 11 sizes the bindings array to slot 0 plus slots 1 to 10; mapping a new id to a
        // higher slot would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order coincide, 1 through 10, so bindings[7] fills
        // cameraItem. Each cast must match the view's type in the layout or it throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag, then setRootTag attaches this binding to root.
        // invalidateAll comes last, so the pending rebind is scheduled only after all fields are
        // set.
        this.mboundView0.setTag(null);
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
