/*
 * Exposes seven typed views of the custom_dialog_pk_be_invited layout as final fields and offers
 * inflate and bind factories for it. The default-component overloads forward to the deprecated
 * component overloads, which call the base class with this layout resource.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;

public abstract class CustomDialogPkBeInvitedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final LinearLayout buttonBar;

  /**
   * A subclass passes the looked-up views in this order; each is stored once in the matching final
   * field, so the references stay fixed for the life of the binding.
   */
  protected CustomDialogPkBeInvitedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout dialogRoot, TextView titleText, TextView messageText,
      ImageView closeIcon, TextView confirmText, SimpleDraweeView avatarImage,
      LinearLayout buttonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRoot = dialogRoot;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeIcon = closeIcon;
    this.confirmText = confirmText;
    this.avatarImage = avatarImage;
    this.buttonBar = buttonBar;
  }

  @NonNull
  public static CustomDialogPkBeInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogPkBeInvitedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogPkBeInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDialogPkBeInvitedBinding>inflateInternal(inflater, R.layout.custom_dialog_pk_be_invited, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogPkBeInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above but with no parent, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogPkBeInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach the returned root itself.
    return ViewDataBinding.<CustomDialogPkBeInvitedBinding>inflateInternal(inflater, R.layout.custom_dialog_pk_be_invited, null, false, component);
  }

  @Deprecated
  public static CustomDialogPkBeInvitedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns the binding for the given view and layout resource; the cast relies
    // on that binding being of this type.
    return (CustomDialogPkBeInvitedBinding)bind(component, view, R.layout.custom_dialog_pk_be_invited);
  }
}
