// Stand-in for the X5 web SDK's WebResourceResponse (com.tencent.smtt, not served): a response the app hands the page.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

/**
 * Unlike the SDK's response, this stub keeps no status code or reason phrase, only type, encoding,
 * data and headers.
 */
public class WebResourceResponse {
    private String mimeType;
    private String encoding;
    private InputStream data;
    private Map<String, String> responseHeaders;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        this.responseHeaders = headers;
    }
}
