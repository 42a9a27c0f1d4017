/*
 * Maps the list page layout's views into typed fields for MyPersonalListBinding, with no data
 * variables to bind. The ids in the static table take slots 1 to 10, mapBindings fills an 11-slot
 * array from the root, and the private constructor casts each slot for the superclass. A single
 * dirty flag decides whether a rebind is pending: it starts at all bits set, invalidateAll sets it
 * to 1 and requests a pass, and executeBindings resets it to 0.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.AnimatedPathView;
import com.tencent.liveassistant.widget.layout.BlankPlaceView;
import com.tencent.liveassistant.widget.layout.NonNetWorkView;
import com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class ListPageBinding extends MyPersonalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The listed ids occupy slots 1 to 10 and slot 0 is left out, so the array passed from the
        // public constructor has 11 entries; a new id needs that count raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_refresh, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.blank_view, 3);
        sViewsWithIds.put(R.id.animatedPathView, 4);
        sViewsWithIds.put(R.id.non_net_view, 5);
        sViewsWithIds.put(R.id.edit_layout, 6);
        sViewsWithIds.put(R.id.all_select, 7);
        sViewsWithIds.put(R.id.sign, 8);
        sViewsWithIds.put(R.id.sign_divider, 9);
        sViewsWithIds.put(R.id.delete, 10);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;

    public ListPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound into the views, so a pass only clears the flag, under the lock
            // shared with the other flag accessors.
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Triggers a scheduled executeBindings that will reset the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as set without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is nothing to observe here.
        return false;
    }

    private ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts follow the slot order in sViewsWithIds, for example slot 7 is all_select as a
        // BaseTextView and slot 9 is sign_divider as an ImageView; the table and these casts must
        // change together.
        super(bindingComponent, root, 0, (BaseTextView) bindings[7], (AnimatedPathView) bindings[4],
                (BlankPlaceView) bindings[3], (BaseTextView) bindings[10],
                (FrameLayout) bindings[6], (RecyclerView) bindings[2], (NonNetWorkView) bindings[5],
                (PullToRefreshEx) bindings[1], (RelativeLayout) bindings[0],
                (BaseTextView) bindings[8], (ImageView) bindings[9]);
        // Removes this view's tag, then setRootTag links the root view to this binding.
        this.headerContainer.setTag(null);
        setRootTag(root);
        // rebind dependencies
        invalidateAll();
    }
}
