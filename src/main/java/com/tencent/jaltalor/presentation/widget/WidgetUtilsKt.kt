/*
 * Extension helpers that change view visibility and switch a window into or out of fullscreen,
 * with the Boolean receiver of setFullScreen choosing the direction.
 */
package com.tencent.jaltalor.presentation.widget

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * A null receiver is ignored, so callers can pass views that may not be present.
 */
fun View?.hide() {
  this?.visibility = View.GONE
}

fun View?.show() {
  this?.visibility = View.VISIBLE
}

@Suppress("DEPRECATION")
fun Boolean.setFullScreen(window: Window) {
  if (this) {
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
    // On KITKAT and later this assigns the whole systemUiVisibility value, so any system UI flags
    // set earlier are replaced, not merged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
          or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
  } else {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Clears only the six listed bits by AND-ing with the inverted mask and keeps any other
      // flags; for example, a LOW_PROFILE flag set elsewhere survives leaving fullscreen.
      window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
          (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY).inv()
    }
  }
}
