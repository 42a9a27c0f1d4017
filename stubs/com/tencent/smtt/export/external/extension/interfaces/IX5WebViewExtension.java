// Stand-in for the X5 web SDK's IX5WebViewExtension (com.tencent.smtt, not served): the X5 core's extra view API.
package com.tencent.smtt.export.external.extension.interfaces;

import java.util.HashMap;

public interface IX5WebViewExtension {
    void setWebViewClientExtension(IX5WebViewClientExtension extension);

    void loadDataWithBaseURLWithHeaders(String baseUrl, String data, String mimeType, String encoding,
                                        String historyUrl, HashMap<String, String> headers);
}
