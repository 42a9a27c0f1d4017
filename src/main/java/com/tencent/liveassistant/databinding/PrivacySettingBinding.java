/*
 * Gives typed access to the activity_privacy_setting layout, which is organised as five pairs.
 * Each pair is a LinearLayout item followed by a BaseTextView usage text, covering location, phone
 * info, storage, camera and mic. The static factories either inflate the layout or wrap an
 * existing view, letting ViewDataBinding create the concrete subclass with either the default or a
 * given component. That subclass then fills each field once through the protected constructor.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

/**
 * Base class for the View Binding classes. Associates variables with the IDs in the View defined in XML.
 * In this way, you can refer to Views directly by variable in the corresponding binding
 * class instead of calling findViewById.
 */
public abstract class PrivacySettingBinding extends ViewDataBinding {

  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout locationItem;
  /**
   * com.tencent.qgame.component.common.ui.BaseTextView
   */
  @androidx.annotation.NonNull
  public final BaseTextView locationUsageText;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout phoneInfoItem;
  /**
   * com.tencent.qgame.component.common.ui.BaseTextView
   */
  @androidx.annotation.NonNull
  public final BaseTextView phoneInfoUsageText;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout storageItem;
  /**
   * com.tencent.qgame.component.common.ui.BaseTextView
   */
  @androidx.annotation.NonNull
  public final BaseTextView storageUsageText;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout cameraItem;
  /**
   * com.tencent.qgame.component.common.ui.BaseTextView
   */
  @androidx.annotation.NonNull
  public final BaseTextView cameraUsageText;
  /**
   * android.widget.LinearLayout
   */
  @androidx.annotation.NonNull
  public final LinearLayout micItem;
  /**
   * com.tencent.qgame.component.common.ui.BaseTextView
   */
  @androidx.annotation.NonNull
  public final BaseTextView micUsageText;

  /**
   * Parameters alternate item then usage text, five times, and map to fields by position. Moving a
   * pair, or swapping two items or two texts, still compiles because the types repeat.
   */
  protected PrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout locationItem, BaseTextView locationUsageText, LinearLayout phoneInfoItem,
      BaseTextView phoneInfoUsageText, LinearLayout storageItem, BaseTextView storageUsageText,
      LinearLayout cameraItem, BaseTextView cameraUsageText, LinearLayout micItem,
      BaseTextView micUsageText) {
    // Sets up ViewDataBinding with the component, root and observed-field count before the final
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationItem = locationItem;
    this.locationUsageText = locationUsageText;
    this.phoneInfoItem = phoneInfoItem;
    this.phoneInfoUsageText = phoneInfoUsageText;
    this.storageItem = storageItem;
    this.storageUsageText = storageUsageText;
    this.cameraItem = cameraItem;
    this.cameraUsageText = cameraUsageText;
    this.micItem = micItem;
    this.micUsageText = micUsageText;
  }

  /**
   * Inflates with the default component; the new view is added to root only when attachToRoot is
   * true and root is non-null.
   */
  @androidx.annotation.NonNull
  public static PrivacySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated privacy setting view with the default component.
   */
  public static PrivacySettingBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component variant behind the three-argument inflate. The cast throws
   * ClassCastException if the binding made for activity_privacy_setting is not a
   * PrivacySettingBinding.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static PrivacySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (PrivacySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the XML root's layout parameters are not applied until
   * the view is attached.
   */
  @androidx.annotation.NonNull
  public static PrivacySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static PrivacySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return (PrivacySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  /**
   * Deprecated: binds an existing view with an explicit component and the activity_privacy_setting
   * layout id.
   */
  @Deprecated
  public static PrivacySettingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (PrivacySettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_privacy_setting);
  }
}
