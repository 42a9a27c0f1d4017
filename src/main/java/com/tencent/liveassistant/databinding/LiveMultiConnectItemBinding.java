/*
 * Exposes the face image, badge, name and description views of the live_lm_multi_connect_item
 * layout, together with a bindable ConnectItemViewModel. Callers get an instance through the
 * static inflate or bind factories, then pass a view model to setViewModel. A concrete subclass
 * implements setViewModel, and getViewModel reads the value back from the protected field.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.binding.lianmai.ConnectItemViewModel;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class LiveMultiConnectItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView face;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final BaseTextView nameText;
    @NonNull
    public final BaseTextView descText;
    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns whatever is stored
     * here.
     */
    @Bindable
    protected ConnectItemViewModel viewModel;
    /**
     * The two BaseTextView parameters are adjacent, so a subclass must pass nameText before
     * descText or the fields swap silently.
     */
    protected LiveMultiConnectItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SimpleDraweeView face, ImageView badge, BaseTextView nameText,
            BaseTextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.face = face;
        this.badge = badge;
        this.nameText = nameText;
        this.descText = descText;
    }
    @NonNull
    public static LiveMultiConnectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveMultiConnectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveMultiConnectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id used here, live_lm_multi_connect_item, differs from the class name; every
        // factory in this class uses this same id.
        return (LiveMultiConnectItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_multi_connect_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveMultiConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveMultiConnectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false return a detached view, which the caller must attach itself.
        return (LiveMultiConnectItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_lm_multi_connect_item, null, false, component);
    }
    @Deprecated
    public static LiveMultiConnectItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LiveMultiConnectItemBinding)ViewDataBinding.bind(component, view, R.layout.live_lm_multi_connect_item);
    }
    @Nullable
    public ConnectItemViewModel getViewModel() {
        // Returns null if no view model has been set yet.
        return viewModel;
    }
    /**
     * Only declared here; the subclass decides how the model reaches the views, and a null
     * argument is allowed.
     */
    public abstract void setViewModel(@Nullable ConnectItemViewModel viewModel);
}
