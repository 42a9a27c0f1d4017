package live.push.machine;

import android.graphics.Bitmap;

/**
 * Starts with x and y at 0, scale at -1 and no bitmap.
 */
public class OverlayInfo {
    public float x = 0L;
    public float y = 0L;
    public float scale = -1;
    public Bitmap bitmap;
}
