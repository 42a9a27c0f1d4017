/*
 * Binds the PK card detail item. mapBindings collects four views: slot 0 is the RelativeLayout
 * root, and slots 1 to 3 are the image and two TextViews from the id table. The private
 * constructor passes them to DialogPkCardDetailItemLayoutBinding. With no variables, rebinding
 * only sets and clears mDirtyFlags.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public class PkCardBinding extends DialogPkCardDetailItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the SimpleDraweeView, and slots 2 and 3 are the TextViews; the casts below
        // depend on these numbers.
        sViewsWithIds.put(R.id.pk_card_img, 1);
        sViewsWithIds.put(R.id.pk_card_content, 2);
        sViewsWithIds.put(R.id.pk_card_desc, 3);
    }

    public PkCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                4,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    private PkCardBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Argument order is content (slot 2), desc (slot 3), image (slot 1), then root (slot 0).
        // This matches the parent's parameters rather than slot order.
        super(
            bindingComponent,
            root,
            0,
            (TextView) bindings[2],
            (TextView) bindings[3],
            (SimpleDraweeView) bindings[1],
            (RelativeLayout) bindings[0]);
        // itemPanel is the parent's field for the root passed just above, so its tag is cleared
        // once mapping has finished.
        this.itemPanel.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
        return true;
    }
}
