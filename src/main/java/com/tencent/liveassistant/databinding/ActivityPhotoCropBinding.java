package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.m_2;

import com.tencent.liveassistant.R;

/**
 * Binding for R.layout.activity_photo_crop, exposing only its rootLayout.
 */
public abstract class ActivityPhotoCropBinding extends ViewDataBinding {

    @h0
    public final RelativeLayout rootLayout;

    protected ActivityPhotoCropBinding(Object bindingComponent, View root, int localFieldCount,
        RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Forwards to the deprecated overload with m_2.a(). Only the deprecated methods name the
     * layout id.
     */
    @h0
    public static ActivityPhotoCropBinding inflate(@h0 LayoutInflater inflater,
            @i0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    @Deprecated
    @h0
    public static ActivityPhotoCropBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
            boolean attachToRoot, @i0 Object component) {
        return (ActivityPhotoCropBinding)ViewDataBinding.a(inflater, R.layout.activity_photo_crop, root, attachToRoot, component);
    }

    @h0
    public static ActivityPhotoCropBinding inflate(@h0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    public static ActivityPhotoCropBinding bind(@h0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @h0
    public static ActivityPhotoCropBinding inflate(@h0 LayoutInflater inflater, @i0 Object component) {
        // Always passes a null parent and false for attachToRoot.
        return (ActivityPhotoCropBinding)ViewDataBinding.a(inflater, R.layout.activity_photo_crop, null, false, component);
    }

    @Deprecated
    public static ActivityPhotoCropBinding bind(@h0 View view, @i0 Object component) {
        // The cast fails with ClassCastException if the view's binding is not an
        // ActivityPhotoCropBinding.
        return (ActivityPhotoCropBinding)ViewDataBinding.a(component, view, R.layout.activity_photo_crop);
    }
}
