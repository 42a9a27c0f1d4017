/*
 * Routes a bridge request to the subclass only when it is a JsRequest whose module equals this
 * plugin's name. Any other request falls through to JsPlugin.handleRequest, which returns false.
 */
package jsbridge.plugin;

import web.bridge.WebHost;
import app.jsapi.handler.JsApiRequest;
import app.jsapi.handler.JsRequest;

public abstract class EventPlugin extends JsPlugin {
	@Override
	public boolean handleRequest(WebHost webHost, JsApiRequest request) {
		if (request instanceof JsRequest) {
			JsRequest jsRequest = (JsRequest) request;
			// getName must not return null, or this call throws NullPointerException.
			if (getName().equals(jsRequest.module)) {
				return handleMatchedRequest(webHost, jsRequest);
			}
		}


		return super.handleRequest(webHost, request);
	}

	/**
	 * 子类实现
	 * @param webHost WebHost
	 * @param request 请求对象
	 * @return 是否处理
	 */
	public abstract boolean handleMatchedRequest(WebHost webHost, JsRequest request);
}
