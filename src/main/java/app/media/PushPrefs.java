/*
 * Reads and writes debug push settings in private SharedPreferences. Most keys live in the file
 * named by PREF_NAME, which some methods spell out as the same literal, while the live level sits
 * in a separate file under its own key. Getters return fixed defaults when a key is unset. Setters
 * use commit, writing synchronously and returning whether the write succeeded.
 */
package app.media;

import android.content.Context;

public class PushPrefs {

    public static final String PREF_NAME = "sp_name_debug";

    public static final String KEY_IS_OPEN = "key_is_open";

    public static final String KEY_LIVE_CONNECT = "liveConnect";

    public static final String KEY_LIVE_FRAME_RATE = "liveFrameRate";
    public static final String KEY_LIVE_FRAME_RATE_MAX = "liveFrameRateMax";
    public static final String KEY_LIVE_FRAME_RATE_MIN = "liveFrameRateMin";
    public static final String KEY_ADJUST_STRATEGY = "key_adjust_strategy";

    public static final String KEY_AUDIO_API = "KEY_AUDIO_API";
    public static final String KEY_AUDIO_AEC = "KEY_AUDIO_AEC";


    public static boolean setDebugOpen(Context context, boolean isOpen) {
        boolean result = context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_IS_OPEN, isOpen).commit();
        return result;
    }

    public static boolean isDebugOpen(Context context) {
        boolean result = context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE)
                .getBoolean(KEY_IS_OPEN, false);
        return result;
    }

    /**
     * Returns -1 when setLiveConnect has stored nothing.
     */
    public static int getLiveConnect(Context context) {
        return context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE).getInt(KEY_LIVE_CONNECT, -1);
    }


    /**
     * Writes to a different preferences file from the other settings. getLiveLevel reads the same
     * file and key and defaults to 0.
     */
    public static boolean setLiveLevel(Context context, int level){
        boolean result = context.getSharedPreferences("sdk_model_config_debug_push_resolution", Context.MODE_PRIVATE)
                .edit().putInt("livelevel", level).commit();
        return result;
    }

    public static int getLiveLevel(Context context) {
        return context.getSharedPreferences("sdk_model_config_debug_push_resolution", Context.MODE_PRIVATE).getInt("livelevel", 0);
    }

    /**
     * Unset defaults are 1400 here, 1800 for the maximum and 501 for the minimum. The setters
     * accept any int, so keeping min at or below this value and max at or above it is the caller's
     * job.
     */
    public static int getLiveFrameRate(Context context) {
        return context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE).getInt(KEY_LIVE_FRAME_RATE, 1400);
    }

    public static boolean setLiveFrameRate(Context context, int rate){
        boolean result = context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE)
                .edit().putInt(KEY_LIVE_FRAME_RATE, rate).commit();
        return result;
    }

    public static int getLiveFrameRateMax(Context context) {
        return context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE).getInt(KEY_LIVE_FRAME_RATE_MAX, 1800);
    }

    public static boolean setLiveFrameRateMax(Context context, int rate){
        boolean result = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_LIVE_FRAME_RATE_MAX, rate).commit();
        return result;
    }

    public static int getLiveFrameRateMin(Context context) {
        return context.getSharedPreferences("sp_name_debug", Context.MODE_PRIVATE).getInt(KEY_LIVE_FRAME_RATE_MIN, 501);
    }

    public static boolean setLiveFrameRateMin(Context context, int rate){
        boolean result = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_LIVE_FRAME_RATE_MIN, rate).commit();
        return result;
    }

    public static boolean setLiveConnect(Context context, int resultCode){
        boolean result = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_LIVE_CONNECT, resultCode).commit();
        return result;
    }

    /**
     * Returns 1 when unset.
     */
    public static int getAdjustStrategy(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_ADJUST_STRATEGY, 1);
    }

    public static boolean setAdjustStrategy(Context context, int value){
        boolean result = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_ADJUST_STRATEGY, value).commit();
        return result;
    }

}
