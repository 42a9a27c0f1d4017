/*
 * Concrete ActivityLiveEndingForShareBinding whose layout has no bound expressions. A static table
 * gives each view id a slot from 1 to 48. mapBindings fills a 49-slot array with the views it
 * finds, using slot 0 for the root, and the private constructor casts the slots into the parent's
 * positional arguments. A long of dirty flags, guarded by synchronizing on the binding, records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveEndShareBinding extends ActivityLiveEndingForShareBinding  {

    /**
     * Null means no included layouts are bound, so mapBindings gathers only the root and the ids
     * listed below.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must match the index the constructor casts for that view; for example,
        // btn_close is slot 40 and reaches super's first argument as an ImageView, so changing one
        // side alone gives a ClassCastException or binds the wrong view.
        sViewsWithIds.put(R.id.live_end_scroll, 1);
        sViewsWithIds.put(R.id.live_root, 2);
        sViewsWithIds.put(R.id.container_account_info, 3);
        sViewsWithIds.put(R.id.img_face, 4);
        sViewsWithIds.put(R.id.txt_nickname, 5);
        sViewsWithIds.put(R.id.txt_live_duration, 6);
        sViewsWithIds.put(R.id.img_score, 7);
        sViewsWithIds.put(R.id.container_live_info, 8);
        sViewsWithIds.put(R.id.live_info, 9);
        sViewsWithIds.put(R.id.gift_info, 10);
        sViewsWithIds.put(R.id.diamond_num, 11);
        sViewsWithIds.put(R.id.diamond, 12);
        sViewsWithIds.put(R.id.people_info, 13);
        sViewsWithIds.put(R.id.people_num, 14);
        sViewsWithIds.put(R.id.people, 15);
        sViewsWithIds.put(R.id.live_info_divider, 16);
        sViewsWithIds.put(R.id.danmu_num, 17);
        sViewsWithIds.put(R.id.fans_num, 18);
        sViewsWithIds.put(R.id.gold_num, 19);
        sViewsWithIds.put(R.id.share_next_setting, 20);
        sViewsWithIds.put(R.id.share_next_setting_hint1, 21);
        sViewsWithIds.put(R.id.share_next_setting_hint2, 22);
        sViewsWithIds.put(R.id.share_next_setting_btn, 23);
        sViewsWithIds.put(R.id.publish_root, 24);
        sViewsWithIds.put(R.id.publish_hint1, 25);
        sViewsWithIds.put(R.id.publish_hint2, 26);
        sViewsWithIds.put(R.id.btn_publish_video, 27);
        sViewsWithIds.put(R.id.btn_publish_setting, 28);
        sViewsWithIds.put(R.id.orb_container, 29);
        sViewsWithIds.put(R.id.divider_root, 30);
        sViewsWithIds.put(R.id.divider_top, 31);
        sViewsWithIds.put(R.id.orb_root, 32);
        sViewsWithIds.put(R.id.btn_edit_video, 33);
        sViewsWithIds.put(R.id.live_end_title, 34);
        sViewsWithIds.put(R.id.end_edit, 35);
        sViewsWithIds.put(R.id.live_end_img, 36);
        sViewsWithIds.put(R.id.live_end_tag_titile, 37);
        sViewsWithIds.put(R.id.event_list, 38);
        sViewsWithIds.put(R.id.orb_close, 39);
        sViewsWithIds.put(R.id.btn_close, 40);
        sViewsWithIds.put(R.id.btn_share, 41);
        sViewsWithIds.put(R.id.share_root, 42);
        sViewsWithIds.put(R.id.share_internal, 43);
        sViewsWithIds.put(R.id.share_top_bar, 44);
        sViewsWithIds.put(R.id.tvTitle, 45);
        sViewsWithIds.put(R.id.share_cancel, 46);
        sViewsWithIds.put(R.id.share_grid_view, 47);
        sViewsWithIds.put(R.id.share_blank, 48);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 49 is the array size: 48 listed ids in slots 1 to 48 plus the root in slot 0; a slot whose
     * view is not found stays null.
     */
    public LiveEndShareBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Views are cast by slot and passed in the order the parent constructor expects; 0 local
     * fields means no observable objects are watched.
     */
    private LiveEndShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[40]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[27]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (com.tencent.liveassistant.widget.scrollnumber.MultiScrollNumber) bindings[11]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[36]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.tencent.liveassistant.widget.scrollnumber.MultiScrollNumber) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[48]
            , (android.widget.Button) bindings[46]
            , (android.widget.GridView) bindings[47]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[44]
            , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0, the root RelativeLayout, is kept only in this private field because none of the
        // parent's arguments takes it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognize the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all bits set to 0x1 and a
        // rebind is requested at once.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this binding uses, under the same lock as hasPendingBindings
     * and executeBindings, then asks the base class to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, since the constructor leaves
     * the flags at 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id, ignores the value and returns true every time.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change report never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, clearing the flags is all a rebind does.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
