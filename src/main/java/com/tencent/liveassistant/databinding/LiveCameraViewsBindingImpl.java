/*
 * Binds the live camera screen. It uses a RelativeLayout root, 41 id-mapped views in slots 4 to
 * 44, and two included button layouts that sit inside the view at slot 1 and get child bindings in
 * slots 2 and 3. The constructor hands all of these to the parent's fields and then marks a full
 * rebind. Changes reported by the two child bindings arrive through onFieldChange as local fields
 * 0 and 1 and set their own dirty bits. Each rebind clears the flags and runs the nested
 * bottomToolbar and overlayView bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also forward to those two.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.live.StickerPanel;
import com.tencent.liveassistant.widget.view.BeautyPanel;
import com.tencent.jaltalor.component.anchorpk.AnchorPkView;

public class LiveCameraViewsBindingImpl extends LiveCameraViewsBinding { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table size, 45, equals the total slot count. setIncludes states that the view in
        // slot 1 hosts the included layouts, whose bindings land in slots 2 and 3, matching the
        // order of the names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(
            1, new String[] {"activity_live_camera_buttons_before_live", "activity_live_camera_buttons_after_live"},
            new int[] {2, 3},
            new int[] {R.layout.activity_live_camera_buttons_before_live, R.layout.activity_live_camera_buttons_after_live});
        // Plain views start at slot 4 because slot 0 is the root and slots 1 to 3 belong to the
        // include host and its two bindings. The last id, send_danmaku_panel, takes slot 44.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_cover, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.container_top_bar, 6);
        sViewsWithIds.put(R.id.container_account_info, 7);
        sViewsWithIds.put(R.id.img_mute, 8);
        sViewsWithIds.put(R.id.img_face, 9);
        sViewsWithIds.put(R.id.txt_nickname, 10);
        sViewsWithIds.put(R.id.txt_num, 11);
        sViewsWithIds.put(R.id.live_gift_rank_pannel, 12);
        sViewsWithIds.put(R.id.live_vip_container, 13);
        sViewsWithIds.put(R.id.live_vip_icon, 14);
        sViewsWithIds.put(R.id.live_vip_number, 15);
        sViewsWithIds.put(R.id.live_duration_container, 16);
        sViewsWithIds.put(R.id.live_duration_yellow_dot, 17);
        sViewsWithIds.put(R.id.live_duration, 18);
        sViewsWithIds.put(R.id.net_status_view, 19);
        sViewsWithIds.put(R.id.room_close, 20);
        sViewsWithIds.put(R.id.container_change_title, 21);
        sViewsWithIds.put(R.id.change_title_close, 22);
        sViewsWithIds.put(R.id.container_live_info, 23);
        sViewsWithIds.put(R.id.game_chooser_entry, 24);
        sViewsWithIds.put(R.id.live_info_title_cover_layout, 25);
        sViewsWithIds.put(R.id.add_cover_layout, 26);
        sViewsWithIds.put(R.id.room_cover, 27);
        sViewsWithIds.put(R.id.text_cover, 28);
        sViewsWithIds.put(R.id.ed_room_title, 29);
        sViewsWithIds.put(R.id.cover_help, 30);
        sViewsWithIds.put(R.id.start_live_camera, 31);
        sViewsWithIds.put(R.id.txt_net_status, 32);
        sViewsWithIds.put(R.id.danmaku_panel, 33);
        sViewsWithIds.put(R.id.pk_view_bottom_line, 34);
        sViewsWithIds.put(R.id.anchor_pk_view, 35);
        sViewsWithIds.put(R.id.camera_beauty_root, 36);
        sViewsWithIds.put(R.id.sticker_root, 37);
        sViewsWithIds.put(R.id.camera_pk_root, 38);
        sViewsWithIds.put(R.id.camera_lm_pre_root, 39);
        sViewsWithIds.put(R.id.camera_lm_multi_root, 40);
        sViewsWithIds.put(R.id.camera_lm_root, 41);
        sViewsWithIds.put(R.id.camera_more_panel_root, 42);
        sViewsWithIds.put(R.id.live_more_panel_root, 43);
        sViewsWithIds.put(R.id.send_danmaku_panel, 44);
    }
    // bit 0x1: before-live buttons changed, bit 0x2: after-live buttons changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LiveCameraViewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 45 is one more than the highest slot, 44, so every mapped id and include
        // has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private LiveCameraViewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, matching the before-live and after-live cases
        // in onFieldChange. Views are passed in the parent's parameter order, so slot numbers jump
        // around: slot 26 is first, slot 11 last, and the include bindings appear as slot 3 before
        // slot 2.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[26]
            , (AnchorPkView) bindings[35]
            , (BeautyPanel) bindings[36]
            , (com.tencent.liveassistant.widget.lm.LMMultiPanel) bindings[40]
            , (com.tencent.liveassistant.widget.lm.LMPrePanel) bindings[39]
            , (com.tencent.liveassistant.widget.lm.LMPanel) bindings[41]
            , (com.tencent.liveassistant.widget.live.CameraMorePanel) bindings[42]
            , (com.tencent.liveassistant.widget.pk.PKPanel) bindings[38]
            , (ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (LiveCameraButtonsAfterLiveBinding) bindings[3]
            , (CameraButtonsBeforeLiveBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (com.tencent.qgame.component.danmaku.business.view.DanmakuPanel) bindings[33]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (ImageView) bindings[17]
            , (com.tencent.liveassistant.widget.live.LiveGiftRankPanel) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.tencent.liveassistant.widget.live.LiveMorePanel) bindings[43]
            , (android.widget.RelativeLayout) bindings[13]
            , (ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.tencent.liveassistant.widget.NetStatusView) bindings[19]
            , (android.view.View) bindings[34]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (ImageView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            , (com.tencent.liveassistant.widget.live.SendDanmakuPanel) bindings[44]
            , (android.widget.TextView) bindings[31]
            , (StickerPanel) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // bottomBar is a parent field filled by the call above. Its tag is cleared in the same way
        // as the root's below.
        this.bottomBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, discarding the two child bits. The nested
                // bindings are invalidated too, so their views are redone as well, not just this
                // binding's.
                mDirtyFlags = 0x4L;
        }
        bottomToolbar.invalidateAll();
        overlayView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either nested binding counts as pending here, even when this binding's
        // own flags are zero.
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        if (overlayView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner down keeps the nested bindings tied to this binding's lifecycle
        // rather than their own default.
        super.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
        overlayView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run. A change reported
            // during their run therefore sets a fresh bit and triggers another rebind instead of
            // being wiped.
            mDirtyFlags = 0x0L;
        }
        // executeBindingsOn makes each nested binding run its pending work now, bottomToolbar
        // first and overlayView second.
        ViewDataBinding.executeBindingsOn(bottomToolbar);
        ViewDataBinding.executeBindingsOn(overlayView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the before-live button binding and 1 the after-live one. Any other id
        // is ignored and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onBeforeLiveButtonsChanged((CameraButtonsBeforeLiveBinding) object, fieldId);
            case 1 :
                return onAfterLiveButtonsChanged((LiveCameraButtonsAfterLiveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBeforeLiveButtonsChanged(CameraButtonsBeforeLiveBinding BeforeLiveButtons, int fieldId) {
        // Only fieldId 0 counts as a change. It ORs in 0x1, so bits already set, such as 0x4,
        // survive. Returning true tells ViewDataBinding to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAfterLiveButtonsChanged(LiveCameraButtonsAfterLiveBinding AfterLiveButtons, int fieldId) {
        // Same rule with bit 0x2: if both children report field 0 before the next pass, the flags
        // go from 0x0 to 0x1 to 0x3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
