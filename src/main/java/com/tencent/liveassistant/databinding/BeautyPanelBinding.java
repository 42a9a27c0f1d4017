/*
 * Connects the beauty panel's views to the fields of LiveCameraBeautyPanelBinding. The static id
 * table gives each view a slot number, and mapBindings fills a 19-slot array from the root. The
 * private constructor casts those slots into the superclass fields. No variables or observable
 * fields are held, so the rebind cycle only tracks one dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and after that hasPendingBindings reports false.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class BeautyPanelBinding extends LiveCameraBeautyPanelBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root layout, so the ids start at 1 and the array size is 19 (18 ids plus the root).
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.orientation_mark, 1);
        sViewsWithIds.put(R.id.camera_beauty_bottom, 2);
        sViewsWithIds.put(R.id.camera_beauty_indicator, 3);
        sViewsWithIds.put(R.id.camera_beauty_meiyan, 4);
        sViewsWithIds.put(R.id.camera_beauty_meizhuang, 5);
        sViewsWithIds.put(R.id.camera_beauty_lvjing, 6);
        sViewsWithIds.put(R.id.camera_beauty_dongxiao, 7);
        sViewsWithIds.put(R.id.meiyan_list, 8);
        sViewsWithIds.put(R.id.meizhuang_list, 9);
        sViewsWithIds.put(R.id.meiti_list, 10);
        sViewsWithIds.put(R.id.filter_list, 11);
        sViewsWithIds.put(R.id.dongxiao_list, 12);
        sViewsWithIds.put(R.id.beauty_seek, 13);
        sViewsWithIds.put(R.id.camera_beauty_close, 14);
        sViewsWithIds.put(R.id.camera_beauty_top, 15);
        sViewsWithIds.put(R.id.sb_beauty_switch, 16);
        sViewsWithIds.put(R.id.sb_beauty_switch_txt, 17);
        sViewsWithIds.put(R.id.camera_beauty_mask, 18);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true before any pass; invalidateAll in
     * the constructor then narrows this to 0x1.
     */
    private long dirtyFlags = -1L;

    public BeautyPanelBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 must stay one more than the highest slot in sViewsWithIds; otherwise mapBindings has
        // no room for slot 18 (camera_beauty_mask).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private BeautyPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the first
        // view is slot 13, beauty_seek. The two nulls fill superclass fields for views this layout
        // does not put in the table.
        super(bindingComponent, root, 0
                , (com.tencent.liveassistant.widget.tickseekbar.TickSeekBar) bindings[13]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.view.View) bindings[14]
                , null
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[3]
                , null
                , (android.widget.RadioButton) bindings[6]
                , (android.view.View) bindings[18]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        // Slot 0 is always the root view that mapBindings was given.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried in the layout, and setRootTag then stores this binding
        // on root so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, whether it came from the constructor's -1 or
            // from invalidateAll's 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports success for every id, even though nothing is stored, because the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
