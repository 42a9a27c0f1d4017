/*
 * Declares the typed holder for the message_item_view layout: four text views passed in through
 * the constructor and a bindable MessageItemViewModel that subclasses set through setModel. Every
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and casts the result to this type. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.ui.viewmodel.message.MessageItemViewModel;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class MessageItemViewBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView contentView;

    @NonNull
    public final BaseTextView countView;

    @NonNull
    public final BaseTextView nameView;

    @NonNull
    public final BaseTextView timeView;

    /**
     * Returned by getModel and written through setModel, which subclasses implement.
     */
    @Bindable
    protected MessageItemViewModel model;

    protected MessageItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseTextView nameView, BaseTextView timeView, BaseTextView contentView, BaseTextView countView) {
        // _localFieldCount tells the superclass how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.countView = countView;
    }

    public abstract void setModel(@Nullable MessageItemViewModel model);

    @Nullable
    public MessageItemViewModel getModel() {
        return model;
    }

    @NonNull
    public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The overloads without a component route through the deprecated ones, which take the
        // component as an Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (MessageItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_item_view, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is inflated without a parent and is
        // left unattached.
        return (MessageItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_item_view, null,
                false, component);
    }

    public static MessageItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated; the cast assumes the view was inflated
        // from message_item_view.
        return (MessageItemViewBinding) ViewDataBinding.bind(component, view, R.layout.message_item_view);
    }
}
