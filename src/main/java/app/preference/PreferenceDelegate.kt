/*
 * Backs a Kotlin delegated property with one SharedPreferences key. Reads and writes share a type
 * switch on the value's runtime type that supports Long, String, Int, Boolean and Float; any other
 * type throws IllegalArgumentException. The preferences file is opened lazily on first access.
 */
package app.preference

import android.annotation.SuppressLint
import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(val context: Context, private val spName: String, val name: String, val mode: Int, val defaultValue: T) : ReadWriteProperty<Any?, T> {
    private val pref by lazy { context.getSharedPreferences(spName, mode) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return findPreference(name, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }

    @SuppressLint("CommitPrefEdits")
    private fun <V> putPreference(key: String, value: V) {
        pref.edit().apply {
            // Each put returns the same Editor, so the trailing apply() saves it asynchronously;
            // the outer apply is only Kotlin's scope function.
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("This type can not be save into Preferences")
            }.apply()
        }
    }

    // The stored type is chosen by the runtime type of the default value.
    @Suppress("UNCHECKED_CAST")
    private fun <V> findPreference(key: String, value: V): V = this.pref.run {
        // A null String comes back as empty text; a key saved under another type makes the typed
        // getter throw ClassCastException.
        when (value) {
            is Long -> getLong(key, value)
            is String -> getString(key, value) ?: ""
            is Int -> getInt(key, value)
            is Boolean -> getBoolean(key, value)
            is Float -> getFloat(key, value)
            else -> throw IllegalArgumentException("This type can not be save into Preferences")
        }
    } as V

    /**
     * Removes only this key, so the next read returns defaultValue.
     */
    @SuppressLint("CommitPrefEdits")
    fun clear() {
        pref.edit().remove(name).apply()
    }
}
