/*
 * Concrete binding for activity_live_next_info: it maps the layout's 17 id-bearing views into an
 * array, hands them typed to the parent constructor and keeps the root RelativeLayout. The layout
 * has no variables or observed fields. The dirty flag, set by invalidateAll and cleared by
 * executeBindings, therefore only records whether a rebind is outstanding, and nothing is written
 * to the views.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class ActivityLiveNextInfoBindingImpl extends ActivityLiveNextInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Slot 0 is reserved for the root layout, so ids start at 1. The constructor casts each
        // slot to the type of the view given that slot here.
        sViewsWithIds.put(R.id.container_next_on, 1);
        sViewsWithIds.put(R.id.sb_next_on, 2);
        sViewsWithIds.put(R.id.container_next_method, 3);
        sViewsWithIds.put(R.id.next_method_once, 4);
        sViewsWithIds.put(R.id.next_method_week, 5);
        sViewsWithIds.put(R.id.container_date, 6);
        sViewsWithIds.put(R.id.txt_date, 7);
        sViewsWithIds.put(R.id.container_time_start, 8);
        sViewsWithIds.put(R.id.txt_time_start, 9);
        sViewsWithIds.put(R.id.container_time_end, 10);
        sViewsWithIds.put(R.id.txt_time_end, 11);
        sViewsWithIds.put(R.id.container_next_content, 12);
        sViewsWithIds.put(R.id.next_content_hint, 13);
        sViewsWithIds.put(R.id.next_content, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
        sViewsWithIds.put(R.id.progress_cover, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, so a pending state is reported even before invalidateAll runs; any nonzero
     * value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public ActivityLiveNextInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 for the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLiveNextInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Each view is read from the slot its id was given; for
        // example, btn_save was put at 15, so bindings[15] becomes btnSave.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (EditText) bindings[14]
            , (BaseTextView) bindings[13]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (ProgressBar) bindings[17]
            , (RelativeLayout) bindings[16]
            , (SwitchButton) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil can look it up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
