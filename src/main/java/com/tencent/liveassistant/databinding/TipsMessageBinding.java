/*
 * Abstract base binding for the main_tips_message layout, which has no model variable. It stores
 * eight view references, including up and down arrow images and a close control that is a
 * RelativeLayout rather than a button. It offers inflate and bind entry points that forward to
 * ViewDataBinding with this layout id.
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

public abstract class TipsMessageBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout closeButton;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RelativeLayout mainRoot;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView upArrow;

    /**
     * Views are assigned by position. moreText, messageText and titleText are all TextViews, so a
     * subclass that passes them in another order gets no cast error, only wrong fields.
     */
    protected TipsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout closeButton, ImageView downArrow, RelativeLayout mainLayout,
            RelativeLayout mainRoot, TextView moreText, TextView messageText, TextView titleText,
            ImageView upArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.downArrow = downArrow;
        this.mainLayout = mainLayout;
        this.mainRoot = mainRoot;
        this.moreText = moreText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.upArrow = upArrow;
    }

    @NonNull
    public static TipsMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Non-deprecated overloads supply DataBindingUtil's default component and delegate to the
        // deprecated ones that take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TipsMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return ViewDataBinding.<TipsMessageBinding>inflateInternal(inflater, R.layout.main_tips_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TipsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TipsMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false: the returned binding's root is detached and must be
        // added by the caller.
        return ViewDataBinding.<TipsMessageBinding>inflateInternal(inflater, R.layout.main_tips_message, null, false, bindingComponent);
    }

    public static TipsMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TipsMessageBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view should be the root of a main_tips_message layout; the returned binding is cast
        // to this type.
        return (TipsMessageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.main_tips_message);
    }
}
