/*
 * Records page and Weex timing points in the inherited timestamps map and turns them into a cost
 * array and a text report. The constructor presets every key to 0, so a 0 means the point was
 * never marked. markNow stamps keys with uptime milliseconds, and collectCosts marks the recorder
 * as collected.
 */
package app.weex;

import android.os.SystemClock;

import app.web.timing.PageTimingRecorder;

public class WeexPerfMonitor extends PageTimingRecorder {
    public static final String NET_TIME_KEY = "weex_net_time";
    public static final String RENDER_TIME_KEY = "weex_render_time";
    public static final String CALL_BRIDGE_TIME_KEY = "weex_call_bridge_time";
    public static final String PARSE_JSON_TIME_KEY = "weex_parse_json_time";
    public static final String COMPONENT_CREATE_TIME_KEY = "component_create_time";
    public static final String FS_CALL_JS_TIME_KEY = "weex_fs_call_js_time";
    public static final String CSS_LAYOUT_TIME_KEY = "weex_css_layout_time";
    public static final String FIRST_RENDER_STATE_TIME_KEY = "weex_first_render_state_time";
    public static final String CONNECT_TIME_KEY = "weex_connect_time";

    /**
     * Page milestones in order; collectCosts takes the gap between each neighbouring pair up to
     * pageEndTime.
     */
    private static final String[] PAGE_EVENT_KEYS = {
        "pageClickTime", "webViewActivityOnCreateTime",
        "createBuilderTime", "startLoadUrlTime",
        "pageStartTime", "pageEndTime", "pageFinishTime"};


    private static final String[] WEB_PAGE_EVENT_KEYS = {
        "webPageClickTime", "webCreateBuilderTime",
        "webCreateBuilderTime", "webStartLoadUrlTime",
        "webPageStartTime", "pageFinishTime",
    };

    /**
     * These values are copied into collectCosts output as stored, not as differences, and they
     * come first in getReport.
     */
    private static final String[] WEEX_TIME_KEYS = {
        NET_TIME_KEY,
        RENDER_TIME_KEY,
        CALL_BRIDGE_TIME_KEY,
        PARSE_JSON_TIME_KEY,
        COMPONENT_CREATE_TIME_KEY,
        FS_CALL_JS_TIME_KEY,
        CSS_LAYOUT_TIME_KEY,
        FIRST_RENDER_STATE_TIME_KEY,
        CONNECT_TIME_KEY
    };

    private static final String[] WEB_TIME_KEYS = {
        "webPageClickTime",
        "webActivityCreateTime",
        "webCreateBuilderTime",
        "webStartLoadUrlTime",
        "webPageHeadStartTime",
        "webPageShowTime",
        "webPageEndTime"
    };

    private boolean reported = false;

    public WeexPerfMonitor() {
        initKeys();
    }

    /**
     * Zeroing every key here lets getPageDuration and collectCosts unbox timestamps.get without a
     * null check.
     */
    private void initKeys() {
        for (String k : PAGE_EVENT_KEYS) {
            timestamps.put(k, 0L);
        }
        for (String k : WEB_PAGE_EVENT_KEYS) {
            timestamps.put(k, 0L);
        }
        for (String k : WEEX_TIME_KEYS) {
            timestamps.put(k, 0L);
        }
        for (String k : WEB_TIME_KEYS) {
            timestamps.put(k, 0L);
        }
    }

    @Override
    public long getPageDuration() {
        // An unmarked click or end (0) or an end at or before the click gives 0 rather than a
        // negative or boot-relative duration.
        long end = timestamps.get("pageEndTime");
        long start = timestamps.get("pageClickTime");
        return end > start && start > 0 ? end - start : 0;
    }

    @Override
    public long getTime(String key) {
        // A key that was never preset or marked returns 0 instead of failing on unboxing.
        if (timestamps != null && timestamps.containsKey(key)) {
            return timestamps.get(key);
        }
        return 0;
    }

    @Override
    public long[] collectCosts() {
        reported = true;
        // With 7 page keys and 9 Weex keys the array has 5 + 9 = 14 slots: the five intervals
        // first, then the Weex values.
        long[] costs = new long[PAGE_EVENT_KEYS.length - 2 + WEEX_TIME_KEYS.length];
        int i = 0;
        // Durations between consecutive page events, except the last two
        for (; i < PAGE_EVENT_KEYS.length - 2; i++) {
            final long s = timestamps.get(PAGE_EVENT_KEYS[i]);
            final long e = timestamps.get(PAGE_EVENT_KEYS[i + 1]);
            // A gap counts only when both ends were marked and the later one is larger. For
            // pageStartTime 1000 and pageEndTime 1300, costs[4] is 300, while an unmarked end
            // gives 0.
            if (e > s && e > 0 && s > 0) {
                costs[i] = e - s;
            } else {
                costs[i] = 0;
            }
        }

        // i is 5 at this point, so the Weex values fill slots 5 through 13 in WEEX_TIME_KEYS
        // order.
        for (String k : WEEX_TIME_KEYS) {
            costs[i++] = timestamps.get(k);
        }

        return costs;
    }

    @Override
    public void markNow(String key) {
        // Uptime milliseconds stop during deep sleep, so these marks are only useful as
        // differences from each other, not as wall-clock times.
        markTime(key, SystemClock.uptimeMillis());
    }

    @Override
    public void setState(boolean render, boolean wind) {

    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public boolean isCollected() {
        // True once collectCosts has run.
        return reported;
    }

    @Override
    public String getReport() {
        // The inherited appendSegments formats the Weex segments, then a newline is added, then
        // the web segments.
        StringBuilder sb = new StringBuilder(512);
        appendSegments(WEEX_TIME_KEYS, sb);
        sb.append("\n");
        appendSegments(WEB_TIME_KEYS, sb);
        return sb.toString();
    }
}
