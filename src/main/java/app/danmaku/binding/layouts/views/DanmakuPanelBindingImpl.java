/*
 * Keeps a panel's text view and recycler view margins in step with four observable integers on a
 * DanmakuPanelModel. setPanelModel and changes to those observables set bits in one shared dirty
 * mask and then request a rebind. executeBindings swaps the mask out under the lock, re-reads and
 * re-registers only the observables whose bits are set, and writes the matching margins through
 * the model's static helpers. Bits 0–3 track the four fields, bit 4 the model itself and bit 5 a
 * full invalidate.
 */
package app.danmaku.binding.layouts.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.BR;
import app.danmaku.panel.model.DanmakuPanelModel;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.presentation.widget.VasRecyclerView;

public class DanmakuPanelBindingImpl extends DanmakuPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // With no id map, mapBindings locates all three views through the layout's binding tags,
        // filling slots 0 to 2.
        VIEWS_WITH_IDS = null;
    }


    public DanmakuPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private DanmakuPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields line up with the registration slots 0–3 used in executeBindings.
        super(bindingComponent, root, 4
            , (BaseTextView) bindings[2]
            , (VasRecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Clearing the binding tags leaves the views with no plain tag once mapping is done.
        this.textView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 is set. Every field mask below includes 0x20, so the first pass after
                // an invalidate reads all four values.
                mDirtyFlags = 0x20L;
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
        // Any id other than BR.panelModel is rejected with false, and nothing is stored.
        if (BR.panelModel == variableId) {
            setPanelModel((DanmakuPanelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelModel(@Nullable DanmakuPanelModel panelModel) {
        this.panelModel = panelModel;
        synchronized(this) {
            // Bit 4 belongs to every field mask, so replacing the model re-reads all four
            // observables on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // The rebind is only requested here. Views change when executeBindings runs, not inside
        // this setter.
        notifyPropertyChanged(BR.panelModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the slot passed to updateRegistration: 0 hoverTop, 1
        // horizontalBottom, 2 hoverBottom, 3 horizontalTop. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldZero((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFieldOne((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFieldTwo((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFieldThree((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldZero(ObservableField<java.lang.Integer> fieldHoverTop, int fieldId) {
        switch (fieldId) {
            // ObservableField reports set() with BR._all, so only that id marks the field dirty.
            // Other ids return false and schedule nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldOne(ObservableField<java.lang.Integer> fieldHorizontalBottom, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldTwo(ObservableField<java.lang.Integer> fieldHoverBottom, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFieldThree(ObservableField<java.lang.Integer> fieldHorizontalTop, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change that arrives during the
            // pass therefore sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value defaults to 0 when the model or its field is null, so the matching margin is
        // written as 0.
        int fieldHoverTopGet = 0;
        int fieldHorizontalBottomGet = 0;
        int fieldHoverBottomGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> fieldHoverTop = null;
        androidx.databinding.ObservableField<java.lang.Integer> fieldHorizontalBottom = null;
        androidx.databinding.ObservableField<java.lang.Integer> fieldHoverBottom = null;
        int fieldHorizontalTopGet = 0;
        DanmakuPanelModel panelModel = this.panelModel;
        androidx.databinding.ObservableField<java.lang.Integer> fieldHorizontalTop = null;

        // 0x3f covers bits 0–5. With no bits set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is hoverTop's own bit plus the model and invalidate bits. Example: only
            // hoverTop changes, dirty is 0x1, 0x1 & 0x31 is non-zero, and this branch plus the
            // bottom-margin write below run while the other three are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (panelModel != null) {
                        // read panelModel.hoverTop
                        fieldHoverTop = panelModel.getHoverTop();
                    }
                    // Registering null when the model is null drops the listener from any previous
                    // observable in slot 0.
                    updateRegistration(0, fieldHoverTop);


                    // safeUnbox turns a null Integer into 0.
                    if (fieldHoverTop != null) {
                        // read panelModel.hoverTop.get()
                        fieldHoverTopGet = safeUnbox(fieldHoverTop.get());
                    }
            }
            // 0x32 is horizontalBottom's bit with bits 4 and 5. Its value drives the recycler
            // view's top margin.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (panelModel != null) {
                        // read panelModel.horizontalBottom
                        fieldHorizontalBottom = panelModel.getHorizontalBottom();
                    }
                    updateRegistration(1, fieldHorizontalBottom);


                    if (fieldHorizontalBottom != null) {
                        // read panelModel.horizontalBottom.get()
                        fieldHorizontalBottomGet = safeUnbox(fieldHorizontalBottom.get());
                    }
            }
            // 0x34 is hoverBottom's bit with bits 4 and 5. Its value drives the text view's top
            // margin.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (panelModel != null) {
                        // read panelModel.hoverBottom
                        fieldHoverBottom = panelModel.getHoverBottom();
                    }
                    updateRegistration(2, fieldHoverBottom);


                    if (fieldHoverBottom != null) {
                        // read panelModel.hoverBottom.get()
                        fieldHoverBottomGet = safeUnbox(fieldHoverBottom.get());
                    }
            }
            // 0x38 is horizontalTop's bit with bits 4 and 5. Its value drives the recycler view's
            // bottom margin.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (panelModel != null) {
                        // read panelModel.horizontalTop
                        fieldHorizontalTop = panelModel.getHorizontalTop();
                    }
                    updateRegistration(3, fieldHorizontalTop);


                    if (fieldHorizontalTop != null) {
                        // read panelModel.horizontalTop.get()
                        fieldHorizontalTopGet = safeUnbox(fieldHorizontalTop.get());
                    }
            }
        }
        // The writes reuse the same masks as the reads, so a view is touched only when the value
        // it depends on was refreshed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            // The text view's bottom margin comes from hoverTop, and its top margin below comes
            // from hoverBottom.
            DanmakuPanelModel.setBottomMargin(this.textView, fieldHoverTopGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            DanmakuPanelModel.setTopMargin(this.textView, fieldHoverBottomGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The recycler view's bottom margin comes from horizontalTop, and its top margin below
            // comes from horizontalBottom.
            DanmakuPanelModel.setBottomMargin(this.recyclerView, fieldHorizontalTopGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            DanmakuPanelModel.setTopMargin(this.recyclerView, fieldHorizontalBottomGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelModel.hoverTop
        flag 1 (0x2L): panelModel.horizontalBottom
        flag 2 (0x4L): panelModel.hoverBottom
        flag 3 (0x8L): panelModel.horizontalTop
        flag 4 (0x10L): panelModel
        flag 5 (0x20L): null
    flag mapping end*/
}
