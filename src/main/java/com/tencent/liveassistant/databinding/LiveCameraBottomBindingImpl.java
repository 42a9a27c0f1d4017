/*
 * Binds the live-camera bottom bar layout to the LiveCameraButtonsAfterLiveBinding fields:
 * sViewsWithIds assigns slots 1 to 14, mapBindings fills a 15-slot array with the root in slot 0,
 * and the private constructor casts each slot into the superclass. No variables are bound, so the
 * dirty flag only tracks whether a pass has run since the last invalidateAll.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveCameraBottomBindingImpl extends LiveCameraButtonsAfterLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must agree with the indexes read in the private constructor;
        // R.id.btn_lm, for example, is slot 10 and is cast to SimpleDraweeView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_camera_bottom, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.btn_beauty_root, 3);
        sViewsWithIds.put(R.id.btn_beauty, 4);
        sViewsWithIds.put(R.id.btn_beauty_red_dot, 5);
        sViewsWithIds.put(R.id.btn_pk_layout, 6);
        sViewsWithIds.put(R.id.btn_pk_bg, 7);
        sViewsWithIds.put(R.id.btn_pk, 8);
        sViewsWithIds.put(R.id.btn_lm_layout, 9);
        sViewsWithIds.put(R.id.btn_lm, 10);
        sViewsWithIds.put(R.id.btn_pk_tips_txt, 11);
        sViewsWithIds.put(R.id.btn_lm_tips_txt, 12);
        sViewsWithIds.put(R.id.btn_live_more, 13);
        sViewsWithIds.put(R.id.btn_gift_record, 14);
    }

    public LiveCameraBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 for the root plus the 14 IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated here.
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
        synchronized(this) {
                // One bit suffices because, with no variables, the binding is either wholly dirty
                // or clean.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private LiveCameraBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is also passed to the superclass as a RelativeLayout argument, and the
        // last argument has no slot and is passed as null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , null
            );
        // this.root is an inherited field, not the constructor parameter of the same name; its tag
        // is cleared before setRootTag attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

}
