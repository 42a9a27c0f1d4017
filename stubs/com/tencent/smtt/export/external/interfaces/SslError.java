// Stand-in for the X5 web SDK's SslError (com.tencent.smtt, not served).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
    int getPrimaryError();

    String getUrl();
}
