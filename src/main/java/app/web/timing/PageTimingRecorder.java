/*
 * Collects named millisecond timestamps for a page load, along with flags, events and log lines,
 * and turns them into costs and a text report. Every key in the four name tables starts at 0,
 * which markTime treats as unset, so only the first nonzero mark sticks. collectCosts returns
 * numbers and sets the collected flag. getReport derives segment durations and writes back into
 * the timestamp map, which changes what later marks and reads see.
 */
package app.web.timing;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PageTimingRecorder implements TimingRecorder {

    /**
     * setState stores one of these, and getState returns it as a plain int.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_SECOND_FLAG_FAILED = 1;
    private static final int STATE_FIRST_FLAG_FAILED = 2;
    private static final int STATE_BOTH_OK = 3;
    /** 客户端的监控点名称 */
    private static final String[] PAGE_TIMING_KEYS = new String[]{
            "pageClickTime",
            "webViewActivityOnCreateTime",
            "createBuilderTime",
            "startLoadUrlTime",
            "pageStartTime",
            "pageEndTime",
            "pageFinishTime"
    };
    /** web端的监控点名称 */
    private static final String[] WEB_TIMING_KEYS = new String[]{
            "webPageClickTime",
            "webActivityCreateTime",
            "webCreateBuilderTime",
            "webStartLoadUrlTime",
            "webPageHeadStartTime",
            "webPageShowTime",
            "webPageEndTime"

    };

    /**
     * collectCosts returns these values as stored, placed after the page segments, rather than as
     * differences.
     */
    private static final String[] NATIVE_TIMING_KEYS = new String[]{
            "pageClickTime",
            "buildLayoutTime",
            "initPluginEngineTime",
            "buildWebViewTime",
            "bindWebViewClientTime",
            "bindWebChromeClientTime",
            "initWebViewSettingTime",
            "initWebViewTime",
            "composeViewTime",
            "webViewPreInitTime",
            "webViewGetKeyTime"
    };


    /** 需要汇报的数据 */
    private static final String[] REPORT_KEYS = new String[]{
            "pageClickTime",
            "webViewActivityOnCreateTime",
            "buildLayoutTime",
            "initPluginEngineTime",
            "buildWebViewTime",
            "bindWebViewClientTime",
            "bindWebChromeClientTime",
            "initWebViewSettingTime",
            "webViewGetKeyTime",
            "startLoadUrlTime",
            "composeViewTime",
            "pageStartTime",
            "pageEndTime",
            "pageFinishTime"
    };

    protected HashMap<String, Long> timestamps;

    protected HashMap<String, Boolean> flags;

    private boolean collected = false;
    private int state = STATE_NONE;

    private final ArrayList<TimingEvent> events = new ArrayList<>(10);
    private final ArrayList<String> logs = new ArrayList<>();

    public PageTimingRecorder() {
        timestamps = new HashMap<>();
        flags = new HashMap<String, Boolean>();
        initKeys();
    }


    private static final String[] X5_TIMING_KEYS = new String[]{
            "x5DnsTimeCost",
            "x5SSLHandshakeTimeCost",
            "x5ConnectTimeCost",
            "x5ReceiveTimeCost",
            "x5WebRenderTimeCost",
    };

    /**
     * Keys shared between tables, such as pageClickTime, end up as one entry. collectCosts and
     * appendSegments unbox values read with get, which needs these keys present.
     */
    private void initKeys() {
        for (String PAGE_TIMING_KEY : PAGE_TIMING_KEYS) {
            timestamps.put(PAGE_TIMING_KEY, 0L);
        }
        for (String WEB_TIMING_KEY : WEB_TIMING_KEYS) {
            timestamps.put(WEB_TIMING_KEY, 0L);
        }
        for (String NATIVE_TIMING_KEY : NATIVE_TIMING_KEYS) {
            timestamps.put(NATIVE_TIMING_KEY, 0L);
        }
        for (String REPORT_KEY : REPORT_KEYS) {
            timestamps.put(REPORT_KEY, 0L);
        }
    }

    /**
     * The checks run in order and later ones overwrite earlier ones. Both true gives BOTH_OK, only
     * firstOK false gives FIRST_FLAG_FAILED, and both false ends as SECOND_FLAG_FAILED.
     */
    @Override
    public void setState(boolean firstOK, boolean secondOK) {
        if (firstOK && secondOK) {
            state = STATE_BOTH_OK;
        }
        if (!firstOK) {
            state = STATE_FIRST_FLAG_FAILED;
        }
        if (!secondOK) {
            state = STATE_SECOND_FLAG_FAILED;
        }
    }

    @Override
    public long getTime(String key) {
        // Unknown keys read as 0, the same as a seeded but unmarked key.
        return (timestamps != null && timestamps.containsKey(key)) ? timestamps.get(key) : 0L;
    }

    @Override
    public long[] collectCosts() {
        collected = true;
        // The size is 7 - 2 + 11 = 16: five page segments followed by the eleven native values.
        long[] costs = new long[PageTimingRecorder.PAGE_TIMING_KEYS.length - 2 + PageTimingRecorder.NATIVE_TIMING_KEYS.length];

        for (int i = 0; i < PageTimingRecorder.PAGE_TIMING_KEYS.length - 2; i++) {
            long time = timestamps.get(PAGE_TIMING_KEYS[i]);
            long nextTime = timestamps.get(PAGE_TIMING_KEYS[i + 1]);
            // A segment counts only when both ends are marked and the later one is larger. For
            // example, pageStartTime 1200 and pageEndTime 1750 give 550, while an unmarked end
            // gives 0. The last pair is pageStartTime to pageEndTime, so pageFinishTime is never
            // used.
            if (nextTime > time && nextTime > 0 && time > 0) {
                costs[i] = nextTime - time;
            } else {
                costs[i] = 0;
            }
        }
        int offset = PageTimingRecorder.PAGE_TIMING_KEYS.length - 2;
        for (String NATIVE_TIMING_KEY : PageTimingRecorder.NATIVE_TIMING_KEYS) {
            costs[offset++] = timestamps.get(NATIVE_TIMING_KEY);
        }
        return costs;
    }

    @Override
    public void markNow(String key) {
        // This uses the uptime clock, so mixing it with wall-clock values passed to markTime would
        // make segment differences meaningless.
        markTime(key, SystemClock.uptimeMillis());
    }

    @Override
    public String dumpLogs() {
        StringBuilder sb = new StringBuilder();
        for (String log : logs) {
            // Every entry ends with CRLF, including the last, and no logs give an empty string.
            sb.append(log).append("\r\n");
        }
        return sb.toString();
    }

    @Override
    public boolean isCollected() { return collected; }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String dumpEvents() {
        StringBuilder sb = new StringBuilder();
        for (TimingEvent event : events) {
            sb.append(event.toString()).append("\r\n");
        }
        return sb.toString();
    }

    protected void appendSegments(String[] KEYS, StringBuilder sb) {
        long[] costs = new long[KEYS.length];
        costs[0] = timestamps.get(KEYS[0]);
        // The first key serves only as a starting point, so output begins with the second key.
        for (int i = 1; i < KEYS.length; i++) {
            long preTimes = timestamps.containsKey(KEYS[i - 1]) ? timestamps.get(KEYS[i - 1]) : 0;
            long curTime = timestamps.containsKey(KEYS[i]) ? timestamps.get(KEYS[i]) : 0;

            long curCost = 0;
            if (curTime > preTimes && curTime > 0 && preTimes > 0) {
                curCost = curTime - preTimes;
            } else if (curTime == 0) {
                timestamps.put(KEYS[i], preTimes);
            }
            sb.append(KEYS[i]).append("=").append(curCost).append(";");
        }
    }

    @Override
    public String getReport() {
        StringBuilder sb = new StringBuilder(512);

        // The report keys form the first line and the web keys the second, each as name=cost;
        // pairs.
        appendSegments(PageTimingRecorder.REPORT_KEYS, sb);

        appendSegments(PageTimingRecorder.WEB_TIMING_KEYS, sb.append("\n"));

        return sb.toString();
    }

    @Override
    public void markTime(String key, long value) {
        // A key that is absent or holds 0 takes the value, and any other value is kept. Marking
        // pageEndTime at 900 and then 950 leaves 900.
        if (timestamps.containsKey(key)) {
            if (timestamps.get(key) == 0) {
                timestamps.put(key, value);
            }
        } else {
            timestamps.put(key, value);
        }
    }

    @Override
    public void setFlag(String key, boolean value) {
        flags.put(key, value);
    }

    @Override
    public long getPageDuration() {
        // Duration from click to pageEndTime; 0 when either is unmarked or the end is not after the click.
        long end = timestamps.get("pageEndTime");
        long start = timestamps.get("pageClickTime");
        return (end > start && start > 0) ? (end - start) : 0;
    }

    @Override
    public boolean getFlag(String key) {
        // Flags that were never set read as false.
        Boolean result = flags.get(key);
        return (result == null) ? false : result;
    }

    @Override
    public void addEvent(TimingEvent event) {
        events.add(event);
    }

    @Override
    public void addLog(String msg) {
        // TextUtils.isEmpty drops both null and empty messages.
        if (!TextUtils.isEmpty(msg)) {
            logs.add(msg);
        }
    }

}
