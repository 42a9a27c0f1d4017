/*
 * Fills the view fields of LiveThirdPartyBinding from a relative-layout root and 27 views found by
 * id, among them edit, text, image, button and progress views. The public constructor collects the
 * views into a 28-slot array with mapBindings, and the private one casts each slot into the
 * superclass. The dirty-flag methods share dirtyFlags under the instance lock. No variable or
 * observed field is bound, so a rebind only resets the flags.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class RoomPushBinding extends LiveThirdPartyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Slot 0 stays for the root, so the ids take slots 1 to 27, each used once.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.container_room_name, 1);
        viewIds.put(R.id.txt_game_room_name, 2);
        viewIds.put(R.id.ed_room_title, 3);
        viewIds.put(R.id.container_choose_game, 4);
        viewIds.put(R.id.txt_choose_game, 5);
        viewIds.put(R.id.img_arrow_choose_game, 6);
        viewIds.put(R.id.txt_game_name, 7);
        viewIds.put(R.id.container_push, 8);
        viewIds.put(R.id.container_single, 9);
        viewIds.put(R.id.single_arrow, 10);
        viewIds.put(R.id.single_root, 11);
        viewIds.put(R.id.single_push_copy, 12);
        viewIds.put(R.id.single_push_url, 13);
        viewIds.put(R.id.single_copy_hint, 14);
        viewIds.put(R.id.container_double, 15);
        viewIds.put(R.id.double_arrow, 16);
        viewIds.put(R.id.double_root, 17);
        viewIds.put(R.id.double_push_url_copy, 18);
        viewIds.put(R.id.double_push_url, 19);
        viewIds.put(R.id.double_push_code_copy, 20);
        viewIds.put(R.id.double_push_code, 21);
        viewIds.put(R.id.double_copy_hint, 22);
        viewIds.put(R.id.push_hint, 23);
        viewIds.put(R.id.btn_push_start, 24);
        viewIds.put(R.id.btn_push_end, 25);
        viewIds.put(R.id.progress_cover, 26);
        viewIds.put(R.id.progress, 27);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RoomPushBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root plus the 27 ids; it must exceed the largest slot in viewIds, which is 27
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewIds));
    }

    private RoomPushBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 27 view arguments follow the superclass parameter order, which runs alphabetically
        // by id name rather than by slot. The first two are bindings[25] (btn_push_end) and
        // bindings[24] (btn_push_start), and the last is bindings[2] (txt_game_room_name). A new
        // id therefore needs a viewIds slot, a larger count in the public constructor and an
        // argument at its alphabetical place here.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[25],
                (android.widget.Button) bindings[24],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[15],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.ImageView) bindings[16],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[22],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[21],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[20],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[19],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[18],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.EditText) bindings[3],
                (android.widget.ImageView) bindings[6],
                (android.widget.ProgressBar) bindings[27],
                (android.widget.RelativeLayout) bindings[26],
                (android.widget.TextView) bindings[23],
                (android.widget.ImageView) bindings[10],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[14],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[12],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[13],
                (android.widget.RelativeLayout) bindings[11],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[5],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[7],
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // setTag(null) drops the tag the layout placed on the root layout, and setRootTag then
        // ties root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() runs last, after rootLayout is assigned. It replaces the all-ones initial
        // dirty value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use, and any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
