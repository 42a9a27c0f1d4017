/*
 * One callback passing a YUV byte frame with width, height and pixelFormat.
 */
package com.tencent.liteav;

//腾讯云视频渲染原始数据回调
public interface TXIVideoRawDataListener {
    void onVideoRawDataAvailable(byte[] yuvData, int width, int height, int pixelFormat);
}
