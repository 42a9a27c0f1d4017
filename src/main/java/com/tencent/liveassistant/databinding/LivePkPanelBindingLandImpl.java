/*
 * Binds the landscape PK panel layout. mapBindings gathers 37 views by slot, with slot 0 the root
 * RelativeLayout and slots 1 to 36 assigned by the id table, and the private constructor casts
 * each slot into the parent LivePkPanelBinding's fields. Its id table and argument order match
 * PkPannelLayoutBinding's, so both fill the same parent fields from a layout with these ids.
 * Nothing is bound beyond the views: invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and test mDirtyFlags under this object's lock.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.pk.MyPkScoreProgressBar;

public class LivePkPanelBindingLandImpl extends LivePkPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a pending rebind is reported before the constructor's invalidateAll
     * sets the flag to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since 0 is passed as the field count, so field changes are
        // ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id but keeps nothing.
        return true;
    }

    static {
        // Slot numbers here are the indices read in the private constructor. Each must be below
        // 37, the array size passed to mapBindings.
        sViewsWithIds.put(R.id.pk_pannel_close, 1);
        sViewsWithIds.put(R.id.pk_pannel_layout_main, 2);
        sViewsWithIds.put(R.id.pk_pannel_layout_header, 3);
        sViewsWithIds.put(R.id.pk_pannel_left_icon, 4);
        sViewsWithIds.put(R.id.pk_pannel_title, 5);
        sViewsWithIds.put(R.id.pk_pannel_question, 6);
        sViewsWithIds.put(R.id.pk_could_invite_txt, 7);
        sViewsWithIds.put(R.id.pk_could_invite_icon, 8);
        sViewsWithIds.put(R.id.pk_split_line, 9);
        sViewsWithIds.put(R.id.pk_pannel_layout_init, 10);
        sViewsWithIds.put(R.id.pk_pannel_begin_root, 11);
        sViewsWithIds.put(R.id.pk_pannel_begin_gold, 12);
        sViewsWithIds.put(R.id.pk_pannel_begin_worth, 13);
        sViewsWithIds.put(R.id.pk_pannel_begin_worth_icon, 14);
        sViewsWithIds.put(R.id.pk_pannel_begin_pk_info, 15);
        sViewsWithIds.put(R.id.pk_pannel_my_score, 16);
        sViewsWithIds.put(R.id.pk_pannel_my_class_icon, 17);
        sViewsWithIds.put(R.id.pk_pannel_my_class_tag, 18);
        sViewsWithIds.put(R.id.pk_pannel_my_class_num, 19);
        sViewsWithIds.put(R.id.pk_pannel_my_class_going, 20);
        sViewsWithIds.put(R.id.pk_my_score_bar, 21);
        sViewsWithIds.put(R.id.pk_start_random, 22);
        sViewsWithIds.put(R.id.pk_invite_friend, 23);
        sViewsWithIds.put(R.id.pk_pannel_layout_matching, 24);
        sViewsWithIds.put(R.id.pk_pannel_head_icon, 25);
        sViewsWithIds.put(R.id.pk_pannel_invite_icon, 26);
        sViewsWithIds.put(R.id.pk_pannel_invite_bg, 27);
        sViewsWithIds.put(R.id.pk_pannel_maching_tips, 28);
        sViewsWithIds.put(R.id.pk_pannel_current_player, 29);
        sViewsWithIds.put(R.id.pk_pannel_status_txt_layout, 30);
        sViewsWithIds.put(R.id.pk_pannel_error_icon, 31);
        sViewsWithIds.put(R.id.pk_pannel_status_text, 32);
        sViewsWithIds.put(R.id.pk_pannel_status_cancel, 33);
        sViewsWithIds.put(R.id.friend_layout, 34);
        sViewsWithIds.put(R.id.friend_layout_recycler_view, 35);
        sViewsWithIds.put(R.id.friend_layout_text_view, 36);
    }

    public LivePkPanelBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is root slot 0 plus 36 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private LivePkPanelBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 34 (friend_layout) comes first as
        // the FrameLayout, slot 35 second as the RecyclerView, down to slot 22 (pk_start_random)
        // as the last Button. Each cast must agree with the view type at that id, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[34], (RecyclerView) bindings[35], (TextView) bindings[36], (ImageView) bindings[8], (TextView) bindings[7], (Button) bindings[23], (MyPkScoreProgressBar) bindings[21], (ImageView) bindings[12], (ImageView) bindings[15], (RelativeLayout) bindings[11], (TextView) bindings[13], (ImageView) bindings[14], (View) bindings[1], (TextView) bindings[29], (ImageView) bindings[31], (RelativeLayout) bindings[25], (ImageView) bindings[27], (SimpleDraweeView) bindings[26], (RelativeLayout) bindings[3], (RelativeLayout) bindings[10], (RelativeLayout) bindings[2], (RelativeLayout) bindings[24], (ImageView) bindings[4], (TextView) bindings[28], (ImageView) bindings[20], (ImageView) bindings[17], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[16], (ImageView) bindings[6], (TextView) bindings[33], (TextView) bindings[32], (RelativeLayout) bindings[30], (TextView) bindings[5], (View) bindings[9], (Button) bindings[22]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings and executeBindings see a consistent value;
            // requestRebind runs outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view values are written.
            this.mDirtyFlags = 0;
        }
    }
}
