/*
 * Binds a MessageItemViewModel to three image views of its own and four text views inherited from
 * MessageItemViewBinding, and redraws only the parts whose input changed. Seven model observables
 * each get a local field id (0 to 6) and a dirty bit (0x1 to 0x40). setModel adds bit 0x80 and
 * invalidateAll sets bit 0x100. A change callback reaches onFieldChange, which sets the matching
 * bit and returns true so the library schedules a rebind. executeBindings then takes and clears
 * mDirtyFlags under the lock, re-reads only the observables whose section mask matches,
 * re-registers listeners on them, and writes the results to the views.
 */
package com.tencent.liveassistant.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.ui.viewmodel.message.MessageItemViewModel;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class PanelItemBinding extends MessageItemViewBinding {

    /**
     * Both are null because the layout has no <include> entries and no id-only views to collect;
     * mapBindings receives them as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final ImageView rightIcon;
    @NonNull
    private final ImageView bottomIcon;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the
     * constructor's invalidateAll() call replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-slot array, one slot per bound view. Indices 3 to 6
     * are cast to BaseTextView for the superclass, and indices 0, 1, 2 and 7 stay in this class.
     */
    public PanelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private PanelItemBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 7 equals the number of local field ids, 0 through 6, dispatched in onFieldChange.
        super(bindingComponent, root, 7, (BaseTextView) bindings[6],
                (BaseTextView) bindings[4], (BaseTextView) bindings[5], (BaseTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the layout carried once the view has been found, which frees the
        // tag for other use.
        this.rootLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.bottomIcon = (ImageView) bindings[7];
        this.bottomIcon.setTag(null);

        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.countView.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // 仅在第一次绑定时会无条件更新表达式
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a bit set on another thread is seen here.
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
            // Assigns rather than ORs. Bit 0x100 is in every section mask in executeBindings(), so
            // any lower bits it drops are recomputed anyway.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it, so several invalidations made before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public void setModel(@Nullable MessageItemViewModel Model) {
        // The field is assigned before the bit is set, so the pass the bit triggers sees the new
        // model. Bit 0x80 is in every section mask, so all seven observables are read again and
        // their listeners move to the new model's fields.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // 7 is the model's variable id, the same id setVariable matches; observers of this binding
        // use it to learn that the model changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((MessageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gives to updateRegistration: 0 titleText,
        // 1 operated, 2 contentText, 3 timeText, 4 selected, 5 state, 6 targetInvalid. The cases
        // must stay aligned with those calls, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeCount((ObservableInt) object, fieldId);
            case 6:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ModelTitleText, int fieldId) {
        // fieldId 0 is the whole-object notice that observable fields send from set(). Any other
        // id returns false, which requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(ObservableBoolean ModelOperated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> ModelContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> ModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(ObservableField<Boolean> ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean ModelTargetInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelTitleTextGet = null;
        String modelContentTextGet = null;
        String modelTimeTextGet = null;
        boolean singleLine = false;
        int visibleViewGone = 0;
        int modelStateGetRoomCount = 0;
        int rightIconVisibility = 0;
        int visibleViewVisible = 0;
        Drawable checkButtonIndexCheked = null;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets a fresh bit that triggers the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItemViewModel model = this.model;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // read model.title
            if ((dirtyFlags & 0x181L) != 0) {
                // 0x181 = 0x100 | 0x80 | 0x1, so this section runs on invalidateAll, on a new
                // model, or on a titleText change. For example, after onChangeDescription sets
                // only 0x4, 0x4 & 0x181 is 0, and titleText is not read again.
                ObservableField<String> modelTitleText = null;
                if (model != null) {
                    modelTitleText = model.titleText;
                }
                // Moves the slot-0 listener to the current titleText and drops the listener on any
                // earlier object; a null argument only unregisters.
                updateRegistration(0, modelTitleText);
                modelTitleTextGet = modelTitleText != null ? modelTitleText.get() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean modelOperated = null;
                if (model != null) {
                    modelOperated = model.operated;
                }
                updateRegistration(1, modelOperated);
                boolean modelOperatedGet = false;

                // A missing model or field counts as false. In that case nameView gets GONE and
                // bottomIcon gets VISIBLE; a true value reverses both.
                modelOperatedGet = (modelOperated != null) ? modelOperated.get() : false;
                if ((dirtyFlags & 0x182L) != 0) {
                    if (modelOperatedGet) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                visibleViewVisible = modelOperatedGet ? android.view.View.VISIBLE : android.view.View.GONE;
                visibleViewGone = modelOperatedGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> modelContentText = null;
                if (model != null) {
                    modelContentText = model.contentText;
                }
                updateRegistration(2, modelContentText);
                modelContentTextGet = modelContentText != null ? modelContentText.get() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> modelTimeText = null;
                if (model != null) {
                    modelTimeText = model.timeText;
                }
                updateRegistration(3, modelTimeText);
                modelTimeTextGet = modelTimeText != null ? modelTimeText.get() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<Boolean> modelSelected = null;
                if (model != null) {
                    modelSelected = model.selected;
                }
                updateRegistration(4, modelSelected);
                // safeUnbox turns a null Boolean into false, so an unset selected value shows the
                // un_selected drawable.
                boolean modelSelectedGet = safeUnbox(modelSelected != null ? modelSelected.get() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (modelSelectedGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                checkButtonIndexCheked = modelSelectedGet ?
                        getDrawableFromResource(this.leftIcon, R.drawable.select)
                        : getDrawableFromResource(this.leftIcon, R.drawable.un_selected);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableInt modelState = null;
                if (model != null) {
                    modelState = model.state;
                }
                updateRegistration(5, modelState);
                // Example: a state of 0, or no model, gives hasRoomCount false and leaves
                // rightIcon VISIBLE, while a state of 3 hides it. applyButtonState receives the
                // raw state together with nameView.
                modelStateGetRoomCount = modelState != null ? modelState.get() : 0;
                boolean hasRoomCount = modelStateGetRoomCount >= 1;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (hasRoomCount) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                rightIconVisibility = hasRoomCount ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableBoolean modelTargetInvalid = null;
                if (model != null) {
                    modelTargetInvalid = model.targetInvalid;
                }
                updateRegistration(6, modelTargetInvalid);

                // singleLine is the negation of targetInvalid. A false or missing value makes
                // timeView single-line, and true lets it wrap.
                boolean modelTargetInvalidGet = (modelTargetInvalid != null) ? modelTargetInvalid.get() : false;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (modelTargetInvalidGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                singleLine = !modelTargetInvalidGet;
            }
        }
        // All reads finish before any write. Each write is guarded by the same mask as its read,
        // so the local defaults (null, 0, false) never overwrite a view whose input was not
        // recomputed.
        if ((dirtyFlags & 0x190L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, checkButtonIndexCheked);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
            MessageItemViewModel.applyButtonState(this.nameView, modelStateGetRoomCount);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.bottomIcon.setVisibility(visibleViewGone);
            this.nameView.setVisibility(visibleViewVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // contentText goes to timeView, timeText goes to contentView, and titleText goes to
            // countView, as the writes below show.
            TextViewBindingAdapter.setText(this.timeView, modelContentTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.timeView.setSingleLine(singleLine);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.contentView, modelTimeTextGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.countView, modelTitleTextGet);
        }
    }
}
