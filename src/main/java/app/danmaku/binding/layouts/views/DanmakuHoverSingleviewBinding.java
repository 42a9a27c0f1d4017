/*
 * Declares the typed binding for the danmaku_hover_singleview layout and exposes the chat text
 * view and the relative-layout root as final fields. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id and substitutes the default binding component when
 * none is given. bindTo attaches a binding to a view inflated elsewhere. The object actually
 * returned is DanmakuHoverSingleviewBindingImpl, which the panel mapper creates when the root
 * carries the expected tag.
 */
package app.danmaku.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public abstract class DanmakuHoverSingleviewBinding extends ViewDataBinding {
  @NonNull
  public final DraweeTextView chatContent;
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * rootLayout is passed in like any child view, so the root is also available as a typed field.
   */
  protected DanmakuHoverSingleviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DraweeTextView chatContent, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContent = chatContent;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DanmakuHoverSingleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DanmakuHoverSingleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DanmakuHoverSingleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.danmaku_hover_singleview, null,
        false, bindingComponent);
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned binding's root
   * is not added to root's hierarchy.
   */
  @NonNull
  public static DanmakuHoverSingleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.danmaku_hover_singleview, root, attachToRoot, bindingComponent);
  }

  public static DanmakuHoverSingleviewBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of bind; a view whose tag is not layout/danmaku_hover_singleview_0 makes the
   * mapper throw instead of producing a binding.
   */
  public static DanmakuHoverSingleviewBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DanmakuHoverSingleviewBinding) bind(bindingComponent, view, DanmakuResources.LayoutRes.danmaku_hover_singleview);
  }
}
