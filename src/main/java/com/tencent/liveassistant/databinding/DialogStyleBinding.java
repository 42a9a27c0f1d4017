/*
 * Declares the typed view holder for R.layout.activity_dialog_style: a title, message and confirm
 * BaseTextView and the RelativeLayout root, each set once by the constructor. The static inflate
 * and bind overloads fill in the default DataBindingComponent and route to ViewDataBinding's
 * inflateInternal or bind. Those calls create the concrete subclass, which is then cast to this
 * type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class DialogStyleBinding extends ViewDataBinding {
    @NonNull
    public final BaseTextView confirmText;
    @NonNull
    public final RelativeLayout dialogRoot;
    @NonNull
    public final BaseTextView messageText;
    @NonNull
    public final BaseTextView titleText;

    /**
     * Views arrive as title, message, confirm, then root. _localFieldCount goes to ViewDataBinding
     * as its count of observed fields.
     */
    protected DialogStyleBinding(Object _bindingComponent, View view, int _localFieldCount, BaseTextView titleText, BaseTextView messageText, BaseTextView confirmText, RelativeLayout dialogRoot) {
        super(_bindingComponent, view, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.dialogRoot = dialogRoot;
    }

    /**
     * When attachToParent is true, the inflated view is added to viewGroup.
     */
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static DialogStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (DialogStyleBinding) ViewDataBinding.bind(component, view, R.layout.activity_dialog_style);
    }

    @Deprecated
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DialogStyleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_dialog_style, viewGroup, attachToParent, component);
    }

    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes no parent and attachToParent false, so the new view comes back detached. Its root
        // layout params are not resolved against any container.
        return (DialogStyleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_dialog_style, null, false, component);
    }
}
