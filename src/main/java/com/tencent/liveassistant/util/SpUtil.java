/*
 * Reads and writes SharedPreferences of the application context in private mode, choosing the file
 * by name on each call. Writes go through apply, so the value can be read at once in this process
 * while the disk write happens in the background.
 */
package com.tencent.liveassistant.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.liveassistant.LiveAssistantApplication;

/**
 * SharedPreferences 读写：第一个参数是文件名，第二个是键
 */
public class SpUtil {

    /**
     * Android keeps one SharedPreferences instance per file name in the process, so calls with the
     * same name share its cached values.
     */
    private static SharedPreferences prefs(String name) {
        return LiveAssistantApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    /**
     * Reading a key stored with another type, e.g. put with a Long and then getInt, throws
     * ClassCastException.
     */
    public static int getInt(String name, String key, int defValue) {
        return prefs(name).getInt(key, defValue);
    }

    public static String getString(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    public static void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public static void putFloat(String name, String key, float value) {
        prefs(name).edit().putFloat(key, value).apply();
    }

    public static void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    /**
     * 按值的类型写入
     */
    public static void put(String name, String key, Object value) {
        SharedPreferences.Editor editor = prefs(name).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its toString text; a null value makes
            // putString remove the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
