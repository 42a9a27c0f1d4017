/*
 * Holds final references to the views of the live_camera_more_panel layout and offers static
 * factories that either inflate that layout or wrap a copy of it that is already inflated. Callers
 * get an instance only through inflate or bind. Each factory either fills in DataBindingUtil's
 * default component or passes an explicit one to ViewDataBinding. ViewDataBinding then builds a
 * concrete subclass, which hands the views it found to the protected constructor. From then on,
 * code reaches each view through its public field instead of looking it up by id.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;

/**
 * Base class for the View Binding classes. Associates variables with the IDs in the View defined in XML.
 * In this way, you can refer to Views directly by variable in the corresponding binding
 * class instead of calling findViewById.
 */
public abstract class CameraMorePanelBinding extends ViewDataBinding {

  /**
   * androidx.recyclerview.widget.RecyclerView
   */
  @androidx.annotation.NonNull
  public final RecyclerView filterList;
  /**
   * android.view.View
   */
  @androidx.annotation.NonNull
  public final View separator;
  /**
   * android.widget.CheckBox
   */
  @androidx.annotation.NonNull
  public final CheckBox flashCheckBox;
  /**
   * android.widget.CheckBox
   */
  @androidx.annotation.NonNull
  public final CheckBox beautyCheckBox;
  /**
   * android.widget.CheckBox
   */
  @androidx.annotation.NonNull
  public final CheckBox nightCheckBox;
  /**
   * android.widget.CheckBox
   */
  @androidx.annotation.NonNull
  public final CheckBox mirrorCheckBox;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout topPanel;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout bottomPanel;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView closeIcon;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout gridRow;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout toolRow;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout quickRow;
  /**
   * androidx.recyclerview.widget.RecyclerView
   */
  @androidx.annotation.NonNull
  public final RecyclerView effectList;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout zoomPanel;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout exposurePanel;
  /**
   * androidx.recyclerview.widget.RecyclerView
   */
  @androidx.annotation.NonNull
  public final RecyclerView ratioList;
  /**
   * android.widget.RelativeLayout
   */
  @androidx.annotation.NonNull
  public final RelativeLayout focusPanel;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout settingsRow;
  /**
   * android.widget.ImageView
   */
  @androidx.annotation.NonNull
  public final ImageView helpIcon;
  /**
   * android.widget.Button
   */
  @androidx.annotation.NonNull
  public final Button doneButton;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView titleText;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView subtitleText;
  /**
   * android.widget.TextView
   */
  @androidx.annotation.NonNull
  public final TextView hintText;
  /**
   * android.view.View
   */
  @androidx.annotation.NonNull
  public final View lineView;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout leftRow;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout centerRow;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout rightRow;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout footerRow;

  /**
   * Takes one view per field, in exactly the order the fields are assigned below. A subclass
   * supplies these views by position, so reordering or inserting a parameter here means reordering
   * its arguments too. Several parameters share a type (three RecyclerViews, seven LinearLayouts,
   * six RelativeLayouts), so a mix-up among them still compiles and quietly puts the wrong view in
   * a field.
   */
  protected CameraMorePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterList, View separator, CheckBox flashCheckBox, CheckBox beautyCheckBox,
      CheckBox nightCheckBox, CheckBox mirrorCheckBox, RelativeLayout topPanel,
      RelativeLayout bottomPanel, ImageView closeIcon, LinearLayout gridRow, LinearLayout toolRow,
      RelativeLayout quickRow, RecyclerView effectList, RelativeLayout zoomPanel,
      RelativeLayout exposurePanel, RecyclerView ratioList, RelativeLayout focusPanel,
      LinearLayout settingsRow, ImageView helpIcon, Button doneButton, TextView titleText,
      TextView subtitleText, TextView hintText, View lineView, LinearLayout leftRow,
      LinearLayout centerRow, LinearLayout rightRow, LinearLayout footerRow) {
    // Passes the component, the root view and the count of observed local fields to
    // ViewDataBinding. The view fields below are final, so they are set once here and never
    // replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterList = filterList;
    this.separator = separator;
    this.flashCheckBox = flashCheckBox;
    this.beautyCheckBox = beautyCheckBox;
    this.nightCheckBox = nightCheckBox;
    this.mirrorCheckBox = mirrorCheckBox;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.closeIcon = closeIcon;
    this.gridRow = gridRow;
    this.toolRow = toolRow;
    this.quickRow = quickRow;
    this.effectList = effectList;
    this.zoomPanel = zoomPanel;
    this.exposurePanel = exposurePanel;
    this.ratioList = ratioList;
    this.focusPanel = focusPanel;
    this.settingsRow = settingsRow;
    this.helpIcon = helpIcon;
    this.doneButton = doneButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.lineView = lineView;
    this.leftRow = leftRow;
    this.centerRow = centerRow;
    this.rightRow = rightRow;
    this.footerRow = footerRow;
  }

  /**
   * Inflates with the default component under an optional parent. As with LayoutInflater,
   * attachToRoot adds the new view to root only when root is non-null.
   */
  @androidx.annotation.NonNull
  public static CameraMorePanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from live_camera_more_panel instead of inflating a new one,
   * using the default component.
   */
  public static CameraMorePanelBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component explicitly; the three-argument inflate above
   * delegates here. The cast succeeds only if the binding that ViewDataBinding creates for
   * live_camera_more_panel is a CameraMorePanelBinding; otherwise it throws ClassCastException.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CameraMorePanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (CameraMorePanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_camera_more_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached. Following LayoutInflater's rules,
   * the layout parameters declared on the XML root are not applied until the caller adds the view
   * somewhere.
   */
  @androidx.annotation.NonNull
  public static CameraMorePanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: the no-parent inflate with an explicit component, fixing root to null and
   * attachToRoot to false.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static CameraMorePanelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (CameraMorePanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_camera_more_panel, null, false, component);
  }

  /**
   * Deprecated: binds an existing view with an explicit component. The layout id tells
   * ViewDataBinding which binding class to create for that view.
   */
  @Deprecated
  public static CameraMorePanelBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (CameraMorePanelBinding)ViewDataBinding.bind(component, view, R.layout.live_camera_more_panel);
  }
}
