/*
 * Fills LiveGiftRankPanelBinding for a layout with an ImageView and a FadingRecyclerView found by
 * id under a RelativeLayout root; no data is bound. The public constructor maps three slots, and
 * the private one passes the two views to the superclass, keeps the root, and schedules a first
 * pass that only clears the dirty flag.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class RankDayListBindingImpl extends LiveGiftRankPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout root;

    static {
        sIncludes = null;
        // R.id.rank_all takes slot 1 and R.id.git_rank_day_list slot 2; with the root in slot 0,
        // that makes the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_all, 1);
        sViewsWithIds.put(R.id.git_rank_day_list, 2);
    }
    private long mDirtyFlags = -1L;

    public RankDayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private RankDayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, slot 2 before slot 1, so each cast
        // matches the view type at that id.
        super(bindingComponent, root, 0
                , (com.tencent.liveassistant.widget.live.FadingRecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
