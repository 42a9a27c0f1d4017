/*
 * Gives typed access to the video_danmu_area_hint_item layout through its TextView hint. The
 * inflate overloads lead to DataBindingUtil.inflate with this layout id. One variant takes a
 * caller-chosen parent and attach choice; the other uses a null parent and no attaching. bindView
 * wraps an already inflated view instead. Every overload without a component parameter passes the
 * default DataBindingComponent.
 */
package app.danmaku.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

public abstract class VideoDanmuAreaHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  protected VideoDanmuAreaHintBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView hintText) {
    // The local field count tells the base class how many observable slots to set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
  }

  @NonNull
  public static VideoDanmuAreaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoDanmuAreaHintBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoDanmuAreaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root. The returned binding still
    // wraps the inflated layout.
    return (VideoDanmuAreaHintBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_danmu_area_hint_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoDanmuAreaHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoDanmuAreaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the root's layout params stay unresolved until the caller attaches it.
    return (VideoDanmuAreaHintBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_danmu_area_hint_item, null, false, component);
  }

  public static VideoDanmuAreaHintBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view. The layout id lets the library match it to this layout
    // before the cast.
    return (VideoDanmuAreaHintBinding)bind(component, view, DanmakuResources.LayoutRes.video_danmu_area_hint_item);
  }
}
