package app.util;

import android.content.Context;

/**
 * dp/sp to pixel conversions by the display's density. The int forms round to the nearest pixel,
 * so 10 dp at density 2.75 (27.5 px) gives 28 px.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float dp2pxFloat(Context context, float dp) {
        return dp * getScale(context);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp2pxFloat(context, dp));
    }

    public static int dp2pxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
