package live.push.machine;

import android.graphics.Bitmap;

/**
 * Starts with the position ratios at 0, the width ratio at -1 and no bitmap.
 */
public class OverlayInfo {
    public float xRatio = 0L;
    public float yRatio = 0L;
    public float widthRatio = -1;
    public Bitmap waterMark;
}
