/*
 * Binds the attenuation chat row layout. The constructor maps the inflated view tree into a
 * two-slot array and passes the root LinearLayout and the text view to the base class. It then
 * sets the root's tag to a string resource and marks the binding dirty. No variables or observable
 * fields are held, so each binding pass only clears the dirty flags.
 */
package app.danmaku.binding.layouts.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public class AttenuationChatBindingImpl extends VideoAttenuationChatBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the text view is found by id. Slot 0 is taken by the root, so mapBindings is sized
        // 2 and this view fills slot 1.
        VIEWS_WITH_IDS.put(DanmakuResources.Id.chat_content, 1);
    }

    public AttenuationChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built before the private constructor runs, so the base class can
        // receive the typed views directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private AttenuationChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (DraweeTextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // The root's plain tag is replaced with the text of the danmaku_tag_with_bg string rather
        // than set to null.
        chatLayout.setTag(chatLayout.getResources().getString(DanmakuResources.StringRes.danmaku_tag_with_bg));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any non-zero value keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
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
            // Clearing the flags is the whole pass; no view property is written. The cleared value
            // is what lets hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
