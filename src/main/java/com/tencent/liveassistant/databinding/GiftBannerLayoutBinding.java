/*
 * Abstract binding for gift_banner_layout that holds the banner text view and its container as
 * final fields, plus the view model that a concrete subclass stores through the abstract setter.
 * The static inflate and bind methods without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads hand R.layout.gift_banner_layout to
 * inflateInternal or bind.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.ui.viewmodel.gift.GiftBannerViewModel;
import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

/**
 * Binds gift_banner_layout and carries a GiftBannerViewModel for the layout's expressions.
 */
public abstract class GiftBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DraweeTextView bannerText;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass's setter stores a model.
   */
  @Bindable
  protected GiftBannerViewModel mGiftBannerViewModel;

  /**
   * Subclasses pass views already mapped from the inflated layout. The local field count is the
   * number of observables the base class can track.
   */
  protected GiftBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeTextView bannerText, LinearLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerText = bannerText;
    this.bannerContainer = bannerContainer;
  }

  @NonNull
  public static GiftBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A component set with DataBindingUtil.setDefaultComponent reaches this binding without being
    // passed here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GiftBannerLayoutBinding bind(@NonNull View view) {
    // Builds a binding over a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params.
    return ViewDataBinding.<GiftBannerLayoutBinding>inflateInternal(inflater, R.layout.gift_banner_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftBannerLayoutBinding>inflateInternal(inflater, R.layout.gift_banner_layout, null, false, component);
  }

  @Deprecated
  public static GiftBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout's id choosing its matching implementation class.
    return (GiftBannerLayoutBinding)bind(component, view, R.layout.gift_banner_layout);
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and applied. Passing null is
   * allowed.
   */
  public abstract void setGiftBannerViewModel(@Nullable GiftBannerViewModel giftBannerViewModel);

  @Nullable
  public GiftBannerViewModel getGiftBannerViewModel() {
    // Can return null, because the setter accepts null.
    return mGiftBannerViewModel;
  }
}
