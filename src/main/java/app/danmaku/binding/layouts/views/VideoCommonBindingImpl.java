/*
 * Binds the common item layout. The constructor maps a two-slot view array: slot 0 is the root
 * LinearLayout, kept privately, and slot 1 is the content text view, found by id and passed to the
 * base class. With no variables and no observable fields, invalidateAll sets the single dirty bit
 * and each binding pass simply clears it. The dirty mask is guarded by the object's monitor.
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

public class VideoCommonBindingImpl extends VideoCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 0 is the root, so the content text view is the one view located by id and it lands
        // in slot 1 of the size-2 array.
        VIEWS_WITH_IDS.put(DanmakuResources.Id.danmaku_content, 1);
    }
    @NonNull
    private final LinearLayout layout;

    public VideoCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private VideoCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (DraweeTextView) bindings[1]
            );
        this.layout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once the view has been captured in the field.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it keeps hasPendingBindings true until the next pass.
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
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view property is written. Zeroing the mask is what lets hasPendingBindings answer
        // false afterwards.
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
