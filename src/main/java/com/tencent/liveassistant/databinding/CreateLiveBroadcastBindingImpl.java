/*
 * Concrete binding for its layout: it collects the layout's 40 id-bearing views into an array of
 * 41 slots, passes them typed to the parent constructor and keeps the root RelativeLayout. No
 * variable or observed field exists. So setVariable stores nothing, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag that invalidateAll raised.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.NewsLooperView;
import com.tencent.liveassistant.widget.layout.HeroWallView;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class CreateLiveBroadcastBindingImpl extends CreateLiveBroadcastBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Ids take slots 1 to 40, with slot 0 kept for the root. Each slot number here must match
        // the index the constructor reads for that view.
        sViewsWithIds.put(R.id.live_hero_layout, 1);
        sViewsWithIds.put(R.id.container_room_name, 2);
        sViewsWithIds.put(R.id.txt_game_room_name, 3);
        sViewsWithIds.put(R.id.ed_room_title, 4);
        sViewsWithIds.put(R.id.title_hint, 5);
        sViewsWithIds.put(R.id.container_choose_game, 6);
        sViewsWithIds.put(R.id.txt_choose_game, 7);
        sViewsWithIds.put(R.id.img_arrow_choose_game, 8);
        sViewsWithIds.put(R.id.txt_game_name, 9);
        sViewsWithIds.put(R.id.container_choose_game_qq, 10);
        sViewsWithIds.put(R.id.txt_choose_game_qq, 11);
        sViewsWithIds.put(R.id.img_arrow_choose_game_qq, 12);
        sViewsWithIds.put(R.id.txt_game_qq, 13);
        sViewsWithIds.put(R.id.container_choose_res, 14);
        sViewsWithIds.put(R.id.txt_choose_res_des, 15);
        sViewsWithIds.put(R.id.img_arrow_choose_res, 16);
        sViewsWithIds.put(R.id.txt_game_res, 17);
        sViewsWithIds.put(R.id.container_switch_cover, 18);
        sViewsWithIds.put(R.id.txt_switch_game_cover, 19);
        sViewsWithIds.put(R.id.switch_cover_type, 20);
        sViewsWithIds.put(R.id.container_choose_cover, 21);
        sViewsWithIds.put(R.id.txt_choose_game_cover, 22);
        sViewsWithIds.put(R.id.cover_pic_upload_tips, 23);
        sViewsWithIds.put(R.id.add_cover_layout, 24);
        sViewsWithIds.put(R.id.img_choose_game_cover_img, 25);
        sViewsWithIds.put(R.id.txt_game_choose_cover_txt, 26);
        sViewsWithIds.put(R.id.img_arrow_choose_game_cover, 27);
        sViewsWithIds.put(R.id.root_director, 28);
        sViewsWithIds.put(R.id.root_landscape, 29);
        sViewsWithIds.put(R.id.img_landscape, 30);
        sViewsWithIds.put(R.id.check_landscape, 31);
        sViewsWithIds.put(R.id.root_portrait, 32);
        sViewsWithIds.put(R.id.img_portrait, 33);
        sViewsWithIds.put(R.id.check_portrait, 34);
        sViewsWithIds.put(R.id.cover_help_tips, 35);
        sViewsWithIds.put(R.id.cover_help, 36);
        sViewsWithIds.put(R.id.btn_start_live, 37);
        sViewsWithIds.put(R.id.news_looper_view, 38);
        sViewsWithIds.put(R.id.progress_cover, 39);
        sViewsWithIds.put(R.id.progress, 40);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 has every bit set, so the binding reads as pending from creation; invalidateAll then
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public CreateLiveBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: slot 0 for the root plus the 40 ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private CreateLiveBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first is
        // bindings[24], which sViewsWithIds gave to add_cover_layout, cast to RelativeLayout. A
        // cast that disagrees with a view's real class throws ClassCastException here, during
        // construction.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[24]
            , (Button) bindings[37]
            , (CheckBox) bindings[31]
            , (CheckBox) bindings[34]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[23]
            , (EditText) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[27]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (SimpleDraweeView) bindings[25]
            , (ImageView) bindings[30]
            , (ImageView) bindings[33]
            , (HeroWallView) bindings[1]
            , (NewsLooperView) bindings[38]
            , (ProgressBar) bindings[40]
            , (RelativeLayout) bindings[39]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[32]
            , (SwitchButton) bindings[20]
            , (TextView) bindings[5]
            , (BaseTextView) bindings[7]
            , (BaseTextView) bindings[22]
            , (BaseTextView) bindings[11]
            , (BaseTextView) bindings[15]
            , (TextView) bindings[26]
            , (BaseTextView) bindings[9]
            , (BaseTextView) bindings[13]
            , (BaseTextView) bindings[17]
            , (BaseTextView) bindings[3]
            , (BaseTextView) bindings[19]
            );
        // Slot 0 is the root view itself, which has no entry in sViewsWithIds.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The plain view tag is cleared here; setRootTag then attaches this binding to the root so
        // DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending; because executeBindings writes to no view, that rebind only
        // resets the flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under this object's lock. hasPendingBindings and executeBindings
                // take the same lock, so the flag is read and cleared consistently across threads.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the parent, nothing is observed here, and returning false
        // reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view; clearing the flag makes hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
