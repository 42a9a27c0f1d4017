/*
 * Connects a sticker-editing panel to a StickerViewModel and a page position. It reads seven
 * observable fields of the model into hints, length limits, texts and visibilities, and writes
 * four edited texts back into the model through inverse listeners. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and updates only the views whose inputs changed. Each
 * observable field is registered in slot 0 to 6 whenever it is read, so replacing the item moves
 * change tracking to the new item's fields.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.sticker.model.StickerViewModel;
import com.tencent.liveassistant.widget.DraggerViewLayout;

public class StickerPanelBindingImpl extends StickerPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id are placed by id into slots 15 to 24 of the bindings array. Slots
        // 0 to 14 are filled from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sticker_collection, 15);
        sViewsWithIds.put(R.id.sticker_title, 16);
        sViewsWithIds.put(R.id.sticker_add_close_icon, 17);
        sViewsWithIds.put(R.id.sticker_sub_title, 18);
        sViewsWithIds.put(R.id.sticker_edit_close_icon, 19);
        sViewsWithIds.put(R.id.sticker_edit_right, 20);
        sViewsWithIds.put(R.id.pk_split_line, 21);
        sViewsWithIds.put(R.id.sticker_edit_title_hint, 22);
        sViewsWithIds.put(R.id.sticker_edit_content_hint, 23);
        sViewsWithIds.put(R.id.sticker_close_icon, 24);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Held only by this class and not passed to the base constructor. executeBindings shows or
     * hides it together with searchInput, following the title-only flag.
     */
    @NonNull
    private final RelativeLayout contentLayout2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of searchInput and copies its text into the item's getContent()
        // field. If mItem or that field is null, the edit is dropped and the model keeps its old
        // value. Setting the field notifies slot 2, which marks bit 0x4 and leads to a rebind of
        // searchInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.getContent().get()
            //         is viewModel.getContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            StickerViewModel viewModel = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContent()
            ObservableField<java.lang.String> itemGetContent = null;
            // viewModel.getContent() != null
            boolean itemGetContentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                itemGetContent = viewModel.getContent();

                itemGetContentJavaLangObjectNull = (itemGetContent) != (null);
                if (itemGetContentJavaLangObjectNull) {

                    itemGetContent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies subtitleView's text into getContentTextEditHint(), the same field that
     * executeBindings writes into subtitleView. This makes subtitleView a two-way editor for that
     * value.
     */
    private androidx.databinding.InverseBindingListener descListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getContentTextEditHint().get()
            //         is viewModel.getContentTextEditHint().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleView);
            // localize variables for thread safety
            StickerViewModel viewModel = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContentTextEditHint()
            ObservableField<java.lang.String> itemGetContentTextEditHint = null;
            // viewModel.getContentTextEditHint() != null
            boolean itemGetContentTextEditHintJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                itemGetContentTextEditHint = viewModel.getContentTextEditHint();

                itemGetContentTextEditHintJavaLangObjectNull = (itemGetContentTextEditHint) != (null);
                if (itemGetContentTextEditHintJavaLangObjectNull) {

                    itemGetContentTextEditHint.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies inputView's text into getTitle(), the slot-4 field that executeBindings writes back
     * into inputView.
     */
    private androidx.databinding.InverseBindingListener editContentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTitle().get()
            //         is viewModel.getTitle().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputView);
            // localize variables for thread safety
            StickerViewModel viewModel = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTitle()
            ObservableField<java.lang.String> itemGetTitle = null;
            // viewModel.getTitle() != null
            boolean itemGetTitleJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                itemGetTitle = viewModel.getTitle();

                itemGetTitleJavaLangObjectNull = (itemGetTitle) != (null);
                if (itemGetTitleJavaLangObjectNull) {

                    itemGetTitle.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies tipView's text into getTitleTextEditHint(), the slot-3 field, which completes the
     * two-way link for tipView. Like the other three listeners, it does nothing while mItem is
     * null.
     */
    private androidx.databinding.InverseBindingListener editTitleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTitleTextEditHint().get()
            //         is viewModel.getTitleTextEditHint().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tipView);
            // localize variables for thread safety
            StickerViewModel viewModel = mItem;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTitleTextEditHint()
            ObservableField<java.lang.String> itemGetTitleTextEditHint = null;
            // viewModel.getTitleTextEditHint() != null
            boolean itemGetTitleTextEditHintJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                itemGetTitleTextEditHint = viewModel.getTitleTextEditHint();

                itemGetTitleTextEditHintJavaLangObjectNull = (itemGetTitleTextEditHint) != (null);
                if (itemGetTitleTextEditHintJavaLangObjectNull) {

                    itemGetTitleTextEditHint.set(callbackArg_0);
                }
            }
        }
    };
    // property changed flag tracer
    private long mDirtyFlags = -1L;


    /**
     * Maps the inflated tree into 25 slots, numbered 0 to 24, then passes the array to the private
     * constructor. The count must exceed the highest slot used, 24.
     */
    public StickerPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private StickerPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the seven ObservableField slots, 0 to 6, registered in executeBindings.
        // The views are cast from their slots and passed in the order the base constructor
        // declares.
        super(bindingComponent, root, 7
                , ((android.view.View) bindings[21])
                , ((android.widget.ImageView) bindings[12])
                , ((android.widget.ImageView) bindings[17])
                , ((android.widget.ImageView) bindings[24])
                , ((DraggerViewLayout) bindings[15])
                , ((android.widget.ImageView) bindings[19])
                , ((android.widget.EditText) bindings[10])
                , ((android.widget.TextView) bindings[23])
                , ((android.widget.TextView) bindings[9])
                , ((android.widget.RelativeLayout) bindings[3])
                , ((android.widget.TextView) bindings[20])
                , ((android.widget.LinearLayout) bindings[5])
                , ((android.widget.EditText) bindings[7])
                , ((android.widget.TextView) bindings[22])
                , ((android.widget.TextView) bindings[6])
                , ((android.view.View) bindings[11])
                , ((android.widget.RelativeLayout) bindings[2])
                , ((android.widget.RelativeLayout) bindings[1])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[4])
                , ((android.widget.ImageView) bindings[14])
                , ((android.widget.Button) bindings[13])
                , ((android.widget.TextView) bindings[18])
                , ((android.widget.TextView) bindings[16])
                );
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so they do not stay behind as view tags.
        this.rootLayout.setTag(null);
        this.contentLayout2 = ((RelativeLayout) bindings[8]);
        this.contentLayout2.setTag(null);
        this.closeButton.setTag(null);
        this.searchInput.setTag(null);
        this.subtitleView.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.inputView.setTag(null);
        this.tipView.setTag(null);
        this.dividerView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.listView.setTag(null);
        this.arrowView.setTag(null);
        this.confirmButton.setTag(null);
        // setRootTag links root back to this binding, so a later bind on root finds it.
        // invalidateAll then sets the full-refresh bit, so the first executeBindings fills every
        // view and attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes id 8 to setPosition and id 12 to setItem. Any other id returns false. A value of
        // the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setItem((StickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // The value is stored before bit 0x80 is set, so a rebind that sees the flag also reads
        // the new position. Null is accepted and is later unboxed to 0.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable StickerViewModel Item) {
        // Bit 0x100 is part of every item-field mask, 0x301 through 0x340. A new item therefore
        // re-reads all seven fields and moves their registrations to the new item's objects.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag word means some input changed since executeBindings last took and
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Every mask tested in executeBindings contains 0x200,
                // so this bit alone already forces a full refresh.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot n maps to dirty bit 1
        // shifted left by n, so slot 5 gives 0x20. Returning true asks the base class to schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onLimitChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onEditTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEditContentChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onVisibleChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onDescChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLimitChanged(ObservableField<java.lang.Integer> item, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its whole value changes, sets the
        // bit. Other ids return false and cause no rebind. Slot 0 holds the title length limit,
        // which feeds both hints and inputView's length cap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableField<java.lang.Integer> item, int fieldId) {
        // Slot 1 holds the content length limit, and bit 0x2 drives only searchInput's maximum
        // length.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<java.lang.String> item, int fieldId) {
        // Slot 2 holds getContent(), so bit 0x4 refreshes searchInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditTitleChanged(ObservableField<java.lang.String> item, int fieldId) {
        // Slot 3 holds getTitleTextEditHint(), and bit 0x8 refreshes tipView's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditContentChanged(ObservableField<java.lang.String> item, int fieldId) {
        // Slot 4 holds getTitle(), and bit 0x10 refreshes inputView's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableField<java.lang.Boolean> item, int fieldId) {
        // Slot 5 holds isTitleOnly(), and bit 0x20 toggles contentLayout2 and searchInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<java.lang.String> item, int fieldId) {
        // Slot 6 holds getContentTextEditHint(), and bit 0x40 refreshes subtitleView's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change flagged while the
        // views are being updated sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads position and item once into locals. Every later step uses these snapshots, even if
        // a setter runs in the meantime.
        java.lang.Integer position = this.mPosition;
        StickerViewModel item = this.mItem;
        int positionZeroVisibility = 0;
        int positionZeroHiddenVisibility = 0;
        int positionOneVisibility = 0;
        int positionTwoVisibility = 0;
        java.lang.String searchInputHint = null;
        java.lang.String inputViewHint = null;
        int titleMaxLength = 0;
        int contentMaxLength = 0;
        java.lang.String content = null;
        java.lang.String title = null;
        java.lang.String titleTextEditHint = null;
        java.lang.String contentTextEditHint = null;
        int titleOnlyVisibility = 0;

        // 0x280 is the position bit plus the full-refresh bit. For example, position 1 makes
        // dividerView, leftLayout, listView and rightLayout VISIBLE and the rest GONE. A null
        // position unboxes to 0. A value such as 3 matches no case and leaves only rightLayout
        // visible.
        if ((dirtyFlags & 0x280L) != 0) {
            // read safeUnbox(position)
            int positionInt = ViewDataBinding.safeUnbox(position);
            boolean isPositionZero = positionInt == 0;
            boolean isPositionTwo = positionInt == 2;
            boolean isPositionOne = positionInt == 1;
            // These extra bits go into the local copy of the flags only and record which branch
            // was taken. mDirtyFlags is not changed here.
            if ((dirtyFlags & 0x280L) != 0) {
                if (isPositionZero) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= isPositionTwo ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= isPositionOne ? 0x80000L : 0x40000L;
            }
            positionZeroVisibility = isPositionZero ? View.VISIBLE : View.GONE;
            positionZeroHiddenVisibility = isPositionZero ? View.GONE : View.VISIBLE;
            positionTwoVisibility = isPositionTwo ? View.VISIBLE : View.GONE;
            positionOneVisibility = isPositionOne ? View.VISIBLE : View.GONE;
        }

        // 0x37f covers all seven field bits, the item bit and the full refresh, so this block is
        // skipped when only the position changed.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read item.getTitleTextMaxLength()
                ObservableField<java.lang.Integer> itemGetTitleTextMaxLength = (item != null) ? item.getTitleTextMaxLength() : null;
                updateRegistration(0, itemGetTitleTextMaxLength);
                java.lang.Integer titleMaxLengthValue = (itemGetTitleTextMaxLength != null) ? itemGetTitleTextMaxLength.get() : null;
                // Both hints format the same title limit into sticker_edit_content_tips_max. When
                // the limit is missing, the format argument is null.
                searchInputHint = searchInput.getResources().getString(R.string.sticker_edit_content_tips_max, titleMaxLengthValue);
                inputViewHint = inputView.getResources().getString(R.string.sticker_edit_content_tips_max, titleMaxLengthValue);
                titleMaxLength = ViewDataBinding.safeUnbox(titleMaxLengthValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read item.getContentTextMaxLength()
                ObservableField<java.lang.Integer> itemGetContentTextMaxLength = (item != null) ? item.getContentTextMaxLength() : null;
                updateRegistration(1, itemGetContentTextMaxLength);
                // This content limit is applied only to searchInput, while the title limit read
                // above caps inputView.
                contentMaxLength = ViewDataBinding.safeUnbox((itemGetContentTextMaxLength != null) ? itemGetContentTextMaxLength.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read item.getContent()
                ObservableField<java.lang.String> itemGetContent = (item != null) ? item.getContent() : null;
                updateRegistration(2, itemGetContent);
                content = (itemGetContent != null) ? itemGetContent.get() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read item.getTitleTextEditHint()
                ObservableField<java.lang.String> itemGetTitleTextEditHint = (item != null) ? item.getTitleTextEditHint() : null;
                updateRegistration(3, itemGetTitleTextEditHint);
                titleTextEditHint = (itemGetTitleTextEditHint != null) ? itemGetTitleTextEditHint.get() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read item.getTitle()
                ObservableField<java.lang.String> itemGetTitle = (item != null) ? item.getTitle() : null;
                updateRegistration(4, itemGetTitle);
                title = (itemGetTitle != null) ? itemGetTitle.get() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read item.isTitleOnly()
                ObservableField<java.lang.Boolean> itemIsTitleOnly = (item != null) ? item.isTitleOnly() : null;
                updateRegistration(5, itemIsTitleOnly);
                // A null flag unboxes to false, so the content area stays VISIBLE until the model
                // reports title-only.
                boolean titleOnly = ViewDataBinding.safeUnbox((itemIsTitleOnly != null) ? itemIsTitleOnly.get() : null);
                if ((dirtyFlags & 0x320L) != 0) {
                    dirtyFlags |= titleOnly ? 0x8000L : 0x4000L;
                }
                titleOnlyVisibility = titleOnly ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read item.getContentTextEditHint()
                ObservableField<java.lang.String> itemGetContentTextEditHint = (item != null) ? item.getContentTextEditHint() : null;
                updateRegistration(6, itemGetContentTextEditHint);
                contentTextEditHint = (itemGetContentTextEditHint != null) ? itemGetContentTextEditHint.get() : null;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x320L) != 0) {
            // When the item is title-only, the content container and searchInput are hidden
            // together.
            this.contentLayout2.setVisibility(titleOnlyVisibility);
            this.searchInput.setVisibility(titleOnlyVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Position 0 shows closeButton, arrowView and confirmButton. Position 1 shows
            // dividerView, leftLayout and listView. Position 2 shows headerLayout and
            // contentLayout. rightLayout is shown for every non-zero position.
            this.closeButton.setVisibility(positionZeroVisibility);
            this.headerLayout.setVisibility(positionTwoVisibility);
            this.contentLayout.setVisibility(positionTwoVisibility);
            this.dividerView.setVisibility(positionOneVisibility);
            this.leftLayout.setVisibility(positionOneVisibility);
            this.rightLayout.setVisibility(positionZeroHiddenVisibility);
            this.listView.setVisibility(positionOneVisibility);
            this.arrowView.setVisibility(positionZeroVisibility);
            this.confirmButton.setVisibility(positionZeroVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.searchInput.setHint(searchInputHint);
            this.inputView.setHint(inputViewHint);
            // setMaxLength and StickerViewModel.setTextLengthLimit receive the same title limit. A
            // missing limit reaches both as 0.
            TextViewBindingAdapter.setMaxLength(this.inputView, titleMaxLength);
            StickerViewModel.setTextLengthLimit(this.inputView, titleMaxLength);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.searchInput, contentMaxLength);
            StickerViewModel.setTextLengthLimit(this.searchInput, contentMaxLength);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // On the first full pass, this text is set before the watcher at the 0x200 step is
            // attached. Later edits flow back through titleListener, and setText leaves the view
            // alone when the text already matches.
            TextViewBindingAdapter.setText(this.searchInput, content);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers are attached only when bit 0x200 is set, which happens at construction and
            // after any later invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, null, null, null, descListener);
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, editContentListener);
            TextViewBindingAdapter.setTextWatcher(this.tipView, null, null, null, editTitleListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // subtitleView and tipView show hint strings from the model as their text, and their
            // listeners write edits back into those same hint fields.
            TextViewBindingAdapter.setText(this.subtitleView, contentTextEditHint);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // inputView shows the title. editContentListener copies edits back into the title,
            // which re-marks bit 0x10 for the next pass.
            TextViewBindingAdapter.setText(this.inputView, title);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tipView, titleTextEditHint);
        }
    }
}
