/*
 * Accepts a bridge request only when it is a JsRequest whose module equals this plugin's name,
 * then runs the subclass work on the Android main thread. handleRequest decides acceptance on the
 * calling thread and, off the main looper, posts the work to a main-looper Handler. It returns at
 * once, so true means the request was accepted, not that it has finished.
 */
package app.jsapi.app;

import android.os.Handler;
import android.os.Looper;

import app.hybrid.HybridAccess;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;
import jsbridge.plugin.JsPlugin;
import web.bridge.Logger;
import web.bridge.WebHost;

import java.lang.ref.WeakReference;

public abstract class MainThreadJsPlugin extends JsPlugin {
    @Override
    public final boolean handleRequest(WebHost host, final JsApiRequest request){

        // A null host is refused before canHandle, so it is neither logged nor dispatched.
        if(host==null){
            return false;
        }

        boolean h=canHandle(host, request);

        if(h){
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Only a weak reference is captured, so a host released before the posted task
                // runs is skipped rather than kept alive.
                final WeakReference<WebHost> wv=new WeakReference<>(host);
                Handler h1 = new Handler(Looper.getMainLooper());
                h1.post(new Runnable() {
                    @Override
                    public void run() {
                        if(wv.get()!=null) {
                            runOnMainThread(wv.get(), request);
                        }
                    }
                });
            } else {
                runOnMainThread(host, request);
            }
        }

        return h;

    }

    /**
     * Any other request type or a different module is logged and refused.
     */
    public boolean canHandle(WebHost webHost, JsApiRequest req) {
        Logger logger= HybridAccess.getLogger();

        if(webHost==null || req==null){
            logger.logWarn("JsPlugin", "canHandleJsRequest error, webview:"+ (webHost==null?"null":"nonull")+" result:"+ (req==null?"null":"nonull"));
            return false;
        }

        if(req instanceof JsRequest) {
            JsRequest r = (JsRequest) req;
            if (getName().equals(r.module)) {
                logger.logInfo("JsPlugin", "canHandleJsRequest:" + getName());
                return true;
            }
        }


        logger.logInfo("JsPlugin", "can't handleJsRequest:"+getName());
        return false;
    }

    /**
     * When reached through handleRequest, this runs on the main thread with a host whose request
     * passed canHandle.
     */
    protected abstract void runOnMainThread(WebHost webView, JsApiRequest request);
}
