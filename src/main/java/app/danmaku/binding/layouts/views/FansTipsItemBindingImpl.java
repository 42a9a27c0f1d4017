/*
 * Binds the fans-tips layout, which declares no variables, so its bindings are views only. The
 * static id table assigns each of the five view ids to a slot in the array that mapBindings fills,
 * with slot 0 taken by the root layout. The private constructor passes slots 1 to 5 to the
 * superclass in its field order. A single dirty bit means "invalidate all", and executeBindings
 * only clears it because no expression has to be evaluated.
 */
package app.danmaku.binding.layouts.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FansTipsItemBindingImpl extends FansTipsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the bindings array; the indexes need
        // not match the superclass field order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.danmaku.binding.layouts.DanmakuResources.Id.fans_img1, 1);
        sViewsWithIds.put(app.danmaku.binding.layouts.DanmakuResources.Id.fans_tv1, 2);
        sViewsWithIds.put(app.danmaku.binding.layouts.DanmakuResources.Id.fans_tv2, 3);
        sViewsWithIds.put(app.danmaku.binding.layouts.DanmakuResources.Id.fans_img2, 4);
        sViewsWithIds.put(app.danmaku.binding.layouts.DanmakuResources.Id.fans_tv3, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FansTipsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the array as one root slot plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FansTipsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot mapping is 1 (fans_img1) to badgeView, 4 (fans_img2) to avatarView, 2 to
        // titleView, 3 to subtitleView and 5 to countView; localFieldCount is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view so that later bind calls on that view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because 0x1 is the only flag.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
