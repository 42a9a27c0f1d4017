/*
 * Receives the cumulative bytes read, the total content length and an end-of-stream flag.
 */
package com.tencent.jaltalor.okhttp;

public interface ProgressListener {
    void update(long bytesReaded, long contentLength, boolean done);
}
