/*
 * Holds final references to the views of the activity_my_personal_list layout, among them a
 * pull-to-refresh wrapper, a RecyclerView, a no-network view, a blank placeholder and a loading
 * animation. Callers either inflate the layout anew or bind a tree that is already inflated. The
 * one- and three-argument inflate overloads and the one-argument bind supply DataBindingUtil's
 * default component, then delegate to deprecated overloads that call ViewDataBinding to do the
 * inflating or binding.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.AnimatedPathView;
import com.tencent.liveassistant.widget.layout.BlankPlaceView;
import com.tencent.liveassistant.widget.layout.NonNetWorkView;
import com.tencent.liveassistant.widget.pulltorefresh.PullToRefreshEx;
import com.tencent.qgame.component.common.ui.BaseTextView;

/**
 * A concrete subclass fills every field through the protected constructor, once per inflated or
 * bound tree, so the fields always belong to a single layout instance.
 */
public abstract class MyPersonalListBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView nameText;

  @NonNull
  public final AnimatedPathView loadingAnimation;

  @NonNull
  public final BlankPlaceView blankPlaceView;

  @NonNull
  public final BaseTextView countText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView personalList;

  @NonNull
  public final NonNetWorkView netErrorView;

  @NonNull
  public final PullToRefreshEx refreshLayout;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final BaseTextView emptyHint;

  @NonNull
  public final ImageView avatarImage;

  protected MyPersonalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView nameText, AnimatedPathView loadingAnimation, BlankPlaceView blankPlaceView,
      BaseTextView countText, FrameLayout contentContainer, RecyclerView personalList,
      NonNetWorkView netErrorView, PullToRefreshEx refreshLayout,
      RelativeLayout headerContainer, BaseTextView emptyHint, ImageView avatarImage) {
    // The base class receives the binding component and the root view before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.loadingAnimation = loadingAnimation;
    this.blankPlaceView = blankPlaceView;
    this.countText = countText;
    this.contentContainer = contentContainer;
    this.personalList = personalList;
    this.netErrorView = netErrorView;
    this.refreshLayout = refreshLayout;
    this.headerContainer = headerContainer;
    this.emptyHint = emptyHint;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public static MyPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root the top view gets that parent's layout parameters; attachToRoot then
    // decides whether the tree is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegate passes a null root and false attach, leaving the returned tree without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyPersonalListBinding bind(@NonNull View view) {
    // Use only on a view tree built from activity_my_personal_list; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class ends in inflateInternal with this one layout id.
    return ViewDataBinding.<MyPersonalListBinding>inflateInternal(inflater, R.layout.activity_my_personal_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, LayoutInflater cannot apply parent-dependent layout attributes to the
    // top view.
    return ViewDataBinding.<MyPersonalListBinding>inflateInternal(inflater, R.layout.activity_my_personal_list, null, false, component);
  }

  @Deprecated
  public static MyPersonalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the general ViewDataBinding returned by the base bind into this binding type.
    return (MyPersonalListBinding)bind(component, view, R.layout.activity_my_personal_list);
  }
}
