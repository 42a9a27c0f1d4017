/*
 * Plain settings holder for on-demand video playback: connection retries and interval, core type,
 * cache folder and item count, hardware decoding.
 */
package com.tencent.liteav;

public class TXCVodPlayerConfig
{
    public int    connectRetryCount       = 3;    //重试次数
    public int    connectRetryInterval    = 3;    //重试间隔
    public int playerType;                        //播放核心类型
    public String cacheFolderPath;                //视频缓存目录
    public int    maxCacheItems;                  //缓存数量
    public boolean enableHWDec = false;           //视频硬解
}
