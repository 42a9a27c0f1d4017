/*
 * Binds a RelativeLayout root holding an ImageView and a FadingRecyclerView, found by id, into
 * LiveGiftRankPanelBinding without binding any data. mapBindings fills a three-slot array; the
 * private constructor hands slots 2 and 1 to the superclass and keeps slot 0. The dirty flag only
 * tracks whether the first bind pass has run.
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

public class RankDayListLandBindingImpl extends LiveGiftRankPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_all, 1);
        sViewsWithIds.put(R.id.git_rank_day_list, 2);
    }
    /**
     * Starts at -1, every bit set, so hasPendingBindings answers true until executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public RankDayListLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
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
            // 0x1 is the only bit used; requestRebind then schedules executeBindings, which resets
            // the flag to 0.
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

    private RankDayListLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.liveassistant.widget.live.FadingRecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        // Slot 0 is the root; its binding tag is cleared so the tag is free, and setRootTag links
        // the view back to this binding.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
