/*
 * Binds one selected-anchor item: the avatar shows the face URL of the bound AnchorItemViewModel,
 * and tapping the icon calls notifyAnchorAction on that model. Three dirty bits drive
 * executeBindings: 0x1 marks a change inside the observed faceUrl field, 0x2 a new item and 0x4 a
 * full invalidate. setItem and onFieldChange set bits, and setItem and invalidateAll request a
 * rebind. executeBindings takes the bits and clears them under the lock, registers the observer on
 * the current faceUrl and pushes its value to the avatar. Clicks come back from ClickListener into
 * onClick.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.generated.callback.ClickListener;
import com.tencent.liveassistant.binding.BindingAdaptersKt;
import com.tencent.liveassistant.binding.lianmai.AnchorItemViewModel;

public class MultiSelectedItemBindingImpl extends MultiSelectedItemBinding implements ClickListener.ClickHandler {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final ImageView icon;

    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public MultiSelectedItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MultiSelectedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which executeBindings uses to observe the item's faceUrl.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the 0x4 pass installs it on the
        // icon.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but the 0x7 mask in executeBindings includes it, so a full
            // invalidate redoes both the avatar and the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the variable id of item; setItem reports the change with the same id.
        if (11 == variableId) {
            setItem((AnchorItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable AnchorItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that item changed; the redraw itself comes from
        // requestRebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the faceUrl field registered by updateRegistration(0, ...), whatever
                // the handler's name says.
                return onChangeItemName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, sets 0x1. Any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are updated sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemFaceUrlGetValue = null;
        ObservableField<java.lang.String> itemFaceUrl = null;
        AnchorItemViewModel item = this.item;

        // Any of the three bits re-reads the URL. For example, setItem alone gives 0x2, and 0x2 &
        // 0x7 is nonzero, so the avatar is updated.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read itemFaceUrl
                    itemFaceUrl = item.getFaceUrl();
                }
            // Moves the observer in slot 0 to the current faceUrl; with a null item it passes
            // null, which removes the earlier registration.
            updateRegistration(0, itemFaceUrl);


            if (itemFaceUrl != null) {
                // read itemFaceUrl.get()
                itemFaceUrlGetValue = itemFaceUrl.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the item or its faceUrl is null, and passes it to setImageUrl
            // unchanged.
            BindingAdaptersKt.setImageUrl(this.avatar, itemFaceUrlGetValue);
        }
        // The listener does not depend on item, so it is installed only on a full invalidate. For
        // example, a flag value of 0x2 skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is ignored because only one listener exists. The item is read at click time,
        // and a null item makes the click do nothing.
        AnchorItemViewModel item = this.item;
            // item.notifyAnchorAction()
            boolean item_ItemNotNull = (item) != (null);


            if (item_ItemNotNull) {
                item.notifyAnchorAction();
            }
    }
}
