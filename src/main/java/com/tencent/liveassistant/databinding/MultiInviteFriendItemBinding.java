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

/**
 * Base binding for an invite-friend list item. A subclass supplies setViewModel and the binding
 * logic.
 */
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
    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected AnchorItemModel mViewModel;

    /**
     * Views arrive as check box, avatar, name, subtitle, tag, which differs from the field order
     * above. i2 is passed to ViewDataBinding as its observable field count.
     */
    protected MultiInviteFriendItemBinding(Object obj, View view, int i2, CheckBox checkBox2, SimpleDraweeView simpleDraweeView, BaseTextView baseTextView, BaseTextView baseTextView2, BaseTextView baseTextView3) {
        super(obj, view, i2);
        this.checkBox = checkBox2;
        this.avatar = simpleDraweeView;
        this.nameText = baseTextView;
        this.subtitleText = baseTextView2;
        this.tagText = baseTextView3;
    }

    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static MultiInviteFriendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AnchorItemModel getViewModel() {
        return this.mViewModel;
    }

    @Deprecated
    public static MultiInviteFriendItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from live_lm_multi_invite_friend_item.
        return (MultiInviteFriendItemBinding) ViewDataBinding.bind(obj, view, R.layout.live_lm_multi_invite_friend_item);
    }

    @Deprecated
    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MultiInviteFriendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_lm_multi_invite_friend_item, viewGroup, z, obj);
    }

    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultiInviteFriendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MultiInviteFriendItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_lm_multi_invite_friend_item, null, false, obj);
    }

    /**
     * Abstract, so the stored model and any view updates depend entirely on the subclass.
     */
    public abstract void setViewModel(@Nullable AnchorItemModel anchorItemModel);
}
