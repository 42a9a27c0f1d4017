/*
 * Gives typed access to the eight views of the live_more_panel layout: a RecyclerView plus text,
 * divider, layout and icon views. They are held as final public fields, set once by the protected
 * constructor. The static inflate and bind methods come in pairs. The short forms add
 * DataBindingUtil's default component and defer to the deprecated forms, which call
 * ViewDataBinding's inflateInternal or bind with live_more_panel and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;

public abstract class LiveMorePanelBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView panelList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View bottomDivider;

    /**
     * Fields are assigned in parameter order. divider and bottomDivider are both plain View, so
     * swapping their arguments would compile and exchange them without any error.
     */
    protected LiveMorePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView panelList, TextView titleText, View divider
        , RelativeLayout layoutTop, RelativeLayout layoutBottom, ImageView closeIcon
        , TextView hintText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelList = panelList;
        this.titleText = titleText;
        this.divider = divider;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.bottomDivider = bottomDivider;
    }


    @NonNull
    public static LiveMorePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true; otherwise a non-null root
        // only shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveMorePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveMorePanelBinding bind(@NonNull View view) {
        // The view must be the root of a live_more_panel inflation for the cast in the deprecated
        // bind to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveMorePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LiveMorePanelBinding)inflateInternal(inflater, R.layout.live_more_panel, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LiveMorePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false returns a detached root that the caller must add to a parent.
        return (LiveMorePanelBinding)inflateInternal(inflater, R.layout.live_more_panel, null, false, bindingComponent);
    }

    @Deprecated
    public static LiveMorePanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LiveMorePanelBinding)bind(bindingComponent, view, R.layout.live_more_panel);
    }
}
