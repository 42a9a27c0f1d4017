/*
 * Binds a sticker panel to a StickerViewModel item and an integer position. The position chooses
 * which group of views is shown. The item's observable fields supply title and content text, their
 * hints, their maximum lengths, and a title-only switch that hides the edit area. Setters and
 * field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads only the data whose bits are set, and writes only the views fed
 * by that data. Four text watchers, attached on the first bind, copy user edits back into the
 * item's fields.
 */
package com.tencent.liveassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.sticker.model.StickerViewModel;

public class StickerPanelBindingLandImpl extends StickerPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * editLayout is slot 8 and is kept here because the superclass takes no parameter for it.
     * executeBindings hides or shows it together with searchInput through the title-only switch.
     */
    @NonNull
    private final RelativeLayout editLayout;
    /**
     * Bits 0x1 to 0x40 are the seven observed item fields in registration slots 0 to 6. 0x80 is
     * the position, 0x100 is the item, and 0x200 is a full invalidation. The field starts at -1,
     * so hasPendingBindings reports pending work even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Copies searchInput's text into the item's content field. mItem is read on every change, so a
     * later setItem is honoured without re-attaching the watcher. A null item or a null field
     * drops the edit.
     */
    private androidx.databinding.InverseBindingListener mCallback1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         Inverse of viewmodel != null ? viewmodel.getContent() : null
            StickerViewModel viewmodel = mItem;
            //         is viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            //         viewmodel.getContent()
            androidx.databinding.ObservableField<String> viewmodelContent = null;
            //         viewmodel != null ? viewmodel.getContent() : null
            androidx.databinding.ObservableField<String> viewmodelGetContentViewmodelJavaLangObjectNull = null;
            java.lang.String searchInputGetTextString = null;
            //         TextViewBindingAdapter.getTextString(searchInput)
            searchInputGetTextString = TextViewBindingAdapter.getTextString(searchInput);
            if (viewmodelJavaLangObjectNull) {

                viewmodelContent = viewmodel.getContent();
                viewmodelGetContentViewmodelJavaLangObjectNull = viewmodelContent;
            }
            // This check covers both a null item and an item whose content field is null.
            if (viewmodelGetContentViewmodelJavaLangObjectNull != null) {
                viewmodelGetContentViewmodelJavaLangObjectNull.set(searchInputGetTextString);
            }
        }
    };
    /**
     * Copies subtitleView's text into the item's content edit hint, which is the same field
     * executeBindings shows in subtitleView.
     */
    private androidx.databinding.InverseBindingListener mCallback2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         Inverse of viewmodel != null ? viewmodel.getContentTextEditHint() : null
            StickerViewModel viewmodel = mItem;
            //         is viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            //         viewmodel.getContentTextEditHint()
            androidx.databinding.ObservableField<String> viewmodelContentTextEditHint = null;
            //         viewmodel != null ? viewmodel.getContentTextEditHint() : null
            androidx.databinding.ObservableField<String> viewmodelGetContentTextEditHintViewmodelJavaLangObjectNull = null;
            java.lang.String subtitleViewGetTextString = null;
            //         TextViewBindingAdapter.getTextString(subtitleView)
            subtitleViewGetTextString = TextViewBindingAdapter.getTextString(subtitleView);
            if (viewmodelJavaLangObjectNull) {

                viewmodelContentTextEditHint = viewmodel.getContentTextEditHint();
                viewmodelGetContentTextEditHintViewmodelJavaLangObjectNull = viewmodelContentTextEditHint;
            }
            if (viewmodelGetContentTextEditHintViewmodelJavaLangObjectNull != null) {
                viewmodelGetContentTextEditHintViewmodelJavaLangObjectNull.set(subtitleViewGetTextString);
            }
        }
    };
    /**
     * Copies inputView's text into the item's title field, the field executeBindings writes into
     * inputView.
     */
    private androidx.databinding.InverseBindingListener mCallback3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         Inverse of viewmodel != null ? viewmodel.getTitle() : null
            StickerViewModel viewmodel = mItem;
            //         is viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            //         viewmodel.getTitle()
            androidx.databinding.ObservableField<String> viewmodelTitle = null;
            //         viewmodel != null ? viewmodel.getTitle() : null
            androidx.databinding.ObservableField<String> viewmodelGetTitleViewmodelJavaLangObjectNull = null;
            java.lang.String inputViewGetTextString = null;
            //         TextViewBindingAdapter.getTextString(inputView)
            inputViewGetTextString = TextViewBindingAdapter.getTextString(inputView);
            if (viewmodelJavaLangObjectNull) {

                viewmodelTitle = viewmodel.getTitle();
                viewmodelGetTitleViewmodelJavaLangObjectNull = viewmodelTitle;
            }
            if (viewmodelGetTitleViewmodelJavaLangObjectNull != null) {
                viewmodelGetTitleViewmodelJavaLangObjectNull.set(inputViewGetTextString);
            }
        }
    };
    /**
     * Copies tipView's text into the item's title edit hint, the field executeBindings shows in
     * tipView.
     */
    private androidx.databinding.InverseBindingListener mCallback4 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         Inverse of viewmodel != null ? viewmodel.getTitleTextEditHint() : null
            StickerViewModel viewmodel = mItem;
            //         is viewmodel != null
            boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
            //         viewmodel.getTitleTextEditHint()
            androidx.databinding.ObservableField<String> viewmodelTitleTextEditHint = null;
            //         viewmodel != null ? viewmodel.getTitleTextEditHint() : null
            androidx.databinding.ObservableField<String> viewmodelGetTitleTextEditHintViewmodelJavaLangObjectNull = null;
            java.lang.String tipViewGetTextString = null;
            //         TextViewBindingAdapter.getTextString(tipView)
            tipViewGetTextString = TextViewBindingAdapter.getTextString(tipView);
            if (viewmodelJavaLangObjectNull) {

                viewmodelTitleTextEditHint = viewmodel.getTitleTextEditHint();
                viewmodelGetTitleTextEditHintViewmodelJavaLangObjectNull = viewmodelTitleTextEditHint;
            }
            if (viewmodelGetTitleTextEditHintViewmodelJavaLangObjectNull != null) {
                viewmodelGetTitleTextEditHintViewmodelJavaLangObjectNull.set(tipViewGetTextString);
            }
        }
    };

    static {
        // These ids fill slots 16 to 24. Slots 0 to 15 are the views found by their layout binding
        // markers, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sticker_collection, 16);
        sViewsWithIds.put(R.id.sticker_title, 17);
        sViewsWithIds.put(R.id.sticker_add_close_icon, 18);
        sViewsWithIds.put(R.id.sticker_sub_title, 19);
        sViewsWithIds.put(R.id.sticker_edit_close_icon, 20);
        sViewsWithIds.put(R.id.sticker_edit_right, 21);
        sViewsWithIds.put(R.id.pk_split_line, 22);
        sViewsWithIds.put(R.id.sticker_edit_title_hint, 23);
        sViewsWithIds.put(R.id.sticker_edit_content_hint, 24);
    }

    public StickerPanelBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 25 slots: 0 to 15 for views found by marker and 16 to 24 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private StickerPanelBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register. updateRegistration and
        // onFieldChange use them as local ids 0 to 6.
        super(bindingComponent, root, 7
                , (android.view.View) bindings[22]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (com.tencent.liveassistant.widget.DraggerViewLayout) bindings[16]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[11]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
        );
        // Removes the marker that mapBindings used to find each of the sixteen views in slots 0 to
        // 15.
        this.closeButton.setTag(null);
        this.moreButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editLayout = (android.widget.RelativeLayout) bindings[8];
        this.editLayout.setTag(null);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough, because every mask tested in executeBindings includes it. The
            // first pass therefore reads every field, applies every visibility and attaches the
            // watchers.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including 0x200 from construction.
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
        // 8 and 12 are the variable ids for position and item. Any other id is left alone and
        // reported as not set.
        if (8 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (12 == variableId) {
            setItem((StickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        // The value is stored before bit 0x80 is raised. A pass that has already cleared the flags
        // then sees the new bit and runs again with the new value.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable StickerViewModel item) {
        // Bit 0x100 makes every item-driven block in executeBindings run again. That re-registers
        // slots 0 to 6 against the new item's fields and unhooks the old item's fields.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title max length, 1 content max
        // length, 2 content, 3 title edit hint, 4 title, 5 title-only, 6 content edit hint. Each
        // handler ORs 1 shifted by that slot, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCountTip((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountTip(androidx.databinding.ObservableField<java.lang.Integer> CountTip, int fieldId) {
        // fieldId 0 means the field's whole value changed. Other property ids are ignored and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 0 (title max length) feeds both hints and inputView's length limit.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLimit(androidx.databinding.ObservableField<java.lang.Integer> Limit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 1 (content max length) feeds searchInput's length limit.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 2 (content) feeds searchInput's text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 3 (title edit hint) feeds tipView's text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 4 (title) feeds inputView's text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(androidx.databinding.ObservableField<java.lang.Boolean> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 5 (title-only) feeds the visibility of editLayout and searchInput.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 6 (content edit hint) feeds subtitleView's text.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // set new bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot. A setter that races with this pass raises its
        // bit after the clear, so the value is applied on the next pass.
        java.lang.Integer position = mPosition;
        StickerViewModel item = mItem;
        // 0x280 means the position changed or everything was invalidated.
        long positionDirtyFlags = dirtyFlags & 0x280L;
        int positionZeroVisibility;
        int positionZeroHiddenVisibility;
        int positionTwoVisibility;
        int positionOneVisibility;
        // visibilities depending on the selected position (0, 1 or 2)
        if (positionDirtyFlags != 0) {
            // safeUnbox turns a null position into 0, so an unset position shows the position-0
            // group.
            int positionValue = ViewDataBinding.safeUnbox(position);
            boolean isPositionZero = positionValue == 0;
            boolean isPositionTwo = positionValue == 2;
            boolean isPositionOne = positionValue == 1;
            if (positionDirtyFlags != 0) {
                if (isPositionZero) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= isPositionTwo ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= isPositionOne ? 0x80000L : 0x40000L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. Example, position 1: dividerView,
            // leftLayout, listView and rightLayout are visible, while the close, more, arrow and
            // confirm views and headerLayout and contentLayout are gone. Position 2 shows
            // headerLayout, contentLayout and rightLayout only.
            positionZeroVisibility = isPositionZero ? 0 : 8;
            positionZeroHiddenVisibility = isPositionZero ? 8 : 0;
            positionTwoVisibility = isPositionTwo ? 0 : 8;
            positionOneVisibility = isPositionOne ? 0 : 8;
        } else {
            // These defaults are never written to views, because the block that applies
            // visibilities tests the same 0x280 mask.
            positionOneVisibility = 0;
            positionZeroHiddenVisibility = 0;
            positionTwoVisibility = 0;
            positionZeroVisibility = 0;
        }
        java.lang.String contentHint;
        int contentMaxLength;
        java.lang.String content;
        java.lang.String title;
        int editVisibility;
        java.lang.String contentTextEditHint;
        java.lang.String titleHint;
        int titleMaxLength;
        java.lang.String titleTextEditHint;
        // 0x37f covers the seven field bits, the item and invalidation, but not the position. A
        // position-only change therefore skips reading the item.
        if ((dirtyFlags & 0x37fL) != 0) {
            // 0x301 means the title max length changed, the item was replaced, or everything was
            // invalidated. The block below that applies these values tests the same mask.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> titleTextMaxLengthField;
                if (item != null) {
                    titleTextMaxLengthField = item.getTitleTextMaxLength();
                } else {
                    titleTextMaxLengthField = null;
                }
                // Slot 0 is registered even when the field is null, which unhooks any listener
                // still attached to a previous item's field.
                updateRegistration(0, titleTextMaxLengthField);
                java.lang.Integer titleTextMaxLength;
                if (titleTextMaxLengthField != null) {
                    titleTextMaxLength = titleTextMaxLengthField.get();
                } else {
                    titleTextMaxLength = null;
                }
                // Both hints format sticker_edit_content_tips_max with the title limit. For
                // example, a limit of 20 gives both views the tip formatted with 20.
                contentHint = this.searchInput.getResources().getString(R.string.sticker_edit_content_tips_max, titleTextMaxLength);
                titleHint = this.inputView.getResources().getString(R.string.sticker_edit_content_tips_max, titleTextMaxLength);
                // safeUnbox gives 0 for a missing limit or item. A limit of 20 passes 20 to both
                // setMaxLength and setTextLengthLimit.
                titleMaxLength = ViewDataBinding.safeUnbox(titleTextMaxLength);
            } else {
                titleHint = null;
                titleMaxLength = 0;
                contentHint = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> contentTextMaxLengthField;
                if (item != null) {
                    contentTextMaxLengthField = item.getContentTextMaxLength();
                } else {
                    contentTextMaxLengthField = null;
                }
                updateRegistration(1, contentTextMaxLengthField);
                // A null item, field or value unboxes to 0 before searchInput's limits are
                // applied.
                contentMaxLength = ViewDataBinding.safeUnbox(contentTextMaxLengthField != null ? contentTextMaxLengthField.get() : null);
            } else {
                contentMaxLength = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentField;
                if (item != null) {
                    contentField = item.getContent();
                } else {
                    contentField = null;
                }
                updateRegistration(2, contentField);
                if (contentField != null) {
                    content = contentField.get();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> titleTextEditHintField;
                if (item != null) {
                    titleTextEditHintField = item.getTitleTextEditHint();
                } else {
                    titleTextEditHintField = null;
                }
                updateRegistration(3, titleTextEditHintField);
                if (titleTextEditHintField != null) {
                    titleTextEditHint = titleTextEditHintField.get();
                } else {
                    titleTextEditHint = null;
                }
            } else {
                titleTextEditHint = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> titleField;
                if (item != null) {
                    titleField = item.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long titleOnlyDirtyFlags = dirtyFlags & 0x320L;
            if (titleOnlyDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> titleOnlyField;
                if (item != null) {
                    titleOnlyField = item.isTitleOnly();
                } else {
                    titleOnlyField = null;
                }
                updateRegistration(5, titleOnlyField);
                // A null item or field unboxes to false, so the edit area stays visible.
                boolean titleOnly = ViewDataBinding.safeUnbox(titleOnlyField != null ? titleOnlyField.get() : null);
                if (titleOnlyDirtyFlags != 0) {
                    dirtyFlags |= titleOnly ? 0x8000L : 0x4000L;
                }
                // When title-only is true, editVisibility becomes 8, which hides editLayout and
                // searchInput.
                editVisibility = titleOnly ? 8 : 0;
            } else {
                editVisibility = 0;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentTextEditHintField;
                if (item != null) {
                    contentTextEditHintField = item.getContentTextEditHint();
                } else {
                    contentTextEditHintField = null;
                }
                updateRegistration(6, contentTextEditHintField);
                if (contentTextEditHintField != null) {
                    contentTextEditHint = contentTextEditHintField.get();
                } else {
                    contentTextEditHint = null;
                }
            } else {
                contentTextEditHint = null;
            }
        } else {
            // This branch runs only when no item-related bit is set. None of the item-driven
            // blocks below runs, so these values never reach a view.
            titleHint = null;
            contentTextEditHint = null;
            titleMaxLength = 0;
            contentHint = null;
            contentMaxLength = 0;
            content = null;
            titleTextEditHint = null;
            title = null;
            editVisibility = 0;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.editLayout.setVisibility(editVisibility);
            this.searchInput.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.closeButton.setVisibility(positionZeroVisibility);
            this.moreButton.setVisibility(positionZeroVisibility);
            this.headerLayout.setVisibility(positionTwoVisibility);
            this.contentLayout.setVisibility(positionTwoVisibility);
            this.dividerView.setVisibility(positionOneVisibility);
            this.leftLayout.setVisibility(positionOneVisibility);
            this.rightLayout.setVisibility(positionZeroHiddenVisibility);
            this.listView.setVisibility(positionOneVisibility);
            this.arrowView.setVisibility(positionZeroVisibility);
            this.confirmButton.setVisibility(positionZeroVisibility);
        }
        // inputView gets its hint and limits here. searchInput gets only its hint from this block;
        // its length limit comes from slot 1 just below.
        if ((dirtyFlags & 0x301L) != 0) {
            this.searchInput.setHint(contentHint);
            this.inputView.setHint(titleHint);
            TextViewBindingAdapter.setMaxLength(this.inputView, titleMaxLength);
            StickerViewModel.setTextLengthLimit(this.inputView, titleMaxLength);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.searchInput, contentMaxLength);
            StickerViewModel.setTextLengthLimit(this.searchInput, contentMaxLength);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // That stops a loop in which the watcher writes the same text back into the field.
            TextViewBindingAdapter.setText(this.searchInput, content);
        }
        // the text watchers are attached only on the initial bind
        if ((0x200L & dirtyFlags) != 0) {
            // The before, on and after callbacks are null, so each text change only runs the
            // inverse listener, which copies the text to the item.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, null, null, null, mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.tipView, null, null, null, mCallback4);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // subtitleView shows the content edit hint, and mCallback2 writes edits back to that
            // same field.
            TextViewBindingAdapter.setText(this.subtitleView, contentTextEditHint);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // inputView shows the title, and mCallback3 keeps the field in step with edits.
            TextViewBindingAdapter.setText(this.inputView, title);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // tipView shows the title edit hint, and mCallback4 writes edits back to it.
            TextViewBindingAdapter.setText(this.tipView, titleTextEditHint);
        }
    }

}
