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

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.m_2;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.tickseekbar.TickSeekBar;

/**
 * Binding for R.layout.live_camera_beauty_panel. Only the deprecated overloads name the layout id,
 * and the others forward to them with m_2.a().
 */
public abstract class LiveCameraBeautyPanelBinding extends ViewDataBinding {

    @h0
    public final TickSeekBar seekBar;

    @h0
    public final RelativeLayout container;

    @h0
    public final View divider;

    @i0
    public final ImageView previewImage;

    @h0
    public final RadioButton firstRadio;

    @h0
    public final RadioGroup radioGroup;

    @i0
    public final HorizontalScrollView scrollView;

    @h0
    public final RadioButton secondRadio;

    @h0
    public final View indicator;

    @h0
    public final RadioButton thirdRadio;

    @h0
    public final RadioButton fourthRadio;

    @h0
    public final RelativeLayout panelLayout;

    @h0
    public final RecyclerView beautyList;

    @h0
    public final RecyclerView filterList;

    @h0
    public final RecyclerView makeupList;

    @h0
    public final RecyclerView stickerList;

    @h0
    public final RecyclerView sliderList;

    @h0
    public final TextView valueText;

    @h0
    public final SwitchButton toggleSwitch;

    @h0
    public final TextView titleText;

    /**
     * Arguments are stored in declaration order into same-named fields. Four RadioButtons and five
     * RecyclerViews share types, so swapping two compiles but exposes the wrong view under each
     * name.
     */
    protected LiveCameraBeautyPanelBinding(Object bindingComponent, View root, int localFieldCount,
        TickSeekBar seekBar, RelativeLayout container, View divider,
        ImageView previewImage, RadioButton firstRadio, RadioGroup radioGroup,
        HorizontalScrollView scrollView, RadioButton secondRadio, View indicator,
        RadioButton thirdRadio, RadioButton fourthRadio, RelativeLayout panelLayout,
        RecyclerView beautyList, RecyclerView filterList, RecyclerView makeupList,
        RecyclerView stickerList, RecyclerView sliderList, TextView valueText,
        SwitchButton toggleSwitch, TextView titleText) {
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

    @h0
    public static LiveCameraBeautyPanelBinding inflate(@h0 LayoutInflater inflater,
            @i0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    @Deprecated
    @h0
    public static LiveCameraBeautyPanelBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
            boolean attachToRoot, @i0 Object component) {
        // The cast throws ClassCastException if the binding made for this layout is not a
        // LiveCameraBeautyPanelBinding.
        return (LiveCameraBeautyPanelBinding)ViewDataBinding.a(inflater, R.layout.live_camera_beauty_panel, root, attachToRoot, component);
    }

    @h0
    public static LiveCameraBeautyPanelBinding inflate(@h0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    public static LiveCameraBeautyPanelBinding bind(@h0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @h0
    public static LiveCameraBeautyPanelBinding inflate(@h0 LayoutInflater inflater, @i0 Object component) {
        // Uses a null parent and attachToRoot false, unlike the three-argument form, which
        // forwards the caller's parent.
        return (LiveCameraBeautyPanelBinding)ViewDataBinding.a(inflater, R.layout.live_camera_beauty_panel, null, false, component);
    }

    @Deprecated
    public static LiveCameraBeautyPanelBinding bind(@h0 View view, @i0 Object component) {
        // The same cast rule as inflate applies when binding an existing view.
        return (LiveCameraBeautyPanelBinding)ViewDataBinding.a(component, view, R.layout.live_camera_beauty_panel);
    }
}
