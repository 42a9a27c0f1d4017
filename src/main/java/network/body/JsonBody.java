package network.body;

import net.http.client.g0;
import net.http.client.x;

import org.json.JSONObject;

public class JsonBody extends RequestBody<JSONObject> {

    public JsonBody(JSONObject content) {
        super(CONTENT_TYPE_JSON, content);
    }
    @Override
    public g0 toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        // Serialized once, so edits to the JSONObject after the first call are not sent. Null
        // content throws NullPointerException.
        requestBody = g0.a(x.a(mediaType), content.toString());
        return requestBody;
    }
}
