/*
 * Holds typed references to the views of the activity_debug layout and offers static factories
 * that inflate or attach a binding for it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_debug and cast the result to this type. The class is
 * abstract, and its constructor only stores the views it is given, so a concrete subclass decides
 * which inflated view lands in each field.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class ActivityDebugBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    /**
     * First of fifteen RelativeLayout row containers, row1Panel through row15Panel; like every
     * view field here it is final and set once in the constructor.
     */
    @NonNull
    public final RelativeLayout row1Panel;

    @NonNull
    public final RelativeLayout row2Panel;

    @NonNull
    public final RelativeLayout row3Panel;

    @NonNull
    public final RelativeLayout row4Panel;

    @NonNull
    public final RelativeLayout row5Panel;

    @NonNull
    public final RelativeLayout row6Panel;

    @NonNull
    public final RelativeLayout row7Panel;

    @NonNull
    public final RelativeLayout row8Panel;

    @NonNull
    public final RelativeLayout row9Panel;

    @NonNull
    public final RelativeLayout row10Panel;

    @NonNull
    public final RelativeLayout row11Panel;

    @NonNull
    public final RelativeLayout row12Panel;

    @NonNull
    public final RelativeLayout row13Panel;

    @NonNull
    public final RelativeLayout row14Panel;

    @NonNull
    public final RelativeLayout row15Panel;

    /**
     * First of five TextView fields, valueText1 through valueText5, stored the same way as the row
     * panels.
     */
    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    /**
     * Declared as BaseTextView rather than TextView, so callers reach that class's API without a
     * cast.
     */
    @NonNull
    public final BaseTextView logText;

    /**
     * View arguments arrive in field order and are copied one to one, so a swapped argument of the
     * same type compiles but fills the wrong field; _localFieldCount goes to ViewDataBinding and
     * sizes the observable-field slots, none of which this class registers.
     */
    protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backgroundImage, RelativeLayout row1Panel, RelativeLayout row2Panel
            , RelativeLayout row3Panel, RelativeLayout row4Panel, RelativeLayout row5Panel
            , RelativeLayout row6Panel, RelativeLayout row7Panel, RelativeLayout row8Panel
            , RelativeLayout row9Panel, RelativeLayout row10Panel, RelativeLayout row11Panel
            , RelativeLayout row12Panel, RelativeLayout row13Panel, RelativeLayout row14Panel
            , RelativeLayout row15Panel, TextView valueText1, TextView valueText2, TextView valueText3
            , TextView valueText4, TextView valueText5, BaseTextView logText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.row1Panel = row1Panel;
        this.row2Panel = row2Panel;
        this.row3Panel = row3Panel;
        this.row4Panel = row4Panel;
        this.row5Panel = row5Panel;
        this.row6Panel = row6Panel;
        this.row7Panel = row7Panel;
        this.row8Panel = row8Panel;
        this.row9Panel = row9Panel;
        this.row10Panel = row10Panel;
        this.row11Panel = row11Panel;
        this.row12Panel = row12Panel;
        this.row13Panel = row13Panel;
        this.row14Panel = row14Panel;
        this.row15Panel = row15Panel;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.logText = logText;
    }

    /**
     * With a non-null root, LayoutInflater takes layout parameters from it, and attachToRoot true
     * also adds the inflated view to it.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false leave the returned root detached, so the caller must add
        // binding.getRoot() to a hierarchy itself.
        return ((ActivityDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_debug, null, false, component));
    }

    @Deprecated
    public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the same layout id is passed, which makes ViewDataBinding build a
        // binding of this type.
        return ((ActivityDebugBinding) ViewDataBinding.bind(component, view, R.layout.activity_debug));
    }
}
