package com.tencent.liteav.txcvodplayer;

import java.util.Map;

/**
 * Holds player settings without validation: setters store values as given, and same-package code
 * reads the package-private fields directly. Cache path starts null and item count 0 unless set.
 */
public class TXCVodPlayerConfig {
    String mCacheFolderPath;  //缓存路径
    int mMaxCacheItems;        //最多缓存文件个数

    /**
     * Retry count is a float like the timing values, so passing 3 stores 3.0f.
     */
    float mConnectRetryCount    = 3.0f;  //重试次数
    float mConnectRetryInterval = 3.0f;  //重试间隔
    float mTimeout              = 30f;   //超时时间

    boolean mEnableHardwareDecode = true;  //硬解开关

    int mPlayerType = 0;                   //视频播放类型

    boolean enableAccurateSeek      = true;
    Map<String, String> mHeaders;

    public int getPlayerType() {
        return mPlayerType;
    }

    public boolean isHardwareDecode() {
        return mEnableHardwareDecode;
    }


    /**
     * 设置视频缓存路径
     * @param path 路径
     * */
    public void setCacheFolderPath(String path) {
        mCacheFolderPath = path;
    }

    /**
     * 设置自定义的http请求头
     * @param headers HTTP请求的自定义头
     * */
    public void setHeaders(Map<String, String> headers) {
        // The map reference is kept, not copied, so later changes by the caller show up here.
        mHeaders = headers;
    }
    /**
     * 设置硬件加速
     * @param enable true：开启硬件加速；false：关闭硬件加速
     * */
    public void setHardwareDecode(boolean enable) {
        mEnableHardwareDecode = enable;
    }

    /**
     * 观看点播视频的类型
     * @param type     播放类型
     * */
    public void setPlayerType(int type) {
        mPlayerType = type;
    }

    /**
     * 设置最多缓存文件个数
     * @param count 文件个数
     * */
    public void setMaxCacheItems(int count) {
        mMaxCacheItems = count;
    }

    /**
     * 设置连接超时
     * @param timeout 超时时间
     */
    public void setTimeout(float timeout) {
        mTimeout = timeout;
    }

    /**
     * 设置网络重试次数
     * @param count 次数
     */
    public void setConnectRetryCount(float count) {
        mConnectRetryCount = count;
    }

    /**
     * 设置重试间隔
     * @param interval 时间间隔
     */
    public void setConnectRetryInterval(float interval) {
        mConnectRetryInterval = interval;
    }
    
    public void setEnableAccurateSeek(boolean enableAccurateSeek) {
        this.enableAccurateSeek = enableAccurateSeek;
    }
}
