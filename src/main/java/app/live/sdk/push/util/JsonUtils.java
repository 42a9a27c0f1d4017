/*
 * Serializes objects to JSON text through one shared Gson instance, which is thread-safe.
 */
package app.live.sdk.push.util;

import com.google.gson.Gson;

/**
 * 推流上报用的JSON序列化
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
