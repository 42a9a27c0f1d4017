/*
 * Binds a 29-slot view tree to CameraMorePanelBinding. The public constructor has mapBindings
 * collect the root and the 28 listed views into an array. The private constructor casts 28 of them
 * into the superclass in its parameter order and keeps slot 0 as its root. No variables or
 * observable fields exist, so the only state is a dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class MorePanelBinding extends CameraMorePanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots follow the table order, 1 to 28: the share views take 13 to 16, and the four danmu
     * filter views take 21 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout root;

    public MorePanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 is slot 0 for the root plus the 28 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private MorePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots hold mixed types: RecyclerViews in slots 7, 28 and 26, CheckBoxes in slots 21
        // to 24, and one Button in slot 19, each cast at construction. The order differs from slot
        // order: the CheckBoxes go in as 23, 21, 22, 24 and the share views as 13, 14, 16, 15. An
        // added view must match the superclass parameter position, not its slot number.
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
        // Keeps slot 0, the root, as a RelativeLayout. Clearing its tag and then calling
        // setRootTag ties the root view back to this binding.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks the single group of bindings dirty; requestRebind
                // then schedules executeBindings instead of running it now.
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
        // Ignores the value and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written, so a rebind leaves the panel as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
