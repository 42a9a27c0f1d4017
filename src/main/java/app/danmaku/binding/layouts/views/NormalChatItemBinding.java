/*
 * Holds the chat-item layout's single text view together with a bindable chatMessage model. The
 * subclass implements setChatMessage so that it stores the model and schedules a rebind.
 * getChatMessage returns whatever was last stored. The inflate and bind overloads work like those
 * of the other item bindings but use the video_normal_chat_item layout.
 */
package app.danmaku.binding.layouts.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NormalChatItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.tencent.jaltalor.component.danmaku.view.DraweeTextView contentView;
    // variables
    @Bindable
    protected app.danmaku.copy.RoomBannerViewModel mChatMessage;

    protected NormalChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.tencent.jaltalor.component.danmaku.view.DraweeTextView contentView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
    /**
     * Implementations must store the model in mChatMessage and mark it dirty, or the view will not
     * refresh.
     */
    public abstract void setChatMessage(@Nullable app.danmaku.copy.RoomBannerViewModel chatMessage);
    @Nullable
    public app.danmaku.copy.RoomBannerViewModel getChatMessage() {
        // Returns null until a model has been set.
        return mChatMessage;
    }

    @NonNull
    public static NormalChatItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormalChatItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attachment, the caller decides where the inflated root goes.
        return androidx.databinding.DataBindingUtil.<NormalChatItemBinding>inflate(inflater, app.danmaku.binding.layouts.DanmakuResources.LayoutRes.video_normal_chat_item, null, false, bindingComponent);
    }
    @NonNull
    public static NormalChatItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormalChatItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<NormalChatItemBinding>inflate(inflater, app.danmaku.binding.layouts.DanmakuResources.LayoutRes.video_normal_chat_item, parent, attachToParent, bindingComponent);
    }
    /**
     * Uses the default component and then resolves the same way as bind5.
     */
    public static NormalChatItemBinding bind4(@NonNull View view) {
        return bind5(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NormalChatItemBinding bind5(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells bind which binding class to resolve for the view; the cast narrows
        // the result.
        return (NormalChatItemBinding)bind(bindingComponent, view, app.danmaku.binding.layouts.DanmakuResources.LayoutRes.video_normal_chat_item);
    }
}
