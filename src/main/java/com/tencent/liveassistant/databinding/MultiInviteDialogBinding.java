/*
 * Gives typed access to the four views of the custom_dialog_lm_multi_invite layout: an avatar
 * image, a title text, a hint text and a RecyclerView list. All are final public fields filled by
 * the protected constructor. The short inflate and bind overloads add DataBindingUtil's default
 * component and defer to the deprecated ones, which reach ViewDataBinding with that layout id and
 * cast the result to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class MultiInviteDialogBinding extends ViewDataBinding {


    @NonNull
    public final SimpleDraweeView inviteAvatar;
    @NonNull
    public final BaseTextView inviteTitle;
    @NonNull
    public final RecyclerView inviteList;
    @NonNull
    public final BaseTextView inviteHint;

    /**
     * inviteTitle and inviteHint share the BaseTextView type, so the compiler cannot catch their
     * arguments being swapped.
     */
    protected MultiInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView inviteAvatar, BaseTextView inviteTitle, RecyclerView inviteList
        , BaseTextView inviteHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteAvatar = inviteAvatar;
        this.inviteTitle = inviteTitle;
        this.inviteList = inviteList;
        this.inviteHint = inviteHint;
    }


    @NonNull
    public static MultiInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, it only borrows
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultiInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MultiInviteDialogBinding bind(@NonNull View view) {
        // Takes a view inflated from custom_dialog_lm_multi_invite; no views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MultiInviteDialogBinding)inflateInternal(inflater, R.layout.custom_dialog_lm_multi_invite, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MultiInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout attributes on the layout's root have nothing to resolve
        // against.
        return (MultiInviteDialogBinding)inflateInternal(inflater, R.layout.custom_dialog_lm_multi_invite, null, false, bindingComponent);
    }

    @Deprecated
    public static MultiInviteDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MultiInviteDialogBinding)bind(bindingComponent, view, R.layout.custom_dialog_lm_multi_invite);
    }
}
