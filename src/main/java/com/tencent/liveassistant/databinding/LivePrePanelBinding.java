/*
 * Binds a panel of thirteen views under a root RelativeLayout: a close view, a header with an icon
 * and a title, and two option blocks. Each option block holds an image, a hint text and a button.
 * The public constructor gathers the views by id into a fourteen-slot array. The private
 * constructor passes them to the superclass in that class's parameter order and keeps the root
 * itself. Nothing is observed and no variables exist, so a rebind only clears the dirty flag that
 * invalidateAll raised.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LivePrePanelBinding extends LiveLmPrePanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lm_pre_panel_close, 1);
        sViewsWithIds.put(R.id.lm_pre_panel_layout_main, 2);
        sViewsWithIds.put(R.id.lm_panel_layout_header, 3);
        sViewsWithIds.put(R.id.lm_pre_panel_left_icon, 4);
        sViewsWithIds.put(R.id.lm_panel_title, 5);
        sViewsWithIds.put(R.id.lm_pre_panel_layout1, 6);
        sViewsWithIds.put(R.id.lm_pre_panel_img_double, 7);
        sViewsWithIds.put(R.id.lm_pre_panel_txt_hint1, 8);
        sViewsWithIds.put(R.id.lm_pre_double, 9);
        sViewsWithIds.put(R.id.lm_pre_panel_layout2, 10);
        sViewsWithIds.put(R.id.lm_pre_panel_img_multi, 11);
        sViewsWithIds.put(R.id.lm_pre_panel_txt_hint2, 12);
        // Slots run from 1 to 13 with no gaps, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.lm_pre_multi, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LivePrePanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen ids above. Adding an id here means raising this count
        // and extending the cast list below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LivePrePanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each cast must
        // match the view type at that slot. A mismatch fails with a ClassCastException when the
        // binding is created.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[13]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
        );
        // The root is not among the superclass arguments, so it is kept here and its binding
        // marker is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll is called last, so the first rebind is scheduled only after every view
        // field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is non-zero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
