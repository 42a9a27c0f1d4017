/*
 * Connects a constraint-layout root to six views found by id (an image, a video view, three text
 * views and a follow button) and tracks whether a rebind is pending. The public constructor
 * collects the views with mapBindings, and the private one casts them into the superclass fields.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the instance lock.
 * With no variables or observed fields, a rebind only clears the flags.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public class EgameVideoViewBindingImpl extends EgameVideoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Slot 0 of the bindings array holds the root, so the six ids take slots 1 to 6.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.face_img, 1);
        viewIds.put(R.id.video_view, 2);
        viewIds.put(R.id.nickname, 3);
        viewIds.put(R.id.host, 4);
        viewIds.put(R.id.follow_btn, 5);
        viewIds.put(R.id.info_txt, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EgameVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus the six ids, so a new id needs both a viewIds entry and a
        // larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private EgameVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the superclass order, which is alphabetical by id name: bindings[1]
        // (face_img) comes first and bindings[2] (video_view) comes last.
        super(bindingComponent, root, 0,
                (com.facebook.drawee.view.SimpleDraweeView) bindings[1],
                (com.tencent.liveassistant.widget.pk.FollowButton) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[3],
                (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use, and hasPendingBindings treats any nonzero value as
            // pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
