/*
 * Abstract binding for the live_lm_invite_friend_item layout that holds its five views in final
 * fields and has static factories to inflate the layout or bind an existing view. The short
 * factories add DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which call inflateInternal or the inherited bind with the layout id. The concrete subclass these
 * produce passes the views to the protected constructor.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class LmInviteFriendItemBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView inviteIcon;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView nickname;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView inviteStatus;

    /**
     * Views are positional; nickname and inviteStatus are both BaseTextView, so swapping them
     * compiles but fills the wrong fields.
     */
    protected LmInviteFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView inviteIcon
        , android.view.View divider
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , com.tencent.qgame.component.common.ui.BaseTextView nickname
        , com.tencent.qgame.component.common.ui.BaseTextView inviteStatus
        ) {
        // _root becomes the view returned by getRoot(), and _localFieldCount the number of
        // observable fields that can be watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteIcon = inviteIcon;
        this.divider = divider;
        this.avatar = avatar;
        this.nickname = nickname;
        this.inviteStatus = inviteStatus;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @androidx.annotation.NonNull
    public static LmInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LmInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must have been inflated from live_lm_invite_friend_item for the lookup by that
     * layout id to return this type.
     */
    public static LmInviteFriendItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LmInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (LmInviteFriendItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_invite_friend_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LmInviteFriendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (LmInviteFriendItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_invite_friend_item, null, false, bindingComponent);
    }
    @Deprecated
    public static LmInviteFriendItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind(Object, View, int), not the two-argument bind above.
        return (LmInviteFriendItemBinding)bind(bindingComponent, view, R.layout.live_lm_invite_friend_item);
    }
}
