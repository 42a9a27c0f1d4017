/*
 * Binds a PK panel layout to LivePkPanelBinding. mapBindings walks the inflated tree and returns
 * 37 views: slot 0 is the root RelativeLayout, and slots 1 to 36 are set by the id table. The
 * private constructor casts each into the parent's view fields in the parent's parameter order.
 * The id table and casts match LivePkPanelBindingLandImpl's, so a layout with the same ids binds
 * to the same parent fields through either class. mDirtyFlags alone tracks state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings tests it.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.pk.MyPkScoreProgressBar;

public class PkPannelLayoutBinding extends LivePkPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root container from slot 0; it is kept in this class and not passed to the parent
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // Filled once when the class loads and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (close) is read as a plain View, as is slot 9 (split line); keep these numbers in
        // step with the casts below.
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
        // Slots 34 to 36 hold the friend list container, its RecyclerView and its TextView, which
        // the parent receives first.
        sViewsWithIds.put(R.id.friend_layout, 34);
        sViewsWithIds.put(R.id.friend_layout_recycler_view, 35);
        sViewsWithIds.put(R.id.friend_layout_text_view, 36);
    }

    public PkPannelLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                37,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    private PkPannelLayoutBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Each cast must match the view class at that id. For example, slot 21 must be a
        // MyPkScoreProgressBar and slot 26 a SimpleDraweeView, or a ClassCastException is thrown
        // during construction.
        super(
            bindingComponent,
            root,
            0,
            (FrameLayout) bindings[34],
            (RecyclerView) bindings[35],
            (TextView) bindings[36],
            (ImageView) bindings[8],
            (TextView) bindings[7],
            (Button) bindings[23],
            (MyPkScoreProgressBar) bindings[21],
            (ImageView) bindings[12],
            (ImageView) bindings[15],
            (RelativeLayout) bindings[11],
            (TextView) bindings[13],
            (ImageView) bindings[14],
            (View) bindings[1],
            (TextView) bindings[29],
            (ImageView) bindings[31],
            (RelativeLayout) bindings[25],
            (ImageView) bindings[27],
            (SimpleDraweeView) bindings[26],
            (RelativeLayout) bindings[3],
            (RelativeLayout) bindings[10],
            (RelativeLayout) bindings[2],
            (RelativeLayout) bindings[24],
            (ImageView) bindings[4],
            (TextView) bindings[28],
            (ImageView) bindings[20],
            (ImageView) bindings[17],
            (TextView) bindings[19],
            (TextView) bindings[18],
            (TextView) bindings[16],
            (ImageView) bindings[6],
            (TextView) bindings[33],
            (TextView) bindings[32],
            (RelativeLayout) bindings[30],
            (TextView) bindings[5],
            (View) bindings[9],
            (Button) bindings[22]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root view's tag once mapping is done.
        this.rootLayout.setTag(null);
        // Attaches this binding to root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Runs last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flag is 0, that is, after executeBindings and before the next
        // invalidateAll.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 field count passed to super means there are no observed fields, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
