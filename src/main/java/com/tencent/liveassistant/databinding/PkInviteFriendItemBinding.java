/*
 * Abstract binding for the live_pk_invite_friend_item layout that holds eight of its views in
 * final fields and offers static factories to inflate the layout or bind an existing view. The
 * factories without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, the only methods that use the layout id. Those call inflateInternal or the
 * inherited bind, and the concrete subclass these produce passes the views to the protected
 * constructor.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

/**
 * Declares no binding variables; the subclass created by the factories supplies executeBindings
 * and the other abstract methods.
 */
public abstract class PkInviteFriendItemBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView classIcon;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView anchorName;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView classHint;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView content;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView subtitle;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView status;

    /**
     * Five of the eight view arguments are BaseTextView, so their order must match the fields
     * exactly; a swap compiles but puts anchorName, status or another label in the wrong field.
     */
    protected PkInviteFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.ImageView classIcon
        , com.tencent.qgame.component.common.ui.BaseTextView anchorName
        , com.tencent.qgame.component.common.ui.BaseTextView classHint
        , com.tencent.qgame.component.common.ui.BaseTextView content
        , com.tencent.qgame.component.common.ui.BaseTextView subtitle
        , com.tencent.qgame.component.common.ui.BaseTextView status
        ) {
        // _root is kept by the base class as getRoot(); _localFieldCount sets how many observable
        // fields can be watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.avatar = avatar;
        this.classIcon = classIcon;
        this.anchorName = anchorName;
        this.classHint = classHint;
        this.content = content;
        this.subtitle = subtitle;
        this.status = status;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    @androidx.annotation.NonNull
    public static PkInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the inflated view has no container layout parameters until it is added
     * somewhere.
     */
    @androidx.annotation.NonNull
    public static PkInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns this type only if the view was inflated from live_pk_invite_friend_item, since the
     * lookup is keyed by that layout id.
     */
    public static PkInviteFriendItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static PkInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (PkInviteFriendItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_pk_invite_friend_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static PkInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (PkInviteFriendItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_pk_invite_friend_item, null, false, bindingComponent);
    }
    @Deprecated
    public static PkInviteFriendItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Resolves to ViewDataBinding's static three-argument bind, not to the overload above.
        return (PkInviteFriendItemBinding)bind(bindingComponent, view, R.layout.live_pk_invite_friend_item);
    }
}
