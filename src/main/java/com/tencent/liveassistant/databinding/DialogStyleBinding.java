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

/**
 * Binding for the dialog layout with title, message and confirm texts and a root panel. It
 * declares no bindable variable.
 */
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
     * Parameters are title, message, confirm, then root. A subclass must pass them in this order.
     */
    protected DialogStyleBinding(Object obj, View view, int i2, BaseTextView baseTextView, BaseTextView baseTextView2, BaseTextView baseTextView3, RelativeLayout relativeLayout) {
        super(obj, view, i2);
        this.titleText = baseTextView;
        this.messageText = baseTextView2;
        this.confirmText = baseTextView3;
        this.dialogRoot = relativeLayout;
    }

    /**
     * z is attachToParent. When true, the inflated view is added to viewGroup.
     */
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static DialogStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStyleBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from activity_dialog_style.
        return (DialogStyleBinding) ViewDataBinding.bind(obj, view, R.layout.activity_dialog_style);
    }

    @Deprecated
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogStyleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_dialog_style, viewGroup, z, obj);
    }

    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view stays detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogStyleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_dialog_style, null, false, obj);
    }
}
