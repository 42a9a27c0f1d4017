/*
 * Declares two text-view fields for the live_lm_multi_menu layout, plus static methods that
 * inflate that layout or bind an existing tree. Each method ends in a ViewDataBinding call with
 * R.layout.live_lm_multi_menu, and the result is cast to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class MultiMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText share a type, so passing them in the wrong order compiles and
     * silently swaps which view each field names.
     */
    protected MultiMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static MultiMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // The short overloads pass DataBindingUtil.getDefaultComponent() as the binding component and delegate to
        // the deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing tree rather than inflating one; the lookup uses live_lm_multi_menu.
     */
    public static MultiMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultiMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return (MultiMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_multi_menu, null, false, bindingComponent);
    }

    @Deprecated
    public static MultiMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MultiMenuBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.live_lm_multi_menu);
    }

    @Deprecated
    @NonNull
    public static MultiMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the menu is added to root at once; with false, root only
        // provides layout params.
        return (MultiMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_multi_menu, root,
                attachToRoot, bindingComponent);
    }

}
