/*
 * Shows the chatMessage model's hint text in contentView. Setting chatMessage, either directly or
 * through setVariable with BR.chatMessage, sets bit 0x2 and requests a rebind. executeBindings
 * takes a copy of the dirty flags and clears them under the lock. It then reads the model's hint
 * ObservableField and registers it as local field 0, so later changes reach onFieldChange and set
 * bit 0x1. Finally it passes the field's current value to DataBindingHelper.setSpannableText.
 */
package app.danmaku.binding.layouts.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.BR;

public class NormalChatItemBindingImpl extends NormalChatItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public NormalChatItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and contentView; with no id table, mapBindings finds contentView
        // by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NormalChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot used for the hint field.
        super(bindingComponent, root, 1
            , (com.tencent.jaltalor.component.danmaku.view.DraweeTextView) bindings[1]
            );
        // Clears the tag mapBindings used to locate the view, so it no longer carries binding
        // metadata.
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the mask 0x7 in executeBindings includes it, so
                // the first pass reads the hint.
                mDirtyFlags = 0x4L;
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
        if (BR.chatMessage == variableId) {
            setChatMessage((app.danmaku.copy.RoomBannerViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller learns that this binding does not accept
            // the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable app.danmaku.copy.RoomBannerViewModel ChatMessage) {
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            // ORing keeps any pending hint or invalidate bits, so an earlier change is not lost
            // before the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chatMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot that executeBindings registers the hint field under.
                return onChangeMessage((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(androidx.databinding.ObservableField<CharSequence> Message, int fieldId) {
        // An ObservableField reports a set with BR._all, so only that id marks the hint dirty;
        // returning true lets the base class schedule a rebind.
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
            // Copying the flags and then clearing them means a change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.danmaku.copy.RoomBannerViewModel chatMessage = mChatMessage;
        CharSequence chatMessageHint = null;

        // Any of the three bits re-reads the hint; for example, after setChatMessage the flags are
        // 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                    androidx.databinding.ObservableField<CharSequence> chatMessageHint1 = null;
                    if (chatMessage != null) {
                        // read chatMessage.hint
                        chatMessageHint1 = chatMessage.getHint();
                    }
                    // Registering null when there is no model drops the listener on a previous
                    // model's hint, so that hint no longer triggers rebinds.
                    updateRegistration(0, chatMessageHint1);


                    if (chatMessageHint1 != null) {
                        // read chatMessage.hint.get()
                        chatMessageHint = chatMessageHint1.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // When the model or its hint is null, setSpannableText receives null.
            danmaku.util.DataBindingHelper.setSpannableText(this.contentView, chatMessageHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessage.hint
        flag 1 (0x2L): chatMessage
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
