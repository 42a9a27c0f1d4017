/*
 * Keeps four item views in step with a GuardianBannerViewModel through a bitmask of dirty flags. A
 * change to one of the view model's four ObservableFields arrives through onFieldChange and sets
 * one bit; setViewModel sets bit 0x10 and invalidateAll sets 0x20. executeBindings takes and
 * clears the mask under the lock. It then rereads and re-registers only the fields whose own bit,
 * the view-model bit or the invalidate bit is set, and pushes those values to the matching views.
 */
package app.gift.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.image.ImageBindingKt;
import app.gift.BR;
import app.gift.R;
import app.gift.banner3.GuardianBannerViewModel;

/**
 * Binds a GuardianBannerViewModel to the item views. Title supplies the image URL for leftAvatar, subtitle
 * for rightAvatar, status is the text of labelView, and debugText is the text of nameText.
 */
public class GiftItemBinding extends GiftBannerModuleGuardianBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps container and container_bg to binding slots 5 and 6, so mapBindings fills those slots
     * even though the views carry no bound expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.container_bg, 6);
    }

    // views
    @NonNull
    private final com.tencent.qgame.component.common.ui.BaseTextView labelView;

    public GiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, are collected from the layout; the indexes used in the private
        // constructor refer to these slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching local field
        // ids 0 to 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
                , (com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView) bindings[1]
                , (com.tencent.qgame.component.common.ui.BaseTextView) bindings[2]
        );
        // Tags are reset to null once mapBindings has read them.
        this.leftAvatar.setTag(null);
        this.centerLayout.setTag(null);
        this.labelView = (com.tencent.qgame.component.common.ui.BaseTextView) bindings[3];
        this.labelView.setTag(null);
        this.rightAvatar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate bit set; every mask in executeBindings includes that
        // bit, so the first rebind fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is bit 5, and the masks 0x38, 0x31, 0x32 and 0x34 all contain it, so every view
            // is refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; executeBindings clears the mask to
        // zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((GuardianBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuardianBannerViewModel ViewModel) {
        // Bit 0x10 is in every view mask, so a new view model, or null, causes all four fields to
        // be read again and their listeners to move to the new fields.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots given to updateRegistration in executeBindings: 0 is
        // status, 1 is subtitle, 2 is debugText and 3 is title. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDebugText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        // Only a whole-value change (fieldChangeId) marks status dirty; other property ids are
        // ignored and return false. The other three handlers follow the same rule, each with its
        // own bit.
        if (fieldId == BR.fieldChangeId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR.fieldChangeId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugText(ObservableField<String> ViewModelDebugText, int fieldId) {
        if (fieldId == BR.fieldChangeId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR.fieldChangeId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is swapped out under the lock, so a change that arrives during the bind
            // sets a fresh bit that is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuardianBannerViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        ObservableField<java.lang.String> viewModelStatus = null;
        ObservableField<java.lang.String> viewModelDebugText = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelDebugTextGet = null;

        // 0x3f covers all six bits. When no bit is set, nothing is read and the view updates below
        // are skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Title is reread when bit 3 (title), bit 4 (view model) or bit 5 (invalidate) is set,
            // since 0x38 is 0x8 | 0x10 | 0x20.
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registering under id 3 moves the change listener to the current title field,
                    // or drops it when the field or the view model is null.
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Status uses 0x31, subtitle 0x32 and debugText 0x34; each mask is the field's own bit
            // plus the view-model and invalidate bits. For example, a status change alone leaves
            // the mask at 0x1, so only this branch runs and only labelView is updated.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(0, viewModelStatus);

                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(1, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.debugText
                        viewModelDebugText = viewModel.debugText;
                    }
                    updateRegistration(2, viewModelDebugText);

                    if (viewModelDebugText != null) {
                        // read viewModel.debugText.get()
                        viewModelDebugTextGet = viewModelDebugText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Each view is written under the same mask used to read its value, so a view whose
            // bits are clear keeps its content. A null view model or field writes null.
            ImageBindingKt.setImageUrl(this.leftAvatar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.labelView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindingKt.setImageUrl(this.rightAvatar, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, viewModelDebugTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.debugText
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
