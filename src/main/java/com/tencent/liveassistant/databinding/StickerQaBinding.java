/*
 * Binds the sticker_qa layout while exposing no child views, so callers get only the root through
 * the base ViewDataBinding. The short inflate and bind forms pass DataBindingUtil's default
 * component to the deprecated forms. Those call inflateInternal or bind with sticker_qa and cast
 * the result.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class StickerQaBinding extends ViewDataBinding {


    /**
     * Takes no views beyond the root, which the base constructor records.
     */
    protected StickerQaBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @NonNull
    public static StickerQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StickerQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given view must come from sticker_qa.
     */
    public static StickerQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StickerQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Parent handling follows LayoutInflater: the view is attached only when attachToRoot is
        // true.
        return (StickerQaBinding)inflateInternal(inflater, R.layout.sticker_qa, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StickerQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns an unattached root for the caller to place.
        return (StickerQaBinding)inflateInternal(inflater, R.layout.sticker_qa, null, false, bindingComponent);
    }

    @Deprecated
    public static StickerQaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (StickerQaBinding)bind(bindingComponent, view, R.layout.sticker_qa);
    }
}
