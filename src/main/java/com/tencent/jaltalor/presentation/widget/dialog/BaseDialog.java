/*
 * A dialog that keeps its window's full-screen system-bar mode in step with the context it was
 * built from, and reports orientation changes to subclasses. setContentView wraps the given view
 * in an OrientationFrameLayout and registers this dialog as that wrapper's rotation listener;
 * onConfigurationChanged then reapplies the bar mode and calls the onOrientationChanged hook, but
 * only when the orientation really changed. show and onWindowFocusChanged reapply the mode only
 * while autoAdjust is true. show and dismiss log and swallow exceptions, and a context that
 * implements DialogHost is told when the dialog leaves its window.
 */
package com.tencent.jaltalor.presentation.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.qgame.presentation.widget.immersive.FullScreenKt;
import com.tencent.jaltalor.presentation.widget.layout.ConfigurationChangeListener;
import com.tencent.jaltalor.presentation.widget.layout.OrientationFrameLayout;

import app.util.SinkLogger;

import org.jetbrains.annotations.Nullable;

public class BaseDialog extends Dialog implements ConfigurationChangeListener {
  private static final String TAG = "BaseDialog";
  protected Context               context;
  /**
   * Last mode actually applied by setStatusBarDark; it is left untouched when there is no window,
   * so focus changes reapply only a value that really took effect.
   */
  protected boolean darkStatusBar = false;
  //是否自动根据Activity修改SystemBar
  protected boolean autoAdjust    = true;
  /**
   * Starts as ORIENTATION_UNDEFINED, so the first configuration with a defined orientation always
   * counts as a change.
   */
  protected int   orientation   = Configuration.ORIENTATION_UNDEFINED;

  @Nullable
  private DialogHost getHost() {
    // Only the constructor context itself is checked, so a context that merely wraps a DialogHost
    // yields null and no detach callback is sent.
    if (context instanceof DialogHost) {
      return (DialogHost) context;
    }
    return null;
  }

  public void setAutoAdjust(boolean autoAdjust) {
    this.autoAdjust = autoAdjust;
  }

  protected void setStatusBarDark(boolean dark) {
    if (getWindow() != null) {
      // The flag is recorded after the window call, so a null window leaves both the window and
      // darkStatusBar unchanged.
      FullScreenKt.setWindowFullScreen(dark,getWindow());
      darkStatusBar = dark;
    }
  }

  /**
   * update the sysBar color when screen orientation changed
   */
  protected void updateStatusBar(int orientation) {
    // do not update
    if (!autoAdjust) {
      return;
    }
    // 决定是否全屏
    if (FullScreenKt.isWindowFullScreen(context)) {
      // The orientation argument does not decide the mode; it simply mirrors whether the context's
      // window is full screen right now.
      setStatusBarDark(true);
    } else {
      setStatusBarDark(false);
    }
  }

  @Override
  public void dismiss() {
    try {
      // The isShowing guard skips dialogs that are already hidden, and any exception from the
      // framework dismiss is logged and dropped, so callers never see it.
      if (isShowing()) {
        super.dismiss();
      }
    } catch (Exception e) {
      SinkLogger.error(TAG, "dimiss error:" + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * 强制使用黑色状态栏
   */
  public void useDarkStatusBar() {
    setStatusBarDark(true);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    if (newConfig == null) {
      return;
    }
    int newOrientation = newConfig.orientation;
    // Repeated configurations with the same orientation are ignored, so the bar update and the
    // subclass hook run once per real rotation.
    if (newOrientation != orientation) {
      orientation = newOrientation;
      SinkLogger.info(TAG, "config change, current orientation: " + orientation);
      // update system bar when orientation changed
      updateStatusBar(orientation);

      onOrientationChanged(orientation);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    DialogHost host = getHost();
    if (host != null) {
      host.onHostDetached();
    }
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // On regaining focus the recorded mode is reapplied, not re-queried from the context,
    // restoring whatever the window may have reset.
    if (autoAdjust) {
      setStatusBarDark(darkStatusBar);
    }
  }

  public interface DialogHost {
    /**
     * 判断dialog是否可以消失
     * @return true表示可以消失
     */
    boolean canDismiss();

    /**
     * dialog从窗口移除时回调
     */
    void onHostDetached();
  }

  @Override public void setContentView(@NonNull View view) {
    // Every content view is placed inside this wrapper at full size, and that is what lets
    // rotation callbacks reach onConfigurationChanged.
    OrientationFrameLayout wrapper = new OrientationFrameLayout(context);
    wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    super.setContentView(wrapper);
    wrapper.setOnScreenRotateListener(this);
  }

  /**
   * Empty hook called after the bar update on each real orientation change; subclasses override it
   * to re-layout.
   */
  protected void onOrientationChanged(int newOrientation) {
  }

  @Override
  public void show () {
    if (autoAdjust) {
      // The mode is applied before super.show so the window already has it when it first appears.
      setStatusBarDark(FullScreenKt.isWindowFullScreen(context));
    }
    try {
      if (!isShowing()) {
        super.show();
      }
    } catch (Exception e) {
      SinkLogger.error(TAG, "show error:" + e.getMessage());
      e.printStackTrace();
    }
  }

  public BaseDialog(Context context) {
    super(context);
    // The exact constructor context is kept because getHost and the full-screen queries both run
    // against it.
    this.context = context;
  }

  public BaseDialog(Context context, int theme) {
    super(context, theme);
    this.context = context;
  }

  protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    this.context = context;
  }
}
