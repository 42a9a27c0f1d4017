/*
 * Gives typed access to the root RelativeLayout of the photo crop layout, building the binding
 * either by inflating the layout or by attaching to an existing view. A concrete subclass finds
 * the view and passes it to the protected constructor.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.liveassistant.R;

public abstract class ActivityPhotoCropBinding extends ViewDataBinding {

    /**
     * This is the layout's only bound view. It is final, declared non-null and set once by the
     * constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    protected ActivityPhotoCropBinding(Object bindingComponent, View root, int localFieldCount,
        RelativeLayout rootLayout) {
        // The super call must come first; localFieldCount sets how many observable slots
        // ViewDataBinding reserves.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Forwards to the deprecated overload with DataBindingUtil.getDefaultComponent(). Only the deprecated methods name the
     * layout id.
     */
    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityPhotoCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_crop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root's layout_ attributes unresolved, and the caller
        // must attach the returned view to a container.
        return (ActivityPhotoCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_crop, null, false, component);
    }

    @Deprecated
    public static ActivityPhotoCropBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from activity_photo_crop instead of inflating a new
        // one.
        return (ActivityPhotoCropBinding)ViewDataBinding.bind(component, view, R.layout.activity_photo_crop);
    }
}
