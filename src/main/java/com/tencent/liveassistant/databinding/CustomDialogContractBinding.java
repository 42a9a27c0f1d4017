/*
 * Holds the check box, title and body text views of the contract dialog layout, and creates that
 * binding or attaches it to an existing view. The three convenience methods add the default
 * binding component and hand off to the deprecated overloads, which pass the
 * custom_dialog_contract layout id to ViewDataBinding. The subclass constructor supplies the
 * views, which stay fixed for the life of the binding.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogContractBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive as check box, title, then content, which differs from the field declaration
   * order. Views are stored by position, so passing titleText and contentText in the other order
   * would silently swap the two TextViews.
   */
  protected CustomDialogContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @NonNull
  public static CustomDialogContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDialogContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDialogContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.tencent.liveassistant.R.layout.custom_dialog_contract, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomDialogContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to anything,
    // and the caller must add it to a dialog or window itself.
    return ViewDataBinding.inflateInternal(inflater, com.tencent.liveassistant.R.layout.custom_dialog_contract, null, false, component);
  }

  @Deprecated
  public static CustomDialogContractBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view, or creates one for it. The cast holds only
    // when view was inflated from custom_dialog_contract.
    return (CustomDialogContractBinding)ViewDataBinding.bind(component, view, com.tencent.liveassistant.R.layout.custom_dialog_contract);
  }
}
