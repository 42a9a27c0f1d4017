/*
 * Keeps the views of a panel layout in step with an LMMultiViewModel and sends user input back to
 * it. Each observable field of the model owns one bit in mDirtyFlags. A change to a field sets its
 * bit and requests a rebind; executeBindings later takes and clears the bits, recomputes only the
 * values whose masks those bits touch, and applies them to the views. Two further bits, one for a
 * new model and one for a full rebind, are part of every group's mask. Clicks on eight views reach
 * onClick through numbered ClickListener callbacks, and two inverse listeners write the switch
 * state and the search text back into the model.
 */
package com.tencent.liveassistant.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.generated.callback.ClickListener;
import com.tencent.liveassistant.binding.BindingAdaptersKt;
import com.tencent.liveassistant.binding.lianmai.LMMultiViewModel;

/**
 * Binds model fields to panel views held in fields of MultiPanelBinding, and serves as the
 * ClickHandler for its own numbered click callbacks.
 */
public class FriendPanelBinding extends MultiPanelBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to resolve.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to fixed slots 22 to 38 of the bindings
     * array, so mapBindings can place them by id; the lower slots hold views it finds through
     * their binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    /**
     * The layout's root view, taken from slot 0; it is kept in this class, while the other views
     * go to the superclass constructor.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final View.OnClickListener callback7;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback8;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback1;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback5;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback6;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback3;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback4;
    @androidx.annotation.Nullable
    private final View.OnClickListener callback2;

    /**
     * Resolves all 39 view slots from the inflated root in one pass, using sIncludes and
     * sViewsWithIds, and hands the array to the private constructor.
     */
    public FriendPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to a view type in the order the superclass constructor
     * takes them; a slot holding a view of another type fails here with a ClassCastException.
     */
    private FriendPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 sets how many observable fields this binding can listen to, matching local field
        // ids 0 to 9 used by updateRegistration and onFieldChange.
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
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the tags are free for other code.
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
        // The root is cast from slot 0 here because it is a field of this class, not of the
        // superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshListOne.setTag(null);
        this.refreshListTwo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        callback7 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 7);
        // Each callback carries the source id that onClick receives: 1 divider, 2 previewImage, 3
        // arrowImage, 4 toggleImage, 5 iconImage, 6 nameText, 7 submitButton, 8 actionLayout.
        callback8 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 8);
        callback1 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 1);
        callback5 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 5);
        callback6 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 6);
        callback3 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 3);
        callback4 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 4);
        callback2 = new com.tencent.liveassistant.generated.callback.ClickListener(this, 2);
        // Comes after the callbacks are assigned, so the first pass, which attaches them, sees
        // them set.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit. Every group mask in executeBindings includes 0x800, so this
     * one bit makes the next pass recompute every value and reattach all listeners. It assigns
     * rather than ORs, which replaces the all-ones start value before the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting; executeBindings clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 14, the model; any other id is ignored and reported as unset with
     * false. A non-null value that is not an LMMultiViewModel throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((LMMultiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the model sets bit 0x400, which every group mask includes, so the next pass
     * rereads each field from the new model and moves every listener registration to it. A null
     * model is allowed: each field read then yields null, and booleans and ints unbox to false and
     * 0.
     */
    @Override
    public void setModel(@androidx.annotation.Nullable LMMultiViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that property 14 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when an observed field fires. localFieldId is the slot given to updateRegistration,
     * and slot n always marks dirty bit 1 << n; for example, a title change arrives as slot 1 and
     * sets 0x2. Unknown slots return false and mark nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeField6((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeField7((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeField8((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeField9((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, which an ObservableField sends when its value is set, marks the field
     * dirty; any other id returns false and requests no rebind.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.String> fieldModelSearchNick, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> fieldModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Mode controls most view visibilities, so its bit 0x4 feeds the widest group of updates in
     * executeBindings.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.Integer> fieldModelMode, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeField3(androidx.databinding.ObservableField<java.lang.Integer> fieldModelTab, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x10 is also part of the tabCheck mask 0xd50, so a list1Empty change makes the next pass
     * reread tabCheck before deciding whether list1Empty is read at all.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.Boolean> fieldModelList1Empty, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeField5(androidx.databinding.ObservableField<java.lang.String> fieldModelStartText, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x40 is likewise part of mask 0xd50, so a list2Empty change rereads tabCheck first, and
     * list2Empty is read only if tabCheck is false.
     */
    private boolean onChangeField6(androidx.databinding.ObservableField<java.lang.Boolean> fieldModelList2Empty, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeField7(androidx.databinding.ObservableField<java.lang.Boolean> fieldModelShowBackIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x100 feeds both the titleText visibility, through mask 0xd50, and the checked state of
     * optionOne, through mask 0xd00.
     */
    private boolean onChangeField8(androidx.databinding.ObservableField<java.lang.Boolean> fieldModelTabCheck, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x200 drives the fifthList visibility and the top margin of bottomDivider.
     */
    private boolean onChangeField9(androidx.databinding.ObservableField<java.lang.Boolean> fieldModelShowSelectedList, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Each block first tests its group's mask, which is the field's own bit ORed with 0x400 for a
     * new model and 0x800 for a full rebind. Only then does it read the field, renew its listener
     * registration and compute the view values. The results are applied at the end under the same
     * masks, so views whose inputs did not change are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one model, even if setModel runs
        // meanwhile.
        LMMultiViewModel model = mModel;
        boolean modelModeIsOne;
        boolean modelModeIsThree;
        boolean modelModeIsZero;
        int modelModeTwoVisibility;
        java.lang.String modelStartTextGet;
        boolean modelTabCheckGet;
        int modelShowSelectedListVisibility;
        float bottomDividerMarginTop;
        int modelTabZeroVisibility;
        int modelTabOneVisibility;
        int modelModeOneVisibility;
        int modelModeOneHiddenVisibility;
        int modelModeThreeVisibility;
        java.lang.String modelSearchNickGet;
        int modelModeZeroVisibility;
        Drawable previewImageDrawable;
        java.lang.String modelTitleGet;

        // 0xfff covers bits 0 to 11. When none of them is set, every value takes its default and
        // none of the apply blocks below runs.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0xc01 is bit 0 for searchNick plus 0x400 and 0x800. For example, after setModel
            // only 0x400 is set; 0x400 & 0xc01 is nonzero, so searchNick is reread from the new
            // model.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelSearchNick = null;
                if (model != null) {
                    // read model.searchNick
                    modelSearchNick = model.getSearchNick();
                }
                // Slot 0 is re-registered even when the field is null, so a field left over from a
                // replaced model stops triggering rebinds.
                updateRegistration(0, modelSearchNick);

                // A null field and a null value both leave the search text null.
                if (modelSearchNick != null) {
                    // read model.searchNick.get()
                    modelSearchNickGet = modelSearchNick.get();
                } else {
                    modelSearchNickGet = null;
                }
            } else {
                modelSearchNickGet = null;
            }

            // Same pattern for title under 0xc02, renewing slot 1; a null field gives a null
            // title.
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(1, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                } else {
                    modelTitleGet = null;
                }
            } else {
                modelTitleGet = null;
            }

            // Mode is read once and turned into four equality tests. safeUnbox turns a null field
            // or value into 0, so a missing mode acts as mode 0.
            long modeDirtyFlags = dirtyFlags & 0xc04L;
            if (modeDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelMode = null;
                if (model != null) {
                    // read model.mode
                    modelMode = model.getMode();
                }
                updateRegistration(2, modelMode);

                // read ViewDataBinding.safeUnbox(model.mode.get())
                int modelModeGet = ViewDataBinding.safeUnbox(modelMode != null ? modelMode.get() : null);
                // Any value other than 0 to 3 makes all four tests false. For example, mode 5
                // hides every mode-dependent view except bottomDivider, which stays VISIBLE.
                modelModeIsOne = modelModeGet == 1;
                boolean modelModeIsTwo = modelModeGet == 2;
                modelModeIsThree = modelModeGet == 3;
                modelModeIsZero = modelModeGet == 0;

                    if(modeDirtyFlags != 0) {
                        if(modelModeIsOne) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }

                    if((dirtyFlags & 0xc04L) != 0) {
                        if(modelModeIsTwo) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    if((dirtyFlags & 0xc04L) != 0) {
                        if(modelModeIsThree) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                    if((dirtyFlags & 0xc04L) != 0) {
                        if(modelModeIsZero) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                // Mode 1 hides bottomDivider with INVISIBLE rather than GONE, so it keeps its
                // space in the layout; other modes show it.
                modelModeOneVisibility = modelModeIsOne ? View.VISIBLE : View.GONE;
                modelModeOneHiddenVisibility = modelModeIsOne ? View.INVISIBLE : View.VISIBLE;
                modelModeTwoVisibility = modelModeIsTwo ? View.VISIBLE : View.GONE;
                modelModeThreeVisibility = modelModeIsThree ? View.VISIBLE : View.GONE;
                modelModeZeroVisibility = modelModeIsZero ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view: the views they feed are updated only under
                // mask 0xc04, and that mask is clear whenever this branch runs.
                modelModeTwoVisibility = 0;
                modelModeIsZero = false;
                modelModeOneVisibility = 0;
                modelModeIsOne = false;
                modelModeIsThree = false;
                modelModeOneHiddenVisibility = 0;
                modelModeThreeVisibility = 0;
                modelModeZeroVisibility = 0;
            }

            // Tab 0 shows refreshListOne and tab 1 shows refreshListTwo. A null tab unboxes to 0
            // and shows refreshListOne, and any other value, such as 2, hides both.
            long tabDirtyFlags = dirtyFlags & 0xc08L;
            if (tabDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelTab = null;
                if (model != null) {
                    // read model.tab
                    modelTab = model.getTab();
                }
                updateRegistration(3, modelTab);

                // read ViewDataBinding.safeUnbox(model.tab.get())
                int modelTabGet = ViewDataBinding.safeUnbox(modelTab != null ? modelTab.get() : null);
                boolean modelTabIsOne = modelTabGet == 1;
                boolean modelTabIsZero = modelTabGet == 0;

                    if(tabDirtyFlags != 0) {
                        if(modelTabIsOne) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    if((dirtyFlags & 0xc08L) != 0) {
                        if(modelTabIsZero) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                modelTabOneVisibility = modelTabIsOne ? View.VISIBLE : View.GONE;
                modelTabZeroVisibility = modelTabIsZero ? View.VISIBLE : View.GONE;
            } else {
                modelTabZeroVisibility = 0;
                modelTabOneVisibility = 0;
            }

            // startText supplies the submitButton label, read under mask 0xc20 with slot 5
            // renewed; a null field gives null text.
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelStartText = null;
                if (model != null) {
                    // read model.startText
                    modelStartText = model.getStartText();
                }
                updateRegistration(5, modelStartText);

                if (modelStartText != null) {
                    // read model.startText.get()
                    modelStartTextGet = modelStartText.get();
                } else {
                    modelStartTextGet = null;
                }
            } else {
                modelStartTextGet = null;
            }

            // showBackIcon chooses the previewImage drawable: true gives live_pk_left_back, while
            // false or null gives live_camera_pk_panel_close.
            long backIconDirtyFlags = dirtyFlags & 0xc80L;
            if (backIconDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelShowBackIcon = null;
                if (model != null) {
                    // read model.showBackIcon
                    modelShowBackIcon = model.getShowBackIcon();
                }
                updateRegistration(7, modelShowBackIcon);

                // read ViewDataBinding.safeUnbox(model.showBackIcon.get())
                boolean modelShowBackIconGet = ViewDataBinding.safeUnbox(modelShowBackIcon != null ? modelShowBackIcon.get() : null);

                    if(backIconDirtyFlags != 0) {
                        if(modelShowBackIconGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                // The drawable is looked up through previewImage's resources each time this group
                // runs.
                previewImageDrawable = getDrawableFromResource(this.previewImage, modelShowBackIconGet ? R.drawable.live_pk_left_back : R.drawable.live_camera_pk_panel_close);
            } else {
                previewImageDrawable = null;
            }

            // Mask 0xd50 adds the list1Empty and list2Empty bits to the tabCheck bit, because
            // titleText visibility depends on all three. The branch bit set below picks which
            // empty flag is read afterwards: 0x800000000 when tabCheck is true, 0x400000000 when
            // it is false.
            long tabCheckDirtyFlags = dirtyFlags & 0xd50L;
            if (tabCheckDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelTabCheck = null;
                if (model != null) {
                    // read model.tabCheck
                    modelTabCheck = model.getTabCheck();
                }
                // Slot 8 is renewed whenever this group runs, including passes started only by a
                // list-empty change.
                updateRegistration(8, modelTabCheck);

                // read ViewDataBinding.safeUnbox(model.tabCheck.get())
                modelTabCheckGet = ViewDataBinding.safeUnbox(modelTabCheck != null ? modelTabCheck.get() : null);

                    if(tabCheckDirtyFlags != 0) {
                        if(modelTabCheckGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
            } else {
                modelTabCheckGet = false;
            }

            // showSelectedList sets both the fifthList visibility and the bottomDivider top
            // margin, so both come from a single read.
            long selectedListDirtyFlags = dirtyFlags & 0xe00L;
            if (selectedListDirtyFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelShowSelectedList = null;
                if (model != null) {
                    // read model.showSelectedList
                    modelShowSelectedList = model.getShowSelectedList();
                }
                updateRegistration(9, modelShowSelectedList);

                // read ViewDataBinding.safeUnbox(model.showSelectedList.get())
                boolean modelShowSelectedListGet = ViewDataBinding.safeUnbox(modelShowSelectedList != null ? modelShowSelectedList.get() : null);

                    if(selectedListDirtyFlags != 0) {
                        if(modelShowSelectedListGet) {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                modelShowSelectedListVisibility = modelShowSelectedListGet ? View.VISIBLE : View.GONE;
                // Both margins are resource dimensions in pixels, read from bottomDivider's
                // resources.
                bottomDividerMarginTop = modelShowSelectedListGet ? this.bottomDivider.getResources().getDimension(R.dimen.lm_multi_panel_selected_line_height) : this.bottomDivider.getResources().getDimension(R.dimen.lm_multi_panel_selected_line_none);
            } else {
                bottomDividerMarginTop = 0.0F;
                modelShowSelectedListVisibility = 0;
            }
        } else {
            // With no bit within 0xfff set, every apply block below is skipped, so these values
            // are assigned only to satisfy Java's definite-assignment rule.
            modelModeTwoVisibility = 0;
            bottomDividerMarginTop = 0.0F;
            modelShowSelectedListVisibility = 0;
            modelModeZeroVisibility = 0;
            modelTitleGet = null;
            modelModeIsZero = false;
            modelModeThreeVisibility = 0;
            modelModeOneHiddenVisibility = 0;
            modelStartTextGet = null;
            previewImageDrawable = null;
            modelTabCheckGet = false;
            modelModeOneVisibility = 0;
            modelTabOneVisibility = 0;
            modelTabZeroVisibility = 0;
            modelSearchNickGet = null;
            modelModeIsOne = false;
            modelModeIsThree = false;
        }

        // model.list1Empty is only read while model.tabCheck is true
        long list1EmptyDirtyFlags = dirtyFlags & 0x800000000L;
        // Only the tabCheck-true branch bit leads here, so slot 4 is renewed only in passes where
        // tabCheck read as true. For example, tabCheck true with list1Empty true gives VISIBLE,
        // and list1Empty null unboxes to false and gives GONE.
        int modelList1EmptyVisibility;
        if (list1EmptyDirtyFlags != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> modelList1Empty = null;
            if (model != null) {
                // read model.list1Empty
                modelList1Empty = model.getList1Empty();
            }
            updateRegistration(4, modelList1Empty);

            // read ViewDataBinding.safeUnbox(model.list1Empty.get())
            boolean modelList1EmptyGet = ViewDataBinding.safeUnbox(modelList1Empty != null ? modelList1Empty.get() : null);

                if(list1EmptyDirtyFlags != 0) {
                    if(modelList1EmptyGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            modelList1EmptyVisibility = modelList1EmptyGet ? View.VISIBLE : View.GONE;
        } else {
            modelList1EmptyVisibility = 0;
        }

        // model.list2Empty is only read while model.tabCheck is false
        long list2EmptyDirtyFlags = dirtyFlags & 0x400000000L;
        // Mirrors the list1Empty step for tabCheck false, reading list2Empty and renewing slot 6.
        int modelList2EmptyVisibility;
        if (list2EmptyDirtyFlags != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> modelList2Empty = null;
            if (model != null) {
                // read model.list2Empty
                modelList2Empty = model.getList2Empty();
            }
            updateRegistration(6, modelList2Empty);

            // read ViewDataBinding.safeUnbox(model.list2Empty.get())
            boolean modelList2EmptyGet = ViewDataBinding.safeUnbox(modelList2Empty != null ? modelList2Empty.get() : null);

                if(list2EmptyDirtyFlags != 0) {
                    if(modelList2EmptyGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            modelList2EmptyVisibility = modelList2EmptyGet ? View.VISIBLE : View.GONE;
        } else {
            modelList2EmptyVisibility = 0;
        }

        // Combines modes 0 and 3 so that the toggleImage test below needs only one more OR to
        // cover mode 1.
        boolean modelModeIsZeroOrThree;
        if ((dirtyFlags & 0xc04L) != 0) {
            modelModeIsZeroOrThree = modelModeIsThree || modelModeIsZero;
            if(modelModeIsZeroOrThree) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        } else {
            modelModeIsZeroOrThree = false;
        }

        // titleText follows the empty flag that matches the current tabCheck state. For example,
        // tabCheck false with list2Empty true gives VISIBLE, whatever list1Empty holds.
        int titleTextVisibility = (dirtyFlags & 0xd50L) != 0 ? (modelTabCheckGet ? modelList1EmptyVisibility : modelList2EmptyVisibility) : 0;

        int toggleImageVisibility;
        if ((dirtyFlags & 0xc04L) != 0) {
            // toggleImage shows for modes 0, 1 and 3 and hides for mode 2 and for any other value.
            boolean modelModeIsZeroOneOrThree = modelModeIsOne || modelModeIsZeroOrThree;
            if(modelModeIsZeroOneOrThree) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
            toggleImageVisibility = modelModeIsZeroOneOrThree ? View.VISIBLE : View.GONE;
        } else {
            toggleImageVisibility = 0;
        }

                // mainLayout, iconImage, actionLayout and valueText show only in mode 3;
                // topLayout, submitButton and arrowImage only in mode 0; nameText and bottomLayout
                // only in mode 2; and switchLayout only in mode 1.
                if((dirtyFlags & 0xc04L) != 0) {
                    this.mainLayout.setVisibility(modelModeThreeVisibility);
                    this.topLayout.setVisibility(modelModeZeroVisibility);
                    this.iconImage.setVisibility(modelModeThreeVisibility);
                    this.actionLayout.setVisibility(modelModeThreeVisibility);
                    this.submitButton.setVisibility(modelModeZeroVisibility);
                    this.nameText.setVisibility(modelModeTwoVisibility);
                    this.valueText.setVisibility(modelModeThreeVisibility);
                    this.arrowImage.setVisibility(modelModeZeroVisibility);
                    this.switchLayout.setVisibility(modelModeOneVisibility);
                    this.toggleImage.setVisibility(toggleImageVisibility);
                    this.bottomLayout.setVisibility(modelModeTwoVisibility);
                    this.bottomDivider.setVisibility(modelModeOneHiddenVisibility);
                }
                if((dirtyFlags & 0xd50L) != 0) {
                    this.titleText.setVisibility(titleTextVisibility);
                }
                // Runs under 0xe00, so the margin and the fifthList visibility change together on
                // a showSelectedList change, a new model or a full rebind.
                if((dirtyFlags & 0xe00L) != 0) {
                    this.fifthList.setVisibility(modelShowSelectedListVisibility);
                    // Receives the pixel value computed above from the resource dimensions.
                    BindingAdaptersKt.setMarginTop(this.bottomDivider, bottomDividerMarginTop);
                }
                // Listeners are attached only on a full rebind, which invalidateAll requests from
                // the constructor. A model change alone does not reattach them, but the callbacks
                // read mModel when they fire, so they still reach the current model.
                if((dirtyFlags & 0x800L) != 0) {
                    this.iconImage.setOnClickListener(callback5);
                    // Passing null as the first listener installs no separate checked listener;
                    // switchCheckedListener gets each checked change so it can be written back to
                    // tabCheck.
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.optionOne, null, switchCheckedListener);
                    this.actionLayout.setOnClickListener(callback8);
                    this.submitButton.setOnClickListener(callback7);
                    this.divider.setOnClickListener(callback1);
                    this.previewImage.setOnClickListener(callback2);
                    this.nameText.setOnClickListener(callback6);
                    this.arrowImage.setOnClickListener(callback3);
                    // Only the after-change slot is set, with textChangedListener, which copies
                    // each edit into searchNick.
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, textChangedListener);
                    this.toggleImage.setOnClickListener(callback4);
                }
                // Mask 0xd00 leaves out the list-empty bits, so a list1Empty or list2Empty change
                // does not reapply the switch state. The library adapter skips the call when the
                // state already matches, so a user toggle does not loop back through the inverse
                // listener.
                if((dirtyFlags & 0xd00L) != 0) {
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionOne, modelTabCheckGet);
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, modelStartTextGet);
                }
                if((dirtyFlags & 0xc80L) != 0) {
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewImageDrawable);
                }
                // The model's title is shown in countText.
                if((dirtyFlags & 0xc02L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, modelTitleGet);
                }
                // The adapter skips text that equals what inputEdit already shows, so an edit that
                // textChangedListener has just copied into searchNick is not written back again.
                if((dirtyFlags & 0xc01L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, modelSearchNickGet);
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    this.refreshListOne.setVisibility(modelTabZeroVisibility);
                    this.refreshListTwo.setVisibility(modelTabOneVisibility);
                }
    }
    // listener for optionOne
    private androidx.databinding.InverseBindingListener switchCheckedListener = new androidx.databinding.InverseBindingListener(){
        // Copies optionOne's checked state into model.tabCheck. If the model or its tabCheck field
        // is null, the view keeps its new state but the model is not updated. Setting the field
        // fires onChangeField8, which marks 0x100 and schedules a rebind that matches titleText to
        // the newly selected list's empty flag.
        @Override
        public void onChange(){
            // Inverse of model.tabCheck
            boolean tabCheckInverse = optionOne.isChecked();
            LMMultiViewModel model = mModel;
            // is model.tabCheck.set(tabCheckInverse)
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelTabCheck = model.getTabCheck();
                boolean modelTabCheckJavaLangObjectNull = (modelTabCheck) != (null);
                if (modelTabCheckJavaLangObjectNull) {
                    modelTabCheck.set(((tabCheckInverse)));
                }
            }
        }
    };
    // listener for inputEdit
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener(){
        // Copies inputEdit's current text into model.searchNick, and drops it when the model or
        // field is null. The set marks bit 0x1, and the next pass writes the same text back, which
        // the adapter ignores because it is unchanged.
        @Override
        public void onChange(){
            // Inverse of model.searchNick
            java.lang.String searchNickInverse = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            LMMultiViewModel model = mModel;
            // is model.searchNick.set(searchNickInverse)
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> modelSearchNick = model.getSearchNick();
                boolean modelSearchNickJavaLangObjectNull = (modelSearchNick) != (null);
                if (modelSearchNickJavaLangObjectNull) {
                    modelSearchNick.set(((searchNickInverse)));
                }
            }
        }
    };

    // every click callback forwards the clicked view to the model
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // All eight source ids take the same path, so the model has to tell the clicked view apart
        // from callbackArg. Clicks while no model is set do nothing, and an id outside 1 to 8
        // falls to default and is ignored.
        switch (sourceId) {
            case 1 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 2 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 3 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 4 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 5 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 6 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 7 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            case 8 :
                {
                    LMMultiViewModel model = mModel;
                    if (model != null) {
                        model.onClick(callbackArg);
                    }
                    break;
                }
            default :
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.searchNick
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.mode
        flag 3 (0x8L): model.tab
        flag 4 (0x10L): model.list1Empty
        flag 5 (0x20L): model.startText
        flag 6 (0x40L): model.list2Empty
        flag 7 (0x80L): model.showBackIcon
        flag 8 (0x100L): model.tabCheck
        flag 9 (0x200L): model.showSelectedList
        flag 10 (0x400L): model
        flag 11 (0x800L): full rebind, also installs the listeners
    flag mapping end*/
}
