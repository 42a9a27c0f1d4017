/*
 * Binds an EnterRoomViewModel's six observable fields to six views of the enter-room layout.
 * setViewModel, invalidateAll and each observable's change callback set bits in one shared dirty
 * mask and request a rebind. executeBindings swaps that mask out under the lock and, for each set
 * bit, re-reads and re-registers the matching observable. It then writes only the views that
 * depend on it. Bits 0–5 track textColor, arrowIcon, message, subtitle, background and nobleTitle,
 * bit 6 the model and bit 7 a full invalidate.
 */
package app.danmaku.binding.layouts.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.BR;

public class VideoEnterRoomBindingImpl extends VideoEnterRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final com.tencent.jaltalor.component.danmaku.view.DraweeTextView titleView;
    @NonNull
    private final android.widget.ImageView avatarView2;

    public VideoEnterRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no id map: mapBindings finds every view through its binding tag, and slot
        // 0 is the RelativeLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoEnterRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields line up with registration slots 0–5. The view arguments follow the base
        // constructor's order, so slot 1 becomes rootLayout, 2 nameText, 0 container and 5
        // avatarView.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (com.tencent.jaltalor.component.danmaku.view.DraweeTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.avatarView.setTag(null);
        // Slots 3 and 4 are views the base class does not expose, so they are kept in private
        // fields here.
        this.titleView = (com.tencent.jaltalor.component.danmaku.view.DraweeTextView) bindings[3];
        this.titleView.setTag(null);
        this.avatarView2 = (android.widget.ImageView) bindings[4];
        this.avatarView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 7 is set. Every field mask below includes 0x80, so the next pass reads
                // all six observables.
                mDirtyFlags = 0x80L;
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
        // Ids other than BR.viewModel are rejected with false, and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((app.danmaku.copy.EnterRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.danmaku.copy.EnterRoomViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 6 is in every field mask, so a new model causes all six observables to be
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x40L;
        }
        // The change is announced and a rebind is requested. View writes wait for executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateRegistration: 0 textColor, 1 arrowIcon, 2
        // message, 3 subtitle, 4 background, 5 nobleTitle. The handler names do not follow these
        // fields.
        switch (localFieldId) {
            case 0 :
                return onChangeTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
            case 4 :
                return onChangeBadge((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeUrl((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextColor(androidx.databinding.ObservableField<java.lang.Integer> TextColor, int fieldId) {
        // ObservableField reports set() with BR._all, so only that id sets bit 0 (textColor).
        // Other ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Avatar, int fieldId) {
        // Marks bit 1, which belongs to arrowIcon in slot 1, whatever this handler's name
        // suggests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<CharSequence> Title, int fieldId) {
        // Marks bit 2, which belongs to message in slot 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<CharSequence> Subtitle, int fieldId) {
        // Marks bit 3, which belongs to subtitle in slot 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Badge, int fieldId) {
        // Marks bit 4, which belongs to background in slot 4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrl(androidx.databinding.ObservableField<String> Url, int fieldId) {
        // Marks bit 5, which belongs to nobleTitle in slot 5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. Changes that land during the pass
            // set fresh bits and request another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.danmaku.copy.EnterRoomViewModel viewModel = this.viewModel;
        // Locals default to 0 or null, so a missing model or field writes a 0 color, null text, a
        // null drawable or a null url.
        int ViewModelTextColorGet = 0;
        android.graphics.drawable.Drawable ViewModelArrowIconGet = null;
        android.graphics.drawable.Drawable ViewModelBackgroundGet = null;
        CharSequence ViewModelSubtitleGet = null;
        String ViewModelNobleTitleGet = null;
        CharSequence ViewModelMessageGet = null;

        // 0xff covers all eight bits. With no bits set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is textColor's bit with bits 6 and 7. Example: only textColor changes, dirty is
            // 0x1, and of the six field masks only this one matches, so the single view write is
            // titleView's text color.
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    // Registering null when the model is null removes the listener from the
                    // observable previously held in slot 0.
                    updateRegistration(0, viewModelTextColor);


                    // read viewModel.textColor.get()
                    ViewModelTextColorGet = safeUnbox(viewModelTextColor != null ? viewModelTextColor.get() : null);
            }
            // 0xc2 selects arrowIcon, whose drawable ends up on the ImageView in slot 4.
            if ((dirtyFlags & 0xc2L) != 0) {

                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelArrowIcon = null;
                    if (viewModel != null) {
                        // read viewModel.arrowIcon
                        viewModelArrowIcon = viewModel.arrowIcon;
                    }
                    updateRegistration(1, viewModelArrowIcon);


                    if (viewModelArrowIcon != null) {
                        // read viewModel.arrowIcon.get()
                        ViewModelArrowIconGet = viewModelArrowIcon.get();
                    }
            }
            // 0xc4 selects message, which becomes titleView's text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    androidx.databinding.ObservableField<CharSequence> viewModelMessage = null;
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateRegistration(2, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        ViewModelMessageGet = viewModelMessage.get();
                    }
            }
            // 0xc8 selects subtitle, which becomes nameText's text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    androidx.databinding.ObservableField<CharSequence> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
                    updateRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        ViewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // 0xd0 selects background, which becomes rootLayout's background.
            if ((dirtyFlags & 0xd0L) != 0) {

                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.background;
                    }
                    updateRegistration(4, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        ViewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            // 0xe0 selects nobleTitle, whose string is passed as the url for avatarView.
            if ((dirtyFlags & 0xe0L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelNobleTitle = null;
                    if (viewModel != null) {
                        // read viewModel.nobleTitle
                        viewModelNobleTitle = viewModel.nobleTitle;
                    }
                    updateRegistration(5, viewModelNobleTitle);


                    if (viewModelNobleTitle != null) {
                        // read viewModel.nobleTitle.get()
                        ViewModelNobleTitleGet = viewModelNobleTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each write below uses the same mask as its read, so a view is updated only when its
            // value was refreshed in this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, ViewModelBackgroundGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The string from nobleTitle is handed to setImageUrl for avatarView, including null
            // when the field or model is missing.
            danmaku.util.DataBindingHelper.setImageUrl(this.avatarView, ViewModelNobleTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // titleView receives two bindings: text from message here and color from textColor
            // below. Each one runs under its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelMessageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.titleView.setTextColor(ViewModelTextColorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The arrowIcon drawable goes to the ImageView in slot 4, not to avatarView.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarView2, ViewModelArrowIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.arrowIcon
        flag 2 (0x4L): viewModel.message
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.background
        flag 5 (0x20L): viewModel.nobleTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
