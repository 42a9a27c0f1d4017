/*
 * Holds the binding for a preview layout with a LinearLayout root and six mapped child views,
 * which it hands to the LiveNextInfoPreviewBinding superclass. A static table assigns each child
 * view id a slot from 1 to 6, the public constructor fills a seven-slot array with the root at
 * slot 0, and the private constructor passes the children on and marks the binding dirty. It has
 * no variables, and executeBindings only clears the dirty flag.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class PreviewTextBinding extends LiveNextInfoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here must match the bindings indexes read in the private constructor; for
        // example, slot 6 is read as the content TextView.
        sViewsWithIds.put(R.id.container_date, 1);
        sViewsWithIds.put(R.id.preview_txt_switch, 2);
        sViewsWithIds.put(R.id.preview_txt_type, 3);
        sViewsWithIds.put(R.id.preview_txt_date, 4);
        sViewsWithIds.put(R.id.preview_txt_time, 5);
        sViewsWithIds.put(R.id.preview_txt_content, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout3;

    public PreviewTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Needs seven slots: slot 0 for the root plus slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PreviewTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order: container, content (6),
        // date (4), switch (2), time (5), type (3), so reordering slots means reordering these
        // casts.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the method returns true whatever the id.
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
}
