/*
 * Gives typed access to the video_common_item layout, whose only named view is a DraweeTextView
 * for the content. Each static inflate overload narrows to the one that passes the layout id,
 * parent and attach choice to DataBindingUtil.inflate. The bindView overloads bind an already
 * inflated view of the same layout. Every entry point without a component parameter supplies the
 * default DataBindingComponent.
 */
package app.danmaku.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public abstract class VideoCommonBinding extends ViewDataBinding {
  @NonNull
  public final DraweeTextView contentText;

  protected VideoCommonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DraweeTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static VideoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that adapters registered there take part in binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoCommonBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree joins root. The returned binding still wraps the
    // inflated layout's root.
    return (VideoCommonBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_common_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Because no parent is given, layout params on the root stay unresolved until the caller adds
    // the view to a container.
    return (VideoCommonBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_common_item, null, false, component);
  }

  public static VideoCommonBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view. The layout id tells the library which layout to expect before the
    // result is cast to this type.
    return (VideoCommonBinding)bind(component, view, DanmakuResources.LayoutRes.video_common_item);
  }
}
