/*
 * Binds a panel view tree to LiveLmPanelBinding. The public constructor has mapBindings sort the
 * tree by id into a 23-slot array. The private constructor hands 22 of those slots to the
 * superclass and keeps slot 0 as its own root. The rebind cycle carries one dirty flag and no
 * data: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. The id table and argument order are the same as in LmPanelBinding.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LmPanelAltBinding extends LiveLmPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The twenty-two ids take slots 1 to 22 in declaration order; a view whose id is not listed is
     * not kept in any slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lm_panel_close, 1);
        sViewsWithIds.put(R.id.lm_panel_layout_main, 2);
        sViewsWithIds.put(R.id.lm_panel_layout_header, 3);
        sViewsWithIds.put(R.id.lm_panel_left_icon, 4);
        sViewsWithIds.put(R.id.lm_panel_title, 5);
        sViewsWithIds.put(R.id.lm_could_invite_txt, 6);
        sViewsWithIds.put(R.id.lm_could_invite_icon, 7);
        sViewsWithIds.put(R.id.lm_split_line, 8);
        sViewsWithIds.put(R.id.friend_layout, 9);
        sViewsWithIds.put(R.id.friend_layout_list, 10);
        sViewsWithIds.put(R.id.friend_layout_text_view, 11);
        sViewsWithIds.put(R.id.lm_panel_layout_inviting, 12);
        sViewsWithIds.put(R.id.lm_panel_invite_head_root, 13);
        sViewsWithIds.put(R.id.lm_panel_invite_host_head, 14);
        sViewsWithIds.put(R.id.lm_panel_invite_light, 15);
        sViewsWithIds.put(R.id.lm_panel_invite_guest_head, 16);
        sViewsWithIds.put(R.id.lm_panel_status_root, 17);
        sViewsWithIds.put(R.id.lm_panel_status_error_icon, 18);
        sViewsWithIds.put(R.id.lm_panel_status_hint, 19);
        sViewsWithIds.put(R.id.lm_panel_recall, 20);
        sViewsWithIds.put(R.id.lm_panel_hangup, 21);
        sViewsWithIds.put(R.id.lm_panel_pk, 22);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout root;

    public LmPanelAltBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LmPanelAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order. friend_layout's slot 9 comes first as
        // a FrameLayout, lm_panel_close's slot 1 is the sixth argument as a plain View, and
        // lm_panel_invite_light's slot 15 is the eleventh as a SimpleDraweeView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Called after the mapping tag is cleared, so the binding can later be found again from
        // the root view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value; no field exists to hold a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change: with a local field count of 0, no observable field is
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag without touching any view, so after the scheduled pass
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
