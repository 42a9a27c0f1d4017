/*
 * Exposes the arrow image, message text and close image of the popup_windows_one_arrow layout, and
 * provides inflate and bind factories. The factories hand the layout id and a binding component to
 * ViewDataBinding, which builds the concrete binding and fills these fields.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

/**
 * Base class for the View Binding classes. Associates variables with the IDs in the View defined in XML.
 * In this way, you can refer to Views directly by variable in the corresponding binding
 * class instead of calling findViewById.
 */
public abstract class PopupWindowOneArrowBinding extends ViewDataBinding {

  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView arrowImage;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView messageText;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView closeImage;

  /**
   * arrowImage and closeImage are both ImageViews, so their order here must match the caller's
   * arguments exactly; a swap compiles without complaint.
   */
  protected PopupWindowOneArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, TextView messageText, ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.messageText = messageText;
    this.closeImage = closeImage;
  }

  /**
   * Inflates with the default component; the view is added to root only when attachToRoot is true
   * and root is non-null.
   */
  @androidx.annotation.NonNull
  public static PopupWindowOneArrowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated popup view with the default component instead of inflating a new
   * one.
   */
  public static PopupWindowOneArrowBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant with an explicit component. The cast throws ClassCastException if the
   * binding made for this layout id is another type.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static PopupWindowOneArrowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (PopupWindowOneArrowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_windows_one_arrow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached.
   */
  @androidx.annotation.NonNull
  public static PopupWindowOneArrowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PopupWindowOneArrowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (PopupWindowOneArrowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_windows_one_arrow, null, false, component);
  }

  /**
   * Deprecated: binds an existing view with an explicit component.
   */
  @Deprecated
  public static PopupWindowOneArrowBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (PopupWindowOneArrowBinding)ViewDataBinding.bind(component, view, R.layout.popup_windows_one_arrow);
  }
}
