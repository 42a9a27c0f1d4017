/*
 * Declares the view holder for R.layout.sticker_panel: 23 views set once by the constructor, plus
 * two bindable inputs, a StickerViewModel item and an Integer position. Callers get an instance
 * from an inflate or bind overload, which fills in the default DataBindingComponent and lets
 * ViewDataBinding build the concrete subclass. They then hand in data through setItem and
 * setPosition, whose bodies are in that subclass. The getters only read back the protected fields.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.sticker.model.StickerViewModel;
import com.tencent.liveassistant.widget.DraggerViewLayout;

public abstract class StickerPanelBinding extends ViewDataBinding {
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final DraggerViewLayout draggerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView descView;

  @Bindable
  protected StickerViewModel mItem;

  /**
   * A boxed Integer, so it can be null; it stays null until setPosition runs.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Parameters arrive in the same order as the fields are declared and are stored one to one, and
   * _localFieldCount goes to ViewDataBinding as its count of observed fields. Any reordering of
   * this parameter list must be matched in the concrete subclass that calls it.
   */
  protected StickerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View maskView, ImageView closeButton, ImageView addButton, ImageView moreButton,
      DraggerViewLayout draggerLayout, ImageView iconView, EditText searchInput, TextView titleView,
      TextView subtitleView, RelativeLayout headerLayout, TextView emptyTextView,
      LinearLayout contentLayout, EditText inputView, TextView countView, TextView tipView,
      View dividerView, RelativeLayout leftLayout, RelativeLayout rightLayout,
      RecyclerView listView, ImageView arrowView, Button confirmButton, TextView hintView,
      TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.closeButton = closeButton;
    this.addButton = addButton;
    this.moreButton = moreButton;
    this.draggerLayout = draggerLayout;
    this.iconView = iconView;
    this.searchInput = searchInput;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.emptyTextView = emptyTextView;
    this.contentLayout = contentLayout;
    this.inputView = inputView;
    this.countView = countView;
    this.tipView = tipView;
    this.dividerView = dividerView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.listView = listView;
    this.arrowView = arrowView;
    this.confirmButton = confirmButton;
    this.hintView = hintView;
    this.descView = descView;
  }

  @Nullable
  public Integer getPosition() {
    // Returns the last value given to setPosition, or null.
    return mPosition;
  }

  /**
   * Implemented by the concrete binding; getPosition reads back mPosition.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public StickerViewModel getItem() {
    return mItem;
  }

  /**
   * Implemented by the concrete binding and read back through getItem.
   */
  public abstract void setItem(@Nullable StickerViewModel item);

  @NonNull
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated panel is added to root; with false, root, if any, is
    // used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Uses R.layout.sticker_panel; the cast assumes the binding created for that layout is a
    // StickerPanelBinding.
    return (StickerPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sticker_panel, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the panel comes back detached and its root layout params are not
    // resolved.
    return (StickerPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sticker_panel, null, false, bindingComponent);
  }

  public static StickerPanelBinding bind(@NonNull View view) {
    // Binds a view already inflated from sticker_panel rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerPanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (StickerPanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sticker_panel);
  }
}
