/*
 * Keeps the views of a multi-tab panel layout in step with the fields of an LMMultiViewModel, and
 * sends clicks and user edits back to that model. A change to a model field sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the fields they cover, and applies visibility, text, drawables and heights to the views.
 * Two inverse listeners copy the checkbox state and the edit text back into the model. Eight click
 * listeners all forward to model.click with the clicked view.
 */
package com.tencent.liveassistant.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.binding.BindingAdaptersKt;
import com.tencent.liveassistant.binding.lianmai.LMMultiViewModel;

/**
 * The constructor maps views, wires the click listeners and schedules a full bind. Setting the
 * model, or any observed field changing, marks dirty bits and queues executeBindings. The class is
 * the ClickHandler for its own ClickListener instances, so each view click comes back into onClick
 * tagged with the id its listener was built with.
 */
public class LiveMultiPanelBinding extends MultiPanelBinding implements com.tencent.liveassistant.generated.callback.ClickListener.ClickHandler {

    /**
     * Passed to mapBindings; being null, no included sub-layouts are bound for this layout.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id rather than
     * bound to an expression.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings; it is held here rather
     * than passed to the superclass.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Each click listener below is created in the constructor with this binding and a distinct
     * source id from 1 to 8, and is attached only during the full bind pass.
     */
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener2;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener1;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener8;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener7;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener6;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener5;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener4;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener3;
    /**
     * Inverse side of the two-way binding on optionOne: reads the checkbox state and writes it
     * into model.multiSelected. That write notifies the field, which sets bit 0x100 and later runs
     * setChecked with the same value. It does nothing when the model or its field is null.
     */
    private InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.multiSelected
            boolean multiSelectedJavaLangObjectNull = optionOne.isChecked();
            // model
            LMMultiViewModel model = mModel;
            // model.multiSelected
            ObservableField<Boolean> modelMultiSelected = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMultiSelected = model.getMultiSelected();

