/*
 * Binds the views of a panel layout whose ids are listed in sViewsWithIds. mapBindings walks the
 * root's view tree into a 14-slot array. The private constructor casts slots 1 to 13 into the
 * superclass's view parameters and keeps slot 0 as the root. The binding has no variables or
 * observed fields, so its bind cycle only moves the dirty flag: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LmPrePanelBindingImpl extends LiveLmPrePanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.lm_pre_multi, 13);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public LmPrePanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LmPrePanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not slot order. For example,
        // lm_pre_double sits in slot 9 and is passed third, as a Button.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (Button) bindings[9]
            , (Button) bindings[13]
            , (View) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind pass, even though executeBindings has no
        // view to write.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
