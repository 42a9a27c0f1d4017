/*
 * Abstract base binding for the live_lm_multi_panel layout: it holds one final public reference
 * per exposed view and a bindable LMMultiViewModel that concrete subclasses receive through
 * setModel. Instances come from the static inflate and bind helpers, which either inflate the
 * layout resource or wrap an existing view and let ViewDataBinding create the concrete subclass.
 * The non-deprecated helpers fill in DataBindingUtil's default component and forward to the
 * deprecated ones. The protected constructor only records views the subclass has already located,
 * in the fixed order of its parameters.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.binding.lianmai.LMMultiViewModel;
import com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx;

public abstract class MultiPanelBinding extends ViewDataBinding {
    /**
     * Null until a model is supplied; protected so the subclass's setModel can assign it.
     */
    @Bindable
    protected LMMultiViewModel mModel;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final RecyclerView thirdList;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView fourthList;
    @NonNull
    public final RecyclerView fifthList;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RelativeLayout switchLayout;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView toggleImage;
    @NonNull
    public final SwitchButton switchToggle;
    @NonNull
    public final CheckBox checkOne;
    @NonNull
    public final CheckBox checkTwo;
    @NonNull
    public final CheckBox checkThree;
    @NonNull
    public final CheckBox checkFour;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final PullToRefreshEx refreshListOne;
    @NonNull
    public final PullToRefreshEx refreshListTwo;

    /**
     * Parameter order is a contract with the subclass because arguments are assigned by position.
     * Two views of the same type given in the wrong order, such as firstList and secondList, would
     * be stored silently in each other's fields.
     */
    protected MultiPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout mainLayout, RecyclerView firstList, RecyclerView secondList,
            RecyclerView thirdList, RelativeLayout topLayout, TextView titleText,
            TextView subtitleText, RecyclerView fourthList, RecyclerView fifthList, View dividerTop,
            View dividerBottom, ImageView iconImage, RadioGroup optionGroup, RadioButton optionOne,
            RadioButton optionTwo, RelativeLayout actionLayout, TextView hintText,
            Button submitButton, View divider, RelativeLayout footerLayout,
            RelativeLayout contentLayout, ImageView previewImage, TextView nameText,
            TextView valueText, TextView countText, ImageView arrowImage,
            RelativeLayout switchLayout, EditText inputEdit, ImageView toggleImage,
            SwitchButton switchToggle, CheckBox checkOne, CheckBox checkTwo, CheckBox checkThree,
            CheckBox checkFour, LinearLayout bottomLayout, View bottomDivider,
            PullToRefreshEx refreshListOne, PullToRefreshEx refreshListTwo) {
        // The superclass receives the count of observable local fields. The view fields are then
        // assigned one to one and, being final, never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.iconImage = iconImage;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.actionLayout = actionLayout;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.previewImage = previewImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.countText = countText;
        this.arrowImage = arrowImage;
        this.switchLayout = switchLayout;
        this.inputEdit = inputEdit;
        this.toggleImage = toggleImage;
        this.switchToggle = switchToggle;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.checkFour = checkFour;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.refreshListOne = refreshListOne;
        this.refreshListTwo = refreshListTwo;
    }

    /**
     * The concrete subclass decides how a new model is stored and bound. getModel returns whatever
     * mModel holds, so it reflects this call only if the subclass assigns that field.
     */
    public abstract void setModel(@Nullable LMMultiViewModel model);

    @Nullable
    public LMMultiViewModel getModel() {
        // Null before any model has been set.
        return mModel;
    }

    @NonNull
    public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null when none has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflater adds the inflated view to root; with a null
        // root, the layout's own layout parameters are not applied.
        return ViewDataBinding.<MultiPanelBinding>inflateInternal(inflater, R.layout.live_lm_multi_panel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.<MultiPanelBinding>inflateInternal(inflater, R.layout.live_lm_multi_panel, null, false, bindingComponent);
    }

    public static MultiPanelBinding bind(@NonNull View view) {
        // Wraps a view already inflated from live_lm_multi_panel instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultiPanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which concrete binding to create for the view; the
        // result is cast to this abstract type.
        return (MultiPanelBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.live_lm_multi_panel);
    }
}
