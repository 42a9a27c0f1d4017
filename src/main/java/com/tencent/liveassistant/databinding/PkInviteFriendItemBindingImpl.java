/*
 * Concrete binding for the PK invite-friend list item rooted in a LinearLayout. It maps the root
 * and eight id-bearing views into nine slots, passes the divider, face image, level icon and five
 * text views to the parent, and keeps the root. With no variables or observed fields, setVariable
 * stores nothing, onFieldChange reports no change and executeBindings only clears the dirty flag.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class PkInviteFriendItemBindingImpl extends PkInviteFriendItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Slot 0 is kept for the root, so face through popularity_unit take slots 1 to 8.
        sViewsWithIds.put(R.id.face, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.level, 4);
        sViewsWithIds.put(R.id.level_str, 5);
        sViewsWithIds.put(R.id.rank, 6);
        sViewsWithIds.put(R.id.popularity, 7);
        sViewsWithIds.put(R.id.popularity_unit, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public PkInviteFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PkInviteFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. divider (slot 2) comes first as a plain View,
        // level (slot 4) is the only ImageView, and rank (slot 6) is last.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[4]
            , (BaseTextView) bindings[5]
            , (BaseTextView) bindings[3]
            , (BaseTextView) bindings[7]
            , (BaseTextView) bindings[8]
            , (BaseTextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 under the lock makes hasPendingBindings return false until
            // invalidateAll sets it to 1 again.
            mDirtyFlags = 0;
        }
    }

}
