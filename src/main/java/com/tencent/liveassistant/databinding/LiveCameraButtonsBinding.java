/*
 * Wires a view tree into LiveCameraButtonsAfterLiveBinding. mapBindings fills a sixteen-slot array
 * from the id table, and the private constructor casts each slot into the superclass's parameter
 * order. The rest tracks one dirty flag, with no variables or observable fields to bind.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveCameraButtonsBinding extends LiveCameraButtonsAfterLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root and ids take slots 1 to 15. For example, btn_pk_bg maps to 7, and
     * bindings[7] becomes the superclass's btnPkBg, which the superclass also exposes as
     * pkLoadingIcon.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.live_camera_bottom, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.btn_beauty_root, 3);
        sViewsWithIds.put(R.id.btn_beauty, 4);
        sViewsWithIds.put(R.id.btn_beauty_red_dot, 5);
        sViewsWithIds.put(R.id.btn_pk_layout, 6);
        sViewsWithIds.put(R.id.btn_pk_bg, 7);
        sViewsWithIds.put(R.id.btn_pk, 8);
        sViewsWithIds.put(R.id.btn_lm_layout, 9);
        sViewsWithIds.put(R.id.lm_panel_invite_light, 10);
        sViewsWithIds.put(R.id.btn_lm, 11);
        sViewsWithIds.put(R.id.btn_pk_tips_txt, 12);
        sViewsWithIds.put(R.id.btn_lm_tips_txt, 13);
        sViewsWithIds.put(R.id.btn_live_more, 14);
        sViewsWithIds.put(R.id.btn_gift_record, 15);
    }
    /**
     * Begins with all bits set, but the constructor's invalidateAll sets it to 1 straight away.
     */
    private long mDirtyFlags = -1L;

    public LiveCameraButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LiveCameraButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // throws ClassCastException if the tree holds a different view type under that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            );
        // This class has no root field of its own: this.root is the superclass field, set from
        // bindings[0] as a RelativeLayout. Its tag is cleared after mapping, and setRootTag links
        // the view back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, and it is
        // called outside the lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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

}
