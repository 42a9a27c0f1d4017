/*
 * Maps the 45 views of a camera live layout, two of them included button layouts, into the fields
 * of LiveCameraViewsBinding; nothing is bound from data. mDirtyFlags holds 0x1 when the
 * before-live include changes, 0x2 for the after-live include and 0x4 after a full invalidation.
 * Lifecycle owner changes, invalidation, pending checks and bind passes are all forwarded to the
 * nested bindings bottomToolbar and overlayView, so they stay in step with this binding.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.NetStatusView;
import com.tencent.liveassistant.widget.live.CameraMorePanel;
import com.tencent.liveassistant.widget.live.LiveGiftRankPanel;
import com.tencent.liveassistant.widget.live.LiveMorePanel;
import com.tencent.liveassistant.widget.live.SendDanmakuPanel;
import com.tencent.liveassistant.widget.live.StickerPanel;
import com.tencent.liveassistant.widget.lm.LMMultiPanel;
import com.tencent.liveassistant.widget.lm.LMPanel;
import com.tencent.liveassistant.widget.lm.LMPrePanel;
import com.tencent.liveassistant.widget.pk.PKPanel;
import com.tencent.liveassistant.widget.view.BeautyPanel;
import com.tencent.jaltalor.component.anchorpk.AnchorPkView;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;

public class LiveCameraViewsBindingLandImpl extends LiveCameraViewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout root;

    static {
        // 45 is the total slot count, the same number passed to mapBindings. setIncludes(1, ...)
        // says the view in slot 1 contains two includes whose bindings land in slots 2 and 3 in
        // the order listed, so slot 2 is the before-live layout and slot 3 the after-live layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1,
                new String[]{"activity_live_camera_buttons_before_live", "activity_live_camera_buttons_after_live"},
                new int[]{2, 3}, new int[]{R.layout.activity_live_camera_buttons_before_live, R.layout.activity_live_camera_buttons_after_live});
        // Gives each view found by id its slot in the array mapBindings fills; slots 4 to 44 come
        // from here, so each must be unique and below 45.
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
    private long mDirtyFlags = -1L;

    public LiveCameraViewsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The private constructor reads every slot from 0 to 44, so this count must match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * super stores the owner for this binding; both nested bindings get the same owner, so
     * anything they observe follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomToolbar.setLifecycleOwner(lifecycleOwner);
        this.overlayView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * After clearing the flags under the lock, runs the nested bindings' pending work
     * synchronously, so one pass here also brings both includes up to date.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.bottomToolbar);
        ViewDataBinding.executeBindingsOn(this.overlayView);
    }

    /**
     * True when this binding has any dirty bit or either nested binding has pending work; the
     * outer flags are read under the lock, the children only after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        if (overlayView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full refresh, separate from the 0x1 and 0x2 include bits; the nested
            // bindings are invalidated as well, and requestRebind then schedules this binding's
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        bottomToolbar.invalidateAll();
        overlayView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the before-live include and 1 the after-live include, matching the
        // count of 2 given to the superclass; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onBeforeLiveChanged((com.tencent.liveassistant.databinding.CameraButtonsBeforeLiveBinding) object, fieldId);
            case 1:
                return onAfterLiveChanged((com.tencent.liveassistant.databinding.LiveCameraButtonsAfterLiveBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1 and returns true, which tells the framework to schedule a rebind; any other fieldId
     * leaves the flags alone and returns false.
     */
    private boolean onBeforeLiveChanged(com.tencent.liveassistant.databinding.CameraButtonsBeforeLiveBinding BeforeLive, int fieldId) {
        // 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule with bit 0x2: a fieldId of 0 turns flags 0x0 into 0x2 and returns true, while
     * fieldId 5 returns false with the flags unchanged.
     */
    private boolean onAfterLiveChanged(com.tencent.liveassistant.databinding.LiveCameraButtonsAfterLiveBinding AfterLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for any variable id and keeps no reference to the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Casts each slot of the mapped array to its view type for the superclass; the casts depend on
     * the slot numbers in sIncludes and sViewsWithIds, so moving a view means updating both. Slot
     * 0, the layout root, stays here as a private field.
     */
    private LiveCameraViewsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[26]
                , (AnchorPkView) bindings[35]
                , (BeautyPanel) bindings[36]
                , (LMMultiPanel) bindings[40]
                , (LMPrePanel) bindings[39]
                , (LMPanel) bindings[41]
                , (CameraMorePanel) bindings[42]
                , (PKPanel) bindings[38]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[21]
                , (com.tencent.liveassistant.databinding.LiveCameraButtonsAfterLiveBinding) bindings[3]
                , (com.tencent.liveassistant.databinding.CameraButtonsBeforeLiveBinding) bindings[2]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[30]
                , (DanmakuPanel) bindings[33]
                , (EditText) bindings[29]
                , (TextView) bindings[24]
                , (SimpleDraweeView) bindings[9]
                , (ImageView) bindings[8]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[17]
                , (LiveGiftRankPanel) bindings[12]
                , (RelativeLayout) bindings[25]
                , (LiveMorePanel) bindings[43]
                , (RelativeLayout) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (NetStatusView) bindings[19]
                , (View) bindings[34]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[20]
                , (SimpleDraweeView) bindings[27]
                , (SendDanmakuPanel) bindings[44]
                , (TextView) bindings[31]
                , (StickerPanel) bindings[37]
                , (TextView) bindings[28]
                , (TextView) bindings[32]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        // Clears the binding tag left on the view so other code may use the tag; setRootTag then
        // links the root to this binding and invalidateAll schedules the first pass.
        this.bottomBar.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
