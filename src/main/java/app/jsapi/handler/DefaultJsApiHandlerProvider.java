/*
 * Supplies the default handler list: a fresh list holding one new JsBridgeHandler, built anew on
 * each getHandlers call.
 */
package app.jsapi.handler;

import java.util.ArrayList;
import java.util.List;

public class DefaultJsApiHandlerProvider extends JsApiHandlerProvider {
    @Override
    public List<JsApiHandler> getHandlers() {
        List<JsApiHandler> list = new ArrayList<>();
        JsBridgeHandler jsBridgeHandler = new JsBridgeHandler();
        list.add(jsBridgeHandler);
        return list;
    }
}
