package network.body;

import net.http.client.g0;
import net.http.client.x;

public class TextBody extends RequestBody<String>{


    public TextBody(String content) {
        super(CONTENT_TYPE_FORM, content);
    }
    @Override
    public g0 toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        // Content is passed as given under the form-urlencoded media type and cached after the
        // first call.
        requestBody = g0.a(x.a(mediaType), content);
        return requestBody;
    }
}
