/*
 * Runs matched JS requests through doHandle directly when the caller is on the main looper.
 * Otherwise it posts the work to the HybridAccess thread scheduler and holds the host only weakly
 * until the task runs.
 */
package jsbridge.plugin;

import android.os.Looper;

import java.lang.ref.WeakReference;

import app.hybrid.HybridAccess;
import web.bridge.WebHost;
import app.jsapi.handler.JsRequest;

public abstract class AsyncEventPlugin extends EventPlugin {

	@Override
	public boolean handleMatchedRequest(WebHost webHost, final JsRequest request) {
		// Off the main looper the request is deferred. If the host has been garbage-collected
		// before the task runs, the request is dropped without a reply.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			final WeakReference<WebHost> webHostRef = new WeakReference<>(webHost);
			HybridAccess.getThreadScheduler().post(new Runnable() {
				@Override
				public void run() {
					if (webHostRef.get() != null) {
						doHandle(webHostRef.get(), request);
					}
				}
			});
		} else {
			doHandle(webHost, request);
		}

		// True is returned even when handling was only scheduled, so every matched request is
		// reported as handled.
		return true;
	}

	/**
	 * 子类实现
	 *
	 * @param webHost WebHost
	 * @param request 请求对象
	 */
	protected abstract void doHandle(WebHost webHost, JsRequest request);
}
