package app.popup.binding;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.common.lib.popup.PopupBinder;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

/**
 * What the shared widgets know of their host: the app context PopupBinder was initialised with,
 * the image settings taken from it, and what to do after an image failed to decode.
 */
public class SchemeLauncher {

  public static final Config config = new Config();

  private SchemeLauncher() {
  }

  public static Context getContext() {
    return PopupBinder.getContext();
  }

  /**
   * A decode that failed (often for lack of memory) drops the decoded images held in memory.
   */
  public static void handleDecodeError() {
    if (Fresco.hasBeenInitialized()) {
      Fresco.getImagePipeline().clearMemoryCaches();
    }
  }

  /** 1 where the app's windows draw under a translucent status bar, else 0. */
  public static int getLayoutMode() {
    return com.tencent.jaltalor.presentation.widget.immersive.ImmersiveUtils.INSTANCE.resolveImmersiveType();
  }

  /** The same mode, as the screens name it. */
  public static int getStatusBarMode() {
    return getLayoutMode();
  }

  public static int getStatusBarHeight(Context context) {
    return com.tencent.jaltalor.presentation.widget.immersive.ImmersiveUtils.INSTANCE.resolveStatusBarHeight(context);
  }

  public static class Config {

    /** Whether the app is a debuggable build. */
    public boolean isDebug() {
      Context context = getContext();
      return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The folder the image caches live in: "images" in the app's cache folder. */
    public String getImageCachePath() {
      return new File(getContext().getCacheDir(), "images").getAbsolutePath();
    }
  }
}
