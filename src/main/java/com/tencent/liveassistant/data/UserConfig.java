/*
 * Database entity for per-user debug and streaming options: a log level, dump switches, and two
 * network adaptation strategies defaulting to 2.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;

public class UserConfig extends DbEntity {

    /**
     * 自定义日志级别
     */
    public int logLevel = 0;


    /**
     * 是否dump flv
     */
    public boolean dumpFlvEnabled = false;

    /**
     * 是否dump yuv
     */
    public boolean dumpYuvEnabled = false;

    /**
     * 腾讯云网络自适应策略
     */
    public int txCloudAdjustStrategy = 2;

    /**
     * 腾讯云网络自适应策略，摄像头
     */
    public int txCloudAdjustStrategyCamera = 2;
}
