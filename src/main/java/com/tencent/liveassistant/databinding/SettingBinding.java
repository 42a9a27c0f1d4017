/*
 * Holds typed references to the views of the activity_setting layout, set once through a protected
 * constructor. Static inflate and bind methods go through ViewDataBinding with that layout id. The
 * short overloads add DataBindingUtil's default component and pass it to deprecated overloads that
 * take it as a plain Object. The class declares no variables or binding logic and is abstract, so
 * a concrete subclass must supply ViewDataBinding's abstract methods.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.reddot.RedDotView;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout rowOne;
    @NonNull
    public final RelativeLayout rowTwo;
    @NonNull
    public final RelativeLayout rowThree;
    @NonNull
    public final RelativeLayout rowFour;
    @NonNull
    public final RelativeLayout rowFive;
    @NonNull
    public final RelativeLayout rowSix;
    @NonNull
    public final RelativeLayout rowSeven;
    @NonNull
    public final RelativeLayout rowEight;
    @NonNull
    public final RelativeLayout rowNine;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout rowTen;
    @NonNull
    public final SwitchButton switchFirst;
    @NonNull
    public final RedDotView redDot;
    @NonNull
    public final SwitchButton switchSecond;

    /**
     * Parameters come in this order: iconView, rows one to nine, arrowIcon, rowTen, then
     * switchFirst, redDot and switchSecond. Each is stored as given, so a subclass that passes
     * them in another order puts views under the wrong names without any error.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven, RelativeLayout rowEight, RelativeLayout rowNine, ImageView arrowIcon, RelativeLayout rowTen, SwitchButton switchFirst, RedDotView redDot, SwitchButton switchSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.arrowIcon = arrowIcon;
        this.rowTen = rowTen;
        this.switchFirst = switchFirst;
        this.redDot = redDot;
        this.switchSecond = switchSecond;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToRoot false, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Differs from the one-argument inflate only in root and attachToRoot, which that overload
        // sets to null and false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    @Deprecated
    public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree inflated from activity_setting rather than inflating a new
        // one, and returns it as this type.
        return (SettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
    }
}
