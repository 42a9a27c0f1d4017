/*
 * Binds one item of a multi-connection list to a ConnectItemViewModel: six ObservableFields drive
 * an image URL, a status icon, two visibilities and two texts, and a click on badge goes to the
 * view model. setViewModel and the onChange handlers only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits, re-reads just the fields whose
 * bits are set, re-registers listeners on them and writes values into the views. All access to
 * mDirtyFlags is under the instance lock so bits set by change callbacks and cleared by
 * executeBindings cannot interleave.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.generated.callback.ClickListener;
import com.tencent.liveassistant.binding.BindingAdaptersKt;
import com.tencent.liveassistant.binding.lianmai.ConnectItemViewModel;
import com.tencent.qgame.component.common.ui.BaseTextView;

/**
 * Implementing ClickHandler lets the ClickListener created in the constructor call back into
 * onClick.
 */
public class LiveMultiConnectItemBindingImpl extends LiveMultiConnectItemBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null, so mapBindings finds the seven views through the layout's binding tags
     * alone, with no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // one bit per observed field, 0x40 for the view model, 0x80 for a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mainPanel;

    @NonNull
    private final SimpleDraweeView avatarView;

    @NonNull
    private final TextView nameView;

    /**
     * Created once and attached to badge only on a full rebind; it reads this.viewModel at click
     * time, so it keeps working after the view model is replaced.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * mapBindings walks root and fills an array of seven views, indexed as the layout numbers
     * them; the private constructor casts each slot.
     */
    public LiveMultiConnectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveMultiConnectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match the ids 0 to 5 handled in onFieldChange; slots 1, 3, 5 and 4
        // become the parent's view fields.
        super(bindingComponent, root, 6, (SimpleDraweeView) bindings[1], (ImageView) bindings[3], (BaseTextView) bindings[5], (BaseTextView) bindings[4]);
        // Clearing tags removes the markers mapBindings read, leaving each view's tag free for
        // other code.
        this.face.setTag(null);
        this.mainPanel = (RelativeLayout) bindings[0];
        this.mainPanel.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[2];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.badge.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        // Records this binding on root so it can be looked up again from that view.
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listener; until it runs, hasPendingBindings returns true.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled, and its value must be a ConnectItemViewModel or the cast
        // throws; other ids return false so the caller knows nothing was set.
        if (4 == variableId) {
            setViewModel((ConnectItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConnectItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 matches every field mask in executeBindings, so all six fields are read from
            // the new model, while the 0x80-only click listener step is skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // in a row cost one pass.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a full rebind already covers any single-field bits that
            // were pending.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 flagVisible, 1 subtitle, 2
        // flagEnabled, 3 status, 4 title, 5 face URL; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeFlagVisible((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeFlagEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeScore((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlagVisible(ObservableField<Boolean> ViewModelFlagVisible, int fieldId) {
        // Field id 0 is the whole-object change ObservableField reports on set; returning true
        // makes ViewDataBinding request a rebind. The other five handlers follow this pattern with
        // their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagEnabled(ObservableField<Boolean> ViewModelFlagEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScore(ObservableField<Integer> ViewModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change reported while views update sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean javaLangBooleanViewModelFlagVisibleJavaLangObjectNull = null;
        String viewModelSubtitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxComponentStatus = 0;
        String componentEntityName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagVisible = false;
        String viewModelLabel = null;
        ConnectItemViewModel viewModel = this.viewModel;
        Boolean javaLangBooleanViewModelFlagEnabledJavaLangObjectNull = null;
        Integer javaLangIntegerViewModelScoreJavaLangObjectNull = null;
        ObservableField<Boolean> ViewModelFlagVisible = null;
        ObservableField<String> ViewModelSubtitle = null;
        ObservableField<Boolean> ViewModelFlagEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagEnabled = false;
        ObservableField<Integer> ViewModelScore = null;
        ObservableField<String> ViewModelTitle = null;
        ObservableField<String> ViewModelLabel = null;

        // 0xff spans the six field bits, the view-model bit and the full-rebind bit; with none set
        // nothing is read and every view step below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is 0xc0 plus one field bit, so a field is re-read on a full rebind, a
            // model swap, or its own change; a subtitle change leaves dirtyFlags at 0x2, which
            // matches only 0xc2, so only descText updates.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    ViewModelFlagVisible = viewModel.getFlagVisible();
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the view model is null, so a replaced model stops triggering rebinds.
                updateRegistration(0, ViewModelFlagVisible);
                javaLangBooleanViewModelFlagVisibleJavaLangObjectNull = (ViewModelFlagVisible != null ? ViewModelFlagVisible.get() : null);
                // safeUnbox turns a null Boolean into false, so no view model or an unset flag
                // hides nameView.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlagVisible = ViewDataBinding.safeUnbox(javaLangBooleanViewModelFlagVisibleJavaLangObjectNull);
                if (dirtyFlags != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelFlagVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    ViewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, ViewModelSubtitle);

                if (ViewModelSubtitle != null) {
                    viewModelSubtitle = ViewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    ViewModelFlagEnabled = viewModel.getFlagEnabled();
                }
                updateRegistration(2, ViewModelFlagEnabled);
                javaLangBooleanViewModelFlagEnabledJavaLangObjectNull = (ViewModelFlagEnabled != null ? ViewModelFlagEnabled.get() : null);
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlagEnabled = ViewDataBinding.safeUnbox(javaLangBooleanViewModelFlagEnabledJavaLangObjectNull);
                if (dirtyFlags != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelFlagEnabled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    ViewModelScore = viewModel.getStatus();
                }
                updateRegistration(3, ViewModelScore);
                javaLangIntegerViewModelScoreJavaLangObjectNull = (ViewModelScore != null ? ViewModelScore.get() : null);
                // A null status becomes 0 through safeUnbox and is passed to setStatusIcon as 0.
                androidxDatabindingViewDataBindingSafeUnboxComponentStatus = ViewDataBinding.safeUnbox(javaLangIntegerViewModelScoreJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    ViewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, ViewModelTitle);
                if (ViewModelTitle != null) {
                    componentEntityName = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    ViewModelLabel = viewModel.getFaceUrl();
                }
                updateRegistration(5, ViewModelLabel);

                if (ViewModelLabel != null) {
                    viewModelLabel = ViewModelLabel.get();
                }
            }
        }
        // View writes run outside the lock with the values read above; with a null view model both
        // texts and the image URL are null.
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdaptersKt.setImageUrl(this.face, viewModelLabel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ConnectItemViewModel.setStatusIcon(this.avatarView, androidxDatabindingViewDataBindingSafeUnboxComponentStatus);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, so false removes nameView from layout
            // instead of leaving a blank gap.
            this.nameView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagVisible ? 0 : 8);
        }
        // Only the full-rebind bit matches, so the listener is attached once and not again on a
        // view model swap.
        if ((dirtyFlags & 0x80L) != 0) {
            this.badge.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.badge.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagEnabled ? 0 : 8);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, componentEntityName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.descText, viewModelSubtitle);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ConnectItemViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);

        if (viewModelNotNull) {
            viewModel.click(callbackArg_0);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
