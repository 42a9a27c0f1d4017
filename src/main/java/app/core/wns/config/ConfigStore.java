package app.core.wns.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The WNS settings: a key to value table with the built-in defaults, updated by the config maps the
 * server sends (merge). Numeric reads give 0 for a key with no value.
 */
public class ConfigStore {
    private final Map<String, Object> values = new HashMap<>();

    public ConfigStore() {
    }

    ConfigStore(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    public synchronized long get(String key) {
        return getOrDefault(key, 0L);
    }

    public synchronized long getValue(String key) {
        return get(key);
    }

    public synchronized long getOrDefault(String key, long defaultValue) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return getOrDefault(key, defaultValue);
    }

    public synchronized Object get(String key, Object defaultValue) {
        Object value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value != null ? String.valueOf(value) : defaultValue;
    }

    /** Takes every key of every section of a config map the server sent. */
    public synchronized void merge(Map<String, Map<String, Object>> config) {
        if (config == null) {
            return;
        }
        for (Map<String, Object> section : config.values()) {
            if (section != null) {
                values.putAll(section);
            }
        }
    }
}
