/*
 * Wires the landscape more-panel layout to its binding superclass. A static table gives each
 * identified view a slot, the public constructor has mapBindings fill a 29-slot array from the
 * inflated tree, and the private constructor casts those slots into the superclass fields. The
 * binding holds no variables, so its dirty-flag cycle is only bookkeeping: invalidateAll marks it
 * dirty and requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class CameraMorePanelBindingLandImpl extends CameraMorePanelBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the bindings array; index 0 is kept for the root, so the
     * IDs take 1 to 28.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_panel_close, 1);
        sViewsWithIds.put(R.id.more_panel_layout_main, 2);
        sViewsWithIds.put(R.id.more_panel_layout_header, 3);
        sViewsWithIds.put(R.id.more_panel_left_icon, 4);
        sViewsWithIds.put(R.id.more_panel_title, 5);
        sViewsWithIds.put(R.id.pk_split_line, 6);
        sViewsWithIds.put(R.id.camera_more_list, 7);
        sViewsWithIds.put(R.id.more_panel_sub_layout, 8);
        sViewsWithIds.put(R.id.more_panel_sub_layout_header, 9);
        sViewsWithIds.put(R.id.more_panel_sub_left_icon, 10);
        sViewsWithIds.put(R.id.more_panel_sub_title, 11);
        sViewsWithIds.put(R.id.more_panel_sub_layout_share, 12);
        sViewsWithIds.put(R.id.share_qq_friend, 13);
        sViewsWithIds.put(R.id.share_qzone, 14);
        sViewsWithIds.put(R.id.share_wechat_friend, 15);
        sViewsWithIds.put(R.id.share_wechat_circle, 16);
        sViewsWithIds.put(R.id.more_panel_sub_layout_remind, 17);
        sViewsWithIds.put(R.id.more_panel_sub_remind_text, 18);
        sViewsWithIds.put(R.id.more_panel_sub_remind_btn, 19);
        sViewsWithIds.put(R.id.more_panel_sub_layout_filter, 20);
        sViewsWithIds.put(R.id.more_panel_danmu_filter_type_system, 21);
        sViewsWithIds.put(R.id.more_panel_danmu_filter_type_user, 22);
        sViewsWithIds.put(R.id.more_panel_danmu_filter_type_ed, 23);
        sViewsWithIds.put(R.id.more_panel_danmu_filter_type_zs, 24);
        sViewsWithIds.put(R.id.more_panel_sub_layout_pic, 25);
        sViewsWithIds.put(R.id.more_panel_sub_layout_pic_list, 26);
        sViewsWithIds.put(R.id.more_panel_sub_layout_hand, 27);
        sViewsWithIds.put(R.id.more_panel_sub_layout_hand_list, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public CameraMorePanelBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, slot 0 for the root plus the 28 slots listed above; the count must
        // cover the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is bound from variables, so a pass only clears the dirty flag, and
     * hasPendingBindings then reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so a new binding reports pending work until its
        // first pass; reads and writes share the instance lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as dirty; one bit is enough because no variable has its
                // own flag.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind asks the library to schedule the pass that ends
        // in executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private CameraMorePanelBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // index must match the slot given to that view's ID above; for example bindings[7] is the
        // view with R.id.camera_more_list, cast to RecyclerView. A wrong index, or a layout whose
        // view has another type, fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Slot 0 holds the layout's root, which has no entry in sViewsWithIds.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // The root's tag is cleared first, then setRootTag ties the root view to this binding.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled as soon as it exists.
        invalidateAll();
    }

}
