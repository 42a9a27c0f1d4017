/*
 * Gives typed access to the two views of the custom_dialog_pkcard layout, a TextView and a
 * RecyclerView. It also offers static factories that inflate that layout or bind a view already
 * inflated from it. Overloads without a component forward to the component-taking ones with
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;

public abstract class CustomDialogPkcardBinding extends ViewDataBinding {
    @NonNull
    public final TextView pkCardDesc;
    @NonNull
    public final RecyclerView pkCardList;
    protected CustomDialogPkcardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView pkCardDesc, RecyclerView pkCardList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pkCardDesc = pkCardDesc;
        this.pkCardList = pkCardList;
    }
    @NonNull
    public static CustomDialogPkcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomDialogPkcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomDialogPkcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal receives this layout's id, which is what makes the cast to this type
        // hold.
        return (CustomDialogPkcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_pkcard, root, attachToRoot, component);
    }
    @NonNull
    public static CustomDialogPkcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CustomDialogPkcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false: the tree comes back detached, and the caller adds it wherever
        // it is shown.
        return (CustomDialogPkcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_pkcard, null, false, component);
    }
    @Deprecated
    public static CustomDialogPkcardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view inflated from custom_dialog_pkcard; the layout id tells ViewDataBinding
        // which binding to build.
        return (CustomDialogPkcardBinding)ViewDataBinding.bind(component, view, R.layout.custom_dialog_pkcard);
    }
}
