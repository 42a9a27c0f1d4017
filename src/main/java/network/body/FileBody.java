package network.body;

import net.http.client.g0;
import net.http.client.x;

public class FileBody extends RequestBody<ReportData> {

    public FileBody(ReportData content) {
        super(CONTENT_TYPE_OCTET_STREAM, content);
    }

    @Override
    public g0 toRequestBody() {
        if (requestBody != null){
            return requestBody;
        }
        // Sends only the raw bytes. The metadata from toKeyValues is not part of this body. Cached
        // after the first call.
        requestBody = g0.a(x.a(mediaType), content.getData());
        return requestBody;
    }
}
