/*
 * Shared state handed to every plugin through attachContext: the activity, the current web host
 * and an optional extra object. Each is held by a weak reference, so the context never keeps them
 * alive, and a getter returns null once its referent is collected.
 */
package jsbridge.plugin;

import android.app.Activity;

import java.lang.ref.WeakReference;

import web.bridge.WebHost;

public class EngineContext {
    /**
     * current active hybrid
     */
    WeakReference<WebHost> hybridViewRef;

    /**
     * extra object
     */
    WeakReference<Object> extraRef = null;

    /**
     * activity
     */
    WeakReference<Activity> activityRef;

    public EngineContext(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * A null argument is ignored, so an extra that has been set cannot be cleared this way.
     */
    public void setExtra(Object extra) {
        if (extra != null) {
            extraRef = new WeakReference<>(extra);
        }
    }

    /**
     * The unchecked cast means a wrong T fails with ClassCastException at the caller's assignment,
     * not here.
     */
    public <T> T getExtra() {
        WeakReference<Object> extraRef = this.extraRef;
        return extraRef != null ? (T) extraRef.get() : null;
    }

    public WebHost getHybridView() {
        WeakReference<WebHost> hybridViewRef = this.hybridViewRef;
        return hybridViewRef != null ? hybridViewRef.get() : null;
    }

    public void setHybridView(WebHost webHost) {
        if (webHost != null) {
            hybridViewRef = new WeakReference<WebHost>(webHost);
        }
    }

    /**
     * activityRef is set in the constructor, so it is never null, but get yields null if a null
     * activity was passed or the activity was collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }
}
