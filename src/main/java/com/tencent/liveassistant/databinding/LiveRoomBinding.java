/*
 * Connects the live room screen's views to the fields of ActivityLiveBinding. The id table assigns
 * 55 views to slots 1 to 55, with the root in slot 0. The private constructor casts each slot, or
 * wraps it in a ViewStubProxy for the two stubs. The binding has no variables; its only work in
 * executeBindings is to clear the dirty bit and run any pending bindings of the two stub layouts
 * once they are inflated. invalidateAll and hasPendingBindings follow the usual single-bit cycle.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.liveassistant.R;

public class LiveRoomBinding extends ActivityLiveBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers used by the constructor casts. Changing a number here without changing the
     * matching bindings[...] index casts the wrong view.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.danmu_gift, 1);
        sViewsWithIds.put(R.id.danmu_normal, 2);
        sViewsWithIds.put(R.id.live_top_notify, 3);
        sViewsWithIds.put(R.id.container_title, 4);
        sViewsWithIds.put(R.id.title_low_layout, 5);
        sViewsWithIds.put(R.id.title_background_center, 6);
        sViewsWithIds.put(R.id.img_title_edit_icon, 7);
        sViewsWithIds.put(R.id.txt_live_name, 8);
        sViewsWithIds.put(R.id.icon_share, 9);
        sViewsWithIds.put(R.id.img_face, 10);
        sViewsWithIds.put(R.id.txt_room_id, 11);
        sViewsWithIds.put(R.id.title_top_layout, 12);
        sViewsWithIds.put(R.id.live_center_time, 13);
        sViewsWithIds.put(R.id.txt_live_duration, 14);
        sViewsWithIds.put(R.id.seperator_duration_l, 15);
        sViewsWithIds.put(R.id.seperator_duration_r, 16);
        sViewsWithIds.put(R.id.container_game_info, 17);
        sViewsWithIds.put(R.id.txt_game_name, 18);
        sViewsWithIds.put(R.id.txt_game_qq, 19);
        sViewsWithIds.put(R.id.container_online_info, 20);
        sViewsWithIds.put(R.id.txt_room_online_num, 21);
        sViewsWithIds.put(R.id.net_status_view, 22);
        sViewsWithIds.put(R.id.start_game, 23);
        sViewsWithIds.put(R.id.game_icon, 24);
        sViewsWithIds.put(R.id.game_name, 25);
        sViewsWithIds.put(R.id.live_bottom, 26);
        sViewsWithIds.put(R.id.btn_stop_live, 27);
        sViewsWithIds.put(R.id.live_divider, 28);
        sViewsWithIds.put(R.id.grow_container, 29);
        sViewsWithIds.put(R.id.btn_grow, 30);
        sViewsWithIds.put(R.id.txt_grow, 31);
        sViewsWithIds.put(R.id.guard_container, 32);
        sViewsWithIds.put(R.id.btn_guard, 33);
        sViewsWithIds.put(R.id.txt_guard, 34);
        sViewsWithIds.put(R.id.send_danmaku_container, 35);
        sViewsWithIds.put(R.id.btn_live_send_danmaku, 36);
        sViewsWithIds.put(R.id.txt_live_send_danmaku, 37);
        sViewsWithIds.put(R.id.sticker_container, 38);
        sViewsWithIds.put(R.id.btn_sticker, 39);
        sViewsWithIds.put(R.id.txt_sticker, 40);
        sViewsWithIds.put(R.id.setting_container, 41);
        sViewsWithIds.put(R.id.btn_setting, 42);
        sViewsWithIds.put(R.id.txt_setting, 43);
        sViewsWithIds.put(R.id.live_more_container, 44);
        sViewsWithIds.put(R.id.btn_live_more, 45);
        sViewsWithIds.put(R.id.txt_live_more, 46);
        sViewsWithIds.put(R.id.viewstub_grow, 47);
        sViewsWithIds.put(R.id.viewstub_guize, 48);
        sViewsWithIds.put(R.id.screen_view, 49);
        sViewsWithIds.put(R.id.live_title_root, 50);
        sViewsWithIds.put(R.id.live_title_edit, 51);
        sViewsWithIds.put(R.id.live_title_btn, 52);
        sViewsWithIds.put(R.id.live_more_panel_root, 53);
        sViewsWithIds.put(R.id.live_sticker_panel_root, 54);
        sViewsWithIds.put(R.id.send_danmaku_panel, 55);
    }

    /**
     * Begins at all bits set, so work is reported pending until the first executeBindings call
     * clears it.
     */
    private long dirtyFlags = -1L;

    public LiveRoomBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 56 slots means the 55 table ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first argument is slot 30 (btn_grow) and bindings[0], the root, appears
        // partway down. Slots 47 (viewstub_grow) and 48 (viewstub_guize) are wrapped in
        // ViewStubProxy so that their layouts can be inflated later.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[4]
                , (com.tencent.qgame.component.danmaku.business.view.DanmakuPanel) bindings[1]
                , (com.tencent.qgame.component.danmaku.business.view.DanmakuPanel) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageView) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.view.View) bindings[28]
                , (android.widget.LinearLayout) bindings[44]
                , (com.tencent.liveassistant.widget.live.LiveMorePanel) bindings[53]
                , (com.tencent.liveassistant.widget.live.StickerPanel) bindings[54]
                , (android.widget.TextView) bindings[52]
                , (android.widget.EditText) bindings[51]
                , (android.widget.FrameLayout) bindings[50]
                , (android.widget.ImageView) bindings[3]
                , (com.tencent.liveassistant.widget.NetStatusView) bindings[22]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[49]
                , (android.widget.LinearLayout) bindings[35]
                , (com.tencent.liveassistant.widget.live.SendDanmakuPanel) bindings[55]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[38]
                , (android.view.View) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[40]
                , new ViewStubProxy((android.view.ViewStub) bindings[47])
                , new ViewStubProxy((android.view.ViewStub) bindings[48])
        );
        // Clears the layout tag on the superclass's networkPanel view before setRootTag stores
        // this binding on root.
        this.networkPanel.setTag(null);
        // Links both stub proxies to this binding, so that a stub inflated later has its binding
        // tied to this parent.
        this.bottomViewStub.setContainingBinding(this);
        this.topViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id, although nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding yet and is skipped. An inflated stub
        // has its pending bindings run in the same pass as this parent's.
        if (this.bottomViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.bottomViewStub.getBinding());
        }
        if (this.topViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.topViewStub.getBinding());
        }
    }
}
