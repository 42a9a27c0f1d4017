/*
 * Holds typed references to the after-live camera button views and offers static inflate and bind
 * entry points that go through ViewDataBinding with the activity_live_camera_buttons_after_live
 * layout. A subclass constructor fills one field per mapped view in a single pass. A second set of
 * final fields points at some of the same view objects, and btnSwitchCamera is looked up directly
 * in the root tree. The short overloads pass DataBindingUtil's default component to the deprecated
 * ones, which do the work.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public abstract class LiveCameraButtonsAfterLiveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBeauty;
    @NonNull
    public final View btnBeautyRedDot;
    @NonNull
    public final RelativeLayout btnBeautyRoot;
    @NonNull
    public final ImageView btnGiftRecord;
    @NonNull
    public final ImageView btnLiveMore;
    @NonNull
    public final SimpleDraweeView btnLm;
    @NonNull
    public final RelativeLayout btnLmLayout;
    @NonNull
    public final TextView btnLmTipsTxt;
    @NonNull
    public final ImageView btnMore;
    @NonNull
    public final ImageView btnPk;
    @NonNull
    public final ImageView btnPkBg;
    @NonNull
    public final RelativeLayout btnPkLayout;
    @NonNull
    public final TextView btnPkTipsTxt;
    @NonNull
    public final LinearLayout liveCameraBottom;
    @NonNull
    public final RelativeLayout root;
    /**
     * The only view field declared nullable, so callers may not assume this view exists.
     */
    @Nullable
    public final SimpleDraweeView lmPanelInviteLight;

    // The same views under the names LiveCameraActivity reads (liveToolbar.x); btnSwitchCamera
    // is the layout's btn_switch_camera, which no slot holds.
    @NonNull public final TextView lmFailText, pkBadge;
    @NonNull public final ImageView pkLoadingIcon, btnSwitchCamera;
    @NonNull public final RelativeLayout toolbarLayout;

    /**
     * Each view parameter is stored as given, with no check. _localFieldCount goes to
     * ViewDataBinding; the subclass shown passes 0, so no observable fields are tracked.
     */
    protected LiveCameraButtonsAfterLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBeauty, View btnBeautyRedDot, RelativeLayout btnBeautyRoot, ImageView btnGiftRecord, ImageView btnLiveMore, SimpleDraweeView btnLm, RelativeLayout btnLmLayout, TextView btnLmTipsTxt, ImageView btnMore, ImageView btnPk, ImageView btnPkBg, RelativeLayout btnPkLayout, TextView btnPkTipsTxt, LinearLayout liveCameraBottom, RelativeLayout root, SimpleDraweeView lmPanelInviteLight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBeauty = btnBeauty;
        this.btnBeautyRedDot = btnBeautyRedDot;
        this.btnBeautyRoot = btnBeautyRoot;
        this.btnGiftRecord = btnGiftRecord;
        this.btnLiveMore = btnLiveMore;
        this.btnLm = btnLm;
        this.btnLmLayout = btnLmLayout;
        this.btnLmTipsTxt = btnLmTipsTxt;
        this.btnMore = btnMore;
        this.btnPk = btnPk;
        this.btnPkBg = btnPkBg;
        this.btnPkLayout = btnPkLayout;
        this.btnPkTipsTxt = btnPkTipsTxt;
        this.liveCameraBottom = liveCameraBottom;
        this.root = root;
        this.lmPanelInviteLight = lmPanelInviteLight;
        // Alias pairs are the same objects, not copies: lmFailText is btnLmTipsTxt, pkBadge is
        // btnPkTipsTxt, pkLoadingIcon is btnPkBg and toolbarLayout is root, so a change made
        // through one name shows through the other.
        this.lmFailText = btnLmTipsTxt;
        this.pkBadge = btnPkTipsTxt;
        this.pkLoadingIcon = btnPkBg;
        // Found by searching the whole _root tree for btn_switch_camera at construction, so it is
        // fixed for the life of this binding.
        this.btnSwitchCamera = _root.findViewById(R.id.btn_switch_camera);
        this.toolbarLayout = root;
    }

    @NonNull
    public static LiveCameraButtonsAfterLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // For example, inflate(inflater) becomes inflate(inflater, defaultComponent), which
        // inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveCameraButtonsAfterLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveCameraButtonsAfterLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveCameraButtonsAfterLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_camera_buttons_after_live, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LiveCameraButtonsAfterLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_camera_buttons_after_live, null, false, component);
    }

    @Deprecated
    public static LiveCameraButtonsAfterLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_live_camera_buttons_after_live instead of
        // inflating a new one.
        return (LiveCameraButtonsAfterLiveBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_camera_buttons_after_live);
    }
}
