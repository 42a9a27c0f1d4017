/*
 * Holds the four views of news_looper_view: the root layout, a divider, and the title and type
 * texts. Subclasses supply the views through the constructor. The static inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding with R.layout.news_looper_view and cast the result to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

public abstract class NewsLooperViewBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final RelativeLayout root;

  @androidx.annotation.NonNull
  public final View newsDivider;

  @androidx.annotation.NonNull
  public final TextView newsTitle;

  @androidx.annotation.NonNull
  public final TextView newsType;
  /**
   * Stores the views exactly as passed, so the subclass must hand them over in this parameter
   * order.
   */
  protected NewsLooperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, View newsDivider, TextView newsTitle, TextView newsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.newsDivider = newsDivider;
    this.newsTitle = newsTitle;
    this.newsType = newsType;
  }

  @androidx.annotation.NonNull
  public static NewsLooperViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsLooperViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NewsLooperViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes that the binding registered for news_looper_view is a NewsLooperViewBinding
    // subclass.
    return (NewsLooperViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_looper_view, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static NewsLooperViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static NewsLooperViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent and false return the view detached and unattached.
    return (NewsLooperViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_looper_view, null, false, component);
  }

  @Deprecated
  public static NewsLooperViewBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds a view that is already inflated; the view must come from news_looper_view for the cast
    // to hold.
    return (NewsLooperViewBinding)bind(component, view, R.layout.news_looper_view);
  }
}
