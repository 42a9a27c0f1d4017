package network.body;

import net.http.client.g0;
import net.http.client.x;

public class JsonTextBody extends RequestBody<String> {

    public JsonTextBody(String content) {
        super(CONTENT_TYPE_JSON, content);

    }

    @Override
    public g0 toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        // Content is sent as given, so it must already be JSON text. Cached after the first call.
        requestBody = g0.a(x.a(mediaType), content);
        return requestBody;
    }
}
