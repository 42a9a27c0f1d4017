/*
 * Static wrapper over one SharedPreferences file whose name includes the current process name, so
 * each process works on its own file. Reads go straight to the preferences. Every put, remove and
 * clear stages a change on one editor shared by all callers, and those changes become visible only
 * after commit or apply.
 */
package app.login.errors;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Build;

import java.util.Map;

import app.core.base.AppContext;

public final class PrefsStore {

	/**
	 * The process-name suffix keeps separate processes of the app from sharing one file; mode 0 is
	 * private mode.
	 */
	private static final String prefsName = "options.for." + AppContext.getProcessName();
	private static SharedPreferences prefs = AppContext.getSharedPreferences(prefsName,
			0);
	/**
	 * The editor is created once at class load, so edits staged by different callers are written
	 * together by the next commit or apply.
	 */
	private static Editor prefsEditor = prefs.edit();

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static void unregisterListener(OnSharedPreferenceChangeListener listener) {
		prefs.unregisterOnSharedPreferenceChangeListener(listener);
	}

	/**
	 * Writes all staged edits synchronously and returns whether the write succeeded.
	 */
	public static boolean commit() {
		return prefsEditor.commit();
	}

	public static Map<String, ?> getAll() {
		return prefs.getAll();
	}

	public static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * Returns the shared editor so calls can be chained; the value is not stored until commit or
	 * apply runs.
	 */
	public static Editor putString(String key, String value) {
		return prefsEditor.putString(key, value);
	}

	public static long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public static Editor putInt(String key, int value) {
		return prefsEditor.putInt(key, value);
	}

	public static float getFloat(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	public static Editor putLong(String key, long value) {
		return prefsEditor.putLong(key, value);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static Editor putFloat(String key, float value) {
		return prefsEditor.putFloat(key, value);
	}

	public static boolean contains(String key) {
		return prefs.contains(key);
	}

	public static Editor putBoolean(String key, boolean value) {
		return prefsEditor.putBoolean(key, value);
	}

	public static void registerListener(OnSharedPreferenceChangeListener listener) {
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public static Editor remove(String key) {
		return prefsEditor.remove(key);
	}

	/**
	 * Editor.apply, which writes asynchronously, exists only from API level 9 (Gingerbread), so
	 * older systems fall back to a blocking commit.
	 */
	public static void apply() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			prefsEditor.apply();
		} else {
			prefsEditor.commit();
		}
	}

	public static Editor clear() {
		return prefsEditor.clear();
	}
}
