/*
 * Declares the typed binding for the danmaku_panel layout: it exposes a text view, a recycler view
 * and the relative-layout root as final fields, and holds one bindable DanmakuPanelModel. The
 * inflate overloads all end in DataBindingUtil.inflate with that layout id and fall back to the
 * default binding component. bindTo attaches to a view that was already inflated. Subclasses must
 * implement setPanelModel, while getPanelModel reads the protected field directly.
 */
package app.danmaku.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.panel.model.DanmakuPanelModel;

import com.tencent.qgame.component.common.ui.BaseTextView;
import com.tencent.qgame.presentation.widget.VasRecyclerView;

public abstract class DanmakuPanelBinding extends ViewDataBinding {
  @Bindable
  protected DanmakuPanelModel panelModel;
  @NonNull
  public final BaseTextView textView;
  @NonNull
  public final VasRecyclerView recyclerView;
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * The three views arrive already resolved from the view tree, which is what allows them to be
   * final and non-null.
   */
  protected DanmakuPanelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseTextView textView, VasRecyclerView recyclerView,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DanmakuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DanmakuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DanmakuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.danmaku_panel, null,
        false, bindingComponent);
  }

  @NonNull
  public static DanmakuPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.danmaku_panel, root, attachToRoot, bindingComponent);
  }

  public static DanmakuPanelBinding bindTo(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the registered mapper builds for danmaku_panel; the mapper throws when the
   * view's tag is not layout/danmaku_panel_0.
   */
  public static DanmakuPanelBinding bindTo(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DanmakuPanelBinding) bind(bindingComponent, view, DanmakuResources.LayoutRes.danmaku_panel);
  }

  /**
   * Abstract, so each concrete binding decides how a new model, which may be null, is stored and
   * applied.
   */
  public abstract void setPanelModel(@Nullable DanmakuPanelModel panelModel);

  @Nullable
  public DanmakuPanelModel getPanelModel() {
    return panelModel;
  }
}
