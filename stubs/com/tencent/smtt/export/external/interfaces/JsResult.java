// Stand-in for the X5 web SDK's JsResult (com.tencent.smtt, not served).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
