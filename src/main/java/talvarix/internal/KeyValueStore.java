/*
 * Wraps SharedPreferences: every read goes straight to prefs, and each put goes either to the open
 * batch editor or to a fresh editor that is committed at once. commit writes the batch
 * synchronously and clears it, so later puts are immediate again. Puts made inside a batch are not
 * seen by the getters until commit.
 */
package talvarix.internal;

import android.content.SharedPreferences;

/**
 * Typed values kept under keys. A put is written at once, unless beginEdit started a batch: then the
 * puts are written together at commit.
 */
public class KeyValueStore {
    private final SharedPreferences prefs;
    /**
     * Non-null only between beginEdit and commit.
     */
    private SharedPreferences.Editor batch;

    KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public synchronized void beginEdit() {
        // A second beginEdit keeps the open batch, so repeated begins all share one commit.
        if (batch == null) {
            batch = prefs.edit();
        }
    }

    public synchronized void commit() {
        if (batch != null) {
            // SharedPreferences commit writes to storage synchronously before it returns.
            batch.commit();
            batch = null;
        }
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public synchronized void putLong(String key, long value) {
        write(editor().putLong(key, value));
    }

    public synchronized void putInt(String key, int value) {
        write(editor().putInt(key, value));
    }

    public synchronized void putBoolean(String key, boolean value) {
        write(editor().putBoolean(key, value));
    }

    public synchronized void putString(String key, String value) {
        write(editor().putString(key, value));
    }

    private SharedPreferences.Editor editor() {
        return batch != null ? batch : prefs.edit();
    }

    private void write(SharedPreferences.Editor editor) {
        // An identity check: the batch editor is left for commit(), while any other editor was
        // made for this single put.
        if (editor != batch) {
            editor.commit();
        }
    }
}
