/*
 * Connects the more panel's RelativeLayout root and its eight id-tagged views to the parent
 * binding's fields in a single mapBindings pass. With no variables, invalidateAll and
 * executeBindings only set and clear one dirty flag. That flag is what hasPendingBindings reads,
 * and requestRebind in invalidateAll is what leads to executeBindings running.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveMorePanelBindingImpl extends LiveMorePanelBinding { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers start at 1, leaving slot 0 for the root. more_panel_close gets 1 and
        // live_more_no_data gets 8, giving nine slots in total.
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
     * Set to -1L so any nonzero check sees pending work before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LiveMorePanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must exceed the highest slot number, 8, so every id in sViewsWithIds fits in the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveMorePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast and passed in the parent constructor's order. For example, slot 7
        // (live_more_list) is first, and slots 3 and 2 come in reverse.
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
        // Clears the root view's tag after mapping, before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever uses; any nonzero value counts as pending.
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
        // Any id and value are accepted and ignored, with true returned every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Executing just resets the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields exist, so no rebind is requested from field
        // changes.
        return false;
    }
}
