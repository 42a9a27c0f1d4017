/*
 * Declares the typed binding for the activity_danmaku_test layout and exposes its four
 * DanmakuPanel children as final fields. All inflate overloads end in DataBindingUtil.inflate with
 * that layout id, using the default binding component where none is passed. bindTo wraps a view
 * that was inflated elsewhere through ViewDataBinding.bind. The object actually returned is the
 * subclass that the module's mapper constructs once the root tag matches.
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

import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;

public abstract class ActivityDanmakuTestBinding extends ViewDataBinding {
  @NonNull
  public final DanmakuPanel danmakuPanel;
  @NonNull
  public final DanmakuPanel danmakuPanelBeauty;
  @NonNull
  public final DanmakuPanel danmakuPanelSingle;
  @NonNull
  public final DanmakuPanel danmakuPanelWidget;
  /**
   * The panels arrive already resolved from the view tree, which lets them be final;
   * _localFieldCount is passed straight to the base class.
   */
  protected ActivityDanmakuTestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DanmakuPanel danmakuPanel, DanmakuPanel danmakuPanelBeauty,
      DanmakuPanel danmakuPanelSingle, DanmakuPanel danmakuPanelWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danmakuPanel = danmakuPanel;
    this.danmakuPanelBeauty = danmakuPanelBeauty;
    this.danmakuPanelSingle = danmakuPanelSingle;
    this.danmakuPanelWidget = danmakuPanelWidget;
  }

  @NonNull
  public static ActivityDanmakuTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDanmakuTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ActivityDanmakuTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.activity_danmaku_test, null,
        false, bindingComponent);
  }

  @NonNull
  public static ActivityDanmakuTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.activity_danmaku_test, root, attachToRoot, bindingComponent);
  }

  public static ActivityDanmakuTestBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDanmakuTestBinding bindTo(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the mapper registered for this layout; if the view's tag does not match
    // the expected layout tag, that mapper throws instead of returning a binding.
    return (ActivityDanmakuTestBinding) bind(bindingComponent, view, DanmakuResources.LayoutRes.activity_danmaku_test);
  }
}
