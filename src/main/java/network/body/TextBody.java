/*
 * Sends a string under the form-urlencoded media type, with no encoding done here. The okhttp body
 * is built once and cached.
 */
package network.body;

import okhttp3.MediaType;

public class TextBody extends RequestBody<String>{


    public TextBody(String content) {
        super(CONTENT_TYPE_FORM, content);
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
