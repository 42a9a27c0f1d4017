package app.core.hybrid.platform;

import android.content.Context;

import com.tencent.jaltalor.presentation.widget.immersive.ImmersiveUtils;

/**
 * What the title bar asks of the device: whether it can draw under a tinted status bar
 * (ImmersiveUtils decides), and whether the app runs in a full-screen (immersive) layout.
 */
public class DeviceInfo {

    public static boolean isImmersiveSupported(Context context) {
        return ImmersiveUtils.INSTANCE.isImmersiveSupported(context);
    }

    /** True where the app's layout reaches under the status bar (immersive type 1). */
    public static boolean isFullscreenMode() {
        return ImmersiveUtils.INSTANCE.resolveImmersiveType() == 1;
    }
}
