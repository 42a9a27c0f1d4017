/*
 * Binds the game chooser layout's views to typed fields without any data variables. A static table
 * gives each view id a slot, the public constructor has the views located into a 13-slot array,
 * and the private constructor hands those slots to the superclass. The dirty flag starts with
 * every bit set, so a rebind is pending from construction until executeBindings clears it.
 * invalidateAll sets the flag again and asks for a new pass.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.indicator.ScrollIndicatorView;

public class GameChooserBindingImpl extends GameChooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not listed here, so the ids fill slots 1 to 12, which is why mapBindings is
        // asked for 13 entries; adding an id means raising that count as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_root, 1);
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.edit_hint_root, 3);
        sViewsWithIds.put(R.id.recent_choose, 4);
        sViewsWithIds.put(R.id.game_recent_list, 5);
        sViewsWithIds.put(R.id.game_recent_list_empty, 6);
        sViewsWithIds.put(R.id.tabs_layout_head, 7);
        sViewsWithIds.put(R.id.tabs_layout_indicator, 8);
        sViewsWithIds.put(R.id.game_list, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.game_chooser_search_root, 11);
        sViewsWithIds.put(R.id.game_chooser_search_list, 12);
    }

    /**
     * -1 has every bit set, so hasPendingBindings reports true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public GameChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no variables or observed fields there is nothing to write into the views, so the
        // pass only marks the binding clean, under the same lock hasPendingBindings and
        // invalidateAll take.
        synchronized (this) {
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
        // requestRebind schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout; any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered with the superclass, so no field change calls for a
        // rebind.
        return false;
    }

    private GameChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the type of the view at that index in sViewsWithIds: slot 2 is
        // search_bar as an EditText and slot 10 is progress as a ProgressBar. Changing the table
        // without changing these casts would throw ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RelativeLayout) bindings[0],
                (RecyclerView) bindings[12], (RelativeLayout) bindings[11],
                (RecyclerView) bindings[9], (RecyclerView) bindings[5], (TextView) bindings[6],
                (ProgressBar) bindings[10], (TextView) bindings[4], (EditText) bindings[2],
                (RelativeLayout) bindings[1], (View) bindings[7],
                (ScrollIndicatorView) bindings[8]);
        // Clears this view's tag before setRootTag ties the root view to this binding.
        this.gameListContainer.setTag(null);
        setRootTag(root);
        // rebind dependencies
        invalidateAll();
    }
}
