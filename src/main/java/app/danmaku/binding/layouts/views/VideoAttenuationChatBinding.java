/*
 * Gives typed access to the attenuation chat item layout: a root LinearLayout and a DraweeTextView
 * for the chat content. Static inflate and bindView overloads either inflate the
 * video_attenuation_chat_item layout or bind an existing view of it, then cast the result to this
 * type. Shorter overloads fill in the default DataBindingComponent or, for inflate, a null parent
 * with no attaching before calling the fullest form.
 */
package app.danmaku.binding.layouts.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.danmaku.binding.layouts.DanmakuResources;

import com.tencent.jaltalor.component.danmaku.view.DraweeTextView;

public abstract class VideoAttenuationChatBinding extends ViewDataBinding {
  @NonNull
  public final DraweeTextView chatContent;

  @NonNull
  public final LinearLayout chatLayout;

  /**
   * The local field count is passed to the base class so it can size its observable registration
   * slots.
   */
  protected VideoAttenuationChatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DraweeTextView chatContent, LinearLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContent = chatContent;
    this.chatLayout = chatLayout;
  }

  @NonNull
  public static VideoAttenuationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component, so custom binding adapters set there
    // also apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoAttenuationChatBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoAttenuationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root. The binding is still the one
    // for the inflated layout.
    return (VideoAttenuationChatBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_attenuation_chat_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoAttenuationChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoAttenuationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return (VideoAttenuationChatBinding)DataBindingUtil.inflate(inflater, DanmakuResources.LayoutRes.video_attenuation_chat_item, null, false, component);
  }

  public static VideoAttenuationChatBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout. The layout id lets the data binding
    // library check the view against the expected layout before casting.
    return (VideoAttenuationChatBinding)bind(component, view, DanmakuResources.LayoutRes.video_attenuation_chat_item);
  }
}
