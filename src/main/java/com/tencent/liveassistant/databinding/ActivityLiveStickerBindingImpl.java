/*
 * Connects the live sticker screen's layout to its binding. The constructor maps the inflated tree
 * into a two-slot array, hands the root RelativeLayout and the StickerPanel to the parent class,
 * then marks itself dirty. The class holds no variables or observed fields, so a rebind only
 * clears mDirtyFlags.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.live.StickerPanel;

public class ActivityLiveStickerBindingImpl extends ActivityLiveStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true even before invalidateAll
     * runs. 1 means dirty and 0 means bound.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The panel's id goes to slot 1; slot 0 holds the root, which the private constructor
        // casts to RelativeLayout.
        sViewsWithIds.put(R.id.live_sticker_panel_root, 1);
    }

    public ActivityLiveStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                2,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    private ActivityLiveStickerBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (StickerPanel) bindings[1],
            (RelativeLayout) bindings[0]);
        this.stickerContainer.setTag(null);
        setRootTag(root);
        // Requests the first rebind; executeBindings then resets the flag to 0.
        invalidateAll();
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
