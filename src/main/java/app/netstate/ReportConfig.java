package app.netstate;

import app.errcode.AppContextHolder;

public class ReportConfig {

    //app receive pack size
    public static final String KEY_APP_RECEIVE_PACK_SIZE = "app_receive_pack_size";
    //apn cache num
    public static final String KEY_APN_CACHE_NUM = "apn_cache_num";
    //define report timer interval
    public static final String KEY_REPORT_TIMER_INTERVAL = "report_timer_interval";
    //define real report timer interval
    public static final String KEY_REPORT_REAL_TIMER_INTERVAL = "report_real_timer_interval";
    //define report new record num 
    public static final String KEY_REPORT_NEW_RECORD_NUM = "report_new_record_num";
    //define clear db num 
    public static final String KEY_REPORT_CLEAR_DB_NUM = "report_clear_db_num";
    //define max report count 
    public static final String KEY_REPORT_MAX_REPORT_COUNT = "report_max_report_count";
    //define forbid report with interval
    public static final String KEY_REPORT_INTERVAL_FORBID_LIMIT = "report_interval_forbid_limit";
    //define report all events
    public static final String KEY_REPORT_ALL_EVENTS = "report_all_events";
    //define insert new record num limit
    public static final String KEY_REPORT_INSERT_NEW_RECORD_NUM_LIMIT = "report_insert_new_record_num_limit";
    //define report succ 
    public static final String KEY_REPORT_SUCC_PREFIX = "report_succ_";
    //define report nonet
    public static final String KEY_REPORT_NONET_PREFIX= "report_nonet_";
    //define report fail
    public static final String KEY_REPORT_FAIL_PREFIX = "report_fail_";
    //define linktrackwns filter command denominator 
    public static final String KEY_LINKTRACK_FILTER_DENOMINATOR = "linktrack_wns_filter_command_denominator";
    //define linktrackwns busi command denominator
    public static final String KEY_LINKTRACK_BUSI_DENOMINATOR = "linktrack_wns_busi_command_denominator";
    //define linktrackwns hit frequency limit
    public static final String KEY_LINKTRACK_HIT_FREQUENCY_LIMIT = "linktrack_wns_hit_frequency_limit";
    //define unknown command id
    public static final String KEY_UNKNOWN_COMMAND_ID = "unknown.commandid";
    
    /**
     * Any exception from the config lookup leaves defaultValue in place. The result is always kept
     * within [min, max].
     */
    public static int getIntConfig(String key, int min, int max, int defaultValue) {
        int ret = defaultValue;
        try {
            ret = AppContextHolder.getConfigInt(key, min, max, defaultValue);
        } catch (Throwable t) {
        }
        // out of range: use the default if it is valid, else clamp
        return clampWithFallback(ret, min, max, defaultValue);
    }

    /**
     * An out-of-range value falls back to defaultValue only if defaultValue is itself in range.
     * For example, with min 1 and max 10, a value of 20 returns 5 when the default is 5, but
     * returns 10 when the default is 50.
     */
    private static int clampWithFallback(int value, int min, int max, int defaultValue) {
        if ((value < min || value > max) && defaultValue >= min && defaultValue <= max) {
            return defaultValue;
        } else {
            return clamp(value, min, max);
        }
    }

    /**
     * If min is greater than max, max wins, so clamp(5, 10, 3) returns 3.
     */
    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
