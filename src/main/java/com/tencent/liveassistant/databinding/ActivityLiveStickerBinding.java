/*
 * Gives typed access to the sticker panel and its container in the activity_live_sticker layout
 * and offers static factories to inflate or attach that layout. Overloads without a component use
 * DataBindingUtil's default component and delegate to deprecated ones that hand
 * R.layout.activity_live_sticker to ViewDataBinding and cast; the constructor just stores both
 * views.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.live.StickerPanel;

public abstract class ActivityLiveStickerBinding extends ViewDataBinding {

    /**
     * Typed as the app's StickerPanel widget, so its own methods are callable on this field
     * without a cast.
     */
    @NonNull
    public final StickerPanel stickerPanel;

    @NonNull
    public final RelativeLayout stickerContainer;

    /**
     * The two views are assigned in parameter order; swapping arguments at the subclass call would
     * not compile since the types differ.
     */
    protected ActivityLiveStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StickerPanel stickerPanel, RelativeLayout stickerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerPanel = stickerPanel;
        this.stickerContainer = stickerContainer;
    }

    @NonNull
    public static ActivityLiveStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass unchanged to ViewDataBinding.inflateInternal together with
        // the fixed layout id.
        return ((ActivityLiveStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_sticker, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityLiveStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A fixed null root and false mean the returned root has no parent and no container layout
        // parameters until the caller attaches it.
        return ((ActivityLiveStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_sticker, null, false, component));
    }

    @Deprecated
    public static ActivityLiveStickerBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityLiveStickerBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_sticker));
    }
}
