package app.live.sdk.push.report;

import java.io.Serializable;

/**
 * The number in a constant's name does not follow code order. For example, EVENT_CODE_2 is
 * 14010102 while EVENT_CODE_10 is 14010301.
 */
public class ReportEvent implements Serializable {
    public static final String EVENT_CODE_1 = "14010101";
    public static final String EVENT_CODE_10 = "14010301";
    public static final String EVENT_CODE_11 = "14010302";
    public static final String EVENT_CODE_12 = "14040102";
    public static final String EVENT_CODE_13 = "14040103";
    public static final String EVENT_CODE_14 = "14040104";
    public static final String EVENT_CODE_15 = "14040105";
    public static final String EVENT_CODE_16 = "14040109";
    public static final String EVENT_CODE_17 = "14040110";
    public static final String EVENT_CODE_18 = "14040111";
    public static final String EVENT_CODE_19 = "14040113";
    public static final String EVENT_CODE_2 = "14010102";
    public static final String EVENT_CODE_20 = "14040116";
    public static final String EVENT_CODE_21 = "14040117";
    public static final String EVENT_CODE_22 = "14040118";
    public static final String EVENT_CODE_3 = "14010103";
    public static final String EVENT_CODE_4 = "14010201";
    public static final String EVENT_CODE_5 = "14010202";
    public static final String EVENT_CODE_6 = "14010203";
    public static final String EVENT_CODE_7 = "14010204";
    public static final String EVENT_CODE_8 = "14010205";
    public static final String EVENT_CODE_9 = "14010206";
    public String actionName;
    public String description;
    public String detail;
    public int level;
    public String moduleName;
    public String pageName;
    /**
     * Fixed 31 slots, all null until set. The array is never replaced.
     */
    public String[] params = new String[31];
    public String reportId;
    public String resultCode;
    public String sourceName;
    public String summary;
    public String targetName;
    public String title;

    /**
     * reportId holds the event code passed in.
     */
    public ReportEvent(String str) {
        this.reportId = str;
    }

    /**
     * An index outside 0..30 is ignored silently, and the event is still returned.
     */
    public ReportEvent setParamAt(int i2, String str) {
        if (this.params.length > i2 && i2 >= 0) {
            this.params[i2] = str;
        }
        return this;
    }

    public ReportEvent setFirstParam(String str) {
        // Needs no bounds check because params always has 31 slots.
        this.params[0] = str;
        return this;
    }

    public ReportEvent setTitle(String str) {
        this.title = str;
        return this;
    }

    public ReportEvent setSummary(String str) {
        this.summary = str;
        return this;
    }

    public ReportEvent setDescription(String str) {
        this.description = str;
        return this;
    }

    /**
     * Copies at most 31 values and drops the rest. Slots past the given count keep their old
     * values: after three values, setParams("a") leaves slots 1 and 2 unchanged.
     */
    public ReportEvent setParams(String... strArr) {
        int length = strArr.length;
        int length2 = this.params.length;
        for (int i2 = 0; i2 < length && i2 < length2; i2++) {
            this.params[i2] = strArr[i2];
        }
        return this;
    }

    public ReportEvent setDetail(String str) {
        this.detail = str;
        return this;
    }

    public ReportEvent setLevel(int i2) {
        this.level = i2;
        return this;
    }
}
