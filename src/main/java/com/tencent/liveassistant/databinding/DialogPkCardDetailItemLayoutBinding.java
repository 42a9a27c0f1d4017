/*
 * Binds the views of the dialog_pk_card_detail_item_layout layout: two text views, an avatar image
 * and the enclosing panel, and offers static factories for it. Factories without a component
 * argument use DataBindingUtil's default component and delegate to deprecated overloads that pass
 * R.layout.dialog_pk_card_detail_item_layout to ViewDataBinding and cast the result. The
 * constructor only copies the four views into final fields.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public abstract class DialogPkCardDetailItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * SimpleDraweeView from the Fresco library loads its image from a URI set on it rather than
     * from a bitmap held here.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final RelativeLayout itemPanel;

    /**
     * titleText and subtitleText share a type, so swapping them at the subclass call compiles but
     * puts each view in the other field.
     */
    protected DialogPkCardDetailItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, SimpleDraweeView avatarImage
            , RelativeLayout itemPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.itemPanel = itemPanel;
    }

    @NonNull
    public static DialogPkCardDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a new, independent view tree and binding, so the layout can be
        // inflated repeatedly for several items.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPkCardDetailItemLayoutBinding bind(@NonNull View view) {
        // The view passed in must be the root inflated from this item layout for the cast in the
        // deprecated overload to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPkCardDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((DialogPkCardDetailItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pk_card_detail_item_layout, root, attachToRoot, component));
    }

    @NonNull
    public static DialogPkCardDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPkCardDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false return a detached item root; the caller attaches it and supplies its
        // layout parameters.
        return ((DialogPkCardDetailItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pk_card_detail_item_layout, null, false, component));
    }

    @Deprecated
    public static DialogPkCardDetailItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return ((DialogPkCardDetailItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_pk_card_detail_item_layout));
    }
}
