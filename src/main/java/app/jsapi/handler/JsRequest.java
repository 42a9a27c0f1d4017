/*
 * Holds one parsed bridge call: module, method, URL-decoded positional args, the original URI and
 * a callback sequence number.
 */
package app.jsapi.handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description ：Java接收JS请求的数据结构
 */
public class JsRequest extends JsApiRequest {
    public String module = "";
    public String method = "";
    /**
     * -1 means the URI carried no sequence number, so callbacks need a "callback" name.
     */
    public long callbackSn = -1;

    public String[] args;
    public String url = "";

    @Override
    public String getMethodName() {
        return method;
    }

    @Override
    public String getModuleName() {
        return module;
    }

    /**
     * Parses the first argument as JSON, falling back to an empty object when there are no args or
     * it isn't valid JSON.
     */
    public JSONObject getArgsJson() {
        JSONObject jsonObject;
        try {
            if (args != null && args.length > 0) {
                jsonObject = new JSONObject(args[0]);
            } else {
                jsonObject = new JSONObject();
            }
        } catch (JSONException jsE) {
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

}
