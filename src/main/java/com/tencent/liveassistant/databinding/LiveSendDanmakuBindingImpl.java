/*
 * Maps a frame-layout root and four views found by id (a frame layout, a plain view, an edit field
 * and a text view) into the superclass fields, and tracks pending rebinds in dirtyFlags.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. No variables or observed fields are bound.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class LiveSendDanmakuBindingImpl extends LiveSendDanmakuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Slots 1 to 4 follow the ids, and slot 0 holds the root.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.panel_close, 1);
        viewIds.put(R.id.live_title_root, 2);
        viewIds.put(R.id.send_danmaku_ok, 3);
        viewIds.put(R.id.send_danmaku_edit, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LiveSendDanmakuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root slot plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private LiveSendDanmakuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Arguments run alphabetically by id name: bindings[2] (live_title_root), bindings[1]
        // (panel_close), bindings[4] (send_danmaku_edit), then bindings[3] (send_danmaku_ok).
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[2],
                (android.view.View) bindings[1],
                (android.widget.EditText) bindings[4],
                (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits under the same lock that invalidateAll() uses.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
