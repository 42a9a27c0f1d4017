/*
 * Holds the views of activity_live_camera for the camera activity and supplies static factories
 * that inflate or bind that layout. Four views arrive through the constructor from a subclass. Two
 * more are found by id under the root, and two fields are second names for constructor arguments.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding with R.layout.activity_live_camera and cast the result to
 * this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.pk.EgameVideoView;

public abstract class LiveCameraBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final EgameVideoView localVideo;

  @androidx.annotation.NonNull
  public final EgameVideoView remoteVideo;

  @androidx.annotation.NonNull
  public final RelativeLayout controlsLayout;

  // The same views under the names LiveCameraActivity reads: the anchor's own camera (push_view),
  // the PK guest's video (pk_view), the gift banner frame and the root the PK zones are laid in.
  @androidx.annotation.NonNull public final EgameVideoView anchorVideo, guestVideo;
  @androidx.annotation.NonNull public final FrameLayout giftBannerContainer;
  @androidx.annotation.NonNull public final RelativeLayout pkContainer;
  protected LiveCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, EgameVideoView localVideo, EgameVideoView remoteVideo,
      RelativeLayout controlsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.localVideo = localVideo;
    this.remoteVideo = remoteVideo;
    this.controlsLayout = controlsLayout;
    // These two are taken from _root by id instead of from the constructor arguments, so they do
    // not have to be the same objects as localVideo and remoteVideo.
    this.anchorVideo = _root.findViewById(R.id.push_view);
    this.guestVideo = _root.findViewById(R.id.pk_view);
    // giftBannerContainer and pkContainer refer to the same instances as container and
    // controlsLayout, so a change made through one name shows through the other.
    this.giftBannerContainer = container;
    this.pkContainer = controlsLayout;
  }

  @androidx.annotation.NonNull
  public static LiveCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveCameraBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal builds the binding registered for activity_live_camera, and the cast assumes
    // that binding is a LiveCameraBinding subclass.
    return (LiveCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_camera, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static LiveCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LiveCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached and the caller
    // decides where to add it.
    return (LiveCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_camera, null, false, component);
  }

  @Deprecated
  public static LiveCameraBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The view must come
    // from activity_live_camera for the cast to hold.
    return (LiveCameraBinding)bind(component, view, R.layout.activity_live_camera);
  }
}
