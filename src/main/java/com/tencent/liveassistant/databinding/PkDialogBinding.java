/*
 * Concrete CustomDialogPkBeInvitedBinding whose layout has no bound expressions. Six view ids map
 * to slots 1 to 6, and mapBindings fills a seven-slot array with slot 0 as the dialog root. The
 * constructor then casts the slots into the parent's positional arguments, and dirty flags only
 * track whether a rebind is pending.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class PkDialogBinding extends CustomDialogPkBeInvitedBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the casts below; for example, pk_dialog_name_info is slot 1 and
        // is cast to LinearLayout as the last super argument.
        sViewsWithIds.put(R.id.pk_dialog_name_info, 1);
        sViewsWithIds.put(R.id.pk_dialog_face, 2);
        sViewsWithIds.put(R.id.pk_dialog_anchor_name, 3);
        sViewsWithIds.put(R.id.pk_dialog_class_icon, 4);
        sViewsWithIds.put(R.id.pk_dialog_class_hint, 5);
        sViewsWithIds.put(R.id.pk_dialog_content, 6);
    }

    public PkDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PkDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // dialogRoot is the parent's field filled from slot 0; its mapping tag is cleared before
        // the binding is stored on root.
        this.dialogRoot.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings is true until executeBindings runs.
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
        // Returns true for every id and ignores the value.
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
