/*
 * Holds the five views of the fans-tips item layout, which are two image views and three text
 * views, in public final fields that the subclass constructor sets once. The inflate overloads
 * inflate the video_fans_tips_item layout through DataBindingUtil, either detached or into a given
 * parent. The overloads without a component argument pass DataBindingUtil's default component.
 * bind2 and bind3 instead wrap a view that is already inflated, resolving it through
 * ViewDataBinding.bind with the same layout id.
 */
package app.danmaku.binding.layouts.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FansTipsItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView countView;

    /**
     * The views arrive already cast from the subclass's bindings array, and localFieldCount tells
     * the base class how many observable slots to reserve.
     */
    protected FansTipsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView badgeView
        , android.widget.ImageView avatarView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView countView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }


    @NonNull
    public static FansTipsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FansTipsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToParent false leaves the inflated root outside any view group,
        // so the caller must add it.
        return androidx.databinding.DataBindingUtil.<FansTipsItemBinding>inflate(inflater, app.danmaku.binding.layouts.DanmakuResources.LayoutRes.video_fans_tips_item, null, false, bindingComponent);
    }
    @NonNull
    public static FansTipsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FansTipsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FansTipsItemBinding>inflate(inflater, app.danmaku.binding.layouts.DanmakuResources.LayoutRes.video_fans_tips_item, parent, attachToParent, bindingComponent);
    }
    /**
     * Delegates to bind3 with the default component, just as the single-argument inflate does.
     */
    public static FansTipsItemBinding bind2(@NonNull View view) {
        return bind3(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FansTipsItemBinding bind3(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // bind resolves the binding for this layout id on the given view; the cast narrows the
        // base ViewDataBinding result to this type.
        return (FansTipsItemBinding)bind(bindingComponent, view, app.danmaku.binding.layouts.DanmakuResources.LayoutRes.video_fans_tips_item);
    }
}
