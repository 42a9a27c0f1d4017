/*
 * Binds the anchor panel layout, which has no bound variables and no observed fields, so the class
 * only locates views and hands them to its parent class. The public constructor asks mapBindings
 * to walk the inflated root and fill a 52-slot array, using the id-to-index table built in the
 * static block. The private constructor then casts those slots into the parent's view fields. A
 * single long of dirty flags, guarded by the instance lock, tracks whether a rebind is pending:
 * invalidateAll raises it and requests a rebind, and executeBindings only clears it because there
 * are no expressions to evaluate.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class AnchorPanelBinding extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id the code needs a reference to onto a slot in the bindings array. Slots
     * start at 1 because slot 0 holds the root layout, which the constructor reads from
     * bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices must stay unique and below the array size given to mapBindings; ids 1 to 51 plus
        // the root give the 52 used in the constructor.
        sViewsWithIds.put(R.id.container_top, 1);
        sViewsWithIds.put(R.id.container_head_info, 2);
        sViewsWithIds.put(R.id.btn_scan, 3);
        sViewsWithIds.put(R.id.btn_setting, 4);
        sViewsWithIds.put(R.id.red_dot, 5);
        sViewsWithIds.put(R.id.my_helper, 6);
        sViewsWithIds.put(R.id.my_message_fake, 7);
        sViewsWithIds.put(R.id.my_message, 8);
        sViewsWithIds.put(R.id.my_message_red_dot, 9);
        sViewsWithIds.put(R.id.container_author_info, 10);
        sViewsWithIds.put(R.id.img_face, 11);
        sViewsWithIds.put(R.id.anchor_info, 12);
        sViewsWithIds.put(R.id.container_all_info, 13);
        sViewsWithIds.put(R.id.anchor_entrance_up, 14);
        sViewsWithIds.put(R.id.my_income_container, 15);
        sViewsWithIds.put(R.id.my_income, 16);
        sViewsWithIds.put(R.id.my_income_title, 17);
        sViewsWithIds.put(R.id.income_private_icon, 18);
        sViewsWithIds.put(R.id.fans_manage_container, 19);
        sViewsWithIds.put(R.id.txt_fans, 20);
        sViewsWithIds.put(R.id.anchor_splitter_1, 21);
        sViewsWithIds.put(R.id.anchor_entrance, 22);
        sViewsWithIds.put(R.id.live_history_container, 23);
        sViewsWithIds.put(R.id.live_history, 24);
        sViewsWithIds.put(R.id.live_history_title, 25);
        sViewsWithIds.put(R.id.authority_manage_container, 26);
        sViewsWithIds.put(R.id.authority_manage, 27);
        sViewsWithIds.put(R.id.authority_manage_title, 28);
        sViewsWithIds.put(R.id.anchor_splitter_2, 29);
        sViewsWithIds.put(R.id.live_container, 30);
        sViewsWithIds.put(R.id.btn_start_live, 31);
        sViewsWithIds.put(R.id.btn_pc_mirror, 32);
        sViewsWithIds.put(R.id.btn_start_live_camera, 33);
        sViewsWithIds.put(R.id.btn_start_record, 34);
        sViewsWithIds.put(R.id.bottom_layouts, 35);
        sViewsWithIds.put(R.id.btn_zhengce, 36);
        sViewsWithIds.put(R.id.btn_zhaomu, 37);
        sViewsWithIds.put(R.id.btn_kaibo, 38);
        sViewsWithIds.put(R.id.btn_kaibo_dv, 39);
        sViewsWithIds.put(R.id.btn_have_task, 40);
        sViewsWithIds.put(R.id.txt_kol_divider, 41);
        sViewsWithIds.put(R.id.btn_kol, 42);
        sViewsWithIds.put(R.id.progress, 43);
        sViewsWithIds.put(R.id.main_third_party_root, 44);
        sViewsWithIds.put(R.id.cast_screen_container, 45);
        sViewsWithIds.put(R.id.cast_screen_btn_layout, 46);
        sViewsWithIds.put(R.id.cast_screen_pause, 47);
        sViewsWithIds.put(R.id.cast_screen_end, 48);
        sViewsWithIds.put(R.id.cast_screen_img, 49);
        sViewsWithIds.put(R.id.cast_screen_hint, 50);
        sViewsWithIds.put(R.id.cast_screen_title, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AnchorPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the slot count: the highest index in sViewsWithIds is 51, plus slot 0 for the
        // root. mapBindings must fill the array before this object exists, so a second constructor
        // receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private AnchorPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the index order. Each
        // cast must match both that parameter's type and the view registered under that index; for
        // example, the first view passed is bindings[22], registered for R.id.anchor_entrance and
        // cast to LinearLayout. A local field count of 0 means no observable fields are tracked,
        // matching onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (com.tencent.liveassistant.widget.quaterel.AnchorInfoCardView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.Button) bindings[32]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.Button) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.Button) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageButton) bindings[6]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[17]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (com.tencent.liveassistant.reddot.RedDotView) bindings[9]
            , (android.widget.ProgressBar) bindings[43]
            , (com.tencent.liveassistant.reddot.RedDotView) bindings[5]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[20]
            , (android.view.View) bindings[41]
            );
        // The root is not listed in sViewsWithIds; it is kept privately here as the RelativeLayout
        // from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the data binding layout placed on the root; setRootTag then attaches this
        // binding to the root so the same view can be looked up again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned; this
        // call narrows it to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used because the layout has no variables; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the lock covers only the flag write; the rebind is scheduled
        // rather than run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers so that a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a rebind only clears the pending state. After that,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
