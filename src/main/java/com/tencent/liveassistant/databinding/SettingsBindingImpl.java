/*
 * Binds the settings screen layout to the SettingBinding fields: the static table gives 15 view
 * IDs slots 1 to 15, the public constructor has mapBindings fill a 16-slot array from the inflated
 * tree, and the private constructor casts each slot to its view type. The root ScrollView in slot
 * 0 is kept in its own field. With no variables, binding passes just clear the dirty flag that
 * invalidateAll sets.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class SettingsBindingImpl extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IDs and slots pair with the casts in the private constructor; R.id.sb_auto_upload takes
        // slot 8 and is read as a SwitchButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_about, 1);
        sViewsWithIds.put(R.id.about_item_arrow, 2);
        sViewsWithIds.put(R.id.red_dot_about, 3);
        sViewsWithIds.put(R.id.container_feedback, 4);
        sViewsWithIds.put(R.id.container_help, 5);
        sViewsWithIds.put(R.id.container_signed, 6);
        sViewsWithIds.put(R.id.auto_upload_root, 7);
        sViewsWithIds.put(R.id.sb_auto_upload, 8);
        sViewsWithIds.put(R.id.localtion_button_root, 9);
        sViewsWithIds.put(R.id.location_button, 10);
        sViewsWithIds.put(R.id.container_live_setting_guide, 11);
        sViewsWithIds.put(R.id.container_push, 12);
        sViewsWithIds.put(R.id.container_debug, 13);
        sViewsWithIds.put(R.id.container_logout, 14);
        sViewsWithIds.put(R.id.icon_logout, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the 15 IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so the pass resets the flag and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the first pass, because mDirtyFlags starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the SettingBinding constructor parameters. The two SwitchButton slots, 10
        // then 8, share a type, so swapping their indexes would hand each switch to the other's
        // field with no cast error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.tencent.liveassistant.reddot.RedDotView) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            );
        // The root is a ScrollView; a layout whose root has another type fails this cast.
        this.rootView = (android.widget.ScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts the first binding pass with the dirty bit set.
        invalidateAll();
    }

}
