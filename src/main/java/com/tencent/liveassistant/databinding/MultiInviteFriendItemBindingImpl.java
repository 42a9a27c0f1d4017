/*
 * Renders one invite row from an AnchorItemModel. It reads the model's observable fields into a
 * check box, an avatar image and three labels, and writes the check box state back into the
 * model's checked field. setViewModel and the field-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * observables whose bits are set, re-registers them under local ids 0 to 7, and updates the
 * matching views. Bit 0x100 marks a new model and 0x200 a full invalidation, and either one
 * refreshes every observable and view.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.binding.BindingAdaptersKt;
import com.tencent.liveassistant.binding.lianmai.AnchorItemModel;
import com.tencent.qgame.component.common.ui.BaseTextView;

public class MultiInviteFriendItemBindingImpl extends MultiInviteFriendItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits 0x1 to 0x80 follow local ids 0 to 7, 0x100 marks setViewModel and 0x200 marks
   * invalidateAll. The constructor's invalidateAll replaces this -1 with 0x200 before any bind
   * runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout layoutRoot0;

  /**
   * Inverse listener for two-way binding of the check box. When the checked state changes,
   * onChange copies isChecked() into the current model's checked field. With no model, or with a
   * null checked field, the new state is dropped and only the view keeps it.
   */
  private InverseBindingListener mCheckedNewValue = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of: checked
      //         is viewModel.checked.set((Boolean) newValue)
          boolean viewModelChecked1 = checkBox.isChecked();
          // viewModel
          com.tencent.liveassistant.binding.lianmai.AnchorItemModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.checked
          androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelChecked = viewModel.getChecked();

              // viewModel.checked != null
              boolean viewModelCheckedJavaLangObjectNull = (viewModelChecked) != (null);
              if (viewModelCheckedJavaLangObjectNull) {
                  // viewModel.checked.set((Boolean) newValue)
                  viewModelChecked.set((java.lang.Boolean) viewModelChecked1);
              }
          }
    }
  };
  public MultiInviteFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-slot array from root. Slot 0 is read as the RelativeLayout, 1 as the
    // avatar, 2 as the check box, and 3 to 5 as the three BaseTextView labels. sViewsWithIds is
    // null, so no view is picked up by a plain id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MultiInviteFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of local observable ids, 0 to 7, that updateRegistration uses in
    // executeBindings.
    super(bindingComponent, root, 8
        , (CheckBox) bindings[2]
        , (SimpleDraweeView) bindings[1]
        , (BaseTextView) bindings[5]
        , (BaseTextView) bindings[4]
        , (BaseTextView) bindings[3]
        );
    // Each mapped view's binding tag is cleared once its slot is known, and setRootTag then tags
    // root with this binding.
    this.checkBox.setTag(null);
    this.avatar.setTag(null);
    this.layoutRoot0 = (RelativeLayout) bindings[0];
    this.layoutRoot0.setTag(null);
    this.nameText.setTag(null);
    this.subtitleText.setTag(null);
    this.tagText.setTag(null);
    setRootTag(root);
    // invalidate flag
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
  public void invalidateAll() {
    synchronized(this) {
            // 0x200 alone is enough because every update and registration mask in executeBindings
            // includes it. It is also the only bit that installs the check box listener.
            mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 1 is accepted and forwarded to setViewModel. Any other id returns false, so
    // the caller learns that nothing was set.
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((com.tencent.liveassistant.binding.lianmai.AnchorItemModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AnchorItemModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new model sets 0x100, which every section of executeBindings tests, so all eight
      // observables are re-read and re-registered from it. notifyPropertyChanged(1) then tells
      // this binding's listeners that variable 1 changed.
      mDirtyFlags |= 256L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the local id given to updateRegistration, and ids 0 to 7 set bits 0x1 to 0x80
    // in order. For example, a change to the observable registered under id 3 sets 0x8, and the
    // next pass refreshes only nameText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole observable changed
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    // Only a whole-value change counts. Any other field id returns false and leaves the flags
    // untouched, and the seven handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTip(androidx.databinding.ObservableField<java.lang.String> ViewModelTip, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A change that arrives during this pass then
    // sets fresh bits and requests another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTagTextGet = null;
    boolean viewModelCheckedGet = false;
    int viewModelCountEq0ViewVISIBLEViewGONE = 0;
    int viewModelCountNotEq0ViewVISIBLEViewGONE = 0;
    java.lang.String viewModelNameGet = null;
    java.lang.String viewModelHighlightGet = null;
    java.lang.String viewModelSubtitleGet = null;
    boolean viewModelEnabledGet = false;
    java.lang.String viewModelAvatarUrlGet = null;
    com.tencent.liveassistant.binding.lianmai.AnchorItemModel viewModel = mViewModel;

    // 0x3ff covers bits 0x1 to 0x200. When none are set, every local keeps its default and every
    // view update below is skipped.
    if ((dirtyFlags & 0x3ffL) != 0) {


        // Each section runs when its own bit, 0x100 or 0x200 is set. For example, a tagText change
        // sets 0x1, which matches 0x301 here but none of the other seven masks. This section
        // registers tagText under id 0.
        if (((dirtyFlags & 0x301L) != 0)) {
                ObservableField<java.lang.String> viewModelTagText = null;
                if (viewModel != null) {
                    // read viewModel.tagText
                    viewModelTagText = viewModel.getTagText();
                }
            // Re-registering under the same id moves the listener to whichever observable the
            // current model holds. Registering null drops the old registration, so a replaced
            // model stops triggering rebinds.
            updateRegistration(0, viewModelTagText);


                if (viewModelTagText != null) {
                    // read viewModel.tagText.get()
                    viewModelTagTextGet = viewModelTagText.get();
                }
        }
        // Registered under id 1. safeUnbox turns a null model, field or value into false, which
        // leaves the box unchecked.
        if (((dirtyFlags & 0x302L) != 0)) {
                ObservableField<java.lang.Boolean> viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
            updateRegistration(1, viewModelChecked);


                // read safeUnbox(viewModel.checked.get())
                viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
        }
        // Registered under id 2. A null model, field or value unboxes to 0.
        if (((dirtyFlags & 0x304L) != 0)) {
                ObservableField<java.lang.Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
            updateRegistration(2, viewModelCount);


                // read safeUnbox(viewModel.count.get())
                int viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
                // Exactly one of the check box and tagText is shown. A count of 0 makes the check
                // box VISIBLE and tagText GONE, and a count of 3 gives the reverse.
                boolean viewModelCountEq0 = viewModelCountGet == 0;
                boolean viewModelCountNotEq0 = viewModelCountGet != 0;
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelCountEq0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelCountNotEq0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read safeUnbox(viewModel.count.get()) == 0 ? View.VISIBLE : View.GONE
                viewModelCountEq0ViewVISIBLEViewGONE = (viewModelCountEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read safeUnbox(viewModel.count.get()) != 0 ? View.VISIBLE : View.GONE
                viewModelCountNotEq0ViewVISIBLEViewGONE = (viewModelCountNotEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Registered under id 3 and shown in nameText. A null model or field leaves the text null.
        if (((dirtyFlags & 0x308L) != 0)) {
                ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            updateRegistration(3, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // Registered under id 4. The value feeds setTextHighlight on subtitleText.
        if (((dirtyFlags & 0x310L) != 0)) {
                ObservableField<java.lang.String> viewModelHighlight = null;
                if (viewModel != null) {
                    // read viewModel.highlight
                    viewModelHighlight = viewModel.getHighlight();
                }
            updateRegistration(4, viewModelHighlight);


                if (viewModelHighlight != null) {
                    // read viewModel.highlight.get()
                    viewModelHighlightGet = viewModelHighlight.get();
                }
        }
        // Registered under id 5 and shown as the subtitleText text.
        if (((dirtyFlags & 0x320L) != 0)) {
                ObservableField<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            updateRegistration(5, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        // Registered under id 6. A null value unboxes to false, which disables the check box.
        if (((dirtyFlags & 0x340L) != 0)) {
                ObservableField<java.lang.Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
            updateRegistration(6, viewModelEnabled);


                // read safeUnbox(viewModel.enabled.get())
                viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
        }
        // Registered under id 7. A null model or field passes a null URL to setImageUrl.
        if (((dirtyFlags & 0x380L) != 0)) {
                ObservableField<java.lang.String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
            updateRegistration(7, viewModelAvatarUrl);


                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
        }
    }

    if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {
            this.checkBox.setVisibility(viewModelCountEq0ViewVISIBLEViewGONE);
            this.tagText.setVisibility(viewModelCountNotEq0ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x340L) != 0) {
            this.checkBox.setEnabled(viewModelEnabledGet);
    }
    // The listener is attached only when 0x200 is set, which only invalidateAll does, so a plain
    // model change does not reinstall it. The inverse listener reads mViewModel each time, so it
    // follows later setViewModel calls.
    if ((dirtyFlags & 0x200L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mCheckedNewValue);
    }
    if ((dirtyFlags & 0x380L) != 0) {
            BindingAdaptersKt.setImageUrl(this.avatar, viewModelAvatarUrlGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
    }
    if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
    }
    // This runs after subtitleText has received its text in the same pass, so when both bits are
    // set, setTextHighlight works on a view that already shows the new subtitle.
    if ((dirtyFlags & 0x310L) != 0) {
            BindingAdaptersKt.setTextHighlight(this.subtitleText, viewModelHighlightGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, viewModelTagTextGet);
    }
  }
}
