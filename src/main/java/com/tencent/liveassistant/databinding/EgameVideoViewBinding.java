/*
 * Gives typed access to the six views of the egame_video_view layout and creates instances of it
 * through static factories. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.egame_video_view. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent(). The view fields are final and set once in
 * the constructor, so a subclass must hand over every view when it is built.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.pk.FollowButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class EgameVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Only subclasses can call this. localFieldCount goes to ViewDataBinding unchanged, and each
   * view argument is stored in the field of the same name.
   */
  protected EgameVideoViewBinding(Object bindingComponent, View root, int localFieldCount,
      SimpleDraweeView avatarView, FollowButton followButton, TextView titleText,
      TextView nameText, TextView statusText, TXCloudVideoView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.avatarView = avatarView;
    this.followButton = followButton;
    this.titleText = titleText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.videoView = videoView;
  }

  @NonNull
  public static EgameVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload. With a non-null
    // root and attachToRoot false, LayoutInflater uses root only for layout parameters and does
    // not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EgameVideoViewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated egame_video_view layout, because the lookup below
    // uses that layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EgameVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being an EgameVideoViewBinding.
    return (EgameVideoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.egame_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static EgameVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EgameVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything and the caller
    // must add it.
    return (EgameVideoViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.egame_video_view, null, false, component);
  }

  @Deprecated
  public static EgameVideoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EgameVideoViewBinding)ViewDataBinding.bind(component, view, R.layout.egame_video_view);
  }
}
