/*
 * Gives typed access to the enter-room item layout: two layouts, a DraweeTextView and a
 * QGameDraweeView, plus a bindable EnterRoomViewModel. The constructor arguments arrive in a
 * different order from the field declarations, so subclasses must pass views in the parameter
 * order: rootLayout, nameText, container, avatarView. setViewModel is abstract so the implementing
 * class can set dirty bits and schedule a rebind. The static inflate and bindView overloads wrap
 * the video_enter_room_item layout, using the default DataBindingComponent when none is given.
 */
package app.danmaku.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.copy.EnterRoomViewModel;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;
import com.tencent.qgame.presentation.widget.fresco.drawee.QGameDraweeView;

public abstract class VideoEnterRoomBinding extends ViewDataBinding {
  @NonNull
  public final QGameDraweeView avatarView;

  @NonNull
  public final DraweeTextView nameText;

  @NonNull
  public final RelativeLayout container;

  /**
   * Written only through setViewModel. getViewModel returns whatever that setter last stored,
   * including null.
   */
  @Bindable
  protected EnterRoomViewModel viewModel;

  @NonNull
  public final LinearLayout rootLayout;

  protected VideoEnterRoomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, DraweeTextView nameText,
      RelativeLayout container, QGameDraweeView avatarView) {
    // The local field count sizes the base class's registration slots for observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.container = container;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind. Views
   * update on the next pass, not during this call.
   */
  public abstract void setViewModel(@Nullable EnterRoomViewModel viewModel);

  @Nullable
  public EnterRoomViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VideoEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so adapters registered there are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoEnterRoomBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root. The binding still refers to
    // the inflated layout.
    return (VideoEnterRoomBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_enter_room_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the root's layout params stay unresolved until the caller adds the view.
    return (VideoEnterRoomBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_enter_room_item, null, false, component);
  }

  public static VideoEnterRoomBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view. The layout id lets the library match the layout before the cast.
    return (VideoEnterRoomBinding)bind(component, view, DanmakuResources.LayoutRes.video_enter_room_item);
  }
}
