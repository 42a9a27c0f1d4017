/*
 * Connects a panel view tree to LiveLmPanelBinding in two steps. mapBindings puts the root in slot
 * 0 and each listed id in its own slot of a 23-entry array. The private constructor then casts the
 * slots into the superclass and stores the root. With no variables or observables, the rebind
 * cycle only moves one dirty flag between set and cleared. The id table and argument order are the
 * same as in LmPanelAltBinding.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LmPanelBinding extends LiveLmPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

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
    /**
     * Holds -1 (all bits set) only until the constructor's invalidateAll sets it to 1;
     * executeBindings later sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout root;

    public LmPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 covers slot 0 for the root plus slots 1 to 22 from the table; growing the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LmPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lm_panel_hangup's slot 21 is passed seventh as an ImageView, and lm_split_line's slot 8
        // is passed last as a View. A cast to the wrong type fails with ClassCastException during
        // construction.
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
        // Slot 0 is the root that was passed in, so this field and the root argument are the same
        // view.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set, read and cleared under this object's lock, so the three methods see one
        // consistent value across threads.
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
        return true;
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
