/*
 * Binds a layout whose seven id'd views are listed in sViewsWithIds. mapBindings fills an 8-slot
 * array, and the private constructor casts each slot into the superclass parameters, passing the
 * LinearLayout in slot 0 last. There are no variables or observed fields. invalidateAll sets the
 * dirty flag and executeBindings clears it, without writing to any view.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class ToolbarBindingImpl extends CameraButtonsBeforeLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_beauty_root, 1);
        sViewsWithIds.put(R.id.btn_beauty, 2);
        sViewsWithIds.put(R.id.btn_beauty_red_dot, 3);
        sViewsWithIds.put(R.id.btn_sticker, 4);
        sViewsWithIds.put(R.id.btn_switch_camera, 5);
        sViewsWithIds.put(R.id.btn_pic, 6);
        sViewsWithIds.put(R.id.btn_rotate, 7);
    }

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters; for example, btn_pic in slot 6 is the
        // fourth view passed, as an ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // Clears the plain tag on the toolsLayout view before setRootTag stores this binding on
        // the root.
        this.toolsLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
