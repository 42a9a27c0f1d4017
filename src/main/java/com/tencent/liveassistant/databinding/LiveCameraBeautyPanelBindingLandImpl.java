/*
 * Builds the landscape beauty panel binding. At construction it walks the inflated view tree once,
 * collects twenty id-tagged views plus the root into an indexed array, and passes them to
 * LiveCameraBeautyPanelBinding. No values are bound from variables, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only records whether a rebind is pending
 * and then clears it.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveCameraBeautyPanelBindingLandImpl extends LiveCameraBeautyPanelBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example, beauty_seek maps to 15, so bindings[15] is cast to TickSeekBar and becomes the
        // first argument to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.liveassistant.R.id.orientation_mark, 1);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_bottom, 2);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_indicator_scroll, 3);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_indicator, 4);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_meiyan, 5);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_meizhuang, 6);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_lvjing, 7);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_dongxiao, 8);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_close_btn, 9);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.meiyan_list, 10);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.meiti_list, 11);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.meizhuang_list, 12);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.filter_list, 13);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.dongxiao_list, 14);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.beauty_seek, 15);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_close, 16);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_top, 17);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.sb_beauty_switch, 18);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.sb_beauty_switch_txt, 19);
        sViewsWithIds.put(com.tencent.liveassistant.R.id.camera_beauty_mask, 20);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveCameraBeautyPanelBindingLandImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 21 sizes the bindings array to hold slot 0 plus slots 1 to 20. Mapping a new
        // id to slot 21 would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LiveCameraBeautyPanelBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match the view's type in the layout, or a ClassCastException is thrown. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.tencent.liveassistant.widget.tickseekbar.TickSeekBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.view.View) bindings[20]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and then setRootTag attaches this binding to the root.
        // invalidateAll runs last, so a rebind is requested only after every field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
