/*
 * Single process-wide entry point for GET and POST requests, created lazily through a holder
 * class. Each request or timeout call first runs ensureInit, which builds one shared
 * RequestEngineImpl with a default RequestConfig and its own CompositeDisposable, then forwards to
 * it. The engine sits in a static field, so destroy clears its subscriptions and drops it, and the
 * next call builds a fresh one.
 */
package requestcenter;

import android.app.Application;

import app.util.SinkLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import requestcenter.callback.ResponseCallback;
import network.request.GetRequest;
import network.request.PostRequest;

public class RequestCenter {

    private static final String TAG = "i";

    public Application application;

    /**
     * Static, so calling setDebugEnabled on the instance changes it for every reader; the JSON and
     * string callbacks check it to decide whether to log whole response bodies.
     */
    public static boolean debugEnabled = BuildInfo.DEBUG;

    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    private static volatile RequestEngine manager;

    public static RequestCenter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final RequestCenter INSTANCE = new RequestCenter();
    }

    private RequestCenter() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a finished
     * engine, and the field is assigned only after init and setDisposables complete, so no caller
     * can pick up a half-built engine.
     */
    private void ensureInit() {
        if (manager == null) {
            synchronized (RequestCenter.class) {
                if (manager == null) {
                    SinkLogger.debug(TAG, "ensureInit: --> ");
                    RequestEngine engine = new RequestEngineImpl();
                    engine.init(new RequestConfig());
                    engine.setDisposables(new CompositeDisposable());
                    manager = engine;
                }
            }
        }
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setWnsTimeout(final long timeout) {
        ensureInit();
        manager.setWnsTimeout(timeout);
    }

    /**
     * After destroy, the next request or timeout call rebuilds an engine through ensureInit.
     */
    public void destroy() {
        if (manager != null) {
            manager.exit();
            manager = null;
        }
    }

    /**
     * Tracks the subscription in the engine's own set, which destroy clears.
     */
    public Disposable executeRequest(GetRequest request, ResponseCallback callback) {
        ensureInit();
        return manager.executeRequest(request, callback);
    }

    /**
     * Tracks the subscription in the caller's set instead of the engine's, so destroy does not
     * clear that set.
     */
    public Disposable executeRequest(CompositeDisposable disposables, GetRequest request, ResponseCallback callback) {
        ensureInit();
        return manager.executeRequest(disposables, request, callback);
    }

    public Disposable executeRequest(CompositeDisposable disposables, PostRequest request, ResponseCallback callback) {
        ensureInit();
        return manager.executeRequest(disposables, request, callback);
    }

    public Disposable executeRequest(PostRequest request, ResponseCallback callback) {
        ensureInit();
        return manager.executeRequest(request, callback);
    }
}
