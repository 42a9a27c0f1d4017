/*
 * Exposes the 27 views of the activity_live_thrid_party layout as final, non-null fields and
 * offers static inflate and bind factories for it. These views include buttons, containers,
 * images, a progress bar, an edit field and several BaseTextView labels, and all of them are
 * handed in once through the protected constructor. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_live_thrid_party.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.qgame.component.common.ui.BaseTextView;

public abstract class LiveThirdPartyBinding extends ViewDataBinding {
  /**
   * Every field below is assigned exactly once in the constructor and never reassigned, so a
   * reference taken from this binding stays the same for its whole life.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final RelativeLayout thirdPartyLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final BaseTextView optionOneText;

  @NonNull
  public final BaseTextView optionTwoText;

  @NonNull
  public final BaseTextView optionThreeText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final BaseTextView actionText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final BaseTextView footerOneText;

  @NonNull
  public final BaseTextView footerTwoText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final BaseTextView footerThreeText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final BaseTextView descText;

  @NonNull
  public final BaseTextView tipText;

  /**
   * The parameter order differs from the order in which the fields are declared, so arguments must
   * follow this list. Many neighbouring parameters share a type, such as the BaseTextView labels
   * and the RelativeLayout containers. Swapping two of them still compiles but wires each field to
   * the other view.
   */
  protected LiveThirdPartyBinding(Object bindingComponent, View root, int localFieldCount,
      Button cancelButton, Button confirmButton, RelativeLayout headerLayout,
      RelativeLayout contentLayout, LinearLayout bottomLayout, RelativeLayout thirdPartyLayout,
      RelativeLayout actionLayout, ImageView logoImage, BaseTextView titleText,
      BaseTextView subtitleText, BaseTextView tipText, BaseTextView descText,
      BaseTextView actionText, LinearLayout inputLayout, EditText inputEdit, ImageView closeImage,
      ProgressBar loadingBar, RelativeLayout emptyLayout, TextView countText, ImageView arrowImage,
      BaseTextView optionOneText, BaseTextView optionTwoText, BaseTextView optionThreeText,
      RelativeLayout footerLayout, BaseTextView footerOneText, BaseTextView footerTwoText,
      BaseTextView footerThreeText) {
    // localFieldCount goes to ViewDataBinding unchanged, and this class registers no observables
    // of its own.
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.thirdPartyLayout = thirdPartyLayout;
    this.actionLayout = actionLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.descText = descText;
    this.actionText = actionText;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.closeImage = closeImage;
    this.loadingBar = loadingBar;
    this.emptyLayout = emptyLayout;
    this.countText = countText;
    this.arrowImage = arrowImage;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.footerLayout = footerLayout;
    this.footerOneText = footerOneText;
    this.footerTwoText = footerTwoText;
    this.footerThreeText = footerThreeText;
  }

  @NonNull
  public static LiveThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveThirdPartyBinding bind(@NonNull View view) {
    // The view should be the root of an activity_live_thrid_party inflation, because the lookup
    // below uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a LiveThirdPartyBinding.
    return (LiveThirdPartyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_thrid_party, root, attachToRoot, component);
  }

  @NonNull
  public static LiveThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return (LiveThirdPartyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_thrid_party, null, false, component);
  }

  @Deprecated
  public static LiveThirdPartyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Whatever ViewDataBinding.bind returns for this layout id is cast to LiveThirdPartyBinding,
    // just as in the inflate overloads.
    return (LiveThirdPartyBinding)ViewDataBinding.bind(component, view, R.layout.activity_live_thrid_party);
  }
}
