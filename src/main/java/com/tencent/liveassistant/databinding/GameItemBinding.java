/*
 * Declares typed fields for the game_item_view layout (a check box, an image, a relative layout
 * and a text view), along with static methods that inflate that layout or bind an existing tree.
 * All overloads funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.game_item_view and cast the result to this abstract type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class GameItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final SimpleDraweeView iconImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final BaseTextView nameText;

    protected GameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox selectBox, SimpleDraweeView iconImage, RelativeLayout itemLayout, BaseTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
    }

    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // The short overloads supply DataBindingUtil.getDefaultComponent() as the binding component and delegate to
        // the deprecated forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a tree that already exists; nothing is inflated, and the lookup uses
     * game_item_view.
     */
    public static GameItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached: with a null parent, the item root's layout params stay unapplied
        // until the view is added to a parent.
        return (GameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_item_view, null, false, bindingComponent);
    }

    @Deprecated
    public static GameItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GameItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.game_item_view);
    }

    @Deprecated
    @NonNull
    public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the future parent with attachToRoot false gives the root layout params from that
        // parent without adding the view yet.
        return (GameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_item_view, root,
                attachToRoot, bindingComponent);
    }

}
