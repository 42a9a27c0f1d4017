/*
 * Wraps a ReportData as an octet-stream request body and sends only its raw data bytes. The okhttp
 * body is built once and cached.
 */
package network.body;

import okhttp3.MediaType;

public class FileBody extends RequestBody<ReportData> {

    public FileBody(ReportData content) {
        super(CONTENT_TYPE_OCTET_STREAM, content);
    }

    @Override
    public okhttp3.RequestBody toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        requestBody = okhttp3.RequestBody.create(MediaType.parse(mediaType), content.getData());
        return requestBody;
    }
}
