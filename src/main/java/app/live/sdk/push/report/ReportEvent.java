/*
 * Serializable report record identified by a report id, with text fields, a level and 31
 * positional parameter slots. Every setter returns this, so an event is built by chaining calls
 * and then handed over whole. The string constants are event codes; LiveManager passes the
 * literals equal to EVENT_CODE_4 and EVENT_CODE_10 directly.
 */
package app.live.sdk.push.report;

import java.io.Serializable;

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
     * 31 slots, all null until set; params are positional, so an unset index stays null rather
     * than shifting later values.
     */
    public String[] params = new String[31];
    public String reportId;
    public String resultCode;
    public String sourceName;
    public String summary;
    public String targetName;
    public String title;

    public ReportEvent(String reportId) {
        this.reportId = reportId;
    }

    /**
     * Out-of-range indexes are dropped silently: setParamAt(31, x) and setParamAt(-1, x) leave the
     * array unchanged, while setParamAt(30, x) fills the last slot.
     */
    public ReportEvent setParamAt(int index, String value) {
        if (this.params.length > index && index >= 0) {
            this.params[index] = value;
        }
        return this;
    }

    /**
     * Behaves like setParamAt(0, value) as long as params keeps its 31 slots.
     */
    public ReportEvent setFirstParam(String value) {
        this.params[0] = value;
        return this;
    }

    public ReportEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReportEvent setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public ReportEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Copies values into slots from 0 onward and stops at the shorter length. Three values fill
     * slots 0 to 2 and leave 3 to 30 as they were; 40 values fill all 31 slots and drop the last
     * nine.
     */
    public ReportEvent setParams(String... values) {
        int length = values.length;
        int slotCount = this.params.length;
        for (int i = 0; i < length && i < slotCount; i++) {
            this.params[i] = values[i];
        }
        return this;
    }

    public ReportEvent setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public ReportEvent setLevel(int level) {
        this.level = level;
        return this;
    }
}
