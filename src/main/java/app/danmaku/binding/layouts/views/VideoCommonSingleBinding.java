/*
 * Gives typed access to the video_common_single_item layout through its content DraweeTextView.
 * The inflate overloads funnel into two calls to DataBindingUtil.inflate with this layout id. One
 * takes a caller-chosen parent and attach choice; the other uses a null parent and no attaching.
 * bindView wraps an already inflated view of the same layout. Overloads without a component
 * parameter use the default DataBindingComponent.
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

public abstract class VideoCommonSingleBinding extends ViewDataBinding {
  @NonNull
  public final DraweeTextView contentText;

  protected VideoCommonSingleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DraweeTextView contentText) {
    // The local field count sets how many observable registration slots the base class prepares.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static VideoCommonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so adapters registered there are applied during
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoCommonSingleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCommonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root. The binding still refers to
    // the inflated layout's root.
    return (VideoCommonSingleBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_common_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCommonSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCommonSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent the root's layout params are resolved only when the caller adds it
    // somewhere.
    return (VideoCommonSingleBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_common_single_item, null, false, component);
  }

  public static VideoCommonSingleBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout. The layout id lets the library confirm the
    // match before the cast.
    return (VideoCommonSingleBinding)bind(component, view, DanmakuResources.LayoutRes.video_common_single_item);
  }
}
