/*
 * Caches the display's short and long side in static fields and derives width and height from the
 * current orientation. Each getter first calls refreshMetrics, which reads the orientation every
 * time but re-reads DisplayMetrics only on the first call or after the orientation changes.
 */
package com.tencent.jaltalor.component.anchorpk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private static int shortSide = 0;
    private static int longSide = 0;
    private static int orientation = 0;

    private static float density = 1.0f;
    private static int densityDpi;

    public static int getLongSide(final Context context) {
        refreshMetrics(context);
        return longSide;
    }

    public static int getShortSide(final Context context) {
        refreshMetrics(context);
        return shortSide;
    }

    public static int getHeight(final Context context) {
        refreshMetrics(context);
        // On a 1080 by 2340 display, portrait gives height 2340 and width 1080, and landscape the
        // reverse; any other orientation value gives 0.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Math.max(shortSide, longSide);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Math.min(shortSide, longSide);
        } else {
            return 0;
        }
    }

    public static int getOrientation(final Context context) {
        refreshMetrics(context);
        return orientation;
    }

    public static int getWidth(final Context context) {
        refreshMetrics(context);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Math.min(shortSide, longSide);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return Math.max(shortSide, longSide);
        } else {
            return 0;
        }
    }

    private static void refreshMetrics(final Context context) {
        boolean rotated = false;
        final Configuration config = context.getResources().getConfiguration();
        if (config != null) {
            // If the configuration is null, the stored orientation is kept and counts as
            // unrotated.
            rotated = orientation != config.orientation;
            orientation = config.orientation;
        }
        // Zero sides mean nothing has been measured yet, so the first call always reads the
        // metrics.
        if (rotated || shortSide == 0 || longSide == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            shortSide = Math.min(dm.widthPixels, dm.heightPixels);
            longSide = Math.max(dm.widthPixels, dm.heightPixels);
            density = dm.density;
            densityDpi = dm.densityDpi;
        }
    }
}
