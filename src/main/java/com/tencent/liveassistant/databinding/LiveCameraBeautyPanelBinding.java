/*
 * Exposes the views of the camera beauty panel as final fields: a tick seek bar, a radio group
 * with four radio buttons, five RecyclerViews, a switch and several texts. The binding is built
 * either by inflating that layout or by binding a view already inflated from it. A concrete
 * subclass finds the views and passes them to the protected constructor in its fixed parameter
 * order. After creation callers read the fields directly, and previewImage and scrollView are the
 * only two that need a null check.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.tickseekbar.TickSeekBar;

/**
 * Binding for R.layout.live_camera_beauty_panel. Only the deprecated overloads name the layout id,
 * and the others forward to them with DataBindingUtil.getDefaultComponent().
 */
public abstract class LiveCameraBeautyPanelBinding extends ViewDataBinding {

    @NonNull
    public final TickSeekBar seekBar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View divider;

    @Nullable
    public final ImageView previewImage;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * The same null rule applies here as for previewImage.
     */
    @Nullable
    public final HorizontalScrollView scrollView;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final View indicator;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioButton fourthRadio;

    @NonNull
    public final RelativeLayout panelLayout;

    /**
     * The five RecyclerViews are independent fields; each needs its own adapter and layout manager
     * set by the caller before it shows anything.
     */
    @NonNull
    public final RecyclerView beautyList;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final RecyclerView makeupList;

    @NonNull
    public final RecyclerView stickerList;

    @NonNull
    public final RecyclerView sliderList;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final SwitchButton toggleSwitch;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters map to fields by position. previewImage and scrollView may arrive null and are
     * stored without a check, while the rest are declared non-null.
     */
    protected LiveCameraBeautyPanelBinding(Object bindingComponent, View root, int localFieldCount,
        TickSeekBar seekBar, RelativeLayout container, View divider,
        ImageView previewImage, RadioButton firstRadio, RadioGroup radioGroup,
        HorizontalScrollView scrollView, RadioButton secondRadio, View indicator,
        RadioButton thirdRadio, RadioButton fourthRadio, RelativeLayout panelLayout,
        RecyclerView beautyList, RecyclerView filterList, RecyclerView makeupList,
        RecyclerView stickerList, RecyclerView sliderList, TextView valueText,
        SwitchButton toggleSwitch, TextView titleText) {
        // The super call must run before the fields are assigned; localFieldCount sets how many
        // observable slots ViewDataBinding reserves.
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.container = container;
        this.divider = divider;
        this.previewImage = previewImage;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.secondRadio = secondRadio;
        this.indicator = indicator;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.panelLayout = panelLayout;
        this.beautyList = beautyList;
        this.filterList = filterList;
        this.makeupList = makeupList;
        this.stickerList = stickerList;
        this.sliderList = sliderList;
        this.valueText = valueText;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
    }

    @NonNull
    public static LiveCameraBeautyPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component, so binding adapters registered through
        // DataBindingUtil.setDefaultComponent apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveCameraBeautyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. If it is false and root is non-null,
        // root still gives the top view its LayoutParams.
        return (LiveCameraBeautyPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_camera_beauty_panel, root, attachToRoot, component);
    }

    @NonNull
    public static LiveCameraBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveCameraBeautyPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveCameraBeautyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top view's layout_ attributes are dropped, and the caller must add
        // the returned view to a container.
        return (LiveCameraBeautyPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_camera_beauty_panel, null, false, component);
    }

    @Deprecated
    public static LiveCameraBeautyPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from live_camera_beauty_panel; the layout id lets the
        // library build the matching concrete subclass.
        return (LiveCameraBeautyPanelBinding)ViewDataBinding.bind(component, view, R.layout.live_camera_beauty_panel);
    }
}
