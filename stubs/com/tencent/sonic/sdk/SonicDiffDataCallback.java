// Stand-in for VasSonic's SonicDiffDataCallback (com.tencent.sonic, not served): receives a session's changed data.
package com.tencent.sonic.sdk;

public interface SonicDiffDataCallback {
    void onResult(String diffData);
}
