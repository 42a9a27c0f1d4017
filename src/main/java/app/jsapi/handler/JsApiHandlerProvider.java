/*
 * Abstract source of the JsApiHandler instances used to process JS requests.
 */
package app.jsapi.handler;

import java.util.List;

public abstract class JsApiHandlerProvider {
    public abstract List<JsApiHandler> getHandlers();
}