                // A null field drops the user's change instead of throwing.
                if (modelMultiSelected != null) {
                    modelMultiSelected.set(multiSelectedJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Inverse side of the two-way binding on inputEdit: reads the current text and stores it in
     * model.editText. That triggers onChangeEditText (bit 0x1) and a later setText with the stored
     * value. A null model or field drops the edit.
     */
    private InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputEdit.getText()
            java.lang.String inputEditGetTextJavaLangObjectNull = TextViewBindingAdapter.getTextString(inputEdit);
            // model
            LMMultiViewModel model = mModel;
            // model.editText
            ObservableField<java.lang.String> modelEditText = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEditText = model.getEditText();

                if (modelEditText != null) {
                    modelEditText.set(inputEditGetTextJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 each mark one observed model field as changed, 0x400 marks a new model,
     * and 0x800 marks a full rebind. It starts with all bits set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludedLayouts = null;

        // These views are found by id only. Their slots (22 to 38) lie after slots 0 to 21, which
        // are used by views that take part in bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lm_panel_layout_main, 22);
        sViewsWithIds.put(R.id.lm_panel_layout_header, 23);
        sViewsWithIds.put(R.id.lm_friend_tab, 24);
        sViewsWithIds.put(R.id.lm_friend_tab2, 25);
        sViewsWithIds.put(R.id.friend_invite_list1, 26);
        sViewsWithIds.put(R.id.friend_invite_list2, 27);
        sViewsWithIds.put(R.id.friend_list_empty_view2, 28);
        sViewsWithIds.put(R.id.connect_list, 29);
        sViewsWithIds.put(R.id.lm_multi_invite_text, 30);
        sViewsWithIds.put(R.id.friend_search_list, 31);
        sViewsWithIds.put(R.id.lm_setting_accept, 32);
        sViewsWithIds.put(R.id.lm_setting_accept_sub1, 33);
        sViewsWithIds.put(R.id.lm_setting_accept_sub2, 34);
        sViewsWithIds.put(R.id.layout_avg, 35);
        sViewsWithIds.put(R.id.lm_setting_layout1, 36);
        sViewsWithIds.put(R.id.layout_attention, 37);
        sViewsWithIds.put(R.id.lm_setting_layout2, 38);
    }

    public LiveMultiPanelBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 39 is the size of the bindings array, covering every slot index from 0 to 38 used in the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludedLayouts, sViewsWithIds));
    }
    private LiveMultiPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the superclass how many observable fields this binding can register. It
        // matches the local field ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
                , (android.widget.RelativeLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[35]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RadioGroup) bindings[24]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[30]
                , (android.widget.Button) bindings[11]
                , (android.view.View) bindings[1]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.EditText) bindings[20]
                , (android.widget.ImageView) bindings[6]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[32]
                , (android.widget.CheckBox) bindings[33]
                , (android.widget.CheckBox) bindings[34]
                , (android.widget.CheckBox) bindings[36]
                , (android.widget.CheckBox) bindings[38]
                , (android.widget.LinearLayout) bindings[21]
                , (android.view.View) bindings[10]
                , (com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx) bindings[14]
                , (com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx) bindings[15]
                );
        // Resets each bound view's tag to null once the view has been mapped into its slot.
        this.mainLayout.setTag(null);
        this.topLayout.setTag(null);
        this.titleText.setTag(null);
        this.fifthList.setTag(null);
        this.iconImage.setTag(null);
        this.optionOne.setTag(null);
        this.actionLayout.setTag(null);
        this.submitButton.setTag(null);
        this.divider.setTag(null);
        this.previewImage.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.countText.setTag(null);
        this.arrowImage.setTag(null);
        this.switchLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.toggleImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomDivider.setTag(null);
        // Assigned after super returns because the superclass constructor does not take the root
        // layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshListOne.setTag(null);
        this.refreshListTwo.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // listeners
        this.clickListener2 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 2);
        // The ids 1 to 8 given to these listeners are the sourceId values that onClick switches
        // on.
        this.clickListener1 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 1);
        this.clickListener8 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 8);
        this.clickListener7 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 7);
        this.clickListener6 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 6);
        this.clickListener5 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 5);
        this.clickListener4 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 4);
        this.clickListener3 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 3);
        // Replaces the all-set initial flags with 0x800, so the first executeBindings reads every
        // field and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings, including right after
        // construction.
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
            // Assignment rather than OR: any bits set before this call are dropped, which is
            // harmless because 0x800 is in every mask that executeBindings tests.
            mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings; the field reads and view updates happen there, not here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable was not set.
        if (14 == variableId) {
            setModel((LMMultiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable LMMultiViewModel Model) {
        // The model is stored before the dirty bit is set, so the next executeBindings sees the
        // new model and re-registers all of its fields.
        this.mModel = Model;
        synchronized(this) {
            // 0x400 is part of every field mask in executeBindings, so a new model re-reads each
            // field.
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the field was registered under in updateRegistration (0 to 9).
        // Each case marks the matching dirty bit; unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHintText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTabCount((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCountValue((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeHeaderChecked((ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSubtitleText((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSingleHeaderVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSwitchEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMultiSelected((ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVisibleFlag((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that ObservableField.set sends, marks bit 0x1 and
     * returns true so a rebind is requested; other ids are ignored.
     */
    private boolean onChangeEditText(ObservableField<java.lang.String> EditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which leads to countText being refreshed from hintText.
     */
    private boolean onChangeHintText(ObservableField<java.lang.String> HintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which re-evaluates every visibility that depends on tabCount.
     */
    private boolean onChangeTabCount(ObservableField<java.lang.Integer> TabCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which refreshes the visibility of the two pull-to-refresh lists.
     */
    private boolean onChangeCountValue(ObservableField<java.lang.Integer> CountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10. Because 0xd50 includes it, multiSelected is re-read, which then decides
     * whether headerChecked is read at all.
     */
    private boolean onChangeHeaderChecked(ObservableField<java.lang.Boolean> HeaderChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which refreshes the submitButton text.
     */
    private boolean onChangeSubtitleText(ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which also falls in 0xd50 and so feeds the titleText visibility when
     * multiSelected is false.
     */
    private boolean onChangeSingleHeaderVisible(ObservableField<java.lang.Boolean> SingleHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80, which re-picks the previewImage drawable.
     */
    private boolean onChangeSwitchEnabled(ObservableField<java.lang.Boolean> SwitchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100, which re-applies optionOne's checked state and the titleText visibility.
     */
    private boolean onChangeMultiSelected(ObservableField<java.lang.Boolean> MultiSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200, which refreshes fifthList visibility and the bottomDivider height.
     */
    private boolean onChangeVisibleFlag(ObservableField<java.lang.Boolean> VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so a field change that arrives while
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String editTextGet = null;
        java.lang.String hintTextGet = null;
        java.lang.String subtitleTextGet = null;
        boolean tabCountIsZero = false;
        boolean tabCountIsOne = false;
        boolean tabCountIsThree = false;
        int tabCountZeroVisibility = 0;
        int tabCountOneVisibility = 0;
        int tabCountOneInvisible = 0;
        int tabCountTwoVisibility = 0;
        int tabCountThreeVisibility = 0;
        int countValueZeroVisibility = 0;
        int countValueOneVisibility = 0;
        Drawable previewImageDrawable = null;
        boolean multiSelected = false;
        int fifthListVisibility = 0;
        float bottomDividerHeight = 0f;
        int headerCheckedVisibility = 0;
        int singleHeaderVisibility = 0;
        boolean tabCountIsZeroOrThree = false;
        int toggleImageVisibility = 0;

        // Read once so every block in this pass works against the same model even if setModel runs
        // concurrently.
        LMMultiViewModel model = mModel;

        // 0xfff covers all twelve low bits: the ten field bits plus new-model and full-rebind.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0xc01 is full rebind (0x800), new model (0x400) or editText changed (0x1). The same
            // pattern, 0xc00 plus one field bit, gates each block below.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<java.lang.String> modelEditText = null;
                    if (model != null) {
                        // read model.editText
                        modelEditText = model.getEditText();
                    }
                    // Moves the change listener for slot 0 onto the current field object, or stops
                    // listening when it is null, so later edits to that field set bit 0x1.
                    updateRegistration(0, modelEditText);

                    if (modelEditText != null) {
                        // read model.editText.get()
                        editTextGet = modelEditText.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<java.lang.String> modelHintText = null;
                    if (model != null) {
                        // read model.hintText
                        modelHintText = model.getHintText();
                    }
                    updateRegistration(1, modelHintText);

                    if (modelHintText != null) {
                        // read model.hintText.get()
                        hintTextGet = modelHintText.get();
                    }
            }
            // tabCount selects which group of views is shown. A null model or null value unboxes
            // to 0 and is treated like a count of 0.
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<java.lang.Integer> modelTabCount = null;
                    if (model != null) {
                        // read model.tabCount
                        modelTabCount = model.getTabCount();
                    }
                    updateRegistration(2, modelTabCount);

                    // read model.tabCount.get()
                    int tabCount = ViewDataBinding.safeUnbox(modelTabCount != null ? modelTabCount.get() : null);
                    // Exactly one of these four flags is true for counts 0 to 3; any other count
                    // leaves all four false.
                    tabCountIsOne = tabCount == 1;
                    boolean tabCountIsTwo = tabCount == 2;
                    tabCountIsThree = tabCount == 3;
                    tabCountIsZero = tabCount == 0;
                if((dirtyFlags & 0xc04L) != 0) {
                    if(tabCountIsOne) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(tabCountIsTwo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(tabCountIsThree) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(tabCountIsZero) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // For tabCount 1, switchLayout is VISIBLE and the other single-count groups
                    // are GONE. For a count of 5, all four visibilities are GONE.
                    tabCountOneVisibility = tabCountIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                    // Inverted and uses INVISIBLE, so for tabCount 1 bottomDivider is hidden but
                    // still takes up layout space; for any other count it is visible.
                    tabCountOneInvisible = tabCountIsOne ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    tabCountTwoVisibility = tabCountIsTwo ? android.view.View.VISIBLE : android.view.View.GONE;
                    tabCountThreeVisibility = tabCountIsThree ? android.view.View.VISIBLE : android.view.View.GONE;
                    tabCountZeroVisibility = tabCountIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // countValue chooses between the two pull-to-refresh lists; null unboxes to 0.
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableField<java.lang.Integer> modelCountValue = null;
                    if (model != null) {
                        // read model.countValue
                        modelCountValue = model.getCountValue();
                    }
                    updateRegistration(3, modelCountValue);

                    // read model.countValue.get()
                    int countValue = ViewDataBinding.safeUnbox(modelCountValue != null ? modelCountValue.get() : null);
                    boolean countValueIsOne = countValue == 1;
                    boolean countValueIsZero = countValue == 0;
                if((dirtyFlags & 0xc08L) != 0) {
                    if(countValueIsOne) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(countValueIsZero) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // Example: countValue 1 gives refreshListTwo VISIBLE and refreshListOne GONE,
                    // while a value of 2 hides both.
                    countValueOneVisibility = countValueIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                    countValueZeroVisibility = countValueIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // subtitleText stays null when the model or field is null, and that null is then set
            // as the submitButton text.
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableField<java.lang.String> modelSubtitleText = null;
                    if (model != null) {
                        // read model.subtitleText
                        modelSubtitleText = model.getSubtitleText();
                    }
                    updateRegistration(5, modelSubtitleText);

                    if (modelSubtitleText != null) {
                        // read model.subtitleText.get()
                        subtitleTextGet = modelSubtitleText.get();
                    }
            }
            // A null switchEnabled unboxes to false and selects the close drawable.
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<java.lang.Boolean> modelSwitchEnabled = null;
                    if (model != null) {
                        // read model.switchEnabled
                        modelSwitchEnabled = model.getSwitchEnabled();
                    }
                    updateRegistration(7, modelSwitchEnabled);

                    // read model.switchEnabled.get()
                    boolean switchEnabled = ViewDataBinding.safeUnbox(modelSwitchEnabled != null ? modelSwitchEnabled.get() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(switchEnabled) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // read model.switchEnabled.get() ? @drawable/live_pk_left_back : @drawable/live_camera_pk_panel_close
                    previewImageDrawable = ViewDataBinding.getDrawableFromResource(this.previewImage, switchEnabled ? R.drawable.live_pk_left_back : R.drawable.live_camera_pk_panel_close);
            }
            // 0xd50 is full rebind, new model, multiSelected (0x100), singleHeaderVisible (0x40)
            // or headerChecked (0x10). A change in either header field re-reads multiSelected
            // because that value decides which header field applies.
            if ((dirtyFlags & 0xd50L) != 0) {
                    ObservableField<java.lang.Boolean> modelMultiSelected = null;
                    if (model != null) {
                        // read model.multiSelected
                        modelMultiSelected = model.getMultiSelected();
                    }
                    updateRegistration(8, modelMultiSelected);

                    // read model.multiSelected.get()
                    multiSelected = ViewDataBinding.safeUnbox(modelMultiSelected != null ? modelMultiSelected.get() : null);
                // These two bits in the local copy are what later selects the headerChecked or the
                // singleHeaderVisible block.
                if((dirtyFlags & 0xd50L) != 0) {
                    if(multiSelected) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // 0xe00 is full rebind, new model or visibleFlag (0x200); a null visibleFlag counts as
            // false.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableField<java.lang.Boolean> modelVisibleFlag = null;
                    if (model != null) {
                        // read model.visibleFlag
                        modelVisibleFlag = model.getVisibleFlag();
                    }
                    updateRegistration(9, modelVisibleFlag);

                    // read model.visibleFlag.get()
                    boolean visibleFlag = ViewDataBinding.safeUnbox(modelVisibleFlag != null ? modelVisibleFlag.get() : null);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(visibleFlag) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                    // visibleFlag true shows fifthList and chooses the selected-line height
                    // dimension for bottomDivider; false hides the list and chooses the other
                    // dimension.
                    fifthListVisibility = visibleFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read model.visibleFlag.get() ? @dimen/lm_multi_panel_selected_line_height : @dimen/lm_multi_panel_selected_line_none
                    bottomDividerHeight = visibleFlag
                            ? this.bottomDivider.getResources().getDimension(R.dimen.lm_multi_panel_selected_line_height)
                            : this.bottomDivider.getResources().getDimension(R.dimen.lm_multi_panel_selected_line_none);
            }
        }
        // the title visibility comes from headerChecked when multi-selected, otherwise from singleHeaderVisible
        if ((dirtyFlags & 0x800000000L) != 0) {
                    // Runs only in a pass where multiSelected was read as true, so headerChecked
                    // is read and registered only while multi-selection is on.
                    ObservableField<java.lang.Boolean> modelHeaderChecked = null;
                    if (model != null) {
                        // read model.headerChecked
                        modelHeaderChecked = model.getHeaderChecked();
                    }
                    // Registering here, and not in the other branch, means a headerChecked change
                    // wakes the binding only once this branch has run.
                    updateRegistration(4, modelHeaderChecked);

                    // read model.headerChecked.get()
                    boolean headerChecked = ViewDataBinding.safeUnbox(modelHeaderChecked != null ? modelHeaderChecked.get() : null);
                if((dirtyFlags & 0x800000000L) != 0) {
                    if(headerChecked) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // A null headerChecked unboxes to false, which makes titleText GONE.
                    headerCheckedVisibility = headerChecked ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
                    // The multiSelected-false branch: singleHeaderVisible is read and registered
                    // only when 0x400000000 was set above.
                    ObservableField<java.lang.Boolean> modelSingleHeaderVisible = null;
                    if (model != null) {
                        // read model.singleHeaderVisible
                        modelSingleHeaderVisible = model.getSingleHeaderVisible();
                    }
                    // Registered under slot 6, which onFieldChange maps back to bit 0x40.
                    updateRegistration(6, modelSingleHeaderVisible);

                    // read model.singleHeaderVisible.get()
                    boolean singleHeaderVisible = ViewDataBinding.safeUnbox(modelSingleHeaderVisible != null ? modelSingleHeaderVisible.get() : null);
                if((dirtyFlags & 0x400000000L) != 0) {
                    if(singleHeaderVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    singleHeaderVisibility = singleHeaderVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Computed after the tabCount block so it uses this pass's flags; counts 0 and 3 share the
        // case handled here.
        if ((dirtyFlags & 0xc04L) != 0) {
                    tabCountIsZeroOrThree = tabCountIsZero || tabCountIsThree;
                if((dirtyFlags & 0xc04L) != 0) {
                    if(tabCountIsZeroOrThree) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // Example: multiSelected true with headerChecked false gives GONE. When the 0xd50 bits are
        // clear the value 0 is not used, because titleText is updated only under the same mask.
        int titleTextVisibility = ((dirtyFlags & 0xd50L) != 0) ? (multiSelected ? headerCheckedVisibility : singleHeaderVisibility) : 0;
        if ((dirtyFlags & 0xc04L) != 0) {
                    // True for counts 0, 1 and 3, so toggleImage is hidden only when the count is
                    // 2 or outside 0 to 3.
                    boolean tabCountIsOneZeroOrThree = tabCountIsZeroOrThree || tabCountIsOne;
                if((dirtyFlags & 0xc04L) != 0) {
                    if(tabCountIsOneZeroOrThree) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                    toggleImageVisibility = tabCountIsOneZeroOrThree ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {
            // Trace for tabCount 3: mainLayout, iconImage, actionLayout, valueText and toggleImage
            // are VISIBLE; topLayout, submitButton, arrowImage, nameText, switchLayout and
            // bottomLayout are GONE; bottomDivider is VISIBLE.
            this.mainLayout.setVisibility(tabCountThreeVisibility);
            this.topLayout.setVisibility(tabCountZeroVisibility);
            this.iconImage.setVisibility(tabCountThreeVisibility);
            this.actionLayout.setVisibility(tabCountThreeVisibility);
            this.submitButton.setVisibility(tabCountZeroVisibility);
            this.nameText.setVisibility(tabCountTwoVisibility);
            this.valueText.setVisibility(tabCountThreeVisibility);
            this.arrowImage.setVisibility(tabCountZeroVisibility);
            this.switchLayout.setVisibility(tabCountOneVisibility);
            this.toggleImage.setVisibility(toggleImageVisibility);
            this.bottomLayout.setVisibility(tabCountTwoVisibility);
            // bottomDivider gets its visibility from tabCount here and its height from visibleFlag
            // below, so both masks affect it.
            this.bottomDivider.setVisibility(tabCountOneInvisible);
        }
        // Applied only when the multiSelected or header bits were dirty, which is also when
        // titleTextVisibility was computed.
        if ((dirtyFlags & 0xd50L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.fifthList.setVisibility(fifthListVisibility);
            // Applies the height dimension chosen from visibleFlag through the project's
            // BindingAdaptersKt.setLayoutHeight adapter.
            BindingAdaptersKt.setLayoutHeight(this.bottomDivider, bottomDividerHeight);
        }
        // Listeners are attached only on a full rebind (0x800), which invalidateAll sets in the
        // constructor. Setting a new model does not re-attach them, because they read mModel when
        // they fire.
        if ((dirtyFlags & 0x800L) != 0) {
            this.iconImage.setOnClickListener(this.clickListener5);
            // Attaches only the inverse listener, so each user toggle of optionOne writes back
            // into multiSelected.
            CompoundButtonBindingAdapter.setListeners(this.optionOne, null, this.switchCheckedListener);
            this.actionLayout.setOnClickListener(this.clickListener8);
            this.submitButton.setOnClickListener(this.clickListener7);
            this.divider.setOnClickListener(this.clickListener1);
            this.previewImage.setOnClickListener(this.clickListener2);
            this.nameText.setOnClickListener(this.clickListener6);
            this.arrowImage.setOnClickListener(this.clickListener3);
            // Only the after-change slot is filled, so textChangedListener runs after every edit
            // to inputEdit.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.textChangedListener);
            this.toggleImage.setOnClickListener(this.clickListener4);
        }
        // 0xd00 is narrower than 0xd50, so a change in only a header field leaves the checkbox
        // untouched.
        if ((dirtyFlags & 0xd00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionOne, multiSelected);
        }
        // Text changes go through TextViewBindingAdapter rather than calling the view's setter
        // directly.
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, subtitleTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // previewImageDrawable was picked from switchEnabled in the same pass, so it is never
            // stale when this runs.
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewImageDrawable);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // hintText is shown as the countText text.
            TextViewBindingAdapter.setText(this.countText, hintTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Writes the model text into inputEdit; together with textChangedListener this keeps
            // both sides in step.
            TextViewBindingAdapter.setText(this.inputEdit, editTextGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // These two visibilities come from countValue and were computed in this pass.
            this.refreshListOne.setVisibility(countValueZeroVisibility);
            this.refreshListTwo.setVisibility(countValueOneVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // sourceId is the id each ClickListener was built with: 1 divider, 2 previewImage, 3
        // arrowImage, 4 toggleImage, 5 iconImage, 6 nameText, 7 submitButton, 8 actionLayout.
        // Every case calls model.click with the clicked view, so the model can tell them apart
        // only by that view. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // mModel is read at click time, so clicks reach whichever model is current. With
                // no model set, clicks are silently ignored.
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 2: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 3: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 4: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 5: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 6: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 7: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
            case 8: {
                LMMultiViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.click(callbackArg0);
                }
                break;
            }
        }
    }
}
