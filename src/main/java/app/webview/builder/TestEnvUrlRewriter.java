/*
 * Uses the SettingsStore interface as a switchable URL redirector: while enabled, any URL whose
 * host is in a fixed table is sent to a single replacement host, tagged with an id query parameter
 * and moved from http to https. Several SettingsStore methods carry their own meaning here:
 * getAppVersion reports the id, removeSetting replaces it, and both setCacheEnabled and
 * setDebugMode switch the enabled flag. Listeners are held weakly and receive (old, new) value
 * pairs, where "0" stands for the disabled state.
 */
package app.webview.builder;

import android.net.Uri;
import android.text.TextUtils;

import app.hybrid.HybridLog;
import web.bridge.ResultCallback;
import web.bridge.SettingsStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class TestEnvUrlRewriter implements SettingsStore {
    private static final String TAG = "TestEnvImpl";
    public static final String FST_ID_PARAM = "_fst_id";
    public static final String DEFAULT_FST_ID = "107";

    /**
     * Keys must equal Uri.getHost() exactly, so a host missing from the table, such as another
     * subdomain, is left untouched.
     */
    private HashMap<String,String> hostMappings =  new HashMap<>();
    private String fstId = DEFAULT_FST_ID;
    private boolean enabled = false;
    /**
     * Weak references let registered callbacks be garbage collected; cleared entries are pruned on
     * add and remove.
     */
    private ArrayList<WeakReference<ResultCallback>> listeners = new ArrayList<>();

    public TestEnvUrlRewriter(){
        hostMappings.put("cdn.gamesite.example", "fastest.gamesite.example");
        hostMappings.put("gamesite.example", "fastest.gamesite.example");
        hostMappings.put("m.gamesite.example", "fastest.gamesite.example");
        hostMappings.put("test.gamesite.example", "fastest.gamesite.example");
        hostMappings.put("dev.gamesite.example", "fastest.gamesite.example");
        hostMappings.put("ready.gamesite.example", "fastest.gamesite.example");
        hostMappings.put("helper.gamesite.example", "fastest.gamesite.example");
    }

    /**
     * Dead entries are collected first and removed afterwards, because removing from the list
     * while iterating it would throw ConcurrentModificationException.
     */
    private void removeClearedListeners() {
        ArrayList<WeakReference<ResultCallback>> deadListeners = new ArrayList<>();
        for (WeakReference<ResultCallback> ref : listeners) {
            if (ref.get() == null) {
                deadListeners.add(ref);
            }
        }
        if (!deadListeners.isEmpty()) {
            for (WeakReference<ResultCallback> ref: deadListeners) {
                listeners.remove(ref);
            }
        }
    }

    @Override
    public String getSetting(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (isDebugMode()) {
            try {
                Uri uri = Uri.parse(url);
                String host = hostMappings.get(uri.getHost());
                String scheme = uri.getScheme();
                if(TextUtils.isEmpty(host)){
                    return  url;
                } else {
                    Uri.Builder builder =uri.buildUpon().authority(host).appendQueryParameter(FST_ID_PARAM, fstId);
                    if(TextUtils.equals(scheme,"http")){
                        builder.scheme("https");
                    }
                    return builder.build().toString();
                }
            } catch (Exception e) {
                // A URL that cannot be parsed or rebuilt is logged and returned unchanged by the
                // fall-through below.
                HybridLog.error(TAG, "change url error:" + e.toString());
            }
        }
        return url;
    }

    @Override
    public String getAppVersion() {
        return isDebugMode() ? fstId : "";
    }

    @Override
    public HashMap<String, String> getAllSettings() {
        // When enabled, the live mapping table is returned, so changes a caller makes to it alter
        // later rewrites; when disabled, a fresh empty map is returned.
        return isDebugMode() ? hostMappings : new HashMap<String, String>();
    }

    @Override
    public void removeSetting(String key) {
        // The new id is stored even while disabled, but listeners hear about it only when enabled.
        String oldVersion = fstId;
        this.fstId = key;
        if (isDebugMode()) {
            notifyListeners(oldVersion, this.fstId);
        }
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        this.enabled = enabled;
        if (isDebugMode()) {
            notifyListeners("0", fstId);
        } else {
            notifyListeners(fstId, "0");
        }
    }

    @Override
    public void removeChangeListener(ResultCallback listener) {
        if (listener == null || listeners.isEmpty()) {
            return;
        }
        removeClearedListeners();
        WeakReference<ResultCallback> deadListener = null;
        for (WeakReference<ResultCallback> ref : listeners) {
            // Matching is by identity, not equals.
            if (ref.get() != null && ref.get() == listener) {
                deadListener = ref;
            }
        }
        if (deadListener != null) {
            listeners.remove(deadListener);
        }
    }

    @Override
    public void setDebugMode(boolean isDebugMode) {
        this.enabled = isDebugMode;
        // Turning on sends ("0", id) and turning off sends (id, "0"), so a listener can tell the
        // state from which argument is "0".
        if (isDebugMode()) {
            notifyListeners("0", fstId);
        } else {
            notifyListeners(fstId, "0");
        }
    }

    private void notifyListeners(String oldValue, String newValue) {
        if (listeners.isEmpty()) {
            return;
        }
        for (WeakReference<ResultCallback> ref : listeners) {
            ResultCallback listener = ref.get();
            if (listener != null) {
                listener.onResult(oldValue, newValue);
            }
        }
    }

    @Override
    public boolean isDebugMode() {
        return enabled;
    }

    @Override
    public void addChangeListener(ResultCallback listener) {
        if (listener == null) {
            return;
        }
        // A listener already registered, compared by identity, is not added twice.
        if (!listeners.isEmpty()) {
            removeClearedListeners();
            for (WeakReference<ResultCallback> ref : listeners) {
                if (ref.get() != null && ref.get() == listener) {
                    return;
                }
            }
        }
        listeners.add(new WeakReference<>(listener));
    }
}
