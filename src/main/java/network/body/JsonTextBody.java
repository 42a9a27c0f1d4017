/*
 * Sends an already-serialized JSON string as a UTF-8 JSON request body, without parsing or
 * checking it. The okhttp body is built once and reused.
 */
package network.body;

import okhttp3.MediaType;

public class JsonTextBody extends RequestBody<String> {

    public JsonTextBody(String content) {
        super(CONTENT_TYPE_JSON, content);

    }

    @Override
    public okhttp3.RequestBody toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        requestBody = okhttp3.RequestBody.create(MediaType.parse(mediaType), content);
        return requestBody;
    }
}
