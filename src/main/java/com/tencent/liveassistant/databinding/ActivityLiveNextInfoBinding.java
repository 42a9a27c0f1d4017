/*
 * Holds typed references to the views of the activity_live_next_info layout, plus static factories
 * that inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument forwards to its component-taking overload with DataBindingUtil's default
 * component. Those overloads pass R.layout.activity_live_next_info to ViewDataBinding, which
 * returns the binding for that layout. The view fields are set once in the constructor, so callers
 * read them directly after inflate or bind returns.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class ActivityLiveNextInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RelativeLayout containerDate;
    @NonNull
    public final RelativeLayout containerNextContent;
    @NonNull
    public final RelativeLayout containerNextMethod;
    @NonNull
    public final RelativeLayout containerNextOn;
    @NonNull
    public final RelativeLayout containerTimeEnd;
    @NonNull
    public final RelativeLayout containerTimeStart;
    @NonNull
    public final EditText nextContent;
    @NonNull
    public final BaseTextView nextContentHint;
    @NonNull
    public final CheckBox nextMethodOnce;
    @NonNull
    public final CheckBox nextMethodWeek;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout progressCover;
    @NonNull
    public final SwitchButton sbNextOn;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtTimeEnd;
    @NonNull
    public final TextView txtTimeStart;
    /**
     * Takes one view per field in this exact order. Several share a type (seven RelativeLayouts,
     * three TextViews, two CheckBoxes), so a swapped pair would still compile and would go
     * unnoticed.
     */
    protected ActivityLiveNextInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnSave, RelativeLayout containerDate, RelativeLayout containerNextContent,
            RelativeLayout containerNextMethod, RelativeLayout containerNextOn, RelativeLayout containerTimeEnd,
            RelativeLayout containerTimeStart, EditText nextContent, BaseTextView nextContentHint,
            CheckBox nextMethodOnce, CheckBox nextMethodWeek, ProgressBar progress, RelativeLayout progressCover,
            SwitchButton sbNextOn, TextView txtDate, TextView txtTimeEnd, TextView txtTimeStart) {
        // The base class receives the root and the number of observed local fields before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.containerDate = containerDate;
        this.containerNextContent = containerNextContent;
        this.containerNextMethod = containerNextMethod;
        this.containerNextOn = containerNextOn;
        this.containerTimeEnd = containerTimeEnd;
        this.containerTimeStart = containerTimeStart;
        this.nextContent = nextContent;
        this.nextContentHint = nextContentHint;
        this.nextMethodOnce = nextMethodOnce;
        this.nextMethodWeek = nextMethodWeek;
        this.progress = progress;
        this.progressCover = progressCover;
        this.sbNextOn = sbNextOn;
        this.txtDate = txtDate;
        this.txtTimeEnd = txtTimeEnd;
        this.txtTimeStart = txtTimeStart;
    }
    @NonNull
    public static ActivityLiveNextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot follows LayoutInflater rules, so when it is
        // true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveNextInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_live_next_info instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiveNextInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this layout's id, so the binding it
        // returns belongs to activity_live_next_info.
        return (ActivityLiveNextInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_next_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLiveNextInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLiveNextInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the tree comes back unattached, and per LayoutInflater the
        // root's XML layout params are not applied until the caller adds it to a parent.
        return (ActivityLiveNextInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_next_info, null, false, component);
    }
    @Deprecated
    public static ActivityLiveNextInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityLiveNextInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_next_info);
    }
}
