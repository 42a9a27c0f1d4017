/*
 * Gives callers typed, final fields for the views of the activity_game_chooser layout, so no view
 * has to be looked up by id. The inflate methods build a new view tree from that layout, and bind
 * wraps a tree that already exists. The short overloads only add DataBindingUtil's default
 * component and pass through to the deprecated overloads. Those deprecated overloads do the work
 * through ViewDataBinding.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.indicator.ScrollIndicatorView;

/**
 * Abstract, so a concrete subclass must call the constructor with every view already found in the
 * inflated layout; fields are set once and never reassigned.
 */
public abstract class GameChooserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooserContainer;

  @NonNull
  public final RelativeLayout gameListContainer;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RecyclerView recentGameList;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ScrollIndicatorView scrollIndicator;

  protected GameChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooserContainer, RelativeLayout gameListContainer, RecyclerView gameList,
      RelativeLayout emptyContainer, RecyclerView recentGameList, RecyclerView searchResultList,
      TextView titleText, ProgressBar loadingProgress, TextView emptyText, EditText searchInput,
      RelativeLayout searchContainer, View divider, ScrollIndicatorView scrollIndicator) {
    // The root view given to the base class is the top of the tree that all the view fields below
    // point into.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooserContainer = chooserContainer;
    this.gameListContainer = gameListContainer;
    this.gameList = gameList;
    this.emptyContainer = emptyContainer;
    this.recentGameList = recentGameList;
    this.searchResultList = searchResultList;
    this.titleText = titleText;
    this.loadingProgress = loadingProgress;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.divider = divider;
    this.scrollIndicator = scrollIndicator;
  }

  @NonNull
  public static GameChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout parameters for the layout's top view, and
    // attachToRoot decides whether the new tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in an inflate with no parent and no attaching, so the returned tree is detached until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GameChooserBinding bind(@NonNull View view) {
    // Nothing is inflated here; the view must already come from activity_game_chooser.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload of this class yields the same view
    // tree.
    return ViewDataBinding.<GameChooserBinding>inflateInternal(inflater, R.layout.activity_game_chooser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GameChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameChooserBinding>inflateInternal(inflater, R.layout.activity_game_chooser, null, false, component);
  }

  @Deprecated
  public static GameChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (GameChooserBinding)bind(component, view, R.layout.activity_game_chooser);
  }
}
