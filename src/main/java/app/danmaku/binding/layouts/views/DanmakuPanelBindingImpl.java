package app.danmaku.binding.layouts.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.BR;
import app.danmaku.panel.model.DanmakuPanelModel;

/**
 * Binds danmaku_panel: the list and the "more danmaku" tip take their top and bottom margins from
 * the panel model.
 */
public class DanmakuPanelBindingImpl extends DanmakuPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DanmakuPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DanmakuPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.tencent.qgame.component.common.ui.BaseTextView) bindings[2],
                (com.tencent.qgame.presentation.widget.VasRecyclerView) bindings[1],
                (android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.panelModel == variableId) {
            setPanelModel((DanmakuPanelModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPanelModel(@Nullable DanmakuPanelModel panelModel) {
        this.panelModel = panelModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.panelModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DanmakuPanelModel model = panelModel;
        if (model == null) {
            return;
        }
        margins(recyclerView, model.getListMarginTop().get(), model.getListMarginBottom().get());
        margins(textView, model.getMoreMarginTop().get(), model.getMoreMarginBottom().get());
    }

    private static void margins(View view, Integer top, Integer bottom) {
        if (top != null) {
            DanmakuPanelModel.MarginBinder.setTopMargin(view, top);
        }
        if (bottom != null) {
            DanmakuPanelModel.MarginBinder.setBottomMargin(view, bottom);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
