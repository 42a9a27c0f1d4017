package com.tencent.liveassistant.data.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One rule of a config: when every item of rule_list matches the device's values, the values of
 * rule_value apply (Config keeps, per key, the value of the matching rule of highest priority).
 */
public class ConfigRule {

    @JSONField(name = "priority")
    private int priority;

    @JSONField(name = "rule_list")
    private List<RuleItem> ruleList = new ArrayList<>();

    @JSONField(name = "rule_value")
    private Map<String, Object> ruleValue = new HashMap<>();

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public List<RuleItem> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleItem> ruleList) {
        this.ruleList = ruleList != null ? ruleList : new ArrayList<RuleItem>();
    }

    public Map<String, Object> getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(Map<String, Object> ruleValue) {
        this.ruleValue = ruleValue != null ? ruleValue : new HashMap<String, Object>();
    }

    /**
     * compare_key's device value against compare_value by compare_op (AudioConfigEntry.OPER_*):
     * 0 equal, 1 the device value is at least compare_value, 2 at most. Numbers compare as numbers,
     * anything else equals only as the same text; a key the device has no value for never matches.
     */
    public static class RuleItem {

        @JSONField(name = "compare_key")
        private String compareKey;

        @JSONField(name = "compare_op")
        private int compareOp;

        @JSONField(name = "compare_value")
        private Object compareValue;

        public String getCompareKey() {
            return compareKey;
        }

        public void setCompareKey(String compareKey) {
            this.compareKey = compareKey;
        }

        public int getCompareOp() {
            return compareOp;
        }

        public void setCompareOp(int compareOp) {
            this.compareOp = compareOp;
        }

        public Object getCompareValue() {
            return compareValue;
        }

        public void setCompareValue(Object compareValue) {
            this.compareValue = compareValue;
        }

        public boolean isMatch(Map<String, Object> keyValueMap) {
            Object value = compareKey == null ? null : keyValueMap.get(compareKey);
            if (value == null || compareValue == null) {
                return false;
            }
            Double actual = toNumber(value);
            Double expected = toNumber(compareValue);
            if (actual == null || expected == null) {
                return compareOp == AudioConfigEntry.OPER_EQUAL
                        && value.toString().equals(compareValue.toString());
            }
            switch (compareOp) {
                case AudioConfigEntry.OPER_EQUAL:
                    return actual.doubleValue() == expected.doubleValue();
                case AudioConfigEntry.OPER_EQUAL_BIG:
                    return actual >= expected;
                case AudioConfigEntry.OPER_EQUAL_SMALL:
                    return actual <= expected;
                default:
                    return false;
            }
        }

        private static Double toNumber(Object value) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            try {
                return Double.valueOf(value.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
