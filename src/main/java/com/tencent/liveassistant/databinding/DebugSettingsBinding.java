/*
 * Binds the debug settings screen. mapBindings collects 23 views into an array by slot: slot 0 is
 * the ScrollView root, and slots 1 to 22 come from the id table. The private constructor casts
 * each slot into the parent ActivityDebugBinding's view fields. This class holds no variables, so
 * rebinding only sets and clears mDirtyFlags.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class DebugSettingsBinding extends ActivityDebugBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0; it is held only here and is not passed to the parent constructor.
     */
    @NonNull
    private final ScrollView rootScrollView;
    private long mDirtyFlags = -1L;

    static {
        // Each put maps a view id to its slot in the bindings array. Slot numbers must stay below
        // the 23 passed to mapBindings, and the casts in the private constructor rely on these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_env_switch, 1);
        sViewsWithIds.put(R.id.container_web_env, 2);
        sViewsWithIds.put(R.id.web_env_switch_hint, 3);
        sViewsWithIds.put(R.id.container_web_env_switch, 4);
        sViewsWithIds.put(R.id.txt_web_env_switch, 5);
        sViewsWithIds.put(R.id.guid_setting, 6);
        sViewsWithIds.put(R.id.container_push_strategy, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.txt_push_strategy, 9);
        sViewsWithIds.put(R.id.container_connect, 10);
        sViewsWithIds.put(R.id.txt_connect, 11);
        sViewsWithIds.put(R.id.container_audio_api, 12);
        sViewsWithIds.put(R.id.txt_audio_api, 13);
        sViewsWithIds.put(R.id.container_audio_aec, 14);
        sViewsWithIds.put(R.id.txt_audio_aec, 15);
        sViewsWithIds.put(R.id.container_pic_test, 16);
        sViewsWithIds.put(R.id.container_friend_match, 17);
        sViewsWithIds.put(R.id.container_test, 18);
        sViewsWithIds.put(R.id.container_open_weex, 19);
        sViewsWithIds.put(R.id.container_open_web, 20);
        sViewsWithIds.put(R.id.container_next_info, 21);
        sViewsWithIds.put(R.id.container_create_test_data, 22);
    }

    public DebugSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                23,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    private DebugSettingsBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 8
        // (R.id.arrow) goes first as the ImageView, and slot 14 comes second. Moving an id to
        // another slot without changing the matching cast gives a ClassCastException or puts a
        // view in the wrong field.
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[8],
            (RelativeLayout) bindings[14],
            (RelativeLayout) bindings[12],
            (RelativeLayout) bindings[10],
            (RelativeLayout) bindings[22],
            (RelativeLayout) bindings[1],
            (RelativeLayout) bindings[17],
            (RelativeLayout) bindings[21],
            (RelativeLayout) bindings[20],
            (RelativeLayout) bindings[19],
            (RelativeLayout) bindings[16],
            (RelativeLayout) bindings[7],
            (RelativeLayout) bindings[18],
            (RelativeLayout) bindings[2],
            (RelativeLayout) bindings[4],
            (RelativeLayout) bindings[6],
            (TextView) bindings[15],
            (TextView) bindings[13],
            (TextView) bindings[11],
            (TextView) bindings[9],
            (TextView) bindings[5],
            (BaseTextView) bindings[3]);
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root view's tag once mapping is done.
        this.rootScrollView.setTag(null);
        // setRootTag stores this binding on the root so that DataBindingUtil.getBinding can find
        // it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so binding only clears the dirty flag.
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
        // No observed fields are registered, since the count passed to super is 0, so no change
        // ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
