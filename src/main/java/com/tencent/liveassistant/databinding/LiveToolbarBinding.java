/*
 * Binds a toolbar strip whose root is a LinearLayout. It holds a RelativeLayout, a small View, and
 * image views with ids for beauty, sticker, camera switch, picture and rotate. The views are found
 * by id into an eight-slot array and handed to the superclass, together with the root. No data is
 * bound, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveToolbarBinding extends CameraButtonsBeforeLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_beauty_root, 1);
        // btn_beauty and btn_beauty_red_dot take slots 2 and 3, right after btn_beauty_root in
        // slot 1.
        sViewsWithIds.put(R.id.btn_beauty, 2);
        sViewsWithIds.put(R.id.btn_beauty_red_dot, 3);
        sViewsWithIds.put(R.id.btn_sticker, 4);
        sViewsWithIds.put(R.id.btn_switch_camera, 5);
        sViewsWithIds.put(R.id.btn_pic, 6);
        sViewsWithIds.put(R.id.btn_rotate, 7);
    }

    private long mDirtyFlags = -1L;

    public LiveToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout and passed as the last argument, so the layout's root
        // must stay a LinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
        );
        // This clears the binding marker that mapBindings used to find this view, before
        // setRootTag ties the root to this binding.
        this.toolsLayout.setTag(null);
        setRootTag(root);
        // This schedules the first rebind, which has no views to update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
