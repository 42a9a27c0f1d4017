/*
 * Binds the single common item layout. The root LinearLayout fills slot 0 of a two-slot view
 * array, and the content text view is found by id and fills slot 1. The root is held privately,
 * and the text view goes to the base class. There are no variables or observable fields, so the
 * only state is a one-bit dirty mask that invalidateAll sets and executeBindings clears under the
 * object's lock.
 */
package app.danmaku.binding.layouts.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public class VideoCommonSingleBindingImpl extends VideoCommonSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the content view needs an id lookup. Slot 0 goes to the root, so the array passed
        // to mapBindings has size 2.
        VIEWS_WITH_IDS.put(DanmakuResources.Id.danmaku_content, 1);
    }
    @NonNull
    private final LinearLayout layout;

    public VideoCommonSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private VideoCommonSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves nothing registered, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (DraweeTextView) bindings[1]
            );
        this.layout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared after the view has been captured.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stays set until executeBindings runs.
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
        // Reports true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed to views. Clearing the mask is what makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
