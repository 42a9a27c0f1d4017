/*
 * Shows a GiftBannerViewModel's messageText in the banner's text view. Each change sets a bit in
 * mDirtyFlags: 1 when the observed text field changes, 2 when a new view model is set, 4 on
 * invalidateAll. executeBindings takes and clears those bits under the lock, then re-reads the
 * text and sets it whenever any bit was set. The constructor ends with invalidateAll, so the first
 * rebind fills the text.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.liveassistant.ui.viewmodel.gift.GiftBannerViewModel;
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public class GiftBannerLayoutBindingImpl extends GiftBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 sets every bit, so the binding reads as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GiftBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding takes; any other id returns false.
        if (2 == variableId) {
            setGiftBannerViewModel((GiftBannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftBannerViewModel giftBannerViewModel = this.mGiftBannerViewModel;
        ObservableField<CharSequence> messageText = null;
        CharSequence messageTextGet = null;

        // 7 is 1|2|4, so a change of any kind re-reads the text.
        if ((dirtyFlags & 7) != 0) {

            if (giftBannerViewModel != null) {
                // read giftBannerViewModel.messageText
                messageText = giftBannerViewModel.messageText;
            }
            // Observes messageText as local field 0, so its changes reach onFieldChange with id 0.
            updateRegistration(0, messageText);


            if (messageText != null) {
                // read giftBannerViewModel.messageText.get()
                messageTextGet = messageText.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // With no view model or field, messageTextGet stays null and the text view is given
            // null.
            TextViewBindingAdapter.setText(this.bannerText, messageTextGet);
        }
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
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(ObservableField<CharSequence> object, int fieldId) {
        // Field id 0 means the field's own value changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private GiftBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the count of observed fields; of the 2 mapped views, bindings[1] is the text view
        // and bindings[0] the container.
        super(bindingComponent, root, 1, (DraweeTextView) bindings[1], (LinearLayout) bindings[0]);
        this.bannerText.setTag(null);
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // rebind dependencies
        invalidateAll();
    }

    @Override
    public void setGiftBannerViewModel(@Nullable GiftBannerViewModel giftBannerViewModel) {
        this.mGiftBannerViewModel = giftBannerViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
