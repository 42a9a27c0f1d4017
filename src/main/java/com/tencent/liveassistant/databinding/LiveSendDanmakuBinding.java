/*
 * Gives typed access to the container, divider, input field and send label of
 * live_send_danmaku_layout, and creates instances through static factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's id. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class LiveSendDanmakuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sendText;

  /**
   * Each argument is stored once in its final field. Subclasses must pass all four views in this
   * order: container, divider, inputEdit, sendText.
   */
  protected LiveSendDanmakuBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout container, View divider, EditText inputEdit, TextView sendText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.divider = divider;
    this.inputEdit = inputEdit;
    this.sendText = sendText;
  }

  @NonNull
  public static LiveSendDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the inflated
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a live_send_danmaku_layout inflation, because bind looks it up
   * under that layout id.
   */
  public static LiveSendDanmakuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveSendDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a LiveSendDanmakuBinding.
    return (LiveSendDanmakuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_send_danmaku_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveSendDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveSendDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and carries no parent layout
    // parameters until the caller adds it.
    return (LiveSendDanmakuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.live_send_danmaku_layout, null, false, component);
  }

  @Deprecated
  public static LiveSendDanmakuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LiveSendDanmakuBinding)ViewDataBinding.bind(component, view, R.layout.live_send_danmaku_layout);
  }
}
