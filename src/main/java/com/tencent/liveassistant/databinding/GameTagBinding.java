/*
 * Gives typed access to the views of the live_game_tag layout. A subclass constructor passes in
 * the seven views, which are kept here as final public fields. The static factories either inflate
 * that layout or bind a view that is already inflated. The short inflate and bind forms fill in
 * DataBindingUtil's default binding component and call the deprecated forms, which do the work
 * through ViewDataBinding and cast the result to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public abstract class GameTagBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconMiddle;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final SimpleDraweeView tagImage;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final RelativeLayout tagRoot;

    protected GameTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconLeft, ImageView iconMiddle, ImageView iconRight
        , RecyclerView tagList, SimpleDraweeView tagImage, TextView tagText
        , RelativeLayout tagRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconMiddle = iconMiddle;
        this.iconRight = iconRight;
        this.tagList = tagList;
        this.tagImage = tagImage;
        this.tagText = tagText;
        this.tagRoot = tagRoot;
    }


    @NonNull
    public static GameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works on a view already inflated from live_game_tag and creates no views.
     */
    public static GameTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view;
        // with true, the view is also added to root.
        return (GameTagBinding)inflateInternal(inflater, R.layout.live_game_tag, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so the root's layout_ attributes have no parent to apply to, and the
        // caller must add the view itself.
        return (GameTagBinding)inflateInternal(inflater, R.layout.live_game_tag, null, false, bindingComponent);
    }

    @Deprecated
    public static GameTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GameTagBinding)bind(bindingComponent, view, R.layout.live_game_tag);
    }
}
