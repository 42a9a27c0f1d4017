/*
 * Declares the view holder for one row of R.layout.live_lm_multi_invite_friend_item: a check box,
 * an avatar, three BaseTextViews and an AnchorItemModel view model. Static inflate and bind
 * overloads fill in the default DataBindingComponent and hand off to ViewDataBinding, which builds
 * the concrete subclass. Callers then pass the row's model through setViewModel, whose body lives
 * in that subclass.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.binding.lianmai.AnchorItemModel;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class MultiInviteFriendItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final BaseTextView nameText;
    @NonNull
    public final BaseTextView subtitleText;
    @NonNull
    public final BaseTextView tagText;
    @Bindable
    protected AnchorItemModel mViewModel;

    /**
     * Views arrive as check box, avatar, name, subtitle, tag, which differs from the field order
     * above. _localFieldCount is passed to ViewDataBinding as its observable field count.
     */
    protected MultiInviteFriendItemBinding(Object _bindingComponent, View view, int _localFieldCount, CheckBox checkBox, SimpleDraweeView avatar, BaseTextView nameText, BaseTextView subtitleText, BaseTextView tagText) {
        super(_bindingComponent, view, _localFieldCount);
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
    }

    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The default component is filled in, and attachToParent decides whether viewGroup
        // receives the row.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static MultiInviteFriendItemBinding bind(@NonNull View view) {
        // Binds a row view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AnchorItemModel getViewModel() {
        // Returns the last model set, or null.
        return this.mViewModel;
    }

    @Deprecated
    public static MultiInviteFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MultiInviteFriendItemBinding) ViewDataBinding.bind(component, view, R.layout.live_lm_multi_invite_friend_item);
    }

    @Deprecated
    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (MultiInviteFriendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_lm_multi_invite_friend_item, viewGroup, attachToParent, component);
    }

    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent and no attach, so the row comes back on its own, with its root layout params
        // unresolved against any parent.
        return (MultiInviteFriendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_lm_multi_invite_friend_item, null, false, component);
    }

    /**
     * Implemented by the concrete binding; getViewModel reads back mViewModel.
     */
    public abstract void setViewModel(@Nullable AnchorItemModel anchorItemModel);
}
