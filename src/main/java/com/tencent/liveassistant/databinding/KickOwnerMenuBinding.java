/*
 * Binds a two-entry menu whose root is a LinearLayout, supplying the kick and owner entries as
 * MultiMenuBinding's two TextViews. Beyond that, it only tracks whether its trivial bind pass is
 * pending.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class KickOwnerMenuBinding extends MultiMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_kick, 1);
        sViewsWithIds.put(R.id.menu_owner, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public KickOwnerMenuBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Three slots: the LinearLayout root at 0, menu_kick at 1 and menu_owner at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private KickOwnerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // menu_kick (slot 1) is passed before menu_owner (slot 2). Swapping them would hand each
        // TextView to the other parent field with no cast error, since both are TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x1 rather than cleared, so hasPendingBindings reports true until
                // executeBindings runs.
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
        // The value is dropped for every id, since the menu declares no variables.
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
            // Clearing to 0 ends the pending state; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
