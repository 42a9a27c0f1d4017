/*
 * A process-wide singleton, created lazily through a holder class. It tracks live WeexView
 * instances by instance id through weak references, queues ActionCallback listeners, and holds an
 * optional KeyValueStore plus static flags read during setup. destroy is a one-shot transition:
 * its first call notifies each still-reachable view and runs every queued listener, and after that
 * addListener refuses new callbacks. The view map is a plain HashMap, so addView and removeView
 * are meant to run on the UI thread.
 */
package app.weex;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import app.weex.adapter.ActionCallback;
import app.storage.KeyValueStore;

import com.tencent.vas.weex.view.WeexView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WeexManager {
    public static boolean cacheEnabled = false;
    /**
     * Checked by WeexInitializer.initialize, so it must be set before that call.
     */
    public static boolean debugMode = false;
    public static boolean devToolsEnabled = false;

    public static final String TAG = "WeexManager";

    private KeyValueStore adapter;

    /**
     * Weak values let views be collected without a call to removeView; getView then finds a
     * cleared reference and returns null.
     */
    private HashMap<String, WeakReference<WeexView>> viewRefs = new HashMap<>();
    public boolean enabled = true;
    private List<ActionCallback> listeners = new ArrayList<>();
    private AtomicBoolean destroyed = new AtomicBoolean(false);

    public static WeexManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void destroy() {
        // compareAndSet lets only the first call run the notifications, even when several threads
        // call at once.
        if (destroyed.compareAndSet(false, true)) {
            if (viewRefs != null && viewRefs.size() > 0) {
                // Iterates a copy of the values, so a view that calls removeView from its callback
                // does not change the map during iteration.
                ArrayList<WeakReference<WeexView>> list = new ArrayList<>(viewRefs.values());
                if (list.size() > 0) {
                    for (WeakReference<WeexView> wr : list) {
                        WeexView view = wr.get();
                        if (view != null) {
                            view.onFrameworkInitSuccess();
                        }
                    }
                }
            }
            if (listeners.size() > 0) {
                for (ActionCallback callback : listeners) {
                    callback.execute();
                }
            }
        }
        // Dropping the executed callbacks means the manager no longer holds references to them.
        if (listeners.size() > 0) {
            listeners.clear();
        }
    }

    @UiThread
    public void removeView(WeexView view) {
        if (view != null) {
            String id = view.getInstanceId();
            if (!TextUtils.isEmpty(id)) {
                viewRefs.remove(id);
            }
        }
    }

    public void enableDebugMode() {
        com.taobao.weex.WXEnvironment.setOpenDebugLog(true);
        com.taobao.weex.WXEnvironment.setApkDebugable(true);
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    private WeexManager() {
    }

    @Nullable
    public KeyValueStore getAdapter() {
        return adapter;
    }

    @UiThread
    public void addView(WeexView view) {
        if (view != null) {
            String id = view.getInstanceId();
            // The first view registered under an id is kept, and a later view with the same id is
            // ignored until removeView clears the entry.
            if (!TextUtils.isEmpty(id) && !viewRefs.containsKey(id)) {
                viewRefs.put(id, new WeakReference<>(view));
            }
        }
    }

    /**
     * Returns false once destroy has run. A callback that is already queued is not added again,
     * but the call still returns true.
     */
    public boolean addListener(ActionCallback callback) {
        if (!destroyed.get()) {
            if (!listeners.contains(callback)) {
                listeners.add(callback);
            }
            return true;
        }
        return false;
    }

    public WeexView getView(String instanceId) {
        if (!TextUtils.isEmpty(instanceId)) {
            WeakReference<WeexView> wr = viewRefs.get(instanceId);
            if (wr != null) {
                WeexView view = wr.get();
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    public WeexManager setAdapter(KeyValueStore adapter) {
        this.adapter = adapter;
        return this;
    }

    private static class SingletonHolder {
        private static final WeexManager INSTANCE = new WeexManager();
    }
}
