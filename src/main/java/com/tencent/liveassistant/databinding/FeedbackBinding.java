/*
 * Declares typed fields for the views of the activity_feedback layout (an image, four text views,
 * an edit field and a spinner), plus static methods that inflate that layout or wrap an existing
 * tree. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_feedback. The result is cast to this abstract type, so the instance returned
 * is the concrete binding the library maps to that layout.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Spinner typeSpinner;

    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatarImage, TextView titleText, EditText contentEdit, TextView labelText, TextView hintText, TextView countText, Spinner typeSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentEdit = contentEdit;
        this.labelText = labelText;
        this.hintText = hintText;
        this.countText = countText;
        this.typeSpinner = typeSpinner;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // The short overloads supply DataBindingUtil.getDefaultComponent() as the binding component and delegate to
        // the deprecated forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reads a binding from a view tree that already exists instead of inflating one, looked up
     * against activity_feedback.
     */
    public static FeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and a false attach give a detached root whose layout params are not
        // applied until the caller adds it to a parent.
        return (FeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, bindingComponent);
    }

    @Deprecated
    public static FeedbackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FeedbackBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_feedback);
    }

    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, a non-null root only supplies layout params, and the caller
        // still adds the returned root itself.
        return (FeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root,
                attachToRoot, bindingComponent);
    }

}
