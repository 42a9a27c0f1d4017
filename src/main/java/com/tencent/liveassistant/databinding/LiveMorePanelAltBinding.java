/*
 * Binds the more panel layout. It finds a RelativeLayout root and eight id-tagged children once,
 * including the close view, header, title, split line, list and no-data text, and passes them to
 * the parent's fields. No values are bound, so the dirty flag only separates "rebind pending" from
 * "done". invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * clears it.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveMorePanelAltBinding extends LiveMorePanelBinding { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run 1 to 8 because slot 0 is taken by the root. The highest slot, 8, sets the
        // array size of 9 in the constructor.
        sViewsWithIds.put(R.id.more_panel_close, 1);
        sViewsWithIds.put(R.id.more_panel_layout_main, 2);
        sViewsWithIds.put(R.id.more_panel_layout_header, 3);
        sViewsWithIds.put(R.id.more_panel_left_icon, 4);
        sViewsWithIds.put(R.id.more_panel_title, 5);
        sViewsWithIds.put(R.id.pk_split_line, 6);
        sViewsWithIds.put(R.id.live_more_list, 7);
        sViewsWithIds.put(R.id.live_more_no_data, 8);
    }
    /**
     * All bits set at creation, so the binding reports pending work until its first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LiveMorePanelAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveMorePanelAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Order follows the parent's parameters rather than
        // slots: the list (7) and no-data text (8) come first, and the split line (6) comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's view tag is cleared after mapping; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until that pass runs.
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
        // Reports every variable as set but keeps none, since this binding has nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does: resetting the flag so hasPendingBindings returns false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never schedule a rebind from here.
        return false;
    }
}
