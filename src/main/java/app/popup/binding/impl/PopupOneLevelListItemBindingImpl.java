/*
 * Keeps the label text in step with the tagName field of a TagViewModel. Changes arrive in two
 * ways. setItem, called directly or through setVariable, marks the variable dirty, and a change
 * notice from the observed tagName field arrives through onFieldChange. Both set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers the current tagName field as local field 0, and writes its value, or null,
 * into the label.
 */
package app.popup.binding.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.presentation.widget.capsule.popup.TagViewModel;

import app.popup.binding.BR;

public class PopupOneLevelListItemBindingImpl extends PopupOneLevelListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, views are located by their tags alone; the constructor then clears the
    // label's tag.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public PopupOneLevelListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PopupOneLevelListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BaseTextView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Bits used: 0x1 means item.tagName changed, 0x2 means item was replaced, 0x4 means full
   * invalidation. executeBindings adds 0x8 or 0x10 to its local copy to record whether item was
   * null.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x7 mask tested in executeBindings, so a full invalidation rereads
        // item and rewrites the label.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    // Only BR.tagData is accepted. A value that is not a TagViewModel fails the cast with
    // ClassCastException, and any other id returns false without storing anything.
    if (BR.tagData == variableId) {
      setItem((TagViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable TagViewModel Item) {
    this.item = Item;
    synchronized(this) {
      // Uses OR so that pending 0x1 or 0x4 bits survive until executeBindings runs.
      mDirtyFlags |= 0x2L;
    }
    // Tells property listeners on this binding about BR.tagData, then schedules the rebind.
    notifyPropertyChanged(BR.tagData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0:
            // Local field 0 is the ObservableField registered by updateRegistration(0, ...) in
            // executeBindings.
            return onChangeItemText((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemText(ObservableField<String> ItemText, int fieldId) {
    // Only a whole-object notice (BR._all) dirties the label. Returning true asks the base class
    // for a rebind; returning false ignores the notice.
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the flags under the lock, so a change made while bindings run sets fresh
      // bits and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String ItemTextString = null;
    boolean itemNotNull = false;
    TagViewModel item = this.item;
    ObservableField<java.lang.String> ItemText = null;
    java.lang.String labelText = null;

    // Worked case: after setItem(vm) dirtyFlags is 0x2, so itemNotNull is computed and 0x10 is
    // added, giving 0x12.
    if ((dirtyFlags & 0x7L) != 0) {
        // read item != null
        itemNotNull = (item) != (null);
        if((dirtyFlags & 0x7L) != 0) {
            if(itemNotNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // Reached only for a non-null item; with item null (0x8) nothing is read or registered here
    // and labelText stays null.
    if ((dirtyFlags & 0x10L) != 0) {

            if (item != null) {
                // read item.tagName
                ItemText = item.tagName;
            }
        // Moves the observation for local field 0 to the current tagName field, so later set()
        // calls on that field reach onFieldChange.
        updateRegistration(0, ItemText);

        if (ItemText != null) {
            // read item.tagName.get()
            ItemTextString = ItemText.get();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // read item != null ? item.tagName.get() : null
        labelText = ((itemNotNull) ? (ItemTextString) : (null));
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        // Writes the label on every pass with any 0x7 bit set, including the null case, which
        // clears the text.
        TextViewBindingAdapter.setText(this.label, labelText);
    }
  }
}
