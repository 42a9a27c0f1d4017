/*
 * Sends a JSONObject as a UTF-8 JSON body. It is serialized with toString on the first
 * toRequestBody call and cached, so later edits to the object are not sent.
 */
package network.body;

import okhttp3.MediaType;

import org.json.JSONObject;

public class JsonBody extends RequestBody<JSONObject> {

    public JsonBody(JSONObject content) {
        super(CONTENT_TYPE_JSON, content);
    }
    @Override
    public okhttp3.RequestBody toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        requestBody = okhttp3.RequestBody.create(MediaType.parse(mediaType), content.toString());
        return requestBody;
    }
}
